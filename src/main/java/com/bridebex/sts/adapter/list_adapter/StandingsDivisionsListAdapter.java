/*
 * Lists standings groups for the sport held in the static StandingsConferences.sportsName:
 * conferences for NCAAMB, NCAAWB and NCAAHockey, divisions for NHL, and no rows for any other
 * value. The constructor sorts both given lists by name, and each bind, count and click reads the
 * filtered field of the matching kind. The Filter from getFilter narrows those fields by a
 * case-insensitive name match and refreshes the list. Division filtering reads from the response
 * set through updateData, so that call must come before NHL rows are filtered. A tap on any part
 * of a row opens StandingDetails with the tapped item and the sport name.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.standingDetails.StandingDetails;
import com.bridebex.sts.activity.gamescore.standingDetails.StandingsConferences;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.bridebex.sts.ws.model.sports_radar.standing.StandingsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StandingsDivisionsListAdapter extends RecyclerView.Adapter<StandingsDivisionsListAdapter.StandingListHolder> implements Filterable {

    private StandingsResponse standingsResponse;
    private Context context;
    private List<Division> divisionList = new ArrayList<>();
    /**
     * Unfiltered conferences: the filter searches this list, and it publishes this same list again
     * when the query is empty.
     */
    List<Conference> conferenceList = new ArrayList<>();
    /**
     * The lists actually shown. They start as the same objects as divisionList and conferenceList
     * and are replaced by each published filter result.
     */
    private List<Division> standingsResponseFilterDivision;
    private List<Conference> standingsResponseFilterConference;

    public StandingsDivisionsListAdapter(Context context, List<Division> divisionList, List<Conference> conferenceList) {
        this.context = context;
        this.divisionList = divisionList;
        this.conferenceList = conferenceList;
        // The filter fields point to the caller's lists, so the sorts below reorder those lists in
        // place and the unfiltered fields see the same order.
        this.standingsResponseFilterDivision = divisionList;
        this.standingsResponseFilterConference = conferenceList;

        // sorting array for conferences
        if (standingsResponseFilterConference != null && standingsResponseFilterConference.size() > 0) {

            // Names compare ignoring case, so "acc" sorts before "Big East", although plain string
            // order would put uppercase 'B' ahead of lowercase 'a'.
            Collections.sort(standingsResponseFilterConference, new Comparator<Conference>() {
                public int compare(Conference conference1, Conference conference2) {

                    return conference1.getName().compareToIgnoreCase(conference2.getName());
                }
            });

        }

        // sorting array for divisions
        if (standingsResponseFilterDivision != null && standingsResponseFilterDivision.size() > 0) {

            Collections.sort(standingsResponseFilterDivision, new Comparator<Division>() {
                public int compare(Division division1, Division division2) {

                    return division1.getName().compareToIgnoreCase(division2.getName());
                }
            });

        }

    }

    @Override
    public StandingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with false gives the row the RecyclerView's layout params while
        // leaving the attaching to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.standing_list_item, parent, false);

        return new StandingListHolder(v);
    }

    @Override
    public void onBindViewHolder(StandingListHolder holder, int position) {

        // Handled for different image as per sports name
        if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) ||
                StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
            holder.categoryImage.setImageResource(R.drawable.icon_basket_ball);
        } else {
            holder.categoryImage.setImageResource(R.drawable.icon_hockey_ball);
        }

        // Handled for name of the items as per conference, division and sports
        if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) ||
                StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) ||
                StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            holder.sportsSubCategoryName.setText(standingsResponseFilterConference.get(position).getName());
        } else {
            // No further branch is needed, because any other sport gets zero rows from
            // getItemCount and is never bound.
            if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                holder.sportsSubCategoryName.setText(standingsResponseFilterDivision.get(position).getName());
            }
        }
    }

    @Override
    public int getItemCount() {

        // Stays 0 for a sport other than the four named and for a null list, which leaves the list
        // empty.
        int size = 0;

        if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) ||
                StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) ||
                StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            if (standingsResponseFilterConference != null && standingsResponseFilterConference != null) {
                size = standingsResponseFilterConference.size();
            }
        } else if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
            if (standingsResponseFilterDivision != null && standingsResponseFilterDivision != null) {
                size = standingsResponseFilterDivision.size();
            }
        }

        return size;
    }

    /**
     * Holds the response whose divisions the NHL branch of the filter searches; the constructor
     * does not set it.
     */
    public void updateData(StandingsResponse standingsResponse) {

        this.standingsResponse = standingsResponse;
    }

    /**
     * Each call returns a new Filter that writes to this adapter's fields, so filters from
     * separate calls all change the same rows.
     */
    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();

                if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) ||
                        StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) ||
                        StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {

                    // An empty query publishes the whole unfiltered list. Otherwise a name matches
                    // when its lowercase form contains the lowercase query, so "EAST" keeps a
                    // conference named "Big East".
                    String msg = charSequence.toString();

                    if (msg.isEmpty()) {

                        filterResults.values = conferenceList;
                    } else {

                        // This local list hides the field of the same name; the loop reads the
                        // field through the outer-class reference.
                        List<Conference> conferenceList = new ArrayList<>();
                        for (Conference conference : StandingsDivisionsListAdapter.this.conferenceList) {

                            if (conference.getName().toLowerCase().contains(msg.toLowerCase())) {
                                conferenceList.add(conference);
                            }
                        }

                        filterResults.values = conferenceList;
                    }

                } else {

                    String msg = charSequence.toString();

                    if (msg.isEmpty()) {

                        // Divisions come from standingsResponse rather than divisionList, so
                        // filtered division rows follow the response's order, not the order sorted
                        // in the constructor.
                        filterResults.values = standingsResponse.getDivisions();
                    } else {

                        List<Division> divisionList = new ArrayList<>();
                        for (Division division : standingsResponse.getDivisions()) {

                            if (division.getName().toLowerCase().contains(msg.toLowerCase())) {
                                divisionList.add(division);
                            }
                        }

                        filterResults.values = divisionList;
                    }
                }


                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) ||
                        StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) ||
                        StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {

                    // This stores the list that performFiltering produced in the field, on the
                    // main thread.
                    standingsResponseFilterConference = (List<Conference>) filterResults.values;

                } else {

                    // Any sport outside the three conference sports lands here and replaces the
                    // division rows.
                    standingsResponseFilterDivision = (List<Division>) filterResults.values;
                }

                // Refreshes everything, since the new list may differ from the old one in both
                // length and order.
                notifyDataSetChanged();

            }
        };
    }

    public class StandingListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView sportsSubCategoryName;
        private ImageView arrow;
        private ImageView categoryImage;
        private RelativeLayout mainView;
        private Typeface fontOpenSansRegular, fontOpenSansBold, fontOpenSansSemiBold;

        public StandingListHolder(View itemView) {
            super(itemView);

            sportsSubCategoryName = (TextView) itemView.findViewById(R.id.text_sports_name);
            arrow = (ImageView) itemView.findViewById(R.id.image_of_arrow);
            categoryImage = (ImageView) itemView.findViewById(R.id.image_of_sports);
            mainView = (RelativeLayout) itemView.findViewById(R.id.relative_main_view);

            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");

            // Set custom font to all the views
            sportsSubCategoryName.setTypeface(fontOpenSansSemiBold);

            // Set onClick listener for all the views
            mainView.setOnClickListener(this);
            categoryImage.setOnClickListener(this);
            arrow.setOnClickListener(this);
            sportsSubCategoryName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // All four view ids share one case, so the whole row acts as a single tap target.
            switch (v.getId()) {

                case R.id.image_of_arrow:
                case R.id.relative_main_view:
                case R.id.text_sports_name:
                case R.id.image_of_sports:

                    Intent intent = new Intent(context, StandingDetails.class);

                    // Conference sports send the Conference under CONFERENCE_LIST, and NHL sends
                    // the Division under DIVISION_LIST. Both put the name under CONFERENCE_NAME,
                    // and any other sport sends only SPORTS_NAME. Putting these objects as extras
                    // requires them to be Serializable or Parcelable.
                    if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) ||
                            StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name()) ||
                            StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {

                        // getAdapterPosition maps the tap to the current filtered list. It returns
                        // -1 while the adapter is updating, and such taps are ignored above.
                        Conference conference = standingsResponseFilterConference.get(getAdapterPosition());
                        intent.putExtra("CONFERENCE_NAME", conference.getName());
                        intent.putExtra("CONFERENCE_LIST", conference);

                    } else {
                        if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {

                            Division division = standingsResponseFilterDivision.get(getAdapterPosition());
                            intent.putExtra("CONFERENCE_NAME", division.getName());
                            intent.putExtra("DIVISION_LIST", division);
                        }
                    }

                    intent.putExtra("SPORTS_NAME", StandingsConferences.sportsName);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
