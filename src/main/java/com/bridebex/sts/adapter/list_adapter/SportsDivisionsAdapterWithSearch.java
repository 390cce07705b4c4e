/*
 * Shows a searchable, alphabetically sorted list of either conferences or divisions, chosen by the
 * static SportsDivisions.sportsName. NCAAMB, NCAAWB and NCAAHockey use the conference lists, NHL
 * uses the division lists, and any other sport shows zero rows. Each kind has a full list and a
 * filtered list. The filter builds a new filtered list from the full list, and binding, item count
 * and clicks all read the filtered list. Tapping a row logs a conference event where it applies
 * and opens ConferenceListByTeam with that row's id and name.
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
import com.bridebex.sts.activity.gamescore.ConferenceListByTeam;
import com.bridebex.sts.activity.gamescore.SportsDivisions;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsDivisionsAdapterWithSearch extends RecyclerView.Adapter<SportsDivisionsAdapterWithSearch.SportsSchedulesHolder> implements Filterable {
    private Context context;
    /**
     * Full conference list used as the source for searches; the constructor and
     * updateConferenceData replace it.
     */
    private List<Conference> conferennceList = new ArrayList<Conference>();
    /**
     * Conference rows currently on screen; positions from binding and clicks index into this list.
     */
    private List<Conference> conferennceListFiltered = new ArrayList<Conference>();
    /**
     * Full division list, used only when the sport is NHL.
     */
    private List<Division> divisionsList = new ArrayList<Division>();
    private List<Division> divisionsListFiltered = new ArrayList<Division>();

    /**
     * Sorts the given lists in place, so the caller's lists are reordered too. Each filtered list
     * starts as the very same object as its full list, so no copy is made until a search runs.
     */
    public SportsDivisionsAdapterWithSearch(Context context, List<Division> divisionsList, List<Conference> conferennceList) {
        this.context = context;
        // Sorting is skipped for null or empty lists; ordering is case-insensitive by name, so
        // "acc" and "Big East" sort as A before B.
        if (conferennceList != null && conferennceList.size() > 0)
            Collections.sort(conferennceList, new Comparator<Conference>() {
                @Override
                public int compare(Conference o1, Conference o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });

        if (divisionsList != null && divisionsList.size() > 0)
            Collections.sort(divisionsList, new Comparator<Division>() {
                @Override
                public int compare(Division o1, Division o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });
        this.conferennceList = conferennceList;
        this.conferennceListFiltered = conferennceList;
        this.divisionsList = divisionsList;
        this.divisionsListFiltered = divisionsList;
    }

    @Override
    public SportsSchedulesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sports_sub_category_item, parent, false);
        return new SportsSchedulesHolder(view);
    }

    @Override
    public void onBindViewHolder(SportsSchedulesHolder holder, int position) {
        // Only the two NCAA basketball sports get the basketball icon; every other sport,
        // including NHL and NCAAHockey, gets the hockey icon.
        if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            holder.categoryImage.setImageResource(R.drawable.icon_basket_ball);
        } else {
            holder.categoryImage.setImageResource(R.drawable.icon_hockey_ball);

        }

        // The same sport test as getItemCount picks the list, so the position is always read from
        // the list whose size the RecyclerView was given.
        if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name()))
            holder.sportsSubCategoryName.setText(conferennceListFiltered.get(position).getName());
        else if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name()))
            holder.sportsSubCategoryName.setText(divisionsListFiltered.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Any sport outside these four yields 0 rows, so onBindViewHolder is never reached for it.
        if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name()))
            return conferennceListFiltered.size();
        else if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name()))
            return divisionsListFiltered.size();
        else
            return 0;
    }

    /**
     * Sorts the new data in place and makes it both the full and the shown list, dropping any
     * active search. No notify call happens here, so the RecyclerView redraws only when notified
     * elsewhere.
     */
    public void updateConferenceData(List<Conference> data) {
        Collections.sort(data, new Comparator<Conference>() {
            @Override
            public int compare(Conference o1, Conference o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        this.conferennceList = data;
        this.conferennceListFiltered = data;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charString) {
                // Filter runs this method on a worker thread; it only reads the full lists and
                // builds new result lists.
                String charSequence = charString.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query restores the whole sorted list for the current sport; for an
                // unknown sport values stays null.
                if (charSequence.isEmpty()) {
                    if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name()))
                        filterResults.values = conferennceList;
                    else if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name()))
                        filterResults.values = divisionsList;

                } else {

                    if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                        List<Conference> filteredList = new ArrayList<>();

                        // Scanning the sorted full list keeps matches in alphabetical order.
                        for (Conference row : conferennceList) {

                            // name match condition. this might differ
                            // depending on your requirement
                            if (row.getName().contains(charSequence) || row.getName().toLowerCase().contains(charSequence.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        filterResults.values = filteredList;

                    } else if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                        List<Division> filteredList = new ArrayList<>();

                        for (Division row : divisionsList) {

                            // name match condition. this might differ
                            // depending on your requirement
                            if (row.getName().contains(charSequence) || row.getName().toLowerCase().contains(charSequence.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        filterResults.values = filteredList;
                    }
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so swapping the shown list and notifying here is
                // ordered with binding. The sport is read again, so it should not change between
                // filtering and publishing.
                if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name()))
                    conferennceListFiltered = (ArrayList<Conference>) results.values;
                else if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name()))
                    divisionsListFiltered = (ArrayList<Division>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Track Event for Conference Clicked
     */
    private void trackEvent(String conferenceName) {
        // Sends the conference and sport names as event properties; the context must be a
        // SportsDivisions activity for the cast to work.
        JSONObject properties = new JSONObject();
        try {
            properties.put("Conference Name", conferenceName);
            properties.put("Sports Name", SportsDivisions.sportsName);
            ((SportsDivisions) context).mixpanel.track("Access Schedule For Conference", properties);
        } catch (JSONException e) {
            // A JSON failure is only printed, so the tap still opens the next screen.
            e.printStackTrace();
        }
    }

    /**
     * One holder per row; the whole row, icon, arrow and name all share the same click handler.
     */
    public class SportsSchedulesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Typeface fontOpenSansSemiBold;
        private Typeface fontOpenSansRegular;
        private Typeface fontOpenSansBold;
        private TextView sportsSubCategoryName;
        private RelativeLayout mainView;
        private ImageView categoryImage;
        private ImageView arrow;

        SportsSchedulesHolder(View view) {
            super(view);

            sportsSubCategoryName = (TextView) view.findViewById(R.id.text_sports_name);
            arrow = (ImageView) view.findViewById(R.id.image_of_arrow);
            categoryImage = (ImageView) view.findViewById(R.id.image_of_sports);
            mainView = (RelativeLayout) view.findViewById(R.id.relative_main_view);
            // Three typefaces are loaded each time a holder is created; only the semibold one is
            // applied below.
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
            // A holder whose item was removed or is awaiting layout reports NO_POSITION, and
            // indexing the filtered list with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.relative_main_view:
                case R.id.image_of_sports:
                case R.id.text_sports_name:
                case R.id.image_of_arrow:
                    Intent intent_conference = new Intent(context, ConferenceListByTeam.class);
                    // The conference path logs the tap and passes CONFERENCE_ID; the NHL path
                    // passes DIVISIONS_ID instead but reuses the CONFERENCE_NAME key for the
                    // division name.
                    if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) || SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                        trackEvent(conferennceListFiltered.get(getAdapterPosition()).getName());
                        intent_conference.putExtra("SPORTS_NAME", SportsDivisions.sportsName);
                        intent_conference.putExtra("CONFERENCE_ID", conferennceListFiltered.get(getAdapterPosition()).getId());
                        intent_conference.putExtra("CONFERENCE_NAME", conferennceListFiltered.get(getAdapterPosition()).getName());
                    } else if (SportsDivisions.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                        intent_conference.putExtra("SPORTS_NAME", SportsDivisions.sportsName);
                        intent_conference.putExtra("DIVISIONS_ID", divisionsListFiltered.get(getAdapterPosition()).getId());
                        intent_conference.putExtra("CONFERENCE_NAME", divisionsListFiltered.get(getAdapterPosition()).getName());

                    }

                    // For an unknown sport the intent still starts, carrying no extras.
                    context.startActivity(intent_conference);
                    break;
            }
        }

    }
}
