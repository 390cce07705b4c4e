/*
 * Reuses MoodCellViewHolder's views but overrides setData to pick a gender icon: 1 shows ic_male
 * and any other int shows ic_female.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bridebex.sts.R;

public class GenderCellViewHolder extends MoodCellViewHolder {

    public GenderCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object o) {
        // The cast unboxes an Integer, so null data throws NullPointerException and any other type
        // throws ClassCastException.
        int gender = (int) o;
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),
                (gender==1)? R.drawable.ic_male:R.drawable.ic_female);
        cell_image.setImageDrawable(drawable);
    }
}
