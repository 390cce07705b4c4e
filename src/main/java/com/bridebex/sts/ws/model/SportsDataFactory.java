/*
 * Builds the fixed menu of sports groups shown as expandable groups. makeSports calls one factory
 * per sport, and each factory pairs a display title, an icon drawable and the name() of its
 * GroupPosition constant. NFL and NBA also attach a list of sub-entries tagged with names from
 * their own enums. Every call creates new objects, and the lists come from Arrays.asList, so they
 * are fixed-size.
 */
package com.bridebex.sts.ws.model;

import com.bridebex.sts.R;

import java.util.Arrays;
import java.util.List;

public class SportsDataFactory {

    /**
     * Constant names double as the string key passed to each SportsName, so renaming a constant
     * changes that key.
     */
    private enum GroupPosition {
        NFL,
        NBA,
        NCAAMB,
        NCAAWB,
        NCAAHockey,
        NHL
    }

    /**
     * The names of these constants become the enumName of the NFL sub-entries.
     */
    private enum NFL {
        NFLGameStatistics,
        NFLLiveGameTracker,
        NFLPlayerStatistics

    }
    private enum NBA{
        NBABoxScore,
        NBALiveGameTracker
    }

    /**
     * The order here sets the group order (NFL, NBA, NCAA MB, NCAA WB, NCAA Hockey, NHL), which
     * matches the GroupPosition declaration.
     */
    public static List<SportsName> makeSports() {
        return Arrays.asList(
                makeNFL(),
                makeNBA(),
                makeNCAAMB(),
                makeNCAAWB(),
                makeNCAAHockey(),
                makeNHL()
        );
    }

    public static SportsName makeNFL() {
        return new SportsName("NFL", makeNFLSubList(), R.drawable.icon_rugby_ball,GroupPosition.NFL.name());
    }

    /**
     * The boolean is the favorite flag, and only Game Statistics starts as a favorite.
     */
    public static List<SportsSubName> makeNFLSubList() {
        return Arrays.asList(
                new SportsSubName("Game Statistics", true, NFL.NFLGameStatistics.name()),
                new SportsSubName("Live Game Tracker", false ,NFL.NFLLiveGameTracker.name()),
                new SportsSubName("Player Statistics", false ,NFL.NFLPlayerStatistics.name())
        );
    }

    public static SportsName makeNBA() {
        return new SportsName("NBA", makeNBASubList(), R.drawable.icon_basket_ball,GroupPosition.NBA.name());
    }

    public static List<SportsSubName> makeNBASubList() {
        return Arrays.asList(
                new SportsSubName("Box Score", true, NBA.NBABoxScore.name()),
                new SportsSubName("Live Game Tracker", true ,NBA.NBALiveGameTracker.name())
        );
    }

    /**
     * Passes null instead of a sub-list, so this group has no children; the same holds for NCAA
     * WB, NCAA Hockey and NHL.
     */
    public static SportsName makeNCAAMB() {
        return new SportsName("NCAA MB", null, R.drawable.icon_basket_ball,GroupPosition.NCAAMB.name());
    }

    public static SportsName makeNCAAWB() {
        return new SportsName("NCAA WB", null, R.drawable.icon_basket_ball,GroupPosition.NCAAWB.name());
    }

    public static SportsName makeNCAAHockey() {
        return new SportsName("NCAA Hockey", null, R.drawable.icon_hockey_ball,GroupPosition.NCAAHockey.name());
    }

    public static SportsName makeNHL() {
        return new SportsName("NHL", null, R.drawable.icon_hockey_ball ,GroupPosition.NHL.name());
    }
}
