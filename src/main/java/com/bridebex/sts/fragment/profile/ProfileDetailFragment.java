/*
 * Shows the logged-in user's profile: picture, name, location and handle, a bio that collapses to
 * four lines, ranking and win/loss/tie/withdraw counts, a teammate count with a pending-request
 * badge, a horizontal list of favourite teams, and a child timeline fragment. User data is read
 * from the preference object under "k_user_obj" once the view is created, and read again whenever
 * a "profile_update" local broadcast arrives; a "teammates_info" broadcast refreshes only the
 * teammate figures. Tapping the picture opens an option dialog whose first entry starts the
 * picture change: camera permission, image picker, read permission, crop dialog, a MediaStore save
 * that needs write permission, then a multipart "UpdateProfilePicture" upload. On success the new
 * picture name is saved, the user's cached feeds in Realm get the thumbnail, and "profile_update"
 * is broadcast so every listener redraws. Request codes 2011, 201 and 20005 resume that flow after
 * each permission prompt.
 */
package com.bridebex.sts.fragment.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.newsfeed.SearchActivity;
import com.bridebex.sts.activity.user.FavoritesTeamActivity;
import com.bridebex.sts.activity.user.ProfileUpdateActivity;
import com.bridebex.sts.activity.user.SettingsActivity;
import com.bridebex.sts.adapter.list_adapter.ProfileTeamListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.UserDefault;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.CustomTypefaceSpan;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.imagecrop.CropImage;
import com.bridebex.sts.helper.recyclerview.VerticalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommonViewFileObject;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamObject;
import com.bridebex.sts.ws.model.UserObject;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Fragment use to show the detail of profile & its Activity
 */

public class ProfileDetailFragment extends BaseFragment implements View.OnClickListener, WebserviceResponse, CropProfilePictureFragment.CroppedImage {

    /**
     * All four fonts are loaded in onCreateView. That runs before onViewCreated calls initView, so
     * every span helper below gets non-null typefaces.
     */
    private Typeface fontOpenSansLight, fontSFUITextSemiBold, fontOpenSansRegular, fontOpenSansSemiBold;

    private RelativeLayout layoutEdit;
    private LinearLayout layoutSubInfo, layoutCoverFrame;
    private TextView textSearchMain, textRanking, textTeamMatesCounter, textWins, textLosses, textTies, textWithDraws, textBio, textViewMore,
            textTeamsHead, textNoFavTeams, textUserName;
    public TextView textTeamMates;

    private ImageView imageUser, imageAddToFav;
    private RecyclerView recyclerTeams;
    /**
     * Keeps the cropped bitmap while the write-storage request 20005 is pending.
     * onRequestPermissionsResult passes it back to croppedBitmap once permission is granted.
     */
    private Bitmap mCropBitmap;

    /**
     * Holds the root inflated in onCreateView. initView looks up all its views through it, so it
     * must be set before onViewCreated runs.
     */
    View mainView;
    /**
     * Built with this fragment as the callback, so upload results arrive in onResponse or
     * onErrorResponse.
     */
    WebserviceWrapper webserviceWrapper;

