/*
 * Shows another user's profile and lets the logged-in user act on it. The profile arrives as a
 * serialized UserObject in the "bundle_user" extra. From this screen the user can follow or
 * unfollow, send or cancel a teammate invitation, remove a teammate, block or unblock, open
 * ranking and teammate lists, and start a score settlement. onCreate loads fonts and the
 * web-service wrapper, then initView binds views and runs setUpLayout for sizing and the
 * timeline-or-locked-header choice, then setUpViewInfo for texts, images and buttons. Each network
 * action queues a named request, and onResponse switches on that name to update userInfo and
 * redraw the affected views. The isUpdate flag records whether anything changed and is handed back
 * to the caller by onBackPressed.
 */
package com.bridebex.sts.activity.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.sts.STSCreateScoreActivity;
import com.bridebex.sts.adapter.list_adapter.ProfileTeamListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.profile.ProfileTimeLineFragment;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.CustomTypefaceSpan;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.recyclerview.VerticalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TeamMateObject;
import com.bridebex.sts.ws.model.UserObject;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and its own web-service callback. Every tap on a registered view
 * lands in onClick, and every reply to a queued request lands in onResponse or onErrorResponse,
 * keyed by the service name string.
 */
public class FriendProfileActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse {

    /**
     * textRanking and textTeamMates get two-line spans from setSpannableTextRanking. The four
     * statistic views get theirs from setSpannableTextStatistic, and textUserName gets a
     * three-part span from setSpannableTextUserInfo.
     */
    private TextView textRanking, textTeamMates, textUserName, textWins, textLosses, textTies, textFollowStatus,
            textWithDraws, textTeamsHead, textViewMore, textBio;
    private ImageView imageUser, imageBack, imageMoreBlock, imageMoreFriend;
    private Button btnInviteTeamMate, btnSettleScore;
    /**
     * Loaded once in onCreate before initView, because initView and every span helper read these
     * typefaces directly.
     */
    private Typeface fontOpenSansBold, fontOpenSansLight, fontOpenSansRegular, fontOpenSansSemiBold;
    private LinearLayout layoutCoverFrame, layoutSubInfo;
    private CoordinatorLayout layoutMain;

    /**
     * The profile being shown. It is set from the intent in initView, replaced by
     * onActivityResult, and mutated in place by onResponse, so the views and later requests always
     * read its latest status and ids.
     */
    UserObject userInfo;
    /**
     * Created with this activity as the listener, so queued requests report back to onResponse or
     * onErrorResponse here.
     */
    WebserviceWrapper webserviceWrapper;

    /**
     * Number of bio lines shown while collapsed. A laid-out bio longer than this shows
     * textViewMore and is capped to this many lines.
     */
    final int maxBioCount = 4;
    /**
     * True while the whole bio is shown. onClick toggles it, and the runnable in setUpViewInfo
     * resets it to false whenever it collapses the bio.
     */
    boolean isShowingAll = false;

