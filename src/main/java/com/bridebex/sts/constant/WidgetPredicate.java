/*
 * Groups player stat rows by season. One method lists the distinct seasons and the other filters
 * rows to a single season, so a caller can list the seasons and then fetch each one's rows.
 */
package com.bridebex.sts.constant;

import com.bridebex.sts.ws.model.PlayerStatsObject;

import java.util.ArrayList;

public class WidgetPredicate {
    public static ArrayList<String> getAllSeasonList(ArrayList<PlayerStatsObject> statsObjectArrayList) {
        ArrayList<String> seasonList = new ArrayList<>();

        for (PlayerStatsObject object : statsObjectArrayList) {
            // The linear contains check keeps each season once, in first-seen order.
            if (!seasonList.contains(object.getSeason())) {
                seasonList.add(object.getSeason());
            }
        }

        return seasonList;
    }

    public static ArrayList<PlayerStatsObject> getSeasonPlayersList(ArrayList<PlayerStatsObject> statsObjectArrayList, String season) {
        ArrayList<PlayerStatsObject> seasonPlayersList = new ArrayList<>();
        for (PlayerStatsObject object : statsObjectArrayList) {
            // The match ignores case, and each row's season must be non-null here.
            if (object.getSeason().equalsIgnoreCase(season)) {
                seasonPlayersList.add(object);
            }
        }
        return seasonPlayersList;
    }
}
