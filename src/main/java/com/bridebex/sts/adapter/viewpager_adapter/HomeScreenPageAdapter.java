/*
 * Feeds the home screen's ViewPager four fixed tabs, turning a page position into a tab constant
 * and then into that tab's fragment. Each fragment it creates is also recorded by position, so
 * callers can reach the live page through getFragment.
 */
package com.bridebex.sts.adapter.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.news.NewsFeedFragment;
import com.bridebex.sts.fragment.profile.ProfileTabBaseFragment;
import com.bridebex.sts.fragment.sts.STSTabBaseFragment;
import com.bridebex.sts.fragment.sts.STSTriviaFragment;

import java.util.HashMap;

/**
 * Purpose of this class is to set Fragments in ViewPager for getting different pages on the screen.
 */
public class HomeScreenPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the most recent fragment built for each position; an entry is replaced whenever
     * getItem recreates that page.
     */
    private HashMap<Integer, Fragment> arrayFragments = new HashMap<>();

    public HomeScreenPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment mFragment = null;

        STSConstant.HomeTabs tabFromPos = STSConstant.HomeTabs.getTabFromPos(position);

        switch (tabFromPos) {
            case NEWS:
                mFragment = NewsFeedFragment.newInstance();
                break;
            case STS:
                mFragment = STSTabBaseFragment.newInstance();
                break;
            case TODAY:
                mFragment = STSTriviaFragment.newInstance();
                break;
            case PROFILE:
                mFragment = ProfileTabBaseFragment.newInstance();
                break;
        }
        // Stored before returning so that getFragment(position) yields the same instance the pager
        // shows.
        arrayFragments.put(position, mFragment);
        return mFragment;
    }

    /**
     * Returns null for any position whose fragment getItem has not yet built.
     */
    public Fragment getFragment(int position) {
        return arrayFragments.get(position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