    // View Full Image
    private RelativeLayout layoutFullScreenImage;
    private ImageView imageFullScreen;
    /**
     * The zoom-in or zoom-out set that is currently running, or null. A new zoom cancels it first
     * so two sets never drive the same properties, and each set's listener clears it on end or
     * cancel.
     */
    private Animator mCurrentAnimator;
    private int mShortAnimationDuration = 500; // 500 mili sec
    /**
     * Becomes true after a successful follow or unfollow, or when the teammates screen reports a
     * change. Once true it stays true, and onBackPressed returns it as "bundle_info_update".
     */
    private boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_profile);
        // Enter transition. The opposite pair is used whenever this screen finishes, in
        // onBackPressed and in the settle-score return path.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        // Fonts must exist before initView, which assigns them to views and uses them in the span
        // helpers.
        fontOpenSansLight = ConstantMethod.setCustomFont(getActivity(),
                "OpenSans-Light.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(),
                "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(),
                "OpenSans-Semibold.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(),
                "OpenSans-Bold.ttf");
        // Passing this as the callback is what routes every request queued below back to
        // onResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        //Mix Panel
        JSONObject properties = new JSONObject();
        // Records a page-view event. A JSONException from building the properties is only printed,
        // so a tracking failure never stops the screen from being set up.
        try {
            properties.put("Page Name", "Friend's Profile Screen");
            mixpanel.track("Page Viewed", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs last, after the fonts and the wrapper exist, since initView uses both.
        initView();
    }

    private void initView() {
        layoutCoverFrame = (LinearLayout) findViewById(R.id.layoutCoverFrame);
        layoutSubInfo = (LinearLayout) findViewById(R.id.layoutSubInfo);
        layoutFullScreenImage = (RelativeLayout) findViewById(R.id.layoutFullImage);
        layoutMain = (CoordinatorLayout) findViewById(R.id.layoutMain);

        // Text View
        textRanking = (TextView) findViewById(R.id.textRanking);
        textTeamMates = (TextView) findViewById(R.id.textTeamMates);
        textUserName = (TextView) findViewById(R.id.textUserName);
        textFollowStatus = (TextView) findViewById(R.id.textFollowStatus);
        textWins = (TextView) findViewById(R.id.textWins);
        textLosses = (TextView) findViewById(R.id.textLosses);
        textTies = (TextView) findViewById(R.id.textTies);
        textWithDraws = (TextView) findViewById(R.id.textWithDraws);
        textBio = (TextView) findViewById(R.id.textBio);
        textViewMore = (TextView) findViewById(R.id.textViewMore);
        textTeamsHead = (TextView) findViewById(R.id.textTeamsHead);

        // Image views
        imageUser = (ImageView) findViewById(R.id.imageUser);
        imageBack = (ImageView) findViewById(R.id.imageBack);
        imageMoreBlock = (ImageView) findViewById(R.id.imageMoreBlock);
        imageMoreFriend = (ImageView) findViewById(R.id.imageMoreFriend);
        // Full image view
        imageFullScreen = (ImageView) findViewById(R.id.imageFullScreen);

        // Button
        btnInviteTeamMate = (Button) findViewById(R.id.btnInviteTeamMate);
        btnSettleScore = (Button) findViewById(R.id.btnSettleScore);

        //set fonts text view
        textTeamsHead.setTypeface(fontOpenSansSemiBold);
        textViewMore.setTypeface(fontOpenSansRegular);
        textFollowStatus.setTypeface(fontOpenSansRegular);
        btnInviteTeamMate.setTypeface(fontOpenSansBold);
        btnSettleScore.setTypeface(fontOpenSansBold);

        // Listener
        textViewMore.setOnClickListener(this);
        textTeamMates.setOnClickListener(this);
        textRanking.setOnClickListener(this);
        textFollowStatus.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        imageUser.setOnClickListener(this);
        imageMoreBlock.setOnClickListener(this);
        imageMoreFriend.setOnClickListener(this);
        btnInviteTeamMate.setOnClickListener(this);
        btnSettleScore.setOnClickListener(this);

        // Callers must pass the profile under "bundle_user". setUpLayout and setUpViewInfo read
        // userInfo without a null check from here on.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_user"))
            userInfo = (UserObject) getIntent().getExtras().getSerializable("bundle_user");

        // setUpLayout runs only once. setUpViewInfo is called again from onActivityResult with a
        // new userInfo, so anything in it must tolerate running twice.
        setUpLayout();
        setUpViewInfo();
    }

    private void setUpLayout() {
        // statusHeight only drives the bottom margin of layoutSubInfo below. screenWidth sizes the
        // avatar.
        int statusHeight = ConstantMethod.getStatusBarHeight(getActivity());
        int screenWidth = ConstantMethod.getDeviceWidth(getActivity());

        //Set Image Size
        RelativeLayout.LayoutParams layoutParamsImage = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
        // Square avatar at 23% of screen width, using integer division. For example, a 1080 px
        // screen gives 1080*23/100 = 248 px for both width and height.
        layoutParamsImage.width = (screenWidth * 23) / 100;
        layoutParamsImage.height = layoutParamsImage.width;
        imageUser.setLayoutParams(layoutParamsImage);

        //Set middle view width
        View viewMiddle = findViewById(R.id.viewMiddle);
        LinearLayout.LayoutParams layoutParamsView = (LinearLayout.LayoutParams) viewMiddle.getLayoutParams();
        // viewMiddle takes the same computed width as the avatar, so the two change together on
        // different screen widths.
        layoutParamsView.width = layoutParamsImage.width;
        viewMiddle.setLayoutParams(layoutParamsView);

        //Set Sub Layout margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutSubInfo.getLayoutParams();
        // Bottom margin of half the status bar height, rounded down. For example, a 75 px status
        // bar gives a 37 px margin.
        layoutParams.setMargins(0, 0, 0, statusHeight / 2);
        layoutSubInfo.setLayoutParams(layoutParams);

        // Tint Image Color
        imageBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // Invite and settle score button corners
        ConstantMethod.setCornerRadius(btnInviteTeamMate, ContextCompat.getColor(getActivity(), R.color
                .colorBgInviteTeamMate));
        ConstantMethod.setCornerRadius(btnSettleScore, ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        // The timeline fragment goes into layoutProfileCommon only for the logged-in user's own
        // profile (matched case-insensitively against the stored id) or a FRIEND. Any other status
        // gets no fragment and a locked header instead.
        if (userInfo.getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
            ProfileTimeLineFragment fragment = ProfileTimeLineFragment.newInstance(userInfo);
            ConstantMethod.replaceFragment(getActivity(), fragment, getSupportFragmentManager(), R.id
                    .layoutProfileCommon, ProfileTimeLineFragment.class.getName());
        } else {
            if (userInfo.getFriend_status().equalsIgnoreCase(STSConstant.TeamMateStatus.FRIEND.getStatus())) {
                ProfileTimeLineFragment fragment = ProfileTimeLineFragment.newInstance(userInfo);
                ConstantMethod.replaceFragment(getActivity(), fragment, getSupportFragmentManager(), R.id
                        .layoutProfileCommon, ProfileTimeLineFragment.class.getName());
            } else {
                // Update collapsing layout scroll flag
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id
                        .collapsingToolbar);
                AppBarLayout.LayoutParams params =
                        (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                // A scroll flag of 0 stops the collapsing toolbar from collapsing on scroll, so
                // the header stays fully expanded when there is no timeline to scroll.
                params.setScrollFlags(0);
                collapsingToolbarLayout.setLayoutParams(params);

                // show the unavailable text
                if (ConstantMethod.validateInteger(userInfo.getBlock_status()) == 1) {
                    TextView textInfoNotAvailable = (TextView) findViewById(R.id.textInfoNotAvailable);
                    textInfoNotAvailable.setTypeface(fontOpenSansRegular);
                    textInfoNotAvailable.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setUpViewInfo() {
        // Load Image
        Glide.with(getActivity()).load(ConstantMethod.validateString(userInfo.getProfile_pic_thumb())).error
                (ContextCompat.getDrawable(getActivity(), R.drawable
                        .img_profile)).placeholder(R.drawable
                .img_profile).crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(getActivity())).into(imageUser);

        // The full-size picture is loaded into the hidden full-screen view ahead of time, with no
        // circle transform, so zoomImageFromThumb can reveal it without waiting.
        Glide.with(getActivity()).load(ConstantMethod.validateString(userInfo.getProfile_pic()))
                .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                .placeholder(R.drawable.img_profile).crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageFullScreen);

        // Information having size span
        int rankingInt = ConstantMethod.validateInteger(userInfo.getRanking());
        setSpannableTextRanking((rankingInt > 0 ? getString(R.string.P_RANKING_DISPLAY, String.valueOf
                (rankingInt)) : "-") + "\n", getString(R.string.P_POWER_RANKING), textRanking);
        // The teammates count is shown as given, with "-" as the default value passed to
        // validateStringWithDefaultVal.
        setSpannableTextRanking(ConstantMethod.validateStringWithDefaultVal(userInfo.getTeammates_count(), "-") + "\n",
                getString(R.string.P_TEAMMATES), textTeamMates);
        // Name line first, then a location line only when the location is non-empty, then
        // "@username". For example, an empty location yields "First Last\n" + "" + "@name", with
        // no blank middle line.
        setSpannableTextUserInfo(getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(userInfo
                .getFirst_name()), ConstantMethod.validateString(userInfo.getLast_name())) + "\n", ConstantMethod
                .validateString(userInfo.getLocation()).length() > 0 ? ConstantMethod.validateString(userInfo
                .getLocation()) + "\n" : "", "@" +
                ConstantMethod.validateString
                        (userInfo.getUser_name()), textUserName);

        // Each statistic is converted from its string field to an int before being paired with its
        // label.
        setSpannableTextStatistic(ConstantMethod.validateInteger(userInfo.getWins()) + "\n", getString(R.string
                .P_WINS), textWins);
        setSpannableTextStatistic(ConstantMethod.validateInteger(userInfo.getLoss()) + "\n", getString(R.string
                .P_LOSSES), textLosses);
        setSpannableTextStatistic(ConstantMethod.validateInteger(userInfo.getTies()) + "\n", getString(R.string
                .P_TIES), textTies);
        setSpannableTextStatistic(ConstantMethod.validateInteger(userInfo.getWithdraw()) + "\n", getString(R.string
                .P_WITHDRAWS), textWithDraws);

        // Clears any cap left by an earlier call before the text changes. Otherwise getLineCount
        // in the posted runnable would report at most maxBioCount, and the check against
        // maxBioCount could never pass.
        textBio.setMaxLines(Integer.MAX_VALUE);
        String bio = ConstantMethod.validateString(userInfo.getBio());
        if (bio.length() > 0) {
            setSpannableBio(getString(R.string.P_BIO) + "\n", bio, textBio);
            // The line count is only known after layout, so the check is posted to run after the
            // new text is measured. For example, a 6-line bio shows "View more" and is capped at 4
            // lines, while a 3-line bio hides the link and stays uncapped.
            textBio.post(new Runnable() {
                @Override
                public void run() {
                    textViewMore.setVisibility(textBio.getLineCount() > maxBioCount ? View.VISIBLE : View.GONE);
                    if (textViewMore.getVisibility() == View.VISIBLE) {
                        textBio.setMaxLines(maxBioCount);
                        isShowingAll = false;
                        textViewMore.setText(getString(R.string.P_VIEW_MORE));
                    }
                }
            });
        } else {
            // With no bio, both the bio and its toggle link are removed from the layout.
            textBio.setVisibility(View.GONE);
            textViewMore.setVisibility(View.GONE);
        }

        // A blocked profile (block_status 1) hides settle, follow, invite, ranking, teammates and
        // the status layout, and shows only the block-state menu icon. Any other value shows the
        // friend menu icon and fills in the action labels.
        if (ConstantMethod.validateInteger(userInfo.getBlock_status()) == 1) {
            btnSettleScore.setVisibility(View.GONE);
            textFollowStatus.setVisibility(View.GONE);
            btnInviteTeamMate.setVisibility(View.GONE);
            textRanking.setVisibility(View.GONE);
            textTeamMates.setVisibility(View.GONE);

            imageMoreBlock.setVisibility(View.VISIBLE);

            findViewById(R.id.layoutStatus).setVisibility(View.GONE);
        } else {
            imageMoreFriend.setVisibility(View.VISIBLE);
            btnSettleScore.setText(getString(R.string.P_SETTLE_SCORE_WITH_FRIEND, ConstantMethod.validateString
                    (userInfo.getFirst_name())));
            // Only the UnFollow value shows the follow label. Any other value, including a missing
            // status converted by validateInteger, shows the unfollow label.
            textFollowStatus.setText(ConstantMethod.validateInteger(userInfo.getUser_follow_status()) ==
                    STSConstant.FollowStatus.UnFollow.getStatus() ? getString(R.string.P_FOLLOW) :
                    getString(R.string.P_UNFOLLOW));

            // Invite visibility and text are decided only for profiles that are not blocked. A
            // blocked profile keeps the button hidden.
            setInvite();
        }

        // Rebuilt on every call, so a replaced userInfo from onActivityResult also refreshes the
        // teams list.
        setUpFavoriteTeams();

        // Favorite teams heading
        if (userInfo.getArrayTeams() != null && userInfo.getArrayTeams().size() > 0)
            textTeamsHead.setVisibility(View.VISIBLE);
        else textTeamsHead.setVisibility(View.GONE);
    }

    private void setUpFavoriteTeams() {
        RecyclerView recyclerTeams = (RecyclerView) findViewById(R.id.recyclerTeams);
        // True only on the first call, when no layout manager has been attached yet. Later calls
        // replace the manager and the adapter but skip the decoration, which would otherwise stack
        // and widen the gaps each time.
        boolean isFirstSetup = recyclerTeams.getLayoutManager() == null;
        recyclerTeams.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false));

        // Add the item Decoration
        if (isFirstSetup)
            recyclerTeams.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.d10dp)
                .build());
        // A null team list becomes an empty list, so the adapter always gets a non-null list.
        ProfileTeamListAdapter profileTeamListAdapter = new ProfileTeamListAdapter(getActivity(),
                userInfo.getArrayTeams() != null ? userInfo.getArrayTeams() : new ArrayList<>());
        recyclerTeams.setAdapter(profileTeamListAdapter);
    }

    /**
     * Used only through FRIEND.name(), the string "FRIEND", in the menu check in blockUserPoUp.
     */
    private enum FRIEND_STATUS {
        NONE,
        FRIEND,
        PENDING_REQUEST
    }

    /**
     * The button is first made visible, so a button hidden by an earlier call reappears when the
     * status changes through onResponse. FRIEND hides it. A pending request shows the cancel label
     * only when the logged-in user is the matching sender or receiver id, and hides it otherwise.
     * Any other status shows the invite label.
     */
    private void setInvite() {
        btnInviteTeamMate.setVisibility(View.VISIBLE);
        String loggedInUser = ConstantMethod.getPreference(getActivity(), "k_logged_in_user");
        if (ConstantMethod.validateString(userInfo.getFriend_status()).equalsIgnoreCase(STSConstant.TeamMateStatus
                .FRIEND.getStatus()))
            btnInviteTeamMate.setVisibility(View.GONE);
        else if (ConstantMethod.validateString(userInfo.getFriend_status()).equalsIgnoreCase(STSConstant
                .TeamMateStatus.SENDER_SENT_REQUEST.getStatus())) {
            if (ConstantMethod.validateString(userInfo.getSender_id()).equalsIgnoreCase(loggedInUser))
                btnInviteTeamMate.setText(getString(R.string.P_CANCEL_TEAMMATE_REQUEST, ConstantMethod.validateString
                        (userInfo.getFirst_name())));
            else
                btnInviteTeamMate.setVisibility(View.GONE);
        } else if (ConstantMethod.validateString(userInfo.getFriend_status()).equalsIgnoreCase(STSConstant
                .TeamMateStatus.RECEIVER_SENT_REQUEST.getStatus())) {
            if (ConstantMethod.validateString(userInfo.getReceiver_id()).equalsIgnoreCase(loggedInUser))
                btnInviteTeamMate.setText(getString(R.string.P_CANCEL_TEAMMATE_REQUEST, ConstantMethod.validateString
                        (userInfo.getFirst_name())));
            else
                btnInviteTeamMate.setVisibility(View.GONE);
        } else
            btnInviteTeamMate.setText(getString(R.string.P_INVITE_TO_BE_TEAMMATE, ConstantMethod.validateString
                    (userInfo.getFirst_name())));
    }

    @Override
    public void onClick(View v) {
        // Every registered view bounces on tap except the avatar, which opens the zoom animation
        // instead.
        if (v.getId() != R.id.imageUser)
            ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.btnInviteTeamMate:
                // NONE sends a new invitation and any other status cancels. This matches
                // setInvite, which shows the button with a non-NONE status only when the logged-in
                // user owns the pending request.
                if (ConstantMethod.validateString(userInfo.getFriend_status()).equalsIgnoreCase(STSConstant
                        .TeamMateStatus.NONE.getStatus()))
                    sendTeamMateInvitation();
                else cancelRequest();
                break;

            case R.id.btnSettleScore:
                // Maps the profile's user id to its username. Both paths below pass this map as
                // the selected participants.
                HashMap<String, String> mapSelectedUser = new HashMap<>();
                mapSelectedUser.put(userInfo.getUser_id(), userInfo.getUser_name());

                // Comming from create score screen
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras()
                        .containsKey("bundle_from_view") && ConstantMethod.validateString(getIntent().getExtras()
                        .getString("bundle_from_view")).equalsIgnoreCase(STSCreateScoreActivity.class.getName
                        ())) {
                    Intent intent = new Intent();
                    intent.putExtra("bundle_selected_participants", mapSelectedUser);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
                } else {
                    Intent intentCreate = new Intent(getActivity(), STSCreateScoreActivity.class);
                    intentCreate.putExtra("bundle_selected_participants", mapSelectedUser);
                    startActivity(intentCreate);
                }
                break;
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageMoreBlock:
            case R.id.imageMoreFriend:
                blockUserPoUp(v);
                break;
            case R.id.imageUser:
                zoomImageFromThumb(imageUser);
                break;
            case R.id.textFollowStatus:
                // A Follow status unfollows. Any other value, including a missing one, follows.
                if (ConstantMethod.validateInteger(userInfo.getUser_follow_status()) == STSConstant
                        .FollowStatus.Follow.getStatus())
                    unFollowUser();
                else followUser();
                break;
            case R.id.textRanking:
                Intent intentFriendRanking = new Intent(getActivity(), FriendsRankingActivity.class);
                intentFriendRanking.putExtra("bundle_friend_profile_id", userInfo.getUser_id());
                startActivity(intentFriendRanking);
                break;
            case R.id.textTeamMates:
                Intent intentFriendTeamMate = new Intent(getActivity(), FriendsTeamMatesActivity.class);
                intentFriendTeamMate.putExtra("bundle_friend_profile_id", userInfo.getUser_id());
                intentFriendTeamMate.putExtra("bundle_user", userInfo);
                // Request code 1111 is what onActivityResult matches to pick up changes made on
                // the teammates screen.
                startActivityForResult(intentFriendTeamMate, 1111);
                break;
            case R.id.textViewMore:
                // Flips between the full bio and maxBioCount lines, updating the link label to
                // match.
                isShowingAll = !isShowingAll;
                textViewMore.setText(getString(isShowingAll ? R.string.P_VIEW_LESS : R.string.P_VIEW_MORE));
                textBio.setMaxLines(isShowingAll ? Integer.MAX_VALUE : maxBioCount);
                break;
        }
    }

    /**
     * Description : Assign the different font & size to number & label under the ranking,teammates
     *
     * @param info
     * @param label
     * @param textView
     */
    private void setSpannableTextRanking(String info, String label, TextView textView) {
        // The text is split at info.length(), which includes the trailing newline. The value gets
        // semibold at 1.5x and the label regular at 0.9x. For example, info "12\n" covers 0–3 and
        // the label covers 3 to 3 plus its length.
        Spannable wordToSpan = new SpannableString(info + label);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, info.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), info.length(), info.length() + label
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordToSpan.setSpan(new RelativeSizeSpan(1.5f), 0, info.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new RelativeSizeSpan(0.9f), info.length(), info.length() + label
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(wordToSpan);
    }

    /**
     * Description : Assign the different font & size to number & label
     *
     * @param info
     * @param label
     * @param textView
     */
    private void setSpannableTextStatistic(String info, String label, TextView textView) {
        // Same split as setSpannableTextRanking, but the value is semibold at 1.3x and the label
        // light at 0.8x.
        Spannable wordToSpan = new SpannableString(info + label);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, info.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansLight), info.length(), info.length() + label
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordToSpan.setSpan(new RelativeSizeSpan(1.3f), 0, info.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new RelativeSizeSpan(0.8f), info.length(), info.length() + label
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(wordToSpan);
    }

    /**
     * Description : Assign the different font & size to user information like name,city & user name
     *
     * @param info1
     * @param info2
     * @param info3
     * @param textView
     */
    private void setSpannableTextUserInfo(String info1, String info2, String info3, TextView textView) {

        // Three back-to-back ranges with boundaries at info1.length() and info1.length() +
        // info2.length(). An empty info2 makes the middle span zero-length, so the username sits
        // directly after the name line.
        Spannable wordToSpan = new SpannableString(info1 + info2 + info3);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, info1.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansLight), info1.length(), info1.length() + info2
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), info1.length() + info2
                .length(), info1.length() + info2.length() + info3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordToSpan.setSpan(new RelativeSizeSpan(1.4f), 0, info1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new RelativeSizeSpan(0.9f), info1.length(), info1.length() + info2
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new RelativeSizeSpan(0.9f), info1.length() + info2.length(),
                info1.length() + info2.length() + info3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(wordToSpan);
    }

    /**
     * Description : Assign the different color to Bio header and bio information
     *
     * @param bioHead
     * @param bioInfo
     * @param textView
     */
    private void setSpannableBio(String bioHead, String bioInfo, TextView textView) {

        // The header gets semibold and the app gray colour. The bio body gets light and black. The
        // split is at bioHead.length(), which includes its newline.
        Spannable wordToSpan = new SpannableString(bioHead + bioInfo);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansSemiBold), 0, bioHead.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new CustomTypefaceSpan("", fontOpenSansLight), bioHead.length(), bioHead.length() + bioInfo
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorAppGray)), 0,
                bioHead.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new ForegroundColorSpan(Color.BLACK),
                bioHead.length(), bioHead.length() + bioInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(wordToSpan);
    }

    //---------------------------------------------------------//
    // Call Api to Follow User
    //---------------------------------------------------------//

    private void followUser() {
        // When offline, only an alert is shown and nothing is sent. When online, the loader shown
        // here stays up until onResponse or onErrorResponse dismisses it. The request carries the
        // logged-in id as user_id and the profile id as friend_id.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFriend_id(userInfo.getUser_id());

            webserviceWrapper.addOrCallRequest("FollowUser", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }


    //---------------------------------------------------------//
    // Call Api to un Follow User
    //---------------------------------------------------------//

    private void unFollowUser() {
        // Same request shape as followUser, but sent as "UnFollowUser", whose success branch
        // decrements the counts instead of incrementing them.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFriend_id(userInfo.getUser_id());

            webserviceWrapper.addOrCallRequest("UnFollowUser", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    //---------------------------------------------------------//
    // Call SendTeamMateRequest ( Invitation )
    //---------------------------------------------------------//

    private void sendTeamMateInvitation() {
        // The logged-in user is the sender and the profile user is the receiver. On success, the
        // server's returned status and ids replace the local ones.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setSender_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setReceiver_id(userInfo.getUser_id());

            webserviceWrapper.addOrCallRequest("SendTeamMateRequest", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType
                            .QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    //---------------------------------------------------------//
    // Call TeamMateRequestAction Api to cancel request
    //---------------------------------------------------------//

    private void cancelRequest() {
        // Uses the stored sender and receiver ids from userInfo rather than the logged-in id,
        // along with the CANCEL status and the current friend_status. The request therefore
        // describes the pending request exactly as the server last returned it.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setSender_id(userInfo.getSender_id());
            requestObject.setReceiver_id(userInfo.getReceiver_id());
            requestObject.setStatus(String.valueOf(STSConstant.RequestActionStatus.CANCEL.getStatus()));
            requestObject.setFriend_status(userInfo.getFriend_status());

            webserviceWrapper.addOrCallRequest("TeamMateRequestAction", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType
                            .QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    // Shows the profile image zoomed up from its thumbnail
    private void zoomImageFromThumb(ImageView imageApp) {

        // Stops a running zoom so the new animation does not compete with it for the same
        // properties.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // Both rectangles are measured in window coordinates. Shifting them by layoutMain's origin
        // puts them in layoutMain's coordinate space, where they serve as translation targets.
        imageApp.getGlobalVisibleRect(startBounds);
        layoutMain.getGlobalVisibleRect(finalBounds, globalOffset);

        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;
        // Widens the start rectangle along one axis so it matches the final aspect ratio while
        // keeping its centre. For example, a start of 200×200 and a final of 1080×1920 take the
        // else branch. That gives startScale = 200/1080 ≈ 0.185, startHeight ≈ 356, and top and
        // bottom each moved by about 78 px, truncated to int.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // The overlay must be visible before the animation starts, or the zoom would run unseen.
        layoutFullScreenImage.setVisibility(View.VISIBLE);

        // A top-left pivot makes scaling grow from the view's corner, so translating that corner
        // from startBounds to finalBounds lines the image up at every frame.
        imageFullScreen.setPivotX(0f);
        imageFullScreen.setPivotY(0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (TRANSLATION_X, TRANSLATION_Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        // Translation moves from the start corner to the final corner while scale goes from
        // startScale to 1, all in parallel over mShortAnimationDuration with deceleration.
        set
                .play(ObjectAnimator.ofFloat(imageFullScreen, View
                        .TRANSLATION_X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(imageFullScreen, View
                        .TRANSLATION_Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(imageFullScreen, View
                        .SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(imageFullScreen, View
                        .SCALE_Y, startScale, 1f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCurrentAnimator = null;
            }
        });
        set.start();
        // Stored after start so that a tap on the full image, or a new zoom, can cancel it.
        mCurrentAnimator = set;

        // Upon clicking the zoomed-in image, it should zoom back down
        // to the original bounds and hide the expanded image.
        final float startScaleFinal = startScale;
        // Each zoom-in installs a fresh listener that replaces the previous one, so zoom-out
        // always returns to the bounds of the latest zoom-in.
        imageFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentAnimator != null) {
                    mCurrentAnimator.cancel();
                }

                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                // ofFloat with a single value animates from the property's current value. Zoom-out
                // therefore starts wherever a cancelled zoom-in left the image.
                set.play(ObjectAnimator
                        .ofFloat(imageFullScreen, View.TRANSLATION_X, startBounds.left))
                        .with(ObjectAnimator
                                .ofFloat(imageFullScreen,
                                        View.TRANSLATION_Y, startBounds.top))
                        .with(ObjectAnimator
                                .ofFloat(imageFullScreen,
                                        View.SCALE_X, startScaleFinal))
                        .with(ObjectAnimator
                                .ofFloat(imageFullScreen,
                                        View.SCALE_Y, startScaleFinal));
                set.setDuration(mShortAnimationDuration);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The overlay is hidden on both end and cancel, so an interrupted zoom-out
                        // never leaves it on screen.
                        layoutFullScreenImage.setVisibility(View.GONE);
                        mCurrentAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        layoutFullScreenImage.setVisibility(View.GONE);
                        mCurrentAnimator = null;
                    }
                });
                set.start();
                mCurrentAnimator = set;
            }
        });
    }

    // Set Results data
    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK and the isUpdate flag, even when the flag is false.
        // Callers read "bundle_info_update" to decide whether to refresh.
        Intent intent = new Intent();
        intent.putExtra("bundle_info_update", isUpdate);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1111 that carries "bundle_info_update" is used. The OR
        // keeps an earlier true value if this result reports false.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1111) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("bundle_info_update")) {
                    isUpdate = isUpdate || data.getBooleanExtra("bundle_info_update", false);
                    if (data.getExtras().containsKey("bundle_user")) {
                        // The new profile is also written back into this activity's intent so
                        // later reads of "bundle_user" see it. Only setUpViewInfo reruns, so the
                        // fragment and toolbar choice made in setUpLayout stays as it was.
                        userInfo = (UserObject) data.getSerializableExtra("bundle_user");
                        getIntent().putExtra("bundle_user", userInfo);
                        setUpViewInfo();
                    }
                }
            }
        }
    }

    /**
     * Web service on response method
     *
     * @param serviceName
     */
    @Override
    public void onResponse(String serviceName, Object serviceResponse) {
        // Dismissed for every reply, including a null one, which is otherwise ignored.
        AppProgressLoader.dismiss(getActivity());
        if (serviceResponse != null) {
            ResponseObject responseObject = ((ResponseObject) serviceResponse);
            switch (serviceName) {
                case "FollowUser":
                    // On success, the profile is marked followed, the label flips, and the
                    // profile's follower count and the stored "k_user_obj" following count each go
                    // up by one before isUpdate is set. For example, a follower count of "7"
                    // becomes "8". On failure, only the server message is shown.
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            userInfo.setUser_follow_status(String.valueOf(STSConstant.FollowStatus.Follow.getStatus
                                    ()));
                            textFollowStatus.setText(getString(R.string.P_UNFOLLOW));
                            userInfo.setFollower_count(String.valueOf(ConstantMethod.validateInteger(userInfo
                                    .getFollower_count()) + 1));

                            // Update the preference for update count
                            UserObject userObj = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(),
                                    "k_user_obj", UserObject.class);
                            userObj.setFollowing_count(String.valueOf(ConstantMethod.validateInteger(userObj
                                    .getFollowing_count()) + 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObj, "k_user_obj");
                            isUpdate = true;
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject
                                            .getMessage()), getString(R.string.ALT_OK), null,
                                    true, null);
                            break;
                    }
                    break;
                case "UnFollowUser":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            userInfo.setUser_follow_status(String.valueOf(STSConstant.FollowStatus.UnFollow.getStatus
                                    ()));
                            textFollowStatus.setText(getString(R.string.P_FOLLOW));
                            // Mirror of FollowUser: both counts go down by one. For example, a
                            // follower count of "8" becomes "7".
                            userInfo.setFollower_count(String.valueOf(ConstantMethod.validateInteger(userInfo
                                    .getFollower_count()) - 1));

                            // Update the preference for update count
                            UserObject userObj = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(),
                                    "k_user_obj", UserObject.class);
                            userObj.setFollowing_count(String.valueOf(ConstantMethod.validateInteger(userObj
                                    .getFollowing_count()) - 1));
                            ConstantMethod.setPreferenceObject(getActivity(), userObj, "k_user_obj");
                            isUpdate = true;
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject
                                            .getMessage()), getString(R.string.ALT_OK), null,
                                    true, null);
                            break;
                    }
                    break;
                case "SendTeamMateRequest":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // Changes are applied only when the reply carries data with a friend
                            // status. Otherwise nothing changes. Storing the returned status,
                            // sender and receiver lets setInvite and a later cancelRequest work
                            // from the server's values.
                            if (responseObject.getData() != null && responseObject.getData().getFriend_status() !=
                                    null) {
                                ConstantMethod.showToast(findViewById(R.id.btnInviteTeamMate), ConstantMethod
                                        .validateString(responseObject.getMessage()));
                                userInfo.setFriend_status(responseObject.getData().getFriend_status());
                                userInfo.setSender_id(responseObject.getData().getSender_id());
                                userInfo.setReceiver_id(responseObject.getData().getReceiver_id());
                                setInvite();
                            }
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject
                                            .getMessage()), getString(R.string.ALT_OK), null,
                                    true, null);
                            break;
                    }
                    break;
                case "TeamMateRequestAction":
                    // On success the status resets to NONE, so setInvite shows the invite label
                    // and the next tap sends a new invitation. Any other status shows the generic
                    // error text rather than the server message.
                    if (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                        ConstantMethod.showToast(findViewById(R.id.btnInviteTeamMate), ConstantMethod
                                .validateString(responseObject
                                        .getMessage()));

                        // Request cancelled, reset the status
                        userInfo.setFriend_status(STSConstant.TeamMateStatus.NONE.getStatus());
                        setInvite();
                    } else
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                getString(R.string.ALT_OK), null, true, null);

                    break;
                case "deteamMateUser":
                    if (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                        // Stores the none status, so setInvite shows the invite text and the
                        // next tap sends an invitation.
                        userInfo.setFriend_status(STSConstant.TeamMateStatus.NONE.getStatus());
                        setInvite();

                        // Also hides the timeline container, so the removed teammate's content is
                        // no longer shown.
                        updateUnFriendUi();
                    } else
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                getString(R.string.ALT_OK), null, true, null);
                    break;
                case "BlockUser":
                    // The same service name serves both block and unblock. On success, a single
                    // write transaction deletes the local TeamMateObject rows where the profile
                    // user is sender or receiver and the status is FRIEND, and then the screen
                    // closes through onBackPressed. The begin and end group brackets make the
                    // FRIEND condition apply to both sides of the OR.
                    if (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS) {
                        ConstantMethod.showToast(findViewById(R.id.btnInviteTeamMate), ConstantMethod
                                .validateString(responseObject.getMessage()));

                        // DB Operations
                        RealmResults<TeamMateObject> results = ((BaseActivity) getActivity()).realm.where
                                (TeamMateObject.class)
                                .beginGroup()
                                .equalTo("sender_id", userInfo.getUser_id())
                                .or()
                                .equalTo("receiver_id", userInfo.getUser_id())
                                .endGroup()
                                .equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus())
                                .findAll();
                        // Realm deletes must happen inside a write transaction. The commit is what
                        // persists the removal.
                        realm.beginTransaction();
                        results.deleteAllFromRealm();
                        realm.commitTransaction();

                        // Call on back pressed
                        onBackPressed();
                    } else
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                getString(R.string.ALT_OK), null, true, null);
                    break;
            }
        }
    }

    /**
     * Web service on error method
     *
     * @param serviceName
     * @param error
     * @param message
     */
    @Override
    public void onErrorResponse(String serviceName, Exception error, String message) {
        // On a network failure, only the loader is dismissed and the message is shown. userInfo
        // and the views stay as they were.
        AppProgressLoader.dismiss(getActivity());
        AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(message),
                getString(R.string.ALT_OK), null, true, null);
    }

    // Pop up
    private void blockUserPoUp(View view) {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(FriendProfileActivity.this, view);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(ConstantMethod.validateInteger(userInfo.getBlock_status()) == 1 ?
                R.menu.unblock_menu : R.menu.block_menu, popup.getMenu());

        // The second item is shown only for friends
        if (popup.getMenu().size() > 1) {
            // The menu comes from block_status: the unblock menu for 1 and the block menu
            // otherwise. The check compares friend_status case-sensitively with the string
            // "FRIEND".
            if (userInfo.getFriend_status().equals(FRIEND_STATUS.FRIEND.name())) {
                popup.getMenu().getItem(1).setVisible(true);
            } else {
                popup.getMenu().getItem(1).setVisible(false);
            }
        }
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each item opens a confirmation dialog. The dialog is dismissed on any button,
                // and only the positive button, identified by its BUTTON_POSITIVE tag, sends the
                // request.
                int resourceId = item.getItemId();
                switch (resourceId) {
                    case R.id.block_menu:
                        String fullName = getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString
                                (userInfo.getFirst_name()), ConstantMethod.validateString(userInfo.getLast_name
                                ()));

                        // The full name goes into both the title and, twice, the description of
                        // the block confirmation.
                        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.P_BLOCK_USER_TITLE, fullName),
                                getString(R.string.P_BLOCK_USER_DESC, fullName, fullName),
                                getString(R.string.ALT_OK), getString(R.string.ALT_CANCEL),
                                true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AlertPopUP.dismissDialog();
                                        if ((int) v.getTag() == DialogInterface.BUTTON_POSITIVE) {
                                            // 1 asks the server to block this user. A successful
                                            // reply closes the screen.
                                            callBlockUserManagement(1);
                                        }
                                    }
                                });
                        break;
                    case R.id.remove_friend_menu:
                        String name = getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString
                                (userInfo.getFirst_name()), ConstantMethod.validateString(userInfo.getLast_name
                                ()));

                        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.P_REMOVE_USER_TITLE1), "",
                                getString(R.string.ALT_OK), getString(R.string.ALT_CANCEL),
                                true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AlertPopUP.dismissDialog();
                                        if ((int) v.getTag() == DialogInterface.BUTTON_POSITIVE) {
                                            // Removes this user as a teammate. The reply is
                                            // handled under "deteamMateUser".
                                            removeAsATeamMAte();
                                        }
                                    }
                                });
                        break;
                    case R.id.unblock_menu:
                        String fullNames = getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString
                                (userInfo.getFirst_name()), ConstantMethod.validateString(userInfo.getLast_name
                                ()));

                        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.P_UNBLOCK_USER_TITLE),
                                getString(R.string.P_UNBLOCK_USER_DESC, fullNames),
                                getString(R.string.ALT_OK), getString(R.string.ALT_CANCEL),
                                true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AlertPopUP.dismissDialog();
                                        if ((int) v.getTag() == DialogInterface.BUTTON_POSITIVE) {
                                            // 0 asks the server to unblock. The reply goes through
                                            // the same "BlockUser" branch, which also closes the
                                            // screen.
                                            callBlockUserManagement(0);
                                        }
                                    }
                                });
                        break;
                }

                // Returns false for every item. The chosen action has already started above.
                return false;
            }
        });
        popup.show();//showing popup menu
    }

    // isBlock : 1 to block the user, 0 to unblock
    private void callBlockUserManagement(int isBlock) {
        // Sends the logged-in id, the profile id as block_user_id, and the flag as the string "1"
        // or "0". Offline shows an alert only.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setBlock_user_id(userInfo.getUser_id());
            requestObject.setIs_block(String.valueOf(isBlock));

            webserviceWrapper.addOrCallRequest("BlockUser", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    private void removeAsATeamMAte() {
        // Sends the logged-in id with the profile id as the other user. Offline shows an alert
        // only, and a reply arrives under "deteamMateUser".
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setOtherUserId(userInfo.getUser_id());
            webserviceWrapper.addOrCallRequest("deteamMateUser", 1, requestObject,
                    ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    private void updateUnFriendUi() {
        // Hides only the timeline container. The header, stats and buttons stay as they are.
        findViewById(R.id.layoutProfileCommon).setVisibility(View.GONE);
    }

    // Common methods
    private Context getActivity() {
        // Returns this activity as a Context for the helpers. The "BlockUser" branch casts it back
        // to BaseActivity to reach its realm.
        return FriendProfileActivity.this;
    }

}
