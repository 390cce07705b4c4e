/*
 * Builds the pages of the scores tab pager. Titles and the page count come from the caller's
 * string array, and each position is turned into a tab constant whose case decides which of five
 * fragments is created, one of them the live sports list.
 */
package com.bridebex.sts.adapter.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.livesports.LiveSportsFragment;
import com.bridebex.sts.fragment.sts.STSInvitationFragment;
import com.bridebex.sts.fragment.sts.STSMyScoresFragment;
import com.bridebex.sts.fragment.sts.STSRecentScoresFragment;
import com.bridebex.sts.fragment.sts.STSTrendingFragment;

/**
 * Purpose of this class is to to set the List of STSTabs
 */
public class STSPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index order must match the tab order used by getTabFromPos, since both are read with the
     * same position.
     */
    private String[] arrayItems;

    public STSPagerAdapter(FragmentManager fm, String[] items) {
        super(fm);
        this.arrayItems = items;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return arrayItems[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        STSConstant.STSTabs tabFromPos = STSConstant.STSTabs.getTabFromPos(position);

        // A fresh fragment is created on each call; FragmentStatePagerAdapter calls getItem only
        // when a page has no fragment in memory.
        switch (tabFromPos) {
            case MY_SCORE:
                fragment = STSMyScoresFragment.newInstance();
                break;

            case RECENT:
                fragment = STSRecentScoresFragment.newInstance();
                break;

            case LIVE_STS:
                fragment = LiveSportsFragment.newInstance();
                break;

            case TRENDING:
                fragment = STSTrendingFragment.newInstance();
                break;

            case INVITATION:
                fragment = STSInvitationFragment.newInstance();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return arrayItems.length;
    }
}
