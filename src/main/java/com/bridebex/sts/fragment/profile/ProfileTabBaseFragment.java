/*
 * Hosts the profile tab: when its view is created it places a fresh ProfileDetailFragment into its
 * container through the child fragment manager, then passes load-more requests, activity results,
 * cropped images and permission results down to it. It also times how long the tab stays on
 * screen. When the tab becomes visible it starts a "Profile Tab" timer, and when it is hidden it
 * tracks the event. The visible-to-user hint from setUserVisibleHint is combined with onStart and
 * onStop so that this also happens when the app goes to the background or returns.
 */
package com.bridebex.sts.fragment.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;

/**
 * Container fragment of the profile tab that hosts a {@link ProfileDetailFragment}.
 * Use the {@link ProfileTabBaseFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class ProfileTabBaseFragment extends BaseFragment {
    View mainView;
    public ProfileDetailFragment profileDetailFragment;
    /**
     * Holds the latest hint from setUserVisibleHint, so that onStart and onStop only time the tab
     * while it is actually shown.
     */
    protected boolean mIsVisibleToUser;

    public ProfileTabBaseFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ProfileTabBaseFragment.
     */
    public static ProfileTabBaseFragment newInstance() {
        return new ProfileTabBaseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_profile_base, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView() {
        // A new detail fragment replaces the container contents each time the view is created, and
        // the field always points to the latest one.
        profileDetailFragment = new ProfileDetailFragment();
        ConstantMethod.replaceFragment(getActivity(), profileDetailFragment, getChildFragmentManager(), R.id.layoutContainerProfile, ProfileDetailFragment.class.getName());
    }

    public void calledLoadMore() {
        // Load-more is only forwarded while this tab is attached and on screen, so a hidden tab
        // does not fetch more data.
        if (isAdded() && isVisible() && profileDetailFragment != null) {
            profileDetailFragment.calledLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers a return from the background while the tab was the one shown; setUserVisibleHint
        // does not fire in that case.
        if (mIsVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsVisibleToUser) {
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Before the fragment is resumed the hint is only stored, and onStart acts on it later.
        if (isResumed()) { // fragment is resumed
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    public void onVisible() {
        // timeEvent starts a timer under this name, and the later track call in onInVisible
        // reports the time elapsed since then.
        if (mixpanel != null)
            mixpanel.timeEvent("Profile Tab");
    }

    public void onInVisible() {
        if (mixpanel != null)
            mixpanel.track("Profile Tab");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this container are passed on by hand to the child that handles
        // them.
        if (profileDetailFragment != null) {
            profileDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void croppedBitmap(Bitmap bitmapCropped, int imageType) {
        if (profileDetailFragment != null) {
            profileDetailFragment.croppedBitmap(bitmapCropped, imageType);
        }
    }

    public void croppedURI(Uri uri, int imageType) {
        if (profileDetailFragment != null) {
            profileDetailFragment.croppedURI(uri, imageType);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (profileDetailFragment != null) {
            profileDetailFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
