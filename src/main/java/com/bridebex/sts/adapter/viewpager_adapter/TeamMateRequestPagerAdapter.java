/*
 * Pages through pending teammate requests, one request per page, and rebuilds all pages whenever
 * the caller reports a change to the list it passed in.
 */
package com.bridebex.sts.adapter.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridebex.sts.fragment.profile.TeamMatesRequestFragment;
import com.bridebex.sts.ws.model.TeamMateObject;

import java.util.ArrayList;

/**
 * Purpose of this class is to gives request of team mates.
 */
public class TeamMateRequestPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TeamMateObject> arrayTeamMateRequests = new ArrayList<TeamMateObject>();

    public TeamMateRequestPagerAdapter(FragmentManager fm, ArrayList<TeamMateObject> arrayTeamMateRequests) {
        super(fm);
        this.arrayTeamMateRequests = arrayTeamMateRequests;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page receives its full request object rather than just an id.
        return TeamMatesRequestFragment.newInstance(arrayTeamMateRequests.get(position));
    }

    @Override
    public int getCount() {
        return arrayTeamMateRequests.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE forces every page to be recreated on notifyDataSetChanged(), so
        // removing a request shifts the remaining ones into place.
        return POSITION_NONE;
    }
}
