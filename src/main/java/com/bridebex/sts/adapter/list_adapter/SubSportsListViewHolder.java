/*
 * Holds a child row of an expandable list: it finds the sub-sport name text and the row container
 * in the inflated view and sets the semibold font on the name. Callers fill the row through
 * setSubSportName.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.expandable_recycler_view.viewholders.ChildViewHolder;

/**
 * <h1>SubSportsListViewHolder</h1>
 * <p> ViewHolder used to hold View Objects and provide them to Adapter and Controller
 */
public class SubSportsListViewHolder extends ChildViewHolder {

    private RelativeLayout relativeMainViewGroup;
    private TextView subSportsName;
    private Typeface fontOpenSansRegular, fontOpenSansSemiBold;

    public SubSportsListViewHolder(View itemView) {
        super(itemView);

        subSportsName = (TextView) itemView.findViewById(R.id.text_sports_sub_name);
        relativeMainViewGroup = (RelativeLayout) itemView.findViewById(R.id.relative_main_view_group);

        fontOpenSansRegular = ConstantMethod.setCustomFont(itemView.getContext(), "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(itemView.getContext(), "OpenSans-Semibold.ttf");
        // Set custom font to views
        subSportsName.setTypeface(fontOpenSansSemiBold);

    }

    /**
     * Changes the text only; the font set in the constructor stays in place across rebinds.
     */
    public void setSubSportName(String name) {
        subSportsName.setText(name);
    }
}