    public static ProfileDetailFragment newInstance() {
        return new ProfileDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(R.layout.fragment_profile, container, false);

        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        fontOpenSansLight = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Light.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Semibold.ttf");

        // Created here rather than in onCreate, so it exists before the first picture upload and
        // before onDetach tries to cancel its queue.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mainView and the fonts are already set when views are bound
        // and styled.
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach and removed in onDetach, so both receivers stay active while the
        // view is destroyed and rebuilt. Each handler therefore checks isAdded before touching the
        // fragment.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onProfileUpdate, new IntentFilter("profile_update"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onTeamUpdate, new IntentFilter("teammates_info"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onProfileUpdate);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onTeamUpdate);
        if (webserviceWrapper != null) {
            // Requests are queued under the class name, the same tag callUpdateProfilePic passes.
            // This cancels a picture upload still pending when the fragment leaves.
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Binds the views, applies fonts and click listeners, then calls setUpLayout before
     * setUpViewInfo. The badge is measured in setUpLayout before any counter text is set, so its
     * size comes from the layout's initial text.
     */
    private void initView() {
        layoutCoverFrame = (LinearLayout) mainView.findViewById(R.id.layoutCoverFrame);
        layoutSubInfo = (LinearLayout) mainView.findViewById(R.id.layoutSubInfo);
        textRanking = (TextView) mainView.findViewById(R.id.textRanking);
        textTeamMates = (TextView) mainView.findViewById(R.id.textTeamMates);
        textUserName = (TextView) mainView.findViewById(R.id.textUserName);
        textTeamMatesCounter = (TextView) mainView.findViewById(R.id.textTeamMatesCounter);
        textWins = (TextView) mainView.findViewById(R.id.textWins);
        textLosses = (TextView) mainView.findViewById(R.id.textLosses);
        textTies = (TextView) mainView.findViewById(R.id.textTies);
        textWithDraws = (TextView) mainView.findViewById(R.id.textWithDraws);
        textBio = (TextView) mainView.findViewById(R.id.textBio);
        textViewMore = (TextView) mainView.findViewById(R.id.textViewMore);
        textTeamsHead = (TextView) mainView.findViewById(R.id.textTeamsHead);
        textNoFavTeams = (TextView) mainView.findViewById(R.id.textNoFavTeams);
        textSearchMain = (TextView) mainView.findViewById(R.id.textSearchMain);
        layoutEdit = (RelativeLayout) mainView.findViewById(R.id.layoutEdit);
        TextView textTriviaRanking = (TextView) mainView.findViewById(R.id.textTriviaRanking);
        recyclerTeams = (RecyclerView) mainView.findViewById(R.id.recyclerTeams);

        // Favourite teams scroll sideways in a single row.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerTeams.setLayoutManager(llm);

        imageUser = (ImageView) mainView.findViewById(R.id.imageUser);
        ImageView imageSettings = (ImageView) mainView.findViewById(R.id.imageSettings);
        imageAddToFav = (ImageView) mainView.findViewById(R.id.imageAddToFav);

        textTriviaRanking.setTypeface(fontOpenSansLight);
        textNoFavTeams.setTypeface(fontOpenSansLight);
        textTeamMatesCounter.setTypeface(fontOpenSansRegular);
        textTeamsHead.setTypeface(fontOpenSansSemiBold);
        textSearchMain.setTypeface(fontOpenSansRegular);
        textViewMore.setTypeface(fontOpenSansRegular);

        // Every listener registered here goes to onClick, which branches on the view id.
        textViewMore.setOnClickListener(this);
        textTeamMates.setOnClickListener(this);
        textRanking.setOnClickListener(this);
        imageSettings.setOnClickListener(this);
        textTriviaRanking.setOnClickListener(this);
        imageAddToFav.setOnClickListener(this);
        textTeamsHead.setOnClickListener(this);
        layoutEdit.setOnClickListener(this);
        imageUser.setOnClickListener(this);
        setUpLayout();
        setUpViewInfo();
    }

    private void setUpLayout() {

        // Half the status bar height is used as the cover's top padding and as the sub-info
        // block's top and bottom margins.
        int topMargin = ConstantMethod.getStatusBarHeight(getActivity()) / 2;

        layoutCoverFrame.setPadding(0, topMargin, 0, 0);

        // The picture is square at 23% of the screen width, with integer division. For example,
        // 1080 px gives 1080 * 23 / 100 = 248 px.
        int imgWidth = ConstantMethod.getDeviceWidth(getActivity()) * 23 / 100;
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
        rlp.height = imgWidth;
        rlp.width = imgWidth;
        imageUser.setLayoutParams(rlp);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutSubInfo.getLayoutParams();
        lp.setMargins(0, topMargin, 0, topMargin);
        layoutSubInfo.setLayoutParams(lp);

        // UNSPECIFIED specs let the counter report the natural size of its text, with no parent
        // limit.
        int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textTeamMatesCounter.measure(measureSpecWidth, measureSpecHeight);

        // The larger side becomes the badge's width and height, so it is square and at least as
        // big as its text. For example, measuring 30 by 40 px gives 40.
        int counterSize;
        if (textTeamMatesCounter.getMeasuredWidth() > textTeamMatesCounter.getMeasuredHeight()) {
            counterSize = textTeamMatesCounter.getMeasuredWidth();
        } else {
            counterSize = textTeamMatesCounter.getMeasuredHeight();
        }

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) textTeamMatesCounter.getLayoutParams();
        flp.width = counterSize;
        flp.height = counterSize;
        // The badge is shifted right by 110% of its size, so 40 px gives a 44 px left margin.
        flp.setMargins(counterSize * 11 / 10, 0, 0, 0);
        textTeamMatesCounter.setLayoutParams(flp);

        flp = (FrameLayout.LayoutParams) textTeamMates.getLayoutParams();
        // The teammates label and the ranking label below both drop by a quarter of the badge
        // size, 10 px for a 40 px badge. This keeps them level with each other under the badge.
        flp.setMargins(0, counterSize / 4, 0, 0);
        textTeamMates.setLayoutParams(flp);

        textRanking.setPadding(textRanking.getPaddingLeft(), counterSize / 4, textRanking.getPaddingRight(), textRanking.getPaddingBottom());

        // A transparent divider sized from the d10dp dimension only adds spacing between team
        // items.
        recyclerTeams.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.d10dp)
                .build());

