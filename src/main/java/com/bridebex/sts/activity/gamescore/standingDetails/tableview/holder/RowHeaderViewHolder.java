/*
 * Holds a row header's text view, found by id and given the regular font at construction; there is
 * no bind method here, so text is set through the public row_header_textview field.
 */
package com.bridebex.sts.activity.gamescore.standingDetails.tableview.holder;

import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class RowHeaderViewHolder extends AbstractViewHolder {

    public final TextView row_header_textview;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);
        row_header_textview = (TextView) itemView.findViewById(R.id.row_header_textview);
        row_header_textview.setTypeface(getFontOpenSansRegular());
    }
}
