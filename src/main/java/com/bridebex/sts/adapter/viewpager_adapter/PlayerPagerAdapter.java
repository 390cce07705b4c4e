/*
 * Drives the profile screen's tabbed pager. Tab titles and the page count come from the string
 * array given at construction, while each page's fragment is picked by mapping its position to a
 * player tab constant.
 */
package com.bridebex.sts.adapter.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.profile.FollowerListFragment;
import com.bridebex.sts.fragment.profile.FollowingListFragment;
import com.bridebex.sts.fragment.profile.TeamMatesFragment;

/**
 * Purpose of this class is to set list of user profile Tab.
 */
public class PlayerPagerAdapter extends FragmentStatePagerAdapter {

    private String[] arrayItems;

    public PlayerPagerAdapter(FragmentManager fm, String[] items) {
        super(fm);
        this.arrayItems = items;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at each index should describe the tab that getTabFromPos maps to the same
        // index.
        return arrayItems[position];

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        STSConstant.PlayerTabs tabFromPos = STSConstant.PlayerTabs.getTabFromPos(position);

        // Three tabs are handled here; a position mapped to any other tab leaves the fragment
        // null.
        switch (tabFromPos) {
            case TEAMMATES:
                fragment = TeamMatesFragment.newInstance();
                break;

            case FOLLOWING:
                fragment = FollowingListFragment.newInstance();
                break;

            case FOLLOWER:
                fragment = FollowerListFragment.newInstance();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return arrayItems.length;
    }
}
