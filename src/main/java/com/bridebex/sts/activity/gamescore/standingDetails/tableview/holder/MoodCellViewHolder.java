/*
 * Shows a value as an icon rather than text. The constructor finds the container and the image
 * view. setData casts the value to int and picks ic_happy for 2 and ic_sad for anything else.
 * GenderCellViewHolder extends this class and replaces only that choice of drawable.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridebex.sts.R;
import com.bridebex.sts.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * This is sample of custom CellViewHolder.
 */
public class MoodCellViewHolder extends AbstractViewHolder {

    public final ImageView cell_image;

    public final LinearLayout cell_container;

    public MoodCellViewHolder(View itemView) {
        super(itemView);
        cell_container=(LinearLayout)itemView.findViewById(R.id.cell_container);
        cell_image = (ImageView) itemView.findViewById(R.id.cell_image);
    }

    public void setData(Object data) {
        // The cast needs an Integer: null data throws NullPointerException and other types throw
        // ClassCastException.
        int mood = (int) data;
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),
                (mood==2)? R.drawable.ic_happy:R.drawable.ic_sad);
        cell_image.setImageDrawable(drawable);
    }
}