        ConstantMethod.setCornerRadius(layoutEdit, Color.WHITE);

        // SRC_IN replaces the icon's colour with the app gray and keeps its shape.
        imageAddToFav.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAppGray), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Replaced from preferences in setUpViewInfo and on each "profile_update". The teammates
     * receiver changes it in place and writes it back to preferences.
     */
    UserObject loggedInUser;
    /**
     * True while the bio shows every line. Flipped by the View More / View Less label.
     */
    boolean isShowingAll = false;
    /**
     * The number of bio lines shown while collapsed. A bio longer than this gets the toggle.
     */
    final int maxBioCount = 4;
    /**
     * The list the team adapter shows. setUpFavoriteTeams swaps in the user's own list when one
     * exists, and _onProfileUpdate clears and refills it in place so the adapter sees changes.
     */
    ArrayList<TeamObject> arrayFavTeams = new ArrayList<>();
    /**
     * Kept so calledLoadMore can forward paging requests to the child timeline.
     */
    ProfileTimeLineFragment profileTimeLineFragment;

    private void setUpViewInfo() {
        // The user object stored under "k_user_obj" is the single source of the profile data shown
        // here.
        loggedInUser = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);

        // The timeline goes into layoutProfileCommon through the child fragment manager, so it
        // lives and dies with this fragment.
        profileTimeLineFragment = ProfileTimeLineFragment.newInstance(loggedInUser);
        ConstantMethod.replaceFragment(getActivity(), profileTimeLineFragment, getChildFragmentManager(),
                R.id.layoutProfileCommon, ProfileTimeLineFragment.class.getName());

        setUpBasicInfo();
        // A positive rank is shown through the P_RANKING_DISPLAY format, and zero or below shows
        // "-". For example, a rank of 0 gives "-\n" followed by the power-ranking label.
        int rankValue = ConstantMethod.validateInteger(loggedInUser.getRanking());

        setSpannableTextRanking(String.format("%s\n", rankValue > 0 ? getString(R.string.P_RANKING_DISPLAY, String.valueOf(rankValue)) : "-"),
                getString(R.string.P_POWER_RANKING), textRanking);

        // Each statistic is a number, a newline, then its label. The newline lets
        // setSpannableTextStatistic style the two lines separately by length.
        setSpannableTextStatistic(String.format("%s\n", ConstantMethod.validateInteger(loggedInUser.getWins())), getString(R.string.P_WINS), textWins);
        setSpannableTextStatistic(String.format("%s\n", ConstantMethod.validateInteger(loggedInUser.getLoss())), getString(R.string.P_LOSSES), textLosses);
        setSpannableTextStatistic(String.format("%s\n", ConstantMethod.validateInteger(loggedInUser.getTies())), getString(R.string.P_TIES), textTies);
        setSpannableTextStatistic(String.format("%s\n", ConstantMethod.validateInteger(loggedInUser.getWithdraw())), getString(R.string.P_WITHDRAWS), textWithDraws);

        setUpTeamMatesInfo();
        // Only a HomeActivity host is told to update its copy of the profile. Other hosts skip
        // this step.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateUserProfileObj();
        }
        // Runs after setUpBasicInfo, which has already chosen whether the list or the "no
        // favourites" text is visible.
        setUpFavoriteTeams();
    }

    private void setUpBasicInfo() {
        // Loads the stored picture, cropped to a circle, with the default profile drawable shown
        // while loading and on failure. DiskCacheStrategy.ALL caches both the source and the
        // transformed image.
        Glide.with(getActivity())
                .load(ConstantMethod.validateString(loggedInUser.getProfile_pic()))
                .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(getActivity()))
                .into(imageUser);

        // The name ends with a newline. An empty location adds no line at all, so the result is
        // either "name\nlocation\n@handle" or "name\n@handle".
        String userName = getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(loggedInUser.getFirst_name()), ConstantMethod.validateString(loggedInUser.getLast_name())) + "\n";

        String location = ConstantMethod.validateString(loggedInUser.getLocation()).length() > 0
                ? ConstantMethod.validateString(loggedInUser.getLocation()) + "\n" : "";
        String handleName = "@" + ConstantMethod.validateString(loggedInUser.getUser_name());
        setSpannableTextUserInfo(userName, location, handleName, textUserName);
        // Lines are unlimited before the text is set, so the posted check counts the whole bio
        // even if an earlier pass collapsed it to four lines.
        textBio.setMaxLines(Integer.MAX_VALUE);

        String strBio = ConstantMethod.validateString(loggedInUser.getBio());
        if (strBio.length() > 0) {
            setSpannableBio(getString(R.string.P_BIO) + "\n", strBio, textBio);
            textBio.setVisibility(View.VISIBLE);
            // Posted so the line count is read after layout. Only more than four lines shows the
            // toggle. In that case the bio starts collapsed to four lines.
            textBio.post(new Runnable() {
                @Override
                public void run() {
                    textViewMore.setVisibility(textBio.getLineCount() > maxBioCount ? View.VISIBLE : View.GONE);
                    if (textViewMore.getVisibility() == View.VISIBLE) {
                        textBio.setMaxLines(maxBioCount);
                        textViewMore.setText(R.string.P_VIEW_MORE);
                    }
                }
            });
        } else {
            textBio.setVisibility(View.GONE);
            textViewMore.setVisibility(View.GONE);
        }

        // A null or empty team list hides the list and shows the "no favourites" text instead.
        if (loggedInUser.getArrayTeams() != null && loggedInUser.getArrayTeams().size() > 0) {
            textNoFavTeams.setVisibility(View.GONE);
            recyclerTeams.setVisibility(View.VISIBLE);
        } else {
            textNoFavTeams.setVisibility(View.VISIBLE);
            recyclerTeams.setVisibility(View.GONE);
        }
    }

    private void setUpTeamMatesInfo() {
        // If the teammate count is missing, "-" is shown in its place.
        setSpannableTextRanking(String.format("%s\n", ConstantMethod.validateStringWithDefaultVal(loggedInUser.getTeammates_count(), "-")),
                getString(R.string.P_TEAMMATES), textTeamMates);

        int pendingRequests = ConstantMethod.validateInteger(loggedInUser.getPending_teammates_requests());
        textTeamMatesCounter.setVisibility(pendingRequests > 0 ? View.VISIBLE : View.GONE);
        // The badge is hidden when there are no pending requests. Above UserDefault.MAX_LIMIT it
        // shows the actual count followed by "+".
        textTeamMatesCounter.setText(pendingRequests > UserDefault.MAX_LIMIT ? pendingRequests + "+" : String.valueOf(pendingRequests));
    }

    private void setUpFavoriteTeams() {
        // A null team list keeps the current list, which starts out empty, so the adapter never
        // gets null.
        if (loggedInUser.getArrayTeams() != null) {
            arrayFavTeams = loggedInUser.getArrayTeams();
        }
        // A new adapter is built on every call and bound to the current list object.
        ProfileTeamListAdapter profileTeamListAdapter = new ProfileTeamListAdapter(getActivity(), arrayFavTeams);
        recyclerTeams.setAdapter(profileTeamListAdapter);
    }

    @Override
    public void onClick(View v) {
        // Every tapped view bounces except the search bar.
        if (v.getId() != R.id.layoutEdit) {
            ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        }

        switch (v.getId()) {
            case R.id.textTeamMates:
                PlayersBaseFragment playersBaseFragment = PlayersBaseFragment.newInstance(loggedInUser.getUser_id(), loggedInUser);
                // The teammates screen replaces this fragment in the parent fragment's
                // layoutContainerProfile and joins the back stack. A parent fragment is required
                // here.
                ConstantMethod.replaceWithBackStackFragment(getActivity(), playersBaseFragment, getParentFragment().getChildFragmentManager(),
                        R.id.layoutContainerProfile, PlayersBaseFragment.class.getName());
                break;
            case R.id.textRanking:
                // The "Page Viewed" analytics event is sent only when the host is a BaseActivity.
                // The ranking screen opens either way.
                if (getActivity() instanceof BaseActivity) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("Page Name", "Player Ranking Screen");
                        mixpanel.track("Page Viewed", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                RankingFragment rankingFragment = RankingFragment.newInstance(loggedInUser.getUser_id());
                ConstantMethod.replaceWithBackStackFragment(getActivity(), rankingFragment, getParentFragment().getChildFragmentManager(),
                        R.id.layoutContainerProfile, RankingFragment.class.getName());
                break;

            case R.id.textViewMore:
                // Each tap flips between showing all lines and the four-line limit, and swaps the
                // label to match.
                isShowingAll = !isShowingAll;
                textViewMore.setText(getString(isShowingAll ? R.string.P_VIEW_LESS : R.string.P_VIEW_MORE));
                textBio.setMaxLines(isShowingAll ? Integer.MAX_VALUE : maxBioCount);
                break;
            // The add icon and the teams heading both open the favourite-teams screen.
            case R.id.imageAddToFav:
            case R.id.textTeamsHead:
                startActivity(new Intent(getActivity(), FavoritesTeamActivity.class));
                break;
            case R.id.imageUser:
                showUserProfileOptionAlert();
                break;
            case R.id.textTriviaRanking:
                // Switches the host's tab to trivia. The null check only logs when there is no
                // activity.
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (homeActivity != null) {
                    homeActivity.selectTriviaTab();
                } else {
                    Log.e("Tag", "HomeActivity null");
                }
                break;
            case R.id.imageSettings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.layoutEdit:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Styles the first part (number plus newline) as semi-bold at 1.5x and the rest as regular at
     * 0.9x. Ranges come from string lengths: for "#3\n" plus "Power Ranking", 0 to 3 is the number
     * and 3 to 16 is the label.
     */
    private void setSpannableTextRanking(String counterInfo, String metaInfo, TextView textView) {
        Spannable span = new SpannableString(counterInfo + metaInfo);
        span.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, counterInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), counterInfo.length(), counterInfo.length() + metaInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.5f), 0, counterInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.9f), counterInfo.length(), counterInfo.length() + metaInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Same split as the ranking text, but the label is light. The number is 1.3x and the label
     * 0.8x.
     */
    private void setSpannableTextStatistic(String counterInfo, String metaInfo, TextView textView) {
        Spannable span = new SpannableString(counterInfo + metaInfo);
        span.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, counterInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new CustomTypefaceSpan("", fontOpenSansLight), counterInfo.length(), counterInfo.length() + metaInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.3f), 0, counterInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.8f), counterInfo.length(), counterInfo.length() + metaInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Three adjacent ranges: name semi-bold at 1.4x, location light at 0.9x, handle regular at
     * 0.9x. With an empty location, its range is empty and the handle starts right after the name.
     */
    private void setSpannableTextUserInfo(String userName, String location, String handle, TextView textView) {
        Spannable span1 = new SpannableString(userName + location + handle);
        span1.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new CustomTypefaceSpan("", fontOpenSansLight), userName.length(), userName.length() + location.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), userName.length() + location.length(), userName.length() + location.length() + handle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        span1.setSpan(new RelativeSizeSpan(1.4f), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new RelativeSizeSpan(0.9f), userName.length(), userName.length() + location.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new RelativeSizeSpan(0.9f), userName.length() + location.length(), userName.length() + location.length() + handle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span1);
    }

    /**
     * The heading is semi-bold and app gray. The bio body is light and black.
     */
    private void setSpannableBio(String head, String compInfo, TextView textView) {
        Spannable span1 = new SpannableString(head + compInfo);
        span1.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new CustomTypefaceSpan("", fontOpenSansLight), head.length(), head.length() + compInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundSpanGray = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorAppGray));
        ForegroundColorSpan foregroundSpanBlack = new ForegroundColorSpan(Color.BLACK);

        span1.setSpan(foregroundSpanGray, 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(foregroundSpanBlack, head.length(), head.length() + compInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(span1);
    }

    /**
     * Forwards paging only while this fragment is added and visible and the timeline exists.
     */
    public void calledLoadMore() {
        if (isAdded() && isVisible() && profileTimeLineFragment != null) {
            profileTimeLineFragment.calledLoadMore();
        }
    }

    @Override
    public void onResponse(String requestTag, Object responseObj) {
        // A null response skips to the loader dismissal at the end.
        if (responseObj != null) {
            ResponseObject responseObject = (ResponseObject) responseObj;
            if (requestTag.equals("UpdateProfilePicture")) {
                // The local image file is deleted once the response arrives, whatever its status.
                // The stored path is cleared only if the file existed and the delete worked.
                if (selectedImageUrl != null) {
                    File selectedImageUri = new File(selectedImageUrl);
                    if (selectedImageUri.exists() && selectedImageUri.delete()) {
                        selectedImageUrl = null;
                    }
                }

                switch (responseObject.getStatus()) {
                    case FAILED:
                        ConstantMethod.showToast(imageUser, ConstantMethod.validateString(responseObject.getMessage()),
                                ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                        break;

                    case SUCCESS:
                        if (responseObject.getData() != null) {
                            // The user keeps the full picture name, while cached feeds get the
                            // thumbnail name below.
                            loggedInUser.setProfile_pic(responseObject.getData().getProfile_picture_name());
                            ConstantMethod.setPreferenceObject(getActivity(), loggedInUser, "k_user_obj");
                            // Update the profile pic of the user's stored feeds
                            RealmResults<FeedObject> feedObjectList = ((BaseActivity) getActivity()).realm.where(FeedObject.class).equalTo("user_id", loggedInUser.getUser_id()).findAllSorted("sorted_date", Sort.DESCENDING);
                            ((BaseActivity) getActivity()).realm.beginTransaction();
                            for (int temp = 0; temp < feedObjectList.size(); temp++) {
                                feedObjectList.get(temp).setProfile_pic(responseObject.getData().getProfile_picture_thumb_name());
                            }
                            ((BaseActivity) getActivity()).realm.commitTransaction();

                            // This broadcast also reaches this fragment's _onProfileUpdate, which
                            // reloads the saved user and redraws the picture.
                            Intent intent = new Intent("profile_update");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }
                        // A success toast is shown even when no data came back.
                        ConstantMethod.showToast(imageUser, ConstantMethod.validateString(responseObject.getMessage()),
                                ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                        break;
                }
            }
        }
        // The progress loader shown by callUpdateProfilePic is dismissed for every non-error
        // response, including a null one.
        AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String requestTag, Exception e, String errorBody) {
        AppProgressLoader.dismiss(getActivity());
        // On error, the loader is closed and the error body is shown in a popup with a single OK
        // button.
        AlertPopUP.showAlertCustom(getActivity(), null, errorBody, getString(R.string.ALT_OK), null, true, null);
    }

    private void showUserProfileOptionAlert() {

        // The dialog is 80% as wide as the visible display. For example, a 1080 px frame gives 864
        // px.
        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_prompt_list);
        dlg.setCanceledOnTouchOutside(true);

        Rect displayRectangle = new Rect();
        Window window = dlg.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        window.setLayout((int) (displayRectangle.width() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout layoutPickerHeader = (LinearLayout) dlg.findViewById(R.id.layoutPickerHeader);
        RelativeLayout layoutMain = (RelativeLayout) dlg.findViewById(R.id.layoutMain);
        // The list dialog layout is reused without its picker header, on a profile-specific
        // background.
        layoutPickerHeader.setVisibility(View.GONE);
        layoutMain.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_profile_update_alert));

        ListView listCategory = (ListView) dlg.findViewById(R.id.listCategory);
        String[] optionList = getResources().getStringArray(R.array.arrayOptionsProfileUpdate);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_style_list, optionList);

        listCategory.setAdapter(arrayAdapter);

        listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Row 0 starts the picture change and row 1 opens the full profile editor. Any tap
                // closes the dialog.
                if (position == 0) {
                    if (CropImage.isExplicitCameraPermissionRequired(getActivity())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // request permissions and handle the result in onRequestPermissionsResult()
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
                        }
                    } else {
                        CropImage.startPickImageActivity(getActivity());
                    }
                } else if (position == 1) {
                    startActivity(new Intent(getActivity(), ProfileUpdateActivity.class));
                }
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * Keeps the picked image while the read-storage request 201 is pending. The 201 result then
     * opens the crop dialog with it.
     */
    private Uri mCropImageUri;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request code resumes its own step only if the first permission was granted;
        // otherwise a toast is shown. 2011 opens the picker, 201 opens the crop dialog, and 20005
        // retries saving the kept bitmap.
        if (requestCode == 2011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(getActivity());
            } else {
                Toast.makeText(getActivity(), "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 201) {
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setImageUri(mCropImageUri);
            } else {
                Toast.makeText(getActivity(), "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 20005) {
            if (mCropBitmap != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Before the retry, reports the permission through the analytics helper with the
                // user stored in preferences.
                ConstantMethod.sendPermissionInfo(getActivity(), mixpanel, (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class));
                croppedBitmap(mCropBitmap, 1);
            } else {
                Toast.makeText(getActivity(), "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker chooser is handled. Cancelled picks and other
        // codes are ignored.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);

            // For API >= 23 reading the picked URI may need the external storage permission
            boolean requirePermissions = false;
            // When reading the picked image needs permission, the crop waits for the 201 result
            // instead of opening now.
            if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {

                // request permissions and handle the result in onRequestPermissionsResult()
                requirePermissions = true;
                mCropImageUri = imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }
            }

            // Without a pending permission request, the crop dialog opens straight away.
            if (!requirePermissions) {
                setImageUri(imageUri);
            }
        }
    }

    /**
     * Shows the crop dialog under the tag "dialog", removing any earlier one in the same
     * transaction. DialogFragment.show commits the transaction, and addToBackStack lets Back undo
     * it.
     */
    public void setImageUri(Uri imageUri) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        CropProfilePictureFragment cropImageFragment = CropProfilePictureFragment.newInstance(imageUri);
        cropImageFragment.show(ft, "dialog");
    }

    @Override
    public void croppedBitmap(Bitmap bitmap, int requestCode) {
        // A null Uri means the save failed, or a write permission request is pending. Nothing is
        // shown or uploaded until the 20005 result retries.
        Uri tempUri = getImageUri(getActivity(), bitmap);
        // A null Uri, from a failed save or a pending permission, leaves the picture unchanged. So
        // does a path that cannot be resolved.
        if (tempUri != null) {
            String imagePath = getRealPathFromURI(tempUri);
            if (imagePath == null) return;
            // The new picture is shown from the local file before the upload finishes.
            Glide.with(getActivity())
                    .load(new File(imagePath))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .transform(new CircleTransform(getActivity()))
                    .into(imageUser);
            callUpdateProfilePic(imagePath);
        }
    }

    @Override
    public void croppedURI(Uri uri, int requestCode) {
        if (uri != null) {
            Glide.with(getActivity())
                    .load(new File(uri.getPath()))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .transform(new CircleTransform(getActivity()))
                    .into(imageUser);
            callUpdateProfilePic(uri.getPath());
        } else {
            Toast.makeText(getActivity(), "No image is set to show", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves the bitmap through MediaStore and returns its content URI. From API 23 on, without
     * write permission, it keeps the bitmap, requests permission with code 20005 and returns null.
     * A failed save returns null too.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // Stays null if the save fails, so the method returns null.
        String path = null;
        // Below API 23 there is no runtime permission to check, so the image is saved directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
                return Uri.parse(path);
            } catch (Exception e) {
                // If the save throws, the DCIM/Camera folder is created and the method falls
                // through with path still null.
                fixMediaDir();
                e.printStackTrace();
            }
        } else {
            // From API 23 on, a missing write permission stops here. The bitmap is kept for the
            // 20005 result to retry with.
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mCropBitmap = inImage;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20005);
                return null;
            }
            // insertImage returns null when the insert fails, and the last line turns that into a
            // null Uri.
            path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        }
        return path != null ? Uri.parse(path) : null;
    }

    /**
     * Creates DCIM/Camera under external storage when it does not exist. Nothing happens if there
     * is no storage directory.
     */
    void fixMediaDir() {
        File sdcard = Environment.getExternalStorageDirectory();
        if (sdcard != null) {
            File mediaStorageDir = new File(sdcard, "DCIM/Camera");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
        }
    }

    /**
     * Resolves a MediaStore content Uri to a file path by reading the DATA column of the first
     * row. Returns null when the query gives no cursor or no rows, and closes the cursor in both
     * branches.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * The path of the file being uploaded, set by callUpdateProfilePic. onResponse deletes that
     * file.
     */
    private String selectedImageUrl = "";

    /**
     * A null path does nothing. When offline, the offline alert is shown and no path is stored.
     */
    private void callUpdateProfilePic(String selectedImageUrl) {
        if (selectedImageUrl != null) {
            if (ConstantMethod.isConnected(getActivity())) {
                this.selectedImageUrl = selectedImageUrl;
                AppProgressLoader.showInView(getActivity(), "", true);

                RequestObject requestObject = new RequestObject();
                ArrayList<CommonViewInfo> arrayParams = new ArrayList<>();
                // The only plain form field is the user id. The image goes as a file part below.
                CommonViewInfo user_id = new CommonViewInfo();
                user_id.setItem_head("user_id");
                user_id.setItem_val(loggedInUser.getUser_id());

                CommonViewInfo user_profile_image = new CommonViewInfo();
                user_profile_image.setItem_head("user_profile_image");
                user_profile_image.setItem_val(selectedImageUrl);

                arrayParams.add(user_id);
                ArrayList<CommonViewInfo> arrayFiles = new ArrayList<>();
                // The image is sent as a multipart file part named "user_profile_image".
                arrayFiles.add(new CommonViewInfo("user_profile_image", new CommonViewFileObject(selectedImageUrl, 0L)));

                requestObject.setArrayParams(arrayParams);
                requestObject.setArrayFiles(arrayFiles);

                // "UpdateProfilePicture" is the tag onResponse matches on. The class name is the
                // queue tag onDetach cancels.
                webserviceWrapper.addOrCallMultiPartRequest("UpdateProfilePicture", requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL, null);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    private BroadcastReceiver _onProfileUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (isAdded() && getActivity() != null) {
                // Reloads the user saved by whoever sent the broadcast, then redraws the
                // teammates, basic info and teams.
                loggedInUser = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
                setUpTeamMatesInfo();
                setUpBasicInfo();
                arrayFavTeams.clear();
                // The team list is refilled in place so the existing adapter sees the new data. A
                // user without favourite teams may have no list at all.
                if (loggedInUser != null && loggedInUser.getArrayTeams() != null) {
                    arrayFavTeams.addAll(loggedInUser.getArrayTeams());
                }
                if (recyclerTeams.getAdapter() != null) {
                    recyclerTeams.getAdapter().notifyDataSetChanged();
                }
            }
        }
    };

    private BroadcastReceiver _onTeamUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Received teammates info
            if (intent.getExtras() != null && intent.getExtras().containsKey("teammates_count") && isAdded() && getActivity() != null) {
                // Only runs when the broadcast carries "teammates_count". Both values are saved
                // back to preferences so later reloads keep them.
                loggedInUser.setTeammates_count(intent.getStringExtra("teammates_count"));
                loggedInUser.setPending_teammates_requests(intent.getStringExtra("pending_teammates_requests"));
                ConstantMethod.setPreferenceObject(getActivity(), loggedInUser, "k_user_obj");
                setUpTeamMatesInfo();
            }
        }
    };

    /**
     * Day of month as text, for example 5 gives "5".
     */
    private String getDay(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    private String getMonth(Calendar calendar) {
        // Calendar.MONTH counts from 0, so one is added. For example, March is 2 and becomes "3".
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    private String getYear(Calendar calendar) {
        // The four-digit year as text.
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
}
