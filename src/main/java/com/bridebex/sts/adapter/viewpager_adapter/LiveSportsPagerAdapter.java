/*
 * Shows one detail page per live sports entry, passing the whole entry object into the page it
 * builds.
 */
package com.bridebex.sts.adapter.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridebex.sts.fragment.livesports.LiveSportsDetailInfoFragment;
import com.bridebex.sts.ws.model.LiveSportsObject;

import java.util.ArrayList;

/**
 * Purpose of this Class is to set the live SportsList in Viewpager
 */
public class LiveSportsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Public and assigned straight from the constructor argument, so a caller can change the list
     * and then call notifyDataSetChanged() to resize the pager.
     */
    public ArrayList<LiveSportsObject> arrayLiveSports;

    public LiveSportsPagerAdapter(FragmentManager fm, ArrayList<LiveSportsObject> arrayLiveSports) {
        super(fm);
        this.arrayLiveSports = arrayLiveSports;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        return LiveSportsDetailInfoFragment.newInstance(arrayLiveSports.get(position));
    }

    @Override
    public int getCount() {
        return arrayLiveSports.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each data change, so edited
        // entries show their new content.
        return POSITION_NONE;
    }
}
