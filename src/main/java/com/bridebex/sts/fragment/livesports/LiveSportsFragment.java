/*
 * Shows live sports on a vertical pager, with a loading or empty-state panel shown in its place,
 * using data from the "GetLiveSports" web service. After the view is created, initView binds the
 * widgets and setUpViewInfo attaches an adapter over arrayLiveSports and requests the first page.
 * onResponse and onErrorResponse then fill that list and choose between the pager and the "no live
 * sports" message. While the fragment is resumed, an "apply_sports_filter" local broadcast empties
 * the list, cancels pending requests tagged with this class name and fetches again from index 0.
 * Changes in user visibility are rebroadcast as "visibility_live_sport" and timed for analytics.
 */
package com.bridebex.sts.fragment.livesports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.adapter.viewpager_adapter.LiveSportsPagerAdapter;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.AppConstant;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.viewpager.VerticalViewPager;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.LiveSportsObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;

import java.util.ArrayList;

/**
 * <h1>@LiveSportsFragment</h1>
 * This is Live Sports Fragment page
 * In this screen live Sports data will be shown
 *
 * @see {@link BaseFragment}
 */

public class LiveSportsFragment extends BaseFragment implements View.OnClickListener, WebserviceResponse {
    private ImageView imageMenu;
    private VerticalViewPager pagerLiveSports;
    private View mainView;
    private Typeface fontSFUITextSemiBold;
    private Typeface fontOpenSansRegular;
    private boolean isCallingService = false;
    /**
     * Set to true by onVisible and to false by onInVisible, so it follows the same visibility
     * changes that are broadcast.
     */
    public boolean isVisibleParent = false;
    private TextView textLoadText;
    private WebserviceWrapper webserviceWrapper;
    private DotsTextView textLoadDots;
    /**
     * The same list object is handed to the pager adapter in setUpViewInfo and is only changed in
     * place, with notifyDataSetChanged called after each change.
     */
    public ArrayList<LiveSportsObject> arrayLiveSports = new ArrayList<>();
    /**
     * Holds the last value passed to setUserVisibleHint; onStart and onStop report visibility only
     * while it is true.
     */
    protected boolean mIsVisibleToUser;
    private LinearLayout layoutLiveSportLoading;

