/*
 * Binds a group header row in an expandable sports list: the sport's title and icon, plus an arrow
 * whose image and rotation depend on the row's adapter position. Only rows at positions 0 and 1
 * get the down arrow and animate on expand and collapse; every later row shows a right arrow and
 * ignores those calls. The expand and collapse overrides of GroupViewHolder turn the arrow in
 * place.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.expandable_recycler_view.models.ExpandableGroup;
import com.bridebex.sts.helper.expandable_recycler_view.viewholders.GroupViewHolder;
import com.bridebex.sts.ws.model.SportsName;

public class MainSportsListViewHolder extends GroupViewHolder {

    private TextView sportsName;
    private ImageView arrow;
    private ImageView sportsImage;
    public Typeface fontOpenSansRegular, fontOpenSansSemiBold;

    public MainSportsListViewHolder(View itemView) {
        super(itemView);
        sportsName = (TextView) itemView.findViewById(R.id.text_sports_name);
        arrow = (ImageView) itemView.findViewById(R.id.image_of_arrow);
        sportsImage = (ImageView) itemView.findViewById(R.id.image_of_sports);

        fontOpenSansRegular = ConstantMethod.setCustomFont(itemView.getContext(),
                "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(itemView.getContext(),
                "OpenSans-Semibold.ttf");

        sportsName.setTypeface(fontOpenSansSemiBold);


    }

    /**
     * Title and icon are set only when the group is a SportsName; any other group keeps whatever
     * the recycled view showed, while the arrow image is reset on every call.
     */
    public void setSportTitle(ExpandableGroup sport) {
        if (sport instanceof SportsName) {
            sportsName.setText(sport.getTitle());
            sportsImage.setBackgroundResource(((SportsName) sport).getIconResId());
        }

        // Only the first two groups are expandable
        if(getAdapterPosition()>1)
            arrow.setImageResource(R.drawable.arrow_right_grey);
        else
            arrow.setImageResource(R.drawable.arrow_down_grey);

    }


    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    /**
     * Rotates from 360 to 180 degrees about the arrow's centre over 300 ms, and fill-after keeps
     * it turned half a circle until collapse turns it back from 180 to 360.
     */
    private void animateExpand() {
        if(getAdapterPosition()<2) {
            RotateAnimation rotate =
                    new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            arrow.setAnimation(rotate);
        }
    }

    private void animateCollapse() {
        if(getAdapterPosition()<2) {
            RotateAnimation rotate =
                    new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            arrow.setAnimation(rotate);
        }
    }

}
