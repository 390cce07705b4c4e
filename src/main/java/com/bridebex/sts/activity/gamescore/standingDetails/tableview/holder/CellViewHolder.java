/*
 * Binds a Cell to one table cell view: the constructor finds the text view and container and sets
 * the regular font, and setCell colors the text by the row's adapter position, writes the value as
 * text and resets the container width to wrap content.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.standingDetails.tableview.model.Cell;
import com.bridebex.sts.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class CellViewHolder extends AbstractViewHolder {

    public final TextView cell_textview;
    public final LinearLayout cell_container;
    private Cell cell;

    public CellViewHolder(View itemView) {
        super(itemView);
        cell_textview = (TextView) itemView.findViewById(R.id.cell_data);
        cell_textview.setTypeface(getFontOpenSansRegular());
        cell_container = (LinearLayout) itemView.findViewById(R.id.cell_container);
    }

    public void setCell(Cell cell, Context mContext) {
        this.cell = cell;
        // Even positions get applRed and odd ones colorAppBlue, so position 4 is red and 5 is
        // blue; a position of -1 gives -1 % 2 == -1 in Java and takes the blue branch.
        if (getAdapterPosition() % 2 == 0) {
            cell_textview.setTextColor(mContext.getResources().getColor(R.color.applRed));
        } else {
            cell_textview.setTextColor(mContext.getResources().getColor(R.color.colorAppBlue));
        }
        // A null value is shown as "0" rather than the text "null".
        if (cell.getData() == null) {
            cell_textview.setText(String.valueOf(0));
        } else {
            cell_textview.setText(String.valueOf(cell.getData()));
        }

        //Control if extra padding exist
        cell_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();
    }
}
