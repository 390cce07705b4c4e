/*
 * Builds the tutorial walkthrough pager from the tutorial screen constants: the number of
 * constants sets the page count, and each position is mapped back to a constant that chooses the
 * page.
 */
package com.bridebex.sts.adapter.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridebex.sts.activity.user.TutorialScreenActivity;
import com.bridebex.sts.fragment.tutorial.TutorialCommonFragment;
import com.bridebex.sts.fragment.tutorial.TutorialEndFragment;

/**
 * Purpose of this class is to set list of Tutorial Screen.
 */
public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        TutorialScreenActivity.TutorialScreen tutorialFromPos = TutorialScreenActivity.TutorialScreen.getTutorialFromPos(position);


        // The first four screens share one fragment class that receives the constant to tell them
        // apart; the fifth gets a separate closing fragment.
        switch (tutorialFromPos) {
            case TUTORIAL1:
            case TUTORIAL2:
            case TUTORIAL3:
            case TUTORIAL4:
                fragment = TutorialCommonFragment.newInstance(tutorialFromPos);
                break;
            case TUTORIAL5:
                fragment = TutorialEndFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Adding a screen constant adds a page, which then needs its own case in getItem.
        return TutorialScreenActivity.TutorialScreen.values().length;
    }
}