    /**
     * Runs only between onResume and onPause. The list is cleared and the adapter notified before
     * the loader is shown, so the pager holds no stale pages, and earlier requests are cancelled
     * before refetching so an old response cannot land in the emptied list.
     */
    private BroadcastReceiver _onFilterApply = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            arrayLiveSports.clear();
            pagerLiveSports.setCurrentItem(0);
            pagerLiveSports.getAdapter().notifyDataSetChanged();
            showLoader(true);
            // Cancels by the same tag that getLiveSports passes to addOrCallRequest.
            webserviceWrapper.cancelRequestQueue(getClass().getName());
            getLiveSports(0);

        }
    };

    /**
     * Constructor Of LiveSportsFragment Class
     */
    public LiveSportsFragment() {
        // Required empty public constructor
    }


    /**
     * This method for getting new instance of LiveSportsFragment
     *
     * @return LiveSportsFragment Class
     */
    public static LiveSportsFragment newInstance() {
        return new LiveSportsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_live_sports, container, false);
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        // The wrapper gets this fragment as its callback, so results arrive in onResponse or
        // onErrorResponse; it must exist before initView calls getLiveSports.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops requests tagged with this class name so no callback reaches a destroyed fragment;
        // the null check covers a fragment destroyed before onCreateView ran.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregistration in onPause, so filter changes refetch only while the screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onFilterApply, new IntentFilter("apply_sports_filter"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onFilterApply);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Here find view and element of this Screen
     * it's called in onViewCreated
     */
    private void initView() {
        pagerLiveSports = (VerticalViewPager) mainView.findViewById(R.id.pagerLiveSports);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);
        imageMenu = (ImageView) mainView.findViewById(R.id.imageMenu);
        textLoadDots = (DotsTextView) mainView.findViewById(R.id.textLoadDots);
        layoutLiveSportLoading = (LinearLayout) mainView.findViewById(R.id.layoutLiveSportLoading);
        textLoadText.setTypeface(fontOpenSansRegular);
        imageMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens only when the host is HomeActivity; in any other host the tap
                // does nothing.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openDrawer();
                }
            }
        });

        setUpViewInfo();
    }

    /**
     * Here Set Up for all Detail of Live Sports Fragment, initialization of adapter
     */
    private void setUpViewInfo() {
        // Child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        LiveSportsPagerAdapter liveSportsPagerAdapter = new LiveSportsPagerAdapter(getChildFragmentManager(), arrayLiveSports);

        pagerLiveSports.setAdapter(liveSportsPagerAdapter);
        pagerLiveSports.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Starts from an empty list so the response is handled as a first load and not appended to
        // old data.
        arrayLiveSports.clear();
        getLiveSports(0);
    }

    /**
     * Here we call service getLiveSports which return live sports data
     *
     * @param startIndex is use for defining data will be return from that index
     */
    private void getLiveSports(int startIndex) {
        // When offline, an alert is shown, no request is made and the loader state stays
        // unchanged.
        if (ConstantMethod.isConnected(getActivity())) {
            // Only the first page shows the full-screen loader; later pages keep the pager
            // visible.
            if (startIndex == 0) {
                showLoader(true);
            }
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));
            requestObject.setLatitude(String.valueOf(AppConstant.latitude));
            requestObject.setLongitude(String.valueOf(AppConstant.longitude));
            requestObject.setCn_long_name(AppConstant.countryName);
            requestObject.setCn_short_name(AppConstant.countryCode);
            requestObject.setLocality(AppConstant.locality);
            requestObject.setState(AppConstant.State);
            requestObject.setPostal_code(AppConstant.postalCode);
            requestObject.setRoute(AppConstant.route);
            requestObject.setSub_locality(AppConstant.subLocality);
            // Sends the host's sport filters comma-joined, e.g. ["Soccer","Tennis"] becomes
            // "Soccer,Tennis"; an empty string is sent when the host is not HomeActivity or the
            // filter list is null or empty.
            requestObject.setFilter_sport(getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).getArraySportsFilters()!=null &&  ((HomeActivity) getActivity()).getArraySportsFilters().size() > 0
                    ? TextUtils.join(",", ((HomeActivity) getActivity()).getArraySportsFilters()) : "");

            // The class-name tag lets the filter receiver and onDestroy cancel this request by
            // tag.
            webserviceWrapper.addOrCallRequest(
                    "GetLiveSports",
                    1,
                    requestObject,
                    ResponseObject.class,
                    getClass().getName(),
                    null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);

        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Behave visibility of loader and listing based on data
     *
     * @param isShow is use for check loader has to show or not
     */
    private void showLoader(boolean isShow) {
        // With true, the panel shows the loading text and dots and the pager is hidden; with
        // false, the whole panel is hidden and the pager is shown.
        layoutLiveSportLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textLoadText.setText(getString(isShow ? R.string.LS_LOAD_LIVE_SPORTS : R.string.LS_NO_LIVE_SPORTS));
        textLoadText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        textLoadDots.setVisibility(isShow ? View.VISIBLE : View.GONE);
        pagerLiveSports.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResponse(String methodName, Object response) {

        // Computed before the response is merged, so it records whether the list was empty when
        // the request finished, i.e. a first load.
        boolean isLoader = false;
        if (arrayLiveSports.size() == 0 && methodName.equalsIgnoreCase("GetLiveSports")) {
            isLoader = true;
        }
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;

            switch (methodName) {
                case "GetLiveSports":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // Only a SUCCESS status with a non-empty array changes the list; an
                            // empty or failed result leaves it as it was.
                            if (responseObject.getData() != null && responseObject.getData().getArrayLiveSports() != null && responseObject.getData().getArrayLiveSports().size() > 0) {

                                // If the list already has items but its last entry is not null,
                                // the new page is not added.
                                if (arrayLiveSports.size() > 0) {
                                    // A trailing null entry is a placeholder replaced by the new page
                                    if (arrayLiveSports.get(arrayLiveSports.size() - 1) == null) {
                                        arrayLiveSports.remove(arrayLiveSports.size() - 1);
                                        arrayLiveSports.addAll(responseObject.getData().getArrayLiveSports());
                                        pagerLiveSports.getAdapter().notifyDataSetChanged();
                                        // Re-applies the current index after the data change so
                                        // the pager stays on the page the user was viewing.
                                        pagerLiveSports.setCurrentItem(pagerLiveSports.getCurrentItem());
                                    }
                                } else {
                                    arrayLiveSports.addAll(responseObject.getData().getArrayLiveSports());
                                    pagerLiveSports.getAdapter().notifyDataSetChanged();
                                }
                                if (getActivity() instanceof HomeActivity)
                                    ((HomeActivity) getActivity()).refreshLiveSportCount();
                                isCallingService = false;
                            }
                            break;
                    }
                    break;

            }
        }

        // isAdded is required because getString needs an attached context; the response could
        // arrive after the fragment was detached.
        if (methodName.equalsIgnoreCase("GetLiveSports") && isAdded()) {
            showLoader(false);
            // Example: the list is empty when the request starts; a response with 3 items hides
            // the panel and keeps the pager shown, while an empty response shows the panel with
            // the "no live sports" text and no dots.
            if (isLoader) {
                if (arrayLiveSports.size() > 0) {
                    layoutLiveSportLoading.setVisibility(View.GONE);
                } else {
                    pagerLiveSports.setVisibility(View.GONE);
                    layoutLiveSportLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.LS_NO_LIVE_SPORTS));
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String methodName, Exception error, String message) {
        // Uses the same post-load handling as onResponse, so a failed first load also ends on the
        // "no live sports" message and not on an endless loader.
        boolean isLoader = false;
        if (arrayLiveSports.size() == 0 && methodName.equalsIgnoreCase("GetLiveSports")) {
            isLoader = true;
        }


        if (methodName.equalsIgnoreCase("GetLiveSports") && isAdded()) {
            showLoader(false);
            if (isLoader) {
                if (arrayLiveSports.size() > 0) {
                    layoutLiveSportLoading.setVisibility(View.GONE);
                } else {
                    pagerLiveSports.setVisibility(View.GONE);
                    layoutLiveSportLoading.setVisibility(View.VISIBLE);
                    textLoadText.setVisibility(View.VISIBLE);
                    textLoadDots.setVisibility(View.GONE);
                    textLoadText.setText(getString(R.string.LS_NO_LIVE_SPORTS));
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // setUserVisibleHint reports changes only while resumed, and onStart/onStop report only
        // when the hint is true, so the two paths cover visibility changes both inside and outside
        // the resumed state.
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
        if (isResumed()) {
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    /**
     * This method is call when this fragment is visible to user
     * when user can see this fragment
     */
    public void onVisible() {
        isVisibleParent = true;

        // Starts a Mixpanel timer that the matching track call in onInVisible closes, so the
        // recorded duration spans the time the tab was visible.
        if (mixpanel != null)
            mixpanel.timeEvent("Live Sports Tab");
        Intent _intentVisibilityLiveSport = new Intent("visibility_live_sport");
        _intentVisibilityLiveSport.putExtra("bundle_visibility", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(_intentVisibilityLiveSport);


    }

    /**
     * This method is call when this fragment is not visible to user
     * when another fragment is visible to user
     */
    public void onInVisible() {
        isVisibleParent = false;
        if (mixpanel != null)
            mixpanel.track("Live Sports Tab");
        Intent _intentVisibilityLiveSport = new Intent("visibility_live_sport");
        _intentVisibilityLiveSport.putExtra("bundle_visibility", false);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(_intentVisibilityLiveSport);

    }

}
