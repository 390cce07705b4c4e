/*
 * Shows one live sports match. The match object arrives through the fragment arguments, and once
 * the view exists initView binds the widgets, sizes the team logos from the device width, then
 * fills in location and date text, team names, a live badge and three Glide-loaded images. A click
 * either hands the match info to the shared social-media helper when online, or opens the
 * score-creation screen for a result. A successful result broadcasts an update and switches the
 * home pager to the STS tab. Page visibility comes from setUserVisibleHint, onStart/onStop and a
 * local broadcast, and all of them funnel into onVisible/onInVisible, which flip a single flag so
 * each transition is handled once.
 */
package com.bridebex.sts.fragment.livesports;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.sts.STSCreateScoreActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.AppConstant;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.WSConstants;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.Debug;
import com.bridebex.sts.ws.model.LiveSportsObject;

import io.branch.referral.util.ContentMetadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves both the share text and the settle-score button; onClick tells them apart by
 * view id.
 */
public class LiveSportsDetailInfoFragment extends BaseFragment implements View.OnClickListener
{
    private TextView textMatchInfo, textVS, textTeam1, textTeam2, textLive;
    private FrameLayout layoutLogo, layoutInfo;
    private LinearLayout layoutLoading;
    private ImageView imageTeam1, imageLogo, imageTeam2;
    /**
     * Typefaces are loaded once in onCreate and applied in initView, which runs later from
     * onViewCreated, so they are already set when used.
     */
    private Typeface fontOpenSansLight, fontExoRegular, fontOpenSansSemiBold, fontOpenSansBold,
            fontOpenSansRegular;
    /**
     * Root view kept from onCreateView; initView looks up every widget beneath it.
     */
    View mainView;
    /**
     * Null until setUpViewInfo reads it from the arguments; onClick and checkIfAppLive dereference
     * it without a null check.
     */
    LiveSportsObject liveSportsObject;
    /**
     * Arguments captured in onCreate. newInstance always sets them, and setUpViewInfo calls
     * containsKey on them directly.
     */
    Bundle bundle;
    private ProgressBar progressBar;

