/*
 * Supplies a ViewPager with one full-screen image page per media object, building each page from
 * the media's id and its index in the list. The adapter keeps the list the caller passed in, not a
 * copy.
 */
package com.bridebex.sts.adapter.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bridebex.sts.fragment.news.FullScreenImageFragment;
import com.bridebex.sts.ws.model.MediaObject;

import java.util.ArrayList;

/**
 * Purpose of this class is to set Fragments in ViewPager
 */
public class FullScreenPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<MediaObject> arrayMedias = new ArrayList<MediaObject>();

    public FullScreenPagerAdapter(FragmentManager fm, ArrayList<MediaObject> arrayMedias) {
        super(fm);
        this.arrayMedias = arrayMedias;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes straight into the list, so it must lie below getCount().
        return FullScreenImageFragment.newInstance(arrayMedias.get(position).getMedia_id(), position);
    }

    @Override
    public int getCount() {
        return arrayMedias.size();
    }
}
