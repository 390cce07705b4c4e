/*
 * Shows a searchable list of either divisions (for NCAAMB, NCAAWB and NCAAHockey) or conferences
 * (for NHL), choosing which by re-reading the static SportsConference.sportsName on every bind,
 * count, filter and click. Callers load data through updateConferenceData or updateDivisionData,
 * each of which keeps a full list and a filtered list that start as the same object. getFilter
 * narrows the filtered list by case-insensitive substring match against the full list. A tapped
 * row opens SportsDivisions with that item's nested list, so sportsName must be set before the
 * adapter is bound and must not change while it is shown.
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
import com.bridebex.sts.activity.gamescore.SportsConference;
import com.bridebex.sts.activity.gamescore.SportsDivisions;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsConferencesAdapterWithSearch extends RecyclerView.Adapter<SportsConferencesAdapterWithSearch.SportsSchedulesHolder> implements Filterable {

    /**
     * Full conference list that filtering searches; after updateConferenceData it is the very same
     * list object as conferennceListFiltered.
     */
    private List<Conference> conferennceList = new ArrayList<>();
    /**
     * The conferences actually shown for NHL; publishResults swaps in each filter result here.
     */
    private List<Conference> conferennceListFiltered = new ArrayList<>();
    private List<Division> divisionList = new ArrayList<>();
    private List<Division> divisionListfiltered = new ArrayList<>();
    /**
     * Used for inflating, loading fonts and starting activities; trackEvent also casts it to
     * SportsConference, so an NHL row tap needs a SportsConference here.
     */
    private Context context;

    public SportsConferencesAdapterWithSearch(Context context) {
        this.context = context;
    }

    @Override
    public SportsSchedulesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.sports_sub_category_item, parent, false);
        return new SportsSchedulesHolder(v);
    }

    @Override
    public void onBindViewHolder(SportsSchedulesHolder holder, int position) {

        // Only NCAAMB and NCAAWB get the basketball icon; every other sport, NCAAHockey and NHL
        // included, gets the hockey icon.
        if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            holder.categoryImage.setImageResource(R.drawable.icon_basket_ball);
        } else {
            holder.categoryImage.setImageResource(R.drawable.icon_hockey_ball);
        }

        // NCAA sports list divisions, NHL lists conferences
        if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) ||
                SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {

            // position indexes the filtered list, and getItemCount branches the same way, so
            // position stays within this list's size.
            holder.sportsSubCategoryName.setText(divisionListfiltered.get(position).getName());

        } else if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
            holder.sportsSubCategoryName.setText(conferennceListFiltered.get(position).getName());
        }


    }

    @Override
    public int getItemCount() {

        // These branches must match onBindViewHolder and onClick, or a row position could index
        // the wrong list.
        if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) ||
                SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {

            return divisionListfiltered.size();

        } else if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
            return conferennceListFiltered.size();
        }

        // Any sport name outside the four checked values yields an empty list.
        return 0;
    }

    /**
     * @param conferennceList: replaces the conference data and sorts it by name
     */
    public void updateConferenceData(List<Conference> conferennceList) {
        // Both fields get the caller's list object, so the sort below reorders the caller's list
        // in place and the full list comes out sorted too; no notifyDataSetChanged is called here,
        // so the caller must refresh the view.
        this.conferennceList = conferennceList;
        this.conferennceListFiltered = conferennceList;

        if (this.conferennceListFiltered != null && this.conferennceListFiltered.size() > 0) {
            // compareToIgnoreCase ignores letter case, so for example "atlantic" sorts before
            // "Central" even though lowercase letters come after uppercase in plain compareTo.
            Collections.sort(conferennceListFiltered, new Comparator<Conference>() {
                public int compare(Conference conference1, Conference conference2) {
                    return conference1.getName().compareToIgnoreCase(conference2.getName());
                }
            });
        }
    }

    /**
     * @param divisionList: replaces the division data and sorts it by name
     */
    public void updateDivisionData(List<Division> divisionList) {
        // Same sharing as updateConferenceData: full and filtered fields point at one list, which
        // the sort reorders in place.
        this.divisionList = divisionList;
        this.divisionListfiltered = divisionList;

        if (this.divisionListfiltered != null && this.divisionListfiltered.size() > 0) {
            // Case-insensitive name order; filter results keep this order because they are built
            // by walking the sorted full list.
            Collections.sort(divisionListfiltered, new Comparator<Division>() {
                public int compare(Division division1, Division division2) {
                    return division1.getName().compareToIgnoreCase(division2.getName());
                }
            });
        }
    }

    /**
     * Filters divisions or conferences by name, depending on the selected sport.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query hands back the whole full list for the current sport, undoing any
                // earlier narrowing.
                if (charString.isEmpty()) {

                    if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                            SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) ||
                            SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {

                        filterResults.values = divisionList;
                    } else if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                        filterResults.values = conferennceList;
                    }

                } else {

                    if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                            SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) ||
                            SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {

                        // A fresh list is built so the full list is never altered by filtering.
                        List<Division> filteredList = new ArrayList<>();
                        for (Division division : divisionList) {

                            // A division matches when its lowercased name contains the lowercased
                            // query, e.g. query "east" keeps both "Eastern" and "Northeast".
                            if (division.getName().equalsIgnoreCase(charString) ||
                                    division.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(division);
                            }
                        }

                        filterResults.values = filteredList;

                    } else if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                        // Same matching rule as for divisions, applied to conference names.
                        List<Conference> filteredList = new ArrayList<>();
                        for (Conference conference : conferennceList) {

                            if (conference.getName().equalsIgnoreCase(charString) ||
                                    conference.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(conference);
                            }
                        }
                        filterResults.values = filteredList;
                    }
                }

                // If sportsName matches none of the four values, values stays unset.
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                        SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) ||
                        SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                    // Filter calls publishResults on the main thread, so swapping the shown list
                    // and notifying here keeps adapter data and view in step.
                    divisionListfiltered = (ArrayList<Division>) results.values;
                } else if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                    conferennceListFiltered = (ArrayList<Conference>) results.values;
                }
                // The whole list is redrawn, since a filter can add or drop rows anywhere.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Each holder loads three typefaces through ConstantMethod.setCustomFont and applies the
     * semibold one to the name text.
     */
    public class SportsSchedulesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView sportsSubCategoryName;
        private ImageView arrow;
        private ImageView categoryImage;
        private Typeface fontOpenSansRegular, fontOpenSansSemiBold, fontOpenSansBold;
        private RelativeLayout mainView;

        SportsSchedulesHolder(View itemView) {
            super(itemView);
            sportsSubCategoryName = (TextView) itemView.findViewById(R.id.text_sports_name);
            arrow = (ImageView) itemView.findViewById(R.id.image_of_arrow);
            categoryImage = (ImageView) itemView.findViewById(R.id.image_of_sports);
            mainView = (RelativeLayout) itemView.findViewById(R.id.relative_main_view);

            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");

            sportsSubCategoryName.setTypeface(fontOpenSansSemiBold);

            // The row container and all three child views share this listener, so a tap anywhere
            // on the row takes the same action.
            mainView.setOnClickListener(this);
            categoryImage.setOnClickListener(this);
            arrow.setOnClickListener(this);
            sportsSubCategoryName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // While a holder is being rebound or removed its adapter position is NO_POSITION, and
            // using it would index the list at -1, so such taps are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.relative_main_view:
                case R.id.image_of_sports:
                case R.id.image_of_arrow:
                case R.id.text_sports_name:

                    Intent intent = new Intent(context, SportsDivisions.class);

                    if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                            SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name()) ||
                            SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {

                        // For the NCAA sports the tapped division's conferences are passed on
                        // under CONFERENCE_LIST.
                        List<Conference> conferenceList = divisionListfiltered.get(getAdapterPosition()).getConferences();
                        intent.putExtra("SPORTS_NAME", SportsConference.sportsName);
                        // The cast throws ClassCastException if the list's runtime class is not
                        // Serializable.
                        intent.putExtra("CONFERENCE_LIST", (Serializable) conferenceList);

                    } else if (SportsConference.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {

                        // For NHL the tapped conference's divisions are passed on under
                        // DIVISION_LIST instead.
                        List<Division> divisionList = conferennceListFiltered.get(getAdapterPosition()).getDivisions();

                        intent.putExtra("SPORTS_NAME", SportsConference.sportsName);
                        intent.putExtra("DIVISION_LIST", (Serializable) divisionList);

                        // Only NHL taps are tracked, and tracking runs before the activity starts.
                        trackEvent(conferennceListFiltered.get(getAdapterPosition()).getName());

                    }

                    // If sportsName matches none of the branches, SportsDivisions still starts,
                    // but with no extras.
                    context.startActivity(intent);

                    break;

            }

        }
    }

    /**
     * Sends an analytics event through the hosting SportsConference's mixpanel field, carrying the
     * conference and sport names as properties.
     */
    private void trackEvent(String conferenceName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Conference Name", conferenceName);
            props.put("Sports Name", SportsConference.sportsName);
            ((SportsConference) context).mixpanel.track("Access Schedule For Conference", props);
        } catch (JSONException e) {
            // A JSONException is caught and only printed, so a failure to build the properties
            // does not stop the navigation that follows in onClick.
            e.printStackTrace();
        }
    }

}
