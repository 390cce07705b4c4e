/*
 * Lists conference names for the sport held in SportsConference.sportsName, with no sorting or
 * search. Rows come only from updateConferenceData, so the list is empty until data is supplied.
 * Tapping any part of a row opens ConferenceListByTeam with just the sport name.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.ConferenceListByTeam;
import com.bridebex.sts.activity.gamescore.SportsConference;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;

import java.util.ArrayList;
import java.util.List;

public class SportsSchedulesAdapter extends RecyclerView.Adapter<SportsSchedulesAdapter.SportsSchedulesHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<Conference> conferennceList = new ArrayList<Conference>();

    public SportsSchedulesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SportsSchedulesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sports_sub_category_item, parent, false);
        return new SportsSchedulesHolder(view);
    }

    @Override
    public void onBindViewHolder(SportsSchedulesHolder holder, int position) {
        // The context must be a SportsConference activity. The check is case-sensitive against the
        // lowercased NCAAMB name, so only the exact lowercase form gets the basketball icon, and
        // other sports keep the layout's default image.
        if (((SportsConference) context).sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name().toLowerCase())){
            holder.categoryImage.setImageResource(R.drawable.icon_basket_ball);
        }
        holder.sportsSubCategoryName.setText(conferennceList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return conferennceList.size();
    }

    /**
     * Replaces the list as given, without sorting or notifying the RecyclerView.
     */
    public void updateConferenceData(List<Conference> data) {
        this.conferennceList = data;
    }

    public class SportsSchedulesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Typeface fontOpenSansSemiBold;
        private Typeface fontOpenSansRegular;
        private Typeface fontOpenSansBold;
        private TextView sportsSubCategoryName;
        private RelativeLayout mainView;
        private ImageView categoryImage;
        private ImageView arrow;

        /**
         * Every holder loads the three typefaces, applies only the semibold one, and routes taps
         * on the row, icon, arrow and name to onClick.
         */
        SportsSchedulesHolder(View view) {
            super(view);

            sportsSubCategoryName = (TextView) view.findViewById(R.id.text_sports_name);
            arrow = (ImageView) view.findViewById(R.id.image_of_arrow);
            categoryImage = (ImageView) view.findViewById(R.id.image_of_sports);
            mainView = (RelativeLayout) view.findViewById(R.id.relative_main_view);
            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");
            sportsSubCategoryName.setTypeface(fontOpenSansSemiBold);
            mainView.setOnClickListener(this);
            categoryImage.setOnClickListener(this);
            arrow.setOnClickListener(this);
            sportsSubCategoryName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.relative_main_view:
                case R.id.image_of_sports:
                case R.id.text_sports_name:
                case R.id.image_of_arrow:
                    // Only the sport name is passed; no conference id or name from the tapped row
                    // goes into the intent.
                    Intent intent_conference = new Intent(context, ConferenceListByTeam.class);
                    intent_conference.putExtra("SPORTS_NAME", SportsConference.sportsName);
                    context.startActivity(intent_conference);
                    break;
            }
        }

    }
}