    /**
     * The match travels in the fragment arguments under "bundle_live_sport_obj", so Android
     * restores it when it re-creates the fragment; setUpViewInfo reads the same key.
     */
    public static LiveSportsDetailInfoFragment newInstance(LiveSportsObject liveSportsObject)
    {
        LiveSportsDetailInfoFragment fragment = new LiveSportsDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_live_sport_obj", liveSportsObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        // The fonts are loaded before super.onCreate, which works because getActivity is already
        // available once onAttach has run.
        fontOpenSansLight = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Light.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Semibold.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontExoRegular = ConstantMethod.setCustomFont(getActivity(), "Exo-Regular.otf");
        super.onCreate(savedInstanceState);
        bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container, as the fragment framework adds the returned
        // view itself.
        mainView = inflater.inflate(R.layout.fragment_sport_detail, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // initView needs mainView to exist, so it runs here rather than in onCreate.
        initView();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The visibility receiver is registered on attach and unregistered in onDetach, so each
        // attach has one matching removal.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onVisibility,
                new IntentFilter("visibility_live_sport"));
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onVisibility);
    }

    /**
     * add all view on screen
     */
    private void initView()
    {
        // Every lookup is cast to the widget type the layout is expected to hold; a changed layout
        // type would fail here at runtime.
        textMatchInfo = (TextView) mainView.findViewById(R.id.textMatchInfo);
        textVS = (TextView) mainView.findViewById(R.id.textVS);
        textTeam1 = (TextView) mainView.findViewById(R.id.textTeam1);
        textTeam2 = (TextView) mainView.findViewById(R.id.textTeam2);
        textLive = (TextView) mainView.findViewById(R.id.textLive);
        layoutLogo = (FrameLayout) mainView.findViewById(R.id.layoutLogo);
        layoutInfo = (FrameLayout) mainView.findViewById(R.id.layoutInfo);
        layoutLoading = (LinearLayout) mainView.findViewById(R.id.layoutLoading);
        Button buttonSettleScore = (Button) mainView.findViewById(R.id.btnSettleScore);
        imageTeam1 = (ImageView) mainView.findViewById(R.id.imageTeam1);
        imageLogo = (ImageView) mainView.findViewById(R.id.imageLogo);
        imageTeam2 = (ImageView) mainView.findViewById(R.id.imageTeam2);
        TextView textShare = (TextView) mainView.findViewById(R.id.textShare);
        progressBar = (ProgressBar) mainView.findViewById(R.id.progress);

        textMatchInfo.setTypeface(fontOpenSansLight);
        textVS.setTypeface(fontExoRegular);
        textShare.setTypeface(fontOpenSansRegular);
        textTeam1.setTypeface(fontOpenSansBold);
        textTeam2.setTypeface(fontOpenSansBold);
        textLive.setTypeface(fontOpenSansBold);
        buttonSettleScore.setTypeface(fontOpenSansSemiBold);

        // Both clickable views route to onClick in this class.
        buttonSettleScore.setOnClickListener(this);
        textShare.setOnClickListener(this);

        // Sizing runs before the content is filled in, and setUpViewInfo then measures views to
        // place the live badge.
        setUpLayout();

        setUpViewInfo();
    }

    /**
     * set height of imageview and textview as per the device width.
     */
    private void setUpLayout()
    {
        // Multiplying before dividing keeps the integer math from truncating 25/100 to zero; a
        // 1080 px wide device gives 1080*25/100 = 270 px for both team images and the VS text.
        int logoHeight = ConstantMethod.getDeviceWidth(getActivity()) * 25 / 100;

        // The casts assume the team images sit in a LinearLayout and textVS in a RelativeLayout;
        // moving them to another parent type would throw ClassCastException.
        LinearLayout.LayoutParams paramsTeam1 = (LinearLayout.LayoutParams) imageTeam1.getLayoutParams();
        paramsTeam1.height = logoHeight;
        imageTeam1.setLayoutParams(paramsTeam1);

        LinearLayout.LayoutParams paramsTeam2 = (LinearLayout.LayoutParams) imageTeam2.getLayoutParams();
        paramsTeam2.height = logoHeight;
        imageTeam2.setLayoutParams(paramsTeam2);

        RelativeLayout.LayoutParams paramsVS = (RelativeLayout.LayoutParams) textVS.getLayoutParams();
        paramsVS.height = logoHeight;
        textVS.setLayoutParams(paramsVS);
    }

    /**
     * retrive info and set value on screen
     */
    private void setUpViewInfo()
    {
        // If the key is absent, neither branch runs and the layouts keep their inflated
        // visibility.
        if (bundle.containsKey("bundle_live_sport_obj"))
        {
            liveSportsObject = (LiveSportsObject) bundle.getSerializable("bundle_live_sport_obj");

            if (liveSportsObject != null)
            {
                // The analytics event is sent only when the inherited mixpanel instance exists. A
                // JSONException skips the track call and only prints the stack trace.
                if (mixpanel != null)
                {
                    JSONObject props = new JSONObject();
                    try
                    {
                        // Every getter goes through validateString, and its results have length()
                        // called on them, so the code relies on it to return a string.
                        props.put("Team Info", ConstantMethod.validateString(liveSportsObject.getTeam_name_1())
                                + " VS "
                                + ConstantMethod.validateString(liveSportsObject.getTeam_name_2()));
                        props.put("Match Location", ConstantMethod.validateString(liveSportsObject.getMatch_location()));
                        props.put("Sports", ConstantMethod.validateString(liveSportsObject.getSports_name()));
                        props.put("ZipCode", AppConstant.postalCode);
                        mixpanel.track("Live Sport", props);
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

                layoutLoading.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.VISIBLE);

                // Builds the info text as the location, then a newline, then "<weekday>, <month>
                // <day>, <year> At <hh:mm AM/PM>". When there is no location, the text is the date
                // alone.
                String loaction = "";
                if (ConstantMethod.validateString(liveSportsObject.getMatch_location()).length() > 0)
                {
                    loaction = ConstantMethod.validateString(liveSportsObject.getMatch_location());
                }

                String date = "";
                if (ConstantMethod.validateString(liveSportsObject.getMatch_start_date()).length() > 0)
                {

                    // The start time is first converted from UTC to the same pattern, then
                    // formatted twice: once for the long date and once for the 12-hour time.
                    String convertedDate = DateConstants.getDateFromUTC(liveSportsObject.getMatch_start_date(), "yyyy-MM-dd HH:mm:ss");
                    date = DateConstants.convertDateBetweenTwoFormat(convertedDate, "yyyy-MM-dd HH:mm:ss", "EEEE, MMMM dd, yyyy")
                            + " At " + DateConstants.convertDateBetweenTwoFormat(convertedDate, "yyyy-MM-dd HH:mm:ss", "hh:mm a");
                    if (loaction.length() > 0 && date.length() > 0)
                    {
                        loaction = loaction + "\n" + date;
                    } else if (date.length() > 0)
                    {
                        loaction = date;
                    }
                }
                textMatchInfo.setText(loaction);
                textTeam1.setText(ConstantMethod.validateString(liveSportsObject.getTeam_name_1()));
                textTeam2.setText(ConstantMethod.validateString(liveSportsObject.getTeam_name_2()));

                // The badge shows only while the current time falls inside the match's start and
                // end window.
                boolean isLive = checkIfAppLive();
                textLive.setVisibility(isLive ? View.VISIBLE : View.GONE);
                if (isLive)
                {
                    // Measuring layoutLogo with unspecified specs gives its height before any
                    // layout pass. That height becomes textLive's top margin, so the badge sits
                    // just below the logo; a logo measuring 300 px gives a 300 px margin.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    layoutLogo.measure(widthSpec, heightSpec);
                    textLive.measure(widthSpec, heightSpec);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textLive.getLayoutParams();
                    params.topMargin = layoutLogo.getMeasuredHeight();
                    textLive.setLayoutParams(params);
                }

                // The spinner stays visible until the match-logo request finishes, whether it
                // succeeds or fails. Both callbacks return false, so Glide still sets the image or
                // the error drawable itself.
                progressBar.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(ConstantMethod
                        .validateString(liveSportsObject.getMatch_logo())).listener(new RequestListener<String, GlideDrawable>()
                {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
                    {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
                    {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).error(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder)).placeholder(R.drawable.folder_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageLogo);
                // Team logos are cropped to circles and use the team placeholder both while
                // loading and on error.
                Glide.with(getActivity()).load(ConstantMethod
                        .validateString(liveSportsObject.getTeam_logo_1()))
                        .error(ContextCompat.getDrawable(getActivity(), R.drawable.placeholder_team)).placeholder(R.drawable.placeholder_team)
                        .crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleTransform(getActivity())).into(imageTeam1);
                Glide.with(getActivity()).load(ConstantMethod
                        .validateString(liveSportsObject.getTeam_logo_2()))
                        .error(ContextCompat.getDrawable(getActivity(), R.drawable.placeholder_team)).placeholder(R.drawable.placeholder_team)
                        .crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleTransform(getActivity())).into(imageTeam2);
            } else
            {
                // A null match object shows the loading layout instead of the info layout.
                layoutLoading.setVisibility(View.VISIBLE);
                layoutInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * check if the live sport is currently running
     */
    private boolean checkIfAppLive()
    {
        // A match counts as live only when both the start and end dates are present. Both are
        // converted from UTC to the same pattern before isInGivenSlot compares them with the
        // current time.
        if (ConstantMethod.validateString(liveSportsObject.getMatch_start_date()).length() > 0
                && ConstantMethod.validateString(liveSportsObject.getMatch_end_date()).length() > 0)
        {
            String startDate = DateConstants.getDateFromUTC(ConstantMethod.
                            validateString(liveSportsObject.getMatch_start_date()),
                    "yyyy-MM-dd HH:mm:ss");
            String endDate = DateConstants.getDateFromUTC(ConstantMethod.
                            validateString(liveSportsObject.getMatch_end_date()),
                    "yyyy-MM-dd HH:mm:ss");

            return DateConstants.isInGivenSlot(startDate, endDate, "yyyy-MM-dd HH:mm:ss");
        } else
        {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to RESULT_OK for request 1111, the code used when onClick starts the score
        // screen, and only when that screen returns the success extra set to true.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 1111)
            {
                if (data != null && data.getExtras() != null
                        && data.getExtras().containsKey("bundle_create_score_success")
                        && data.getBooleanExtra("bundle_create_score_success", false))
                {
                    // After broadcasting the update, it switches the home pager to the STS tab;
                    // the cast assumes the host activity is HomeActivity.
                    Intent intent = new Intent("sts_update_from_live_Sport");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.STS
                            .getTab());
                }
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {

            // Sharing needs a connection; when offline, the alert is shown instead.
            case R.id.textShare:
                // share match info on social media
                if (ConstantMethod.isConnected(getActivity()))
                {
                    // Falls back to the default image URL when the match has no logo.
                    String logoUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                    if (ConstantMethod.validateString(liveSportsObject.getMatch_logo()).length() > 0)
                    {
                        logoUrl = ConstantMethod.validateString(liveSportsObject.getMatch_logo());
                    }

                    ContentMetadata contentMetadata = new ContentMetadata();
                    // The live sports id is attached as custom metadata and also forms the share
                    // identifier "LiveSports_<id>"; the title is "<team 1> VS <team 2>".
                    contentMetadata.addCustomMetadata("livesport_id", liveSportsObject.getLive_sports_id());
                    String title = ConstantMethod.validateString(liveSportsObject.getTeam_name_1()) + " VS "
                            + ConstantMethod.validateString(liveSportsObject.getTeam_name_2());
                    ConstantMethod.shareInfoOnSocialMedia(getActivity(), "LiveSports_" + liveSportsObject.getLive_sports_id(), title,
                            ConstantMethod.validateString(liveSportsObject.getMatch_location()),
                            contentMetadata, logoUrl, mixpanel);
                } else
                {
                    ConstantMethod.alertOffline(getActivity());
                }

                break;

            case R.id.btnSettleScore:
                // navigate to settle score screen
                Intent intent = new Intent(getActivity(), STSCreateScoreActivity.class);
                intent.putExtra("bundle_feed_id", liveSportsObject.getLive_sports_id());
                intent.putExtra("bundle_live_sport_obj", liveSportsObject);
                intent.putExtra("bundle_feed_type", STSConstant.FeedType.LIVE_SPORTS.getFeedType());
                startActivityForResult(intent, 1111);
                break;

        }
    }

    /**
     * mIsVisibleToUser stores the last visibility hint. isVisible records whether onVisible has
     * fired since the last onInVisible.
     */
    protected boolean mIsVisibleToUser;
    boolean isVisible = false;

    @Override
    public void onStart()
    {
        super.onStart();
        // On start, the page counts as visible only if its own hint is true and the parent
        // LiveSportsFragment reports itself visible; onStop applies the same test before reporting
        // it hidden.
        if (mIsVisibleToUser && getParentFragment() instanceof LiveSportsFragment &&
                ((LiveSportsFragment) getParentFragment()).isVisibleParent)
        {
            onVisible();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (mIsVisibleToUser && getParentFragment() instanceof LiveSportsFragment &&
                ((LiveSportsFragment) getParentFragment()).isVisibleParent)
        {
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // The hint can arrive before the fragment is resumed; it is stored first, and if not yet
        // resumed, onStart applies it later.
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (isResumed() && getParentFragment() instanceof LiveSportsFragment &&
                ((LiveSportsFragment) getParentFragment()).isVisibleParent)
        {
            if (mIsVisibleToUser)
            {
                onVisible();
            } else
            {
                onInVisible();
            }
        }
    }

    /**
     * receives visibility changes of this page
     */
    private BroadcastReceiver _onVisibility = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // This local shadows the isVisible field. The page becomes visible only if the
            // broadcast says visible and this page's own hint is true; any other case reports it
            // hidden.
            boolean isVisible = intent.getBooleanExtra("bundle_visibility", false);
            if (isVisible && mIsVisibleToUser)
            {
                onVisible();
            } else
            {
                onInVisible();
            }
        }
    };

    /**
     * Repeated calls do nothing until onInVisible resets the flag, so the id is logged once per
     * transition to visible.
     */
    public void onVisible()
    {
        if (!isVisible)
        {
            isVisible = true;
            Debug.v("LiveSportsDetailInfoFragment", "onVisible:"
                    + (liveSportsObject != null ? liveSportsObject.getLive_sports_id() : null));
        }
    }

    /**
     * Only clears the flag, which re-arms onVisible for the next time the page is shown.
     */
    public void onInVisible()
    {
        if (isVisible)
        {
            isVisible = false;
        }
    }
}
