/*
 * Lists standings groups for one sport, chosen by the static StandingsConferences.sportsName. For
 * NCAAMB, NCAAWB and NHL the rows are conferences; for NCAAHockey they are divisions. updateData
 * must run before rows appear: it stores the response and sorts its conference and division lists
 * by name, ignoring case. The filter builds a narrowed list from the stored response by
 * case-insensitive substring match on the name, and publishResults swaps it in as the displayed
 * list. Tapping a row opens StandingDetails for basketball conferences, or StandingsDivisions with
 * the tapped conference's divisions (NHL) or the tapped division's conferences (NCAA hockey).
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
import com.bridebex.sts.activity.gamescore.standingDetails.StandingsDivisions;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.ws.model.sports_radar.conference.Conference;
import com.bridebex.sts.ws.model.sports_radar.conference.Division;
import com.bridebex.sts.ws.model.sports_radar.standing.StandingsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StandingsConferencesListAdapter extends RecyclerView.Adapter<StandingsConferencesListAdapter.StandingListHolder> implements Filterable {

    private Context context;
    /**
     * The full response, which the filter always searches so that an earlier filter never narrows
     * a later one.
     */
    private StandingsResponse standingsResponse;
    /**
     * The conference list currently shown for basketball and NHL; updateData and publishResults
     * replace it.
     */
    private List<Conference> standingsResponseFilterConference;
    private List<Conference> conferenceList;
    /**
     * The division list currently shown for NCAAHockey.
     */
    private List<Division> standingsResponseFilterDivision;

    /**
     * All lists stay null until updateData, and the null checks in getItemCount then report zero
     * rows.
     */
    public StandingsConferencesListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public StandingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.standing_list_item, parent, false);
        return new StandingListHolder(view);
    }

    @Override
    public void onBindViewHolder(StandingListHolder holder, int position) {
        // The two NCAA basketball names get the basketball icon; every other sport gets the hockey
        // icon.
        if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            holder.categoryImage.setImageResource(R.drawable.icon_basket_ball);
        } else {
            holder.categoryImage.setImageResource(R.drawable.icon_hockey_ball);
        }


        // The label must come from the same list getItemCount sized for this sport, or the
        // position could run past the list's end.
        if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            holder.sportsSubCategoryName.setText(standingsResponseFilterConference.get(position).getName());
        } else {
            if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                holder.sportsSubCategoryName.setText(standingsResponseFilterDivision.get(position).getName());
            } else if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                holder.sportsSubCategoryName.setText(standingsResponseFilterConference.get(position).getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Size stays 0 for a sport that matches none of the branches or when the chosen list is
        // null. For example, NHL with 2 conferences shown gives 2.
        int size = 0;
        if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
            size = standingsResponseFilterConference != null ? standingsResponseFilterConference.size() : 0;
        } else {
            if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                size = standingsResponseFilterDivision != null ? standingsResponseFilterDivision.size() : 0;
            } else if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                size = standingsResponseFilterConference != null ? standingsResponseFilterConference.size() : 0;
            } else if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                size = standingsResponseFilterConference != null ? standingsResponseFilterConference.size() : 0;
            }
        }
        return size;
    }

    /**
     * Replaces every list with the response's lists and sorts them. It does not notify the
     * RecyclerView, so the caller has to refresh it afterwards.
     */
    public void updateData(StandingsResponse standingsResponse) {
        this.standingsResponse = standingsResponse;
        this.standingsResponseFilterConference = standingsResponse.getConferences();
        this.standingsResponseFilterDivision = standingsResponse.getDivisions();
        this.conferenceList = standingsResponse.getConferences();

        if (standingsResponseFilterConference != null && standingsResponseFilterConference.size() > 0) {
            // The sort is in place and ignores case. For example, "Big East", "ACC" and "atlantic
            // 10" become "ACC", "atlantic 10", "Big East".
            Collections.sort(standingsResponseFilterConference, new Comparator<Conference>() {
                @Override
                public int compare(Conference v1, Conference v2) {
                    return v1.getName().compareToIgnoreCase(v2.getName());
                }
            });
        }
        if (conferenceList != null && conferenceList.size() > 0) {
            Collections.sort(conferenceList, new Comparator<Conference>() {
                @Override
                public int compare(Conference v1, Conference v2) {
                    return v1.getName().compareToIgnoreCase(v2.getName());
                }
            });
        }
        // Divisions are sorted the same way because NCAAHockey rows are divisions.
        if (standingsResponseFilterDivision != null && standingsResponseFilterDivision.size() > 0) {
            Collections.sort(standingsResponseFilterDivision, new Comparator<Division>() {
                @Override
                public int compare(Division v1, Division v2) {
                    return v1.getName().compareToIgnoreCase(v2.getName());
                }
            });
        }
    }

    public class StandingListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView categoryImage, arrow;
        private TextView sportsSubCategoryName;
        private RelativeLayout mainView;
        private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;

        public StandingListHolder(View itemView) {
            super(itemView);

            sportsSubCategoryName = (TextView) itemView.findViewById(R.id.text_sports_name);
            arrow = (ImageView) itemView.findViewById(R.id.image_of_arrow);
            categoryImage = (ImageView) itemView.findViewById(R.id.image_of_sports);
            mainView = (RelativeLayout) itemView.findViewById(R.id.relative_main_view);
            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");
            sportsSubCategoryName.setTypeface(fontOpenSansSemiBold);
            // The row and all three of its children register this holder, so a tap anywhere on the
            // row reaches onClick.
            mainView.setOnClickListener(this);
            categoryImage.setOnClickListener(this);
            arrow.setOnClickListener(this);
            sportsSubCategoryName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This guards against a tap on a row being removed, where NO_POSITION would make the
            // list lookups throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // All four view ids take the same path, so which part of the row was tapped does not
            // matter.
            switch (v.getId()) {
                case R.id.relative_main_view:
                case R.id.image_of_sports:
                case R.id.image_of_arrow:
                case R.id.text_sports_name:
                    if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                            StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
                        Intent scoreCardIntent = new Intent(context, StandingDetails.class);
                        // The position indexes the filtered list, so after a search position 0 is
                        // the first match, not the first conference overall. This putExtra
                        // overload requires Conference to be Serializable or Parcelable.
                        scoreCardIntent.putExtra("CONFERENCE_LIST", standingsResponseFilterConference.get(getAdapterPosition()));
                        scoreCardIntent.putExtra("CONFERENCE_NAME", standingsResponseFilterConference.get(getAdapterPosition()).getName());
                        scoreCardIntent.putExtra("SPORTS_NAME", StandingsConferences.sportsName);
                        context.startActivity(scoreCardIntent);
                    } else {
                        if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                            Intent intent_standingsDivisions = new Intent(context, StandingsDivisions.class);
                            standingsResponseFilterDivision = standingsResponseFilterConference.get(getAdapterPosition()).getDivisions();
                            // The List is cast to Serializable to pick that putExtra overload; the
                            // cast succeeds only if the runtime list class is serializable, such
                            // as ArrayList.
                            intent_standingsDivisions.putExtra("DIVISION_LIST", (Serializable) standingsResponseFilterConference.get(getAdapterPosition()).getDivisions());
                            intent_standingsDivisions.putExtra("SPORTS_NAME", StandingsConferences.sportsName);
                            context.startActivity(intent_standingsDivisions);
                        } else if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                            Intent intent_standingsDivisions = new Intent(context, StandingsDivisions.class);
                            // An NCAA hockey row is a division, so its conferences go to
                            // StandingsDivisions under the CONFERENCE_LIST key rather than
                            // DIVISION_LIST.
                            intent_standingsDivisions.putExtra("CONFERENCE_LIST", (Serializable) standingsResponseFilterDivision.get(getAdapterPosition()).getConferences());
                            intent_standingsDivisions.putExtra("SPORTS_NAME", StandingsConferences.sportsName);
                            context.startActivity(intent_standingsDivisions);
                        }

                    }
                    break;
            }
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charString) {
                // If sportsName matches none of the branches, values stays null.
                FilterResults filterResults = new FilterResults();
                if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAMB.name()) ||
                        StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAWB.name())) {
                    String charText = charString.toString();
                    // Empty text restores the full response list instead of running the loop.
                    if (charText.isEmpty()) {
                        filterResults.values = standingsResponse.getConferences();
                    } else {
                        List<Conference> filteredList = new ArrayList<>();
                        for (Conference conferenceObj : standingsResponse.getConferences()) {
                            // Both sides are lowercased, so the match ignores case. For example,
                            // "big" keeps "Big East" and "Big Ten" and drops "ACC".
                            if (conferenceObj.getName().toLowerCase().contains(charText.toLowerCase())) {
                                filteredList.add(conferenceObj);
                            }
                        }
                        filterResults.values = filteredList;
                    }
                } else {
                    if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NHL.name())) {
                        String charText = charString.toString();
                        if (charText.isEmpty()) {
                            filterResults.values = standingsResponse.getConferences();
                        } else {
                            List<Conference> filteredList = new ArrayList<>();
                            // NHL also searches conferences, because its rows are conferences.
                            for (Conference divisionsObj : standingsResponse.getConferences()) {
                                if (divisionsObj.getName().toLowerCase().contains(charText.toLowerCase())) {
                                    filteredList.add(divisionsObj);
                                }
                            }
                            filterResults.values = filteredList;
                        }
                    } else if (StandingsConferences.sportsName.equalsIgnoreCase(EnumConstants.GroupPosition.NCAAHockey.name())) {
                        String charText = charString.toString();
                        if (charText.isEmpty()) {
                            filterResults.values = standingsResponse.getDivisions();
                        } else {
                            List<Division> filteredList = new ArrayList<>();
                            // NCAAHockey searches the response's divisions, matching its division
                            // rows.
                            for (Division divisionsObj : standingsResponse.getDivisions()) {
                                if (divisionsObj.getName().toLowerCase().contains(charText.toLowerCase())) {
                                    filteredList.add(divisionsObj);
                                }
                            }
                            filterResults.values = filteredList;
                        }
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Here sportsName must equal the enum name exactly, including case, for the result
                // to replace the displayed list.
                if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) ||
                        StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
                    standingsResponseFilterConference = (List<Conference>) results.values;
                } else {
                    if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                        standingsResponseFilterConference = (List<Conference>) results.values;
                    } else if (StandingsConferences.sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                        standingsResponseFilterDivision = (List<Division>) results.values;
                    }
                }
                // The whole list is redrawn because the displayed list object was replaced, not
                // edited.
                notifyDataSetChanged();
            }
        };
    }


}
