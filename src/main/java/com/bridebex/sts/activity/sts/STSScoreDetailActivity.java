/*
 * Shows one score post: its text, media, participants, home/away vote totals, countdown and
 * comments. The post is fetched by the id passed in the "bundle_score" extra. onCreate loads fonts
 * and the webservice wrapper, then initView wires views, sizes the layout and asks for the score
 * details. Every server call goes through webserviceWrapper.addOrCallRequest with a string request
 * id, and onResponse switches on that id to update scoreDetailObject and the comment adapters.
 * Pending likes and votes remember their list positions in two id-keyed maps until the reply
 * arrives. onBackPressed returns isUpdate so the caller can tell whether anything changed.
 */
package com.bridebex.sts.activity.sts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.bridebex.sts.activity.newsfeed.FullScreenImageActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.AtTheRateUserSearchAdapter;
import com.bridebex.sts.adapter.list_adapter.STSScoreCommentsListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.DateTimeUtils;
import com.bridebex.sts.constant.MixPanelConstant;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.WSConstants;
import com.bridebex.sts.fragment.sts.STSReplyFragment;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.DotsTextView;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableEditText;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.AtTheRateUserSearchResult;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.interfaces.ScoreDetailInterface;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.helper.tagview.OnTagClickListener;
import com.bridebex.sts.helper.tagview.Tag;
import com.bridebex.sts.helper.tagview.TagView;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.LikeResObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.STSParticipantObject;
import com.bridebex.sts.ws.model.ScoreBasicObject;
import com.bridebex.sts.ws.model.ScoreDetailObject;
import com.bridebex.sts.ws.model.ScoreVoteObject;
import com.bridebex.sts.ws.model.TaggedUser;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.branch.referral.util.ContentMetadata;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, refresh and webservice listener. It also receives callbacks from
 * the comment adapter (ScoreDetailInterface), the reply fragment, the mention list and username
 * links, so all of them share the same scoreDetailObject and maps.
 */
public class STSScoreDetailActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse, SwipyRefreshLayout.OnRefreshListener, ScoreDetailInterface, STSReplyFragment.ReplyUpdate, AtTheRateUserSearchResult, NavigateToProfileWithUsername {

    private ImageView imageSend, imageUserCreator, imageFeedUser;
    private TextView textShare, textUserName, textDate, textRemainingTime, textTimeVal, textFeedUserName, textFeedDate, textViewMore, textViewMoreSTS, textSportsName, textLoadText;
    private LinearLayout layoutMainInfo, layoutImages, layoutScoresLoading, layoutFeedInfo;
    private RelativeLayout layoutAddComment;
    private Typeface fontOpenSansRegular, fontOpenSansSemiBold, fontOpenSansBold, fontDINCondensedBold, fontSFUITextSemiBold, fontSFUITextRegular;
    private LinkableTextView textSTSInfo, textFeedInfo;
    private OpenGraphView rssInfoView, openGraphPreview;
    private RecyclerView recyclerViewComments;
    /**
     * Stays null until a successful ScoreDetails response; most handlers read it without a null
     * check, so they must only fire after the content is shown.
     */
    ScoreDetailObject scoreDetailObject;
    private TextView textHomeScore, textAwayScore;
    private Button btnAway, btnHome, btnWithDraw;
    private LinkableEditText editComments;
    /**
     * Kind of the vote request in flight (STS, COMMENT or REPLY). The AddVoteToScore response
     * branches on it and sets it back to null.
     */
    STSConstant.STSScoreType scoreType;
    private WebserviceWrapper webserviceWrapper;
    /**
     * Line limits for the collapsed feed text (2) and the collapsed score text (6); the view-more
     * toggles switch between these and Integer.MAX_VALUE.
     */
    private final int maxFeedCount = 2, maxSTSCount = 6;
    /**
     * Id read from the intent in onCreate; it is only used for the first ScoreDetails request.
     */
    String stsId = "";
    /**
     * isScoreExpired becomes true on load or when the timer finishes and is never set back to
     * false here. isUpdate is returned to the caller on back. The two viewMore flags hold the
     * expanded state of the two text blocks.
     */
    boolean isScoreExpired = false, isUserCanAddComment = false, isOwner = false, isUpdate = false, viewMoreStatus = false, viewMoreSTSStatus = false;
    /**
     * Maps a comment id to its adapter position while a like or vote on it is pending. The
     * response looks up the position by the id it returns, then removes the entry.
     */
    HashMap<String, Integer> arrayCommentsLikes = new HashMap<>();
    /**
     * Maps a reply id to a LikeResObject whose position is the reply's index and whose comment_id
     * field holds the parent comment's index as a string. Responses parse it back with
     * validateInteger.
     */
    HashMap<String, LikeResObject> arrayReplyLikes = new HashMap<>();
    private NestedScrollView scrollViewMain;
    /**
     * Starts true and is updated by the window attach/detach callbacks; every Glide load in this
     * class is skipped while it is false.
     */
    boolean isAttached = true;
    private SwipyRefreshLayout swipeRefreshLayout;
    private TagView tagParticipants;
    private View viewDivider;
    private DotsTextView textLoadDots;
    private RealmResults<TeamMateObject> arrayTeamMates;
    private RecyclerView userSugessions;
    private RelativeLayout userSuggestionsMainview;
    private TextView noUserFound;
    private CardView userSuggestionsMainView;
    /**
     * Marker that starts a mention; it drives suggestions, link clicks and tag extraction.
     */
    private static String atTheRate = "@";
    /**
     * Users picked from the suggestion list. showUserSuggestions clears it whenever the comment
     * text holds no "@".
     */
    private List<TaggedUser> tagUserList = new ArrayList<>();

    //Follow-Unfolow Views
    private LinearLayout followUnfollowMainview;
    private ImageView followUnfollowRightclick;
    private TextView followUnfollowText;
    /**
     * Status strings compared against the server's feed_following_status, plus the labels shown in
     * the toolbar and the feed type sent with follow requests.
     */
    private final String
            FOLLOW = "FOLLOW",
            FOLLOWING = "FOLLOWING",
            NOTFOLLOWING = "NOT-FOLLOWING",
            Follow = "Follow",
            Following = "Following",
            STS = "STS";

    private ImageView imageMore;
    /**
     * At most one timer runs: setRemainingTimer cancels the old one before starting another, and
     * onDestroy and a withdraw cancel it too.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sts_score_detail);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        // Typefaces must be loaded before initView, because setUpToolBar and initView apply them
        // straight away.
        fontDINCondensedBold = ConstantMethod.setCustomFont(getActivity(), "DINCondensedBold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Semibold.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // Created before initView, because initView ends by calling getScoreDetails, which needs
        // the wrapper.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        // The same extra key is reused in onBackPressed for the boolean result.
        stsId = getIntent().getStringExtra("bundle_score");

        if(mixpanel!=null){
            // Starts timing the "Score Detail" event; the matching track call in onDestroy closes
            // it, so the event spans the screen's lifetime.
            mixpanel.timeEvent("Score Detail");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if(mixpanel!=null){
            mixpanel.track("Score Detail");
        }
        super.onDestroy();
        // Every request here is tagged with getClass().getName(), so this cancels all of this
        // screen's pending calls and their responses won't reach a destroyed activity.
        if (webserviceWrapper != null) {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
        // Stops the countdown so onFinish cannot hide views or start confirmScoreResult after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Keeps isAttached in step with the window, so image loads only start while the views are
        // on screen.
        isAttached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        isAttached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Runs once from onCreate. It finds the views, applies fonts and listeners, and sets sizes in
     * setUpLayout. getScoreDetails is called last so the layout is ready when the response
     * arrives.
     */
    private void initView() {
        // Must run first: it sets followUnfollowMainview, which the ScoreDetails response later
        // shows or hides.
        setUpToolBar();
        layoutMainInfo = (LinearLayout) findViewById(R.id.layoutMainInfo);
        layoutScoresLoading = (LinearLayout) findViewById(R.id.layoutScoresLoading);
        layoutImages = (LinearLayout) findViewById(R.id.layoutImages);
        layoutFeedInfo = (LinearLayout) findViewById(R.id.layoutFeedInfo);
        layoutAddComment = (RelativeLayout) findViewById(R.id.layoutAddComment);
        swipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        scrollViewMain = (NestedScrollView) findViewById(R.id.scrollViewMain);
        imageUserCreator = (ImageView) findViewById(R.id.imageUserCreator);
        imageSend = (ImageView) findViewById(R.id.imageSend);
        imageFeedUser = (ImageView) findViewById(R.id.imageFeedUser);
        textShare = (TextView) findViewById(R.id.textShare);
        tagParticipants = (TagView) findViewById(R.id.tagParticipants);
        viewDivider = findViewById(R.id.viewDivider);
        textLoadText = (TextView) findViewById(R.id.textLoadText);
        textLoadDots = (DotsTextView) findViewById(R.id.textLoadDots);
        textUserName = (TextView) findViewById(R.id.textUserName);
        textDate = (TextView) findViewById(R.id.textDate);
        textRemainingTime = (TextView) findViewById(R.id.textRemainingTime);
        textTimeVal = (TextView) findViewById(R.id.textTimeVal);
        textFeedUserName = (TextView) findViewById(R.id.textFeedUserName);
        textFeedDate = (TextView) findViewById(R.id.textFeedDate);
        textViewMore = (TextView) findViewById(R.id.textViewMore);
        textViewMoreSTS = (TextView) findViewById(R.id.textViewMoreSTS);
        textSportsName = (TextView) findViewById(R.id.textSportsName);
        textSTSInfo = (LinkableTextView) findViewById(R.id.textSTSInfo);
        textFeedInfo = (LinkableTextView) findViewById(R.id.textFeedInfo);
        rssInfoView = (OpenGraphView) findViewById(R.id.rssInfoView);
        openGraphPreview = (OpenGraphView) findViewById(R.id.openGraphPreview);
        TextView textHomeHeader = (TextView) findViewById(R.id.textHomeHeader);
        TextView textAwayHeader = (TextView) findViewById(R.id.textAwayHeader);
        textHomeScore = (TextView) findViewById(R.id.textHomeScore);
        textAwayScore = (TextView) findViewById(R.id.textAwayScore);
        btnAway = (Button) findViewById(R.id.btnAway);
        btnHome = (Button) findViewById(R.id.btnHome);
        btnWithDraw = (Button) findViewById(R.id.btnWithDraw);
        editComments = (LinkableEditText) findViewById(R.id.editComments);
        recyclerViewComments = (RecyclerView) findViewById(R.id.recyclerViewComments);
        userSuggestionsMainView = (CardView) findViewById(R.id.carview_user_suggestion_layout);
        userSugessions = (RecyclerView) findViewById(R.id.recycler_user_at_the_rate);
        userSuggestionsMainview = (RelativeLayout) findViewById(R.id.relative_user_suggestion_layout);
        noUserFound = (TextView) findViewById(R.id.text_no_user_found);
        //Report Feed Views
        imageMore = (ImageView) findViewById(R.id.image_report_feed);

        textLoadText.setTypeface(fontOpenSansRegular);
        textUserName.setTypeface(fontOpenSansSemiBold);
        textDate.setTypeface(fontOpenSansRegular);
        textSTSInfo.setTypeface(fontOpenSansRegular);
        textFeedInfo.setTypeface(fontOpenSansRegular);
        textFeedUserName.setTypeface(fontOpenSansRegular);
        textFeedDate.setTypeface(fontOpenSansRegular);
        textTimeVal.setTypeface(fontOpenSansSemiBold);
        textSportsName.setTypeface(fontOpenSansSemiBold);
        textHomeHeader.setTypeface(fontOpenSansRegular);
        textAwayHeader.setTypeface(fontOpenSansRegular);
        textViewMore.setTypeface(fontOpenSansRegular);
        textViewMoreSTS.setTypeface(fontOpenSansRegular);
        textShare.setTypeface(fontOpenSansRegular);
        textHomeScore.setTypeface(fontDINCondensedBold);
        textAwayScore.setTypeface(fontDINCondensedBold);
        editComments.setTypeface(fontOpenSansRegular);
        btnAway.setTypeface(fontOpenSansBold);
        btnHome.setTypeface(fontOpenSansBold);
        btnWithDraw.setTypeface(fontOpenSansBold);

        swipeRefreshLayout.setOnRefreshListener(this);
        imageSend.setOnClickListener(this);
        btnAway.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        textViewMore.setOnClickListener(this);
        textViewMoreSTS.setOnClickListener(this);
        imageUserCreator.setOnClickListener(this);
        textUserName.setOnClickListener(this);
        textFeedUserName.setOnClickListener(this);
        imageFeedUser.setOnClickListener(this);
        textShare.setOnClickListener(this);
        // The report icon's listener is set here, but setupReportSTSView decides whether it is
        // visible once the owner is known.
        imageMore.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        // Send stays disabled until the text watcher in setUpLayout sees non-blank text.
        imageSend.setClickable(false);
        setUpLayout();
        getScoreDetails();

        ImageView imageTeam = (ImageView) findViewById(R.id.imageTeam);
        // Team image side is 15% of the device width; on a 1080 px wide screen that is 1080*15/100
        // = 162 px, used for both width and height.
        int imageWidth = (ConstantMethod.getDeviceWidth(getActivity()) * 15) / 100;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageTeam.getLayoutParams();
        layoutParams.width = layoutParams.height = imageWidth;
        imageTeam.setLayoutParams(layoutParams);
    }

    /**
     * Binds the toolbar title, back text and follow/unfollow control. The control's visibility and
     * label are set only after the score loads.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        //Follow UnFollow Views
        followUnfollowMainview = (LinearLayout) toolbar.findViewById(R.id.linear_follow_unfollow_main_view);
        followUnfollowRightclick = (ImageView)toolbar.findViewById(R.id.image_following_click);
        followUnfollowText = (TextView) toolbar.findViewById(R.id.text_follow_unfollow);

        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);
        followUnfollowText.setTypeface(fontSFUITextRegular);

        toolbarTitle.setText(getString(R.string.SD_HEADER));
        textBack.setText(getString(R.string.SD_BACK));
        textBack.setOnClickListener(this);
        //Follow Unfollow STS
        followUnfollowMainview.setOnClickListener(this);
    }

    /**
     * One-time setup that does not depend on the score data: sizing, comment list direction,
     * mention links and suggestion list, and the send-button watcher.
     */
    private void setUpLayout() {
        // scoreDetailObject is still null here, so this call changes nothing; the ScoreDetails
        // response calls it again once the owner is known.
        setupReportSTSView();
        // Measuring the comment bar with unspecified specs fills getMeasuredHeight, which
        // setUpViewInfo later uses as the bottom margin of the scroll area.
        int widthSpec = View.MeasureSpec.makeMeasureSpec((0), View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec((0), View.MeasureSpec.UNSPECIFIED);
        layoutAddComment.measure(widthSpec, heightSpec);

        int deviceWidth = ConstantMethod.getDeviceWidth(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutMainInfo.getLayoutParams();
        // Main card takes 90% of the width, e.g. 1080 → 972 px.
        layoutParams.width = (deviceWidth * 90) / 100;
        layoutMainInfo.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) imageUserCreator.getLayoutParams();
        // Creator avatar is a square at 9% of the width, e.g. 1080*9/100 = 97 px with integer
        // division.
        layoutParams.width = layoutParams.height = (deviceWidth * 9) / 100;
        imageUserCreator.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) viewDivider.getLayoutParams();
        // Divider at 58% of the width, e.g. 1080*58/100 = 626 px.
        layoutParams.width = (deviceWidth * 58) / 100;
        viewDivider.setLayoutParams(layoutParams);

        // Nested scrolling is off so the outer NestedScrollView does all the scrolling.
        recyclerViewComments.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerViewComments.getLayoutManager();
        // Reverse layout with stack-from-end puts list index 0 at the bottom. New comments
        // inserted at index 0 then show at the bottom, and pages appended by load-more show above.
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);

        // Send icon tint: blue when there is text, gray when there isn't.
        final int colorEnable = ContextCompat.getColor(getActivity(), R.color.colorAppBlue), colorDisable = ContextCompat.getColor(getActivity(), R.color.colorAppGray);
        ConstantMethod.setCornerRadius(editComments, -1);

        // Gives the comment box @-tag links; getTagUsers later reads them through getFoundLinks.
        List<Link> links = ConstantMethod.getLinksForAtTheRateTagsWithBlackcolor(getActivity());
        editComments.addLinks(links);


        // Only team mates whose friend_status is FRIEND are offered as mentions.
        arrayTeamMates = realm.where(TeamMateObject.class).equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();
        AtTheRateUserSearchAdapter adapter = new AtTheRateUserSearchAdapter(this);
        // The adapter gets a detached copy of the realm results.
        adapter.updateData(realm.copyFromRealm(arrayTeamMates));

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        userSugessions.setLayoutManager(manager1);
        userSugessions.setAdapter(adapter);
        userSugessions.setNestedScrollingEnabled(false);

        userSugessions.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getResources().getColor(R.color.search_devider)).sizeResId(R.dimen.d1dp).build());
        editComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank input (spaces only) counts as empty. The enabled tint is applied only on
                // the switch from unclickable, while the disabled tint is reapplied on every blank
                // change.
                if (s.toString().trim().length() > 0) {
                    if (!imageSend.isClickable()) {
                        imageSend.setClickable(true);
                        imageSend.setColorFilter(colorEnable, android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    imageSend.setColorFilter(colorDisable, android.graphics.PorterDuff.Mode.SRC_IN);
                    imageSend.setClickable(false);
                }
                // Runs on every edit, so the suggestion list follows the text after the last "@".
                showUserSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Renders everything from scoreDetailObject. It is called after ScoreDetails succeeds and
     * again after a withdraw, so each step first resets the views it may have shown before.
     */
    private void setUpViewInfo() {
        Calendar calendarCurDate = Calendar.getInstance();
        // The expiry arrives in UTC; it is converted to a local "yyyy-MM-dd HH:mm:ss" string and
        // parsed back to a Date for comparing with now and for the countdown.
        Date tempDateScoreExpired = DateConstants.getDateFromString(DateConstants.getDateFromUTC(ConstantMethod.validateString(scoreDetailObject.getExpired_date()), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        // Counts as expired when the server marks it over, when it was withdrawn, or when the
        // local clock has passed the expiry.
        if (ConstantMethod.validateInteger(scoreDetailObject.getIs_over()) == 1
                || ConstantMethod.validateInteger(scoreDetailObject.getIs_withdraw()) == 1
                || calendarCurDate.getTimeInMillis() > tempDateScoreExpired.getTime())
            isScoreExpired = true;
        String dateCreateStr = DateConstants.getDateFromUTC(scoreDetailObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
        String finalStrDate = DateTimeUtils.getInstance(getActivity()).getTimeDiffString(dateCreateStr, "yyyy-MM-dd HH:mm:ss");
        // Ownership compares the stored logged-in user id with the owner id, ignoring case.
        isOwner = ConstantMethod.getPreference(getActivity(), "k_logged_in_user").equalsIgnoreCase(scoreDetailObject.getOwner_id());

        // Must come after isOwner is set, because setScoreStatusInfo uses it to decide whether
        // comments are allowed.
        setScoreStatusInfo();
        textUserName.setText(getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(scoreDetailObject.getFirst_name()), ConstantMethod.validateString(scoreDetailObject.getLast_name())));
        textDate.setText(finalStrDate);
        // Both the RSS preview and the shared-feed block start hidden; only the branch matching
        // sts_type makes one of them visible.
        rssInfoView.setVisibility(View.GONE);
        layoutFeedInfo.setVisibility(View.GONE);
        if (ConstantMethod.validateString(scoreDetailObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType())) {
            rssInfoView.setVisibility(View.VISIBLE);
            rssInfoView.clear();
            rssInfoView.loadFrom(ConstantMethod.validateString(scoreDetailObject.getRssInfoObj().getFeed_orig_url()));
            rssInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mixpanel!=null){
                        JSONObject object=new JSONObject();
                        try {
                            object.put("RSS Feed Link", ConstantMethod.validateString(scoreDetailObject.getRssInfoObj().getFeed_orig_url()));
                            mixpanel.track("RSS Feed View",object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Tapping the RSS preview opens the original feed URL with a generic VIEW
                    // intent, after logging the link to analytics.
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW", Uri.parse(ConstantMethod.validateString(scoreDetailObject.getRssInfoObj().getFeed_orig_url())));
                    startActivity(viewIntent);
                }
            });
        } else if (ConstantMethod.validateString(scoreDetailObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType())) {
            layoutFeedInfo.setVisibility(View.VISIBLE);
            setFeedInfo();
        }
        if (isAttached) {
            Glide.with(getActivity()).load(ConstantMethod.validateString(scoreDetailObject.getProfile_pic())).error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(getActivity())).into(imageUserCreator);
        }
        String STSInfo = ConstantMethod.validateString(scoreDetailObject.getSts_info());
        // Builds hashtag and @ links over the score text; the loop below then attaches the click
        // listeners to the links it found.
        textSTSInfo.setText(STSInfo).addLinks(ConstantMethod.getLinksForHasTags(getActivity())).addLinks(ConstantMethod.getLinksForAtTheRateTags(getActivity())).build();
        for (int i = 0; i < textSTSInfo.getFoundLinks().size(); i++) {
            textSTSInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    // Only @ links do anything. The first character is dropped, so "@sam" opens
                    // the profile lookup for "sam"; hashtag taps are ignored.
                    if (clickedText.contains(atTheRate)) {
                        clickedText = clickedText.substring(1);
                        detailViewClickedFromUserName(clickedText);
                    }
                }
            });
        }
        if (STSInfo.length() > 0) {
            // Line count is only known after layout, so the check is posted. Text over 6 lines
            // shows "view more" and is collapsed to maxSTSCount lines.
            textViewMoreSTS.post(new Runnable() {
                @Override
                public void run() {
                    textViewMoreSTS.setVisibility(textSTSInfo.getLineCount() > 6 ? View.VISIBLE : View.GONE);
                    if (textViewMoreSTS.getVisibility() == View.VISIBLE) {
                        viewMoreSTSStatus = false;
                        textViewMoreSTS.setText(viewMoreSTSStatus ? getString(R.string.P_VIEW_LESS) : getString(R.string.P_VIEW_MORE));
                        textSTSInfo.setMaxLines(viewMoreSTSStatus ? Integer.MAX_VALUE : maxSTSCount);
                    }
                }
            });
        }else {
            viewMoreSTSStatus = false;
        }
        // Only the first URL in the score text gets a link preview; with no URLs the preview is
        // hidden.
        List<String> arrayLinks = ConstantMethod.extractUrls(STSInfo);
        if(arrayLinks!=null&&arrayLinks.size()>0){
            openGraphPreview.setVisibility(View.VISIBLE);
            ConstantMethod.manageLinkPreview(getActivity(),openGraphPreview,arrayLinks.get(0));
        }else {
            openGraphPreview.setVisibility(View.GONE);
        }
        textSportsName.setText(ConstantMethod.validateString(scoreDetailObject.getSports_name()));

        // A fresh adapter over the score's comment list. Later load-more and add-comment responses
        // change that list and notify whatever adapter the RecyclerView holds.
        STSScoreCommentsListAdapter adapter = new STSScoreCommentsListAdapter(getActivity(), scoreDetailObject.getArrayComments(), scoreDetailObject);
        recyclerViewComments.setAdapter(adapter);
        recyclerViewComments.setHasFixedSize(true);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        // Bottom margin equals the comment bar height measured in setUpLayout, so the last comment
        // is not hidden behind the bar.
        layoutParams.setMargins(0, 0, 0, layoutAddComment.getMeasuredHeight());
        swipeRefreshLayout.setLayoutParams(layoutParams);

        // Reset size and color first, because the settled branch enlarges the text and turns it
        // blue, and a later call must not inherit that.
        textTimeVal.setVisibility(isScoreExpired ? View.GONE : View.VISIBLE);
        textRemainingTime.setTextSize(0, getResources().getDimension(R.dimen.d12sp));
        textRemainingTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSTSDetailRemainingTime));
        // Live: start the countdown. Withdrawn: show the withdrawn label. Otherwise over or past
        // expiry: show the settled label in larger bold blue.
        if (!isScoreExpired) {
            setRemainingTimer(tempDateScoreExpired);
            textRemainingTime.setText(getString(R.string.SD_REMAINING_TIME));
            textRemainingTime.setTypeface(fontOpenSansRegular);
        } else if (ConstantMethod.validateInteger(scoreDetailObject.getIs_withdraw()) == 1) {
            textRemainingTime.setText(getString(R.string.SD_SCORE_WITHDRAWN));
            textRemainingTime.setTypeface(fontOpenSansRegular);
        } else {
            textRemainingTime.setText(getString(R.string.SD_SCORE_SETTLED));
            textRemainingTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
            textRemainingTime.setTextSize(0, getResources().getDimension(R.dimen.d16sp));
            textRemainingTime.setTypeface(fontOpenSansBold);
        }
        // Withdraw is offered only to the owner while the score is still live.
        if (!isScoreExpired && isOwner) {
            btnWithDraw.setVisibility(View.VISIBLE);
            btnWithDraw.setOnClickListener(this);
            btnWithDraw.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAlertError));
        } else {
            btnWithDraw.setVisibility(View.GONE);
        }

        // Participant tags are rebuilt on each call. Each tag shows "@" plus the user name and
        // carries the participant id, which a tap passes to callProfileDetailService.
        tagParticipants.removeAllViews();
        if (scoreDetailObject.getArrayParticipants() != null && scoreDetailObject.getArrayParticipants().size() > 0) {
            for (STSParticipantObject participantObject : scoreDetailObject.getArrayParticipants()) {
                Tag tag = new Tag("@" + participantObject.getUser_name());
                tag.tagTextColor = ContextCompat.getColor(getActivity(), R.color.colorAppBlue);
                tag.layoutColor = 0;
                tag.layoutColorPress = 0;
                tag.radius = 0;
                tag.tagTextSize = 12.0f;
                tag.layoutBorderSize = 0.0f;
                tag.layoutBorderColor = 0;
                tag.isDeletable = false;
                tag.id = ConstantMethod.validateInteger(participantObject.getParticipant_id());
                tagParticipants.addTag(tag);
            }
        }
        tagParticipants.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                callProfileDetailService(webserviceWrapper, String.valueOf(tag.id));
            }
        });

        // The media strip is hidden unless has_media is 1; setUpImagesView rebuilds it from the
        // media list.
        layoutImages.setVisibility(View.GONE);
        if (ConstantMethod.validateInteger(scoreDetailObject.getHas_media()) == 1) {
            layoutImages.setVisibility(View.VISIBLE);
            setUpImagesView(layoutImages, scoreDetailObject);
        }
    }

    public void showUserSuggestions(String str) {
        if (str.contains(atTheRate)) {
            noUserFound.setVisibility(View.GONE);
            userSuggestionsMainView.setVisibility(View.VISIBLE);
            userSugessions.setVisibility(View.VISIBLE);
            int positionAt = str.lastIndexOf(atTheRate);
            // When there is no space at all, lastIndexOf returns -1, which is below any "@"
            // position, so "@jo" alone still filters on "jo".
            if (str.lastIndexOf(" ") < positionAt) {
                String atString = str.substring(positionAt + 1, str.length());
                Log.d(getClass().getSimpleName(), atString);
                ((AtTheRateUserSearchAdapter) userSugessions.getAdapter()).filterOnText(atString);
            } else {
                userSuggestionsMainView.setVisibility(View.GONE);
                showNouserFoundView();
            }
        } else {
            // Text with no "@" means no mention is possible, so previously picked users are
            // forgotten.
            tagUserList.clear();
            userSuggestionsMainView.setVisibility(View.GONE);
            // userSuggestionsMainView (the card) and userSuggestionsMainview (the relative layout)
            // are different views: the card is hidden while the relative layout shows the no-user
            // text.
            showNouserFoundView();
        }
    }

    @Override
    public void selectedUser(TaggedUser taggedUser) {
        String text = editComments.getText().toString();
        if (text.length() > 0) {
            int positionLastAt = text.lastIndexOf(atTheRate);
            String modifiedText = text.substring(0, positionLastAt) + " " + atTheRate + taggedUser.getUserName() + " ";
            editComments.setText(modifiedText);
            editComments.setSelection(modifiedText.length());
            tagUserList.add(taggedUser);
        }
    }

    @Override
    public void showNouserFoundView() {
        userSuggestionsMainview.setVisibility(View.VISIBLE);
        userSugessions.setVisibility(View.GONE);
        noUserFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void shoUserFoundView() {
        userSuggestionsMainview.setVisibility(View.VISIBLE);
        userSugessions.setVisibility(View.VISIBLE);
        noUserFound.setVisibility(View.GONE);
    }

    /**
     * Updates vote totals, button colors and the comment permission from scoreDetailObject, then
     * copies the totals into the cached ScoreBasicObject row so other realm readers see the same
     * numbers.
     */
    private void setScoreStatusInfo() {
        // A user may comment once they have voted (status other than NONE), when they own the
        // score, or, in the line below, once the score is over.
        isUserCanAddComment = (STSConstant.StatusSTSScore.getStatusFromScore(ConstantMethod.validateString(scoreDetailObject.getScore_status())) != STSConstant.StatusSTSScore.NONE) || isOwner;
        if (ConstantMethod.validateInteger(scoreDetailObject.getIs_over()) == 1) isUserCanAddComment = true;

        // Unselected buttons use the disabled color when the score is over. The button matching
        // the user's vote is always blue.
        int colorEnable = (ConstantMethod.validateInteger(scoreDetailObject.getIs_over()) == 1 ? R.color.colorSTSDetailScoreDisable : R.color.colorSTSDetailScoreEnable);
        boolean homeScore = ConstantMethod.validateString(scoreDetailObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.HOME_SCORE.getScore()),
                awayScore = ConstantMethod.validateString(scoreDetailObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.AWAY_SCORE.getScore());

        textHomeScore.setText(ConstantMethod.validateNatural(scoreDetailObject.getHome_score()));
        textAwayScore.setText(ConstantMethod.validateNatural(scoreDetailObject.getAway_score()));

        btnHome.setBackgroundColor(ContextCompat.getColor(getActivity(), homeScore ? R.color.colorAppBlue : colorEnable));
        btnAway.setBackgroundColor(ContextCompat.getColor(getActivity(), awayScore ? R.color.colorAppBlue : colorEnable));

        // Only an existing cached row is updated; if none has this sts_id the realm is left
        // untouched.
        ScoreBasicObject sts = realm.where(ScoreBasicObject.class).equalTo("sts_id", scoreDetailObject.getSts_id()).findFirst();
        if (sts != null) {
            realm.beginTransaction();
            sts.setHome_score(scoreDetailObject.getHome_score());
            sts.setAway_score(scoreDetailObject.getAway_score());
            realm.commitTransaction();
        }
    }

    /**
     * Fills the shared-feed block for NEWS_FEED scores: author avatar and name, relative date,
     * linked text, view-more toggle and link preview.
     */
    private void setFeedInfo() {
        int deviceWidth = ConstantMethod.getDeviceWidth(getActivity());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageFeedUser.getLayoutParams();
        // Avatar side is 11% of the device width, e.g. 1080*11/100 = 118 px.
        layoutParams.width = layoutParams.height = (deviceWidth * 11) / 100;
        imageFeedUser.setLayoutParams(layoutParams);
        String dateCreateStr = DateConstants.getDateFromUTC(scoreDetailObject.getFeedInfoObj().getCreated_date(), "yyyy-MM-dd HH:mm:ss");
        String finalStrDate = DateTimeUtils.getInstance(getActivity()).getTimeDiffString(dateCreateStr, "yyyy-MM-dd HH:mm:ss");
        if (isAttached) {
            Glide.with(getActivity()).load(ConstantMethod.validateString(scoreDetailObject.getFeedInfoObj().getFeed_user_profile_pic())).error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(getActivity())).into(imageFeedUser);
        }
        String feedDetails=ConstantMethod.validateString(scoreDetailObject.getFeedInfoObj().getFeed_details());
        textFeedUserName.setText(getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(scoreDetailObject.getFeedInfoObj().getFirst_name()), ConstantMethod.validateString(scoreDetailObject.getFeedInfoObj().getLast_name())));
        textFeedDate.setText(finalStrDate);
        textFeedInfo.setText(feedDetails).addLinks(ConstantMethod.getLinksForHasTags(getActivity())).addLinks(ConstantMethod.getLinksForAtTheRateTags(getActivity())).build();
        for (int i = 0; i < textFeedInfo.getFoundLinks().size(); i++) {
            textFeedInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    // Same rule as the score text: only @ links react, with the leading character
                    // removed before the username lookup.
                    if (clickedText.contains(atTheRate)) {
                        clickedText = clickedText.substring(1);
                        detailViewClickedFromUserName(clickedText);
                    }
                }
            });
        }
        if (feedDetails.length() > 0) {
            // Posted so the line count is measured after layout. More than 2 lines shows "view
            // more" and collapses to maxFeedCount.
            textViewMore.post(new Runnable() {
                @Override
                public void run() {
                    textViewMore.setVisibility(textFeedInfo.getLineCount() > 2 ? View.VISIBLE : View.GONE);
                    if (textViewMore.getVisibility() == View.VISIBLE) {
                        viewMoreStatus = false;
                        textViewMore.setText(viewMoreStatus ? getString(R.string.P_VIEW_LESS) : getString(R.string.P_VIEW_MORE));
                        textFeedInfo.setMaxLines(viewMoreStatus ? Integer.MAX_VALUE : maxFeedCount);
                    }
                }
            });
            // The feed link preview is only set up when the feed text is non-empty; otherwise
            // openGraphFeed keeps its layout visibility.
            OpenGraphView openGraphFeed=(OpenGraphView)findViewById(R.id.openGraphFeed);
            List<String> links=ConstantMethod.extractUrls(feedDetails);
            if(links.size()>0){
                openGraphFeed.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(getActivity(),openGraphFeed,links.get(0));
            }else {
                openGraphFeed.setVisibility(View.GONE);
            }
        }else {
            viewMoreStatus = false;
        }
    }

    /**
     * Counts down from now to the expiry, updating textTimeVal every second.
     */
    private void setRemainingTimer(Date date) {
        Calendar calendarExpiredDate = Calendar.getInstance();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Duration is expiry minus now. It is only started for live scores, where setUpViewInfo
        // has already checked that now is before the expiry.
        countDownTimer = new CountDownTimer(date.getTime() - calendarExpiredDate.getTimeInMillis(), 1000) {
            public void onTick(long millisUntilFinished) {
                // Total hours are shown instead of days. For 90,061,000 ms: seconds = 90061 % 60 =
                // 1, minutes = 1501 % 60 = 1, hours = 25 % 24 = 1, days = 1, so hours becomes 25
                // and validateHours formats 25, 1 and 1.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                int days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                if (days > 0) hours += days * 24;
                textTimeVal.setText(ConstantMethod.validateHours(hours) + ":" + ConstantMethod.validateHours(minutes) + ":" + ConstantMethod.validateHours(seconds));
            }

            // At zero the score becomes expired locally, the timer text and withdraw button go
            // away, and confirmScoreResult is given the sts id.
            public void onFinish() {
                textTimeVal.setVisibility(View.GONE);
                isScoreExpired = true;
                confirmScoreResult(scoreDetailObject.getSts_id());
                btnWithDraw.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * One handler for every registered view, chosen by view id. Each tap first plays the bounce
     * animation.
     */
    @Override
    public void onClick(View v) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
            case R.id.imageUserCreator:
            case R.id.textUserName:
                // Creator avatar and name both pass the owner id to callProfileDetailService.
                callProfileDetailService(webserviceWrapper, scoreDetailObject.getOwner_id());
                break;
            case R.id.imageFeedUser:
            case R.id.textFeedUserName:
                callProfileDetailService(webserviceWrapper, scoreDetailObject.getFeedInfoObj().getUser_id());
                break;
            case R.id.textViewMore:
                // Toggles the feed text between maxFeedCount lines and unlimited, and swaps the
                // label to match.
                viewMoreStatus = !viewMoreStatus;
                textViewMore.setText(viewMoreStatus ? getString(R.string.P_VIEW_LESS) : getString(R.string.P_VIEW_MORE));
                textFeedInfo.setMaxLines(viewMoreStatus ? Integer.MAX_VALUE : maxFeedCount);
                break;
            case R.id.textViewMoreSTS:
                viewMoreSTSStatus = !viewMoreSTSStatus;
                textViewMoreSTS.setText(viewMoreSTSStatus ? getString(R.string.P_VIEW_LESS) : getString(R.string.P_VIEW_MORE));
                textSTSInfo.setMaxLines(viewMoreSTSStatus ? Integer.MAX_VALUE : maxSTSCount);
                break;
            case R.id.imageSend:
                ConstantMethod.hideKeyboard(this);
                // Users who may not comment yet (no vote, not owner, score not over) get a hint to
                // vote first instead of a request.
                if (isUserCanAddComment) {
                    addNewComment();
                } else
                    ConstantMethod.showToast(imageSend, getString(R.string.SD_ALT_ADD_VOTE_BEFORE_COMMENT), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                break;
            case R.id.btnHome:
                // Tapping the side already voted for sends NONE, which removes the vote; otherwise
                // HOME_SCORE is sent. Expired scores only show a toast.
                if (!isScoreExpired)
                    addVoteToScore(STSConstant.STSScoreType.STS, scoreDetailObject.getSts_id(), STSConstant.StatusSTSScore.getStatusFromScore(scoreDetailObject.getScore_status()) == STSConstant.StatusSTSScore.HOME_SCORE ? STSConstant.StatusSTSScore.NONE : STSConstant.StatusSTSScore.HOME_SCORE);
                else
                    ConstantMethod.showToast(imageSend, getString(R.string.SD_SCORE_OVER), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                break;
            case R.id.btnAway:
                // Same toggle as home: a second tap on away sends NONE.
                if (!isScoreExpired)
                    addVoteToScore(STSConstant.STSScoreType.STS, scoreDetailObject.getSts_id(), STSConstant.StatusSTSScore.getStatusFromScore(scoreDetailObject.getScore_status()) == STSConstant.StatusSTSScore.AWAY_SCORE ? STSConstant.StatusSTSScore.NONE : STSConstant.StatusSTSScore.AWAY_SCORE);
                else
                    ConstantMethod.showToast(imageSend, getString(R.string.SD_SCORE_OVER), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                break;
            case R.id.textShare:
                if (ConstantMethod.isConnected(this) && scoreDetailObject != null) {
                    String url = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                    // The share image is the first media thumbnail when there is media, else the
                    // default image from WSConstants.
                    if (ConstantMethod.validateInteger(scoreDetailObject.getHas_media()) > 0 && scoreDetailObject.getArrayMedia().size() > 0)
                        url = scoreDetailObject.getArrayMedia().get(0).getMedia_thumb_name();
                    ContentMetadata contentMetadata = new ContentMetadata();
                    contentMetadata.addCustomMetadata("sts_id", scoreDetailObject.getSts_id());
                    String title = getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(scoreDetailObject.getFirst_name()), ConstantMethod.validateString(scoreDetailObject.getLast_name())) + " on STS";
                    // The share id is "STSDetails_" plus the sts id. The title is the creator's
                    // name followed by " on STS", and the score text is the description.
                    ConstantMethod.shareInfoOnSocialMedia(this, "STSDetails_" + scoreDetailObject.getSts_id(), title, ConstantMethod.validateString(scoreDetailObject.getSts_info()), contentMetadata, url,mixpanel);
                } else {
                    ConstantMethod.alertOffline(getActivity());
                }
                break;
            case R.id.btnWithDraw:
                withdrawScore();
                break;
            case R.id.linear_follow_unfollow_main_view:
                // Only acts once the server has sent a non-empty follow status.
                if (scoreDetailObject.getFeed_following_status() != null && !(scoreDetailObject.getFeed_following_status().equals("")))
                    followUnfollowSTS(scoreDetailObject.getFeed_following_status());
                break;
            case R.id.image_report_feed:
                // The report dialog needs both id and type, because callReportFeedAPI sends them.
                if (scoreDetailObject != null && scoreDetailObject.getSts_id() != null && scoreDetailObject.getSts_type() != null)
                    setUpReportFeedPrompt(scoreDetailObject.getSts_id(), scoreDetailObject.getSts_type());
                break;
        }
    }

    //FOLLOW STS
    private void followUnfollowSTS(String followStatus) {
        if (ConstantMethod.isConnected(getActivity())) {
            updateFollowUnFollowStatusOfSTS(followStatus);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(scoreDetailObject.getSts_id());
            requestObject.setOwnerId(scoreDetailObject.getOwner_id());
            requestObject.setFeed_type_of_sts_and_feed(STS);
            // By now updateFollowUnFollowStatusOfSTS has flipped the stored status, so this sends
            // the new state, not the one tapped from.
            requestObject.setFollowStatus(scoreDetailObject.getFeed_following_status());
            // The Follow event is logged only when the new state is FOLLOWING, so unfollows are
            // not logged.
            if(mixpanel!=null&&scoreDetailObject.getFeed_following_status().equals(FOLLOWING)){
                JSONObject object=new JSONObject();
                try {
                    object.put("Category",MixPanelConstant.category.STS.name());
                    object.put("Feed Detail", ConstantMethod.validateString(scoreDetailObject.getFeedInfoObj()!=null?scoreDetailObject.getFeedInfoObj().getFeed_details():""));
                    mixpanel.track("Follow",object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            webserviceWrapper.addOrCallRequest("followUnfollowFeedScore", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    /**
     * Requests the full score for stsId. The response handler shows the content or, if nothing
     * usable comes back, an error in the loading area.
     */
    private void getScoreDetails() {
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setSts_id(stsId);
            webserviceWrapper.addOrCallRequest("ScoreDetails", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline: stop the loading dots and replace the loading text with the error message,
            // leaving the content hidden.
            ConstantMethod.alertOffline(getActivity());
            textLoadDots.stop();
            textLoadDots.setVisibility(View.GONE);
            textLoadText.setText(getString(R.string.ALT_ERROR_MESSAGE));
        }
    }

    /**
     * Asks for the page of comments starting at startIndex. onRefresh passes the current comment
     * count, so 20 loaded comments ask for index 20 onward.
     */
    private void loadMoreComments(int startIndex) {
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));
            requestObject.setComment_type_id(scoreDetailObject.getSts_id());
            requestObject.setComment_type(STSConstant.FeedType.STS.getFeedType());
            webserviceWrapper.addOrCallRequest("LoadMoreComments", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, the pull-to-refresh spinner must be stopped here, since no response will
            // arrive to stop it.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void likeComments(String commentId, int linkStatus, int position) {
        if (ConstantMethod.isConnected(getActivity())) {
            // The position is recorded before the request, because the response carries only the
            // comment id.
            arrayCommentsLikes.put(commentId, position);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setComment_id(commentId);
            requestObject.setStatus(String.valueOf(linkStatus));
            webserviceWrapper.addOrCallRequest("LikeComments", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void likeReplies(String replyId, int linkStatus, int position, int comment_postion) {
        if (ConstantMethod.isConnected(getActivity())) {
            // The reply index goes in position and the parent comment index is stored as a string
            // in comment_id; the LikeReply response reads both back.
            LikeResObject likeResObject = new LikeResObject();
            likeResObject.setPosition(position);
            likeResObject.setComment_id(String.valueOf(comment_postion));
            arrayReplyLikes.put(replyId, likeResObject);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setReply_id(replyId);
            requestObject.setStatus(String.valueOf(linkStatus));
            webserviceWrapper.addOrCallRequest("LikeReply", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void deleteComment(String commentId, int position) {
    }

    @Override
    public void deleteReply(String replyId, int position, int comment_position) {
    }

    @Override
    public void addVoteToComment(String commentId, STSConstant.StatusSTSScore scoreVote, int position) {
        // Comment votes need a live score and comment permission; otherwise a toast explains which
        // rule failed.
        if (!isScoreExpired) {
            if (isUserCanAddComment) {
                // Comment votes reuse the like position map, keyed by comment id, which the
                // AddVoteToScore response reads for COMMENT votes.
                arrayCommentsLikes.put(commentId, position);
                addVoteToScore(STSConstant.STSScoreType.COMMENT, commentId, scoreVote);
            } else {
                ConstantMethod.showToast(imageSend, getString(R.string.SD_ALT_ADD_VOTE_BEFORE_SUB_VOTE), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
            }
        } else
            ConstantMethod.showToast(imageSend, getString(R.string.SD_SCORE_OVER), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
    }

    @Override
    public void addVoteToReply(String replyId, STSConstant.StatusSTSScore scoreVote, int position, int comment_position) {
        if (!isScoreExpired) {
            if (isUserCanAddComment) {
                LikeResObject likeResObject = new LikeResObject();
                likeResObject.setPosition(position);
                likeResObject.setComment_id(String.valueOf(comment_position));
                // Reply votes store reply and comment positions the same way likeReplies does, so
                // the REPLY branch of the vote response can find the row.
                arrayReplyLikes.put(replyId, likeResObject);
                addVoteToScore(STSConstant.STSScoreType.REPLY, replyId, scoreVote);
            } else {
                ConstantMethod.showToast(imageSend, getString(R.string.SD_ALT_ADD_VOTE_BEFORE_SUB_VOTE), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
            }
        } else
            ConstantMethod.showToast(imageSend, getString(R.string.SD_SCORE_OVER), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
    }

    /**
     * Sends the comment text with the ids of mentioned users. getTagUsers must run before the box
     * is cleared, because it reads the links in the current text.
     */
    public void addNewComment() {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setComment(editComments.getText().toString());
            requestObject.setComment_type_id(scoreDetailObject.getSts_id());
            requestObject.setComment_type(STSConstant.FeedType.STS.getFeedType());
            requestObject.setTagUsersList(getTagUsers());
            // Clearing the text also fires the watcher, which disables send and, with no "@" left,
            // clears tagUserList.
            editComments.setText("");
            webserviceWrapper.addOrCallRequest("AddComments", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Builds the mention id list from the @ links in the comment box. Picked users are checked
     * first, then friends. A sorted set of ids keeps each user once while mentionList keeps
     * first-seen order.
     */
    public String[] getTagUsers() {
        List<TaggedUser> mentionList = new ArrayList<>();
        Set<Integer> hashSet = new TreeSet<>();
        String[] array;
        // Pass one: links matching a user picked from the suggestions. For "@amy @amy @bob" with
        // amy picked (id 7), amy is added once.
        if (tagUserList.size() > 0) {
            for (Link link : editComments.getFoundLinks()) {
                if (link.getText().contains(atTheRate)) {
                    for (TaggedUser user : tagUserList) {
                        if (user.getUserName().equals(link.getText().substring(1))) {
                            Log.i("@ user", link.getText());
                            if (hashSet.add(user.getUserId()))
                                mentionList.add(user);
                            break;
                        }
                    }
                }
            }
        }
        // Pass two: links matching any friend's user name. Continuing the example, bob (id 3) is
        // added, so the result is ["7", "3"].
        for (Link link : editComments.getFoundLinks()) {
            if (link.getText().contains(atTheRate)) {
                for (TeamMateObject teamMateObject : arrayTeamMates) {
                    if (link.getText().substring(1).equals(teamMateObject.getUser_name())) {
                        TaggedUser user = new TaggedUser();
                        user.setUserName(teamMateObject.getUser_name());
                        user.setUserId(Integer.valueOf(teamMateObject.getUser_id()));
                        if (hashSet.add(user.getUserId()))
                            mentionList.add(user);
                        Log.i("@ user", link.getText());
                        break;
                    }
                }
            }
        }
        Log.i("Modified tag users", mentionList.toArray().toString());
        // The ids are returned as strings in mentionList order.
        array = new String[mentionList.size()];
        int index = 0;
        for (TaggedUser user : mentionList) {
            array[index] = String.valueOf(user.getUserId());
            index++;
        }
        // Comma-joined names for analytics, e.g. "amy,bob"; no comma after the last name.
        String modifiedList = "";
        for (int i = 0; i < mentionList.size(); i++) {
            if (i + 1 == mentionList.size()) {
                modifiedList += mentionList.get(i).getUserName();
            } else {
                modifiedList += mentionList.get(i).getUserName() + ",";
            }
        }
        Log.i("mention user with comma", modifiedList);
        if(mixpanel!=null){
            JSONObject object=new JSONObject();
            try {
                object.put("Category", MixPanelConstant.category.Comment.name());
                object.put("Mention To", ConstantMethod.validateString(modifiedList));
                mixpanel.track("Mention User",object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return array;
    }

    /**
     * Shared by score, comment and reply votes. scoreType is stored so the single AddVoteToScore
     * response branch knows which entity the answer belongs to.
     */
    public void addVoteToScore(STSConstant.STSScoreType scoreType, String id, STSConstant.StatusSTSScore statusSTSScore) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            this.scoreType = scoreType;
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setScore_type_id(id);
            requestObject.setScore_status(statusSTSScore.getScore());
            requestObject.setSts_id(scoreDetailObject.getSts_id());
            requestObject.setScore_type(scoreType.getScoreType());
            webserviceWrapper.addOrCallRequest("AddVoteToScore", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Asks for confirmation before withdrawing. The listener treats a view tag of -1 as the
     * confirm button; any tap dismisses the dialog.
     */
    private void withdrawScore() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantMethod.animateBounceViewOnClick(getActivity(), view);
                if ((Integer) view.getTag() == -1) {
                    if (ConstantMethod.isConnected(getActivity())) {
                        AppProgressLoader.showInView(getActivity(), "", true);
                        RequestObject requestObject = new RequestObject();
                        requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                        requestObject.setSts_id(scoreDetailObject.getSts_id());
                        webserviceWrapper.addOrCallRequest("WithDrawScore", 1, requestObject, ResponseObject.class, STSScoreDetailActivity.this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
                    } else {
                        ConstantMethod.alertOffline(getActivity());
                    }
                }
                AlertPopUP.dismissDialog();
            }
        };
        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.SD_ALT_WITHDRAW_TITLE), getString(R.string.SD_ALT_CONFIRM_WITHDRAW), getString(R.string.ALT_YES), getString(R.string.ALT_CANCEL), false, onClickListener);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        loadMoreComments(scoreDetailObject.getArrayComments() != null ? scoreDetailObject.getArrayComments().size() : 0);
    }

    @Override
    public void onBackPressed() {
        // The caller receives isUpdate under "bundle_score", so it can refresh only when a vote,
        // withdraw or other change happened here.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bundle_score", isUpdate);
        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    /**
     * ReplyUpdate callback from the reply fragment: takes its comment list and redraws only the
     * affected comment row.
     */
    @Override
    public void replyAdded(ScoreDetailObject scoreObject, int position) {
        scoreDetailObject.setArrayComments(scoreObject.getArrayComments());
        recyclerViewComments.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void voteAdded(ScoreDetailObject scoreObject) {
        scoreDetailObject.setHome_score(scoreObject.getHome_score());
        scoreDetailObject.setAway_score(scoreObject.getAway_score());
        setScoreStatusInfo();
        isUpdate = true;
    }

    /**
     * Shows up to three media tiles of equal weight, each 23% of the device height (1920 → 441
     * px). When there are more than three, the third tile carries a "+N" overlay.
     */
    private void setUpImagesView(LinearLayout imagesLayout, ScoreDetailObject feedObject) {
        int deviceHeight = ConstantMethod.getDeviceHeight(getActivity());
        int layoutHeight = (deviceHeight * 23) / 100;
        imagesLayout.setVisibility(View.VISIBLE);
        imagesLayout.removeAllViews();
        if (feedObject.getArrayMedia() != null && feedObject.getArrayMedia().size() > 0) {
            // Weight sum equals the tile count (at most 3), so one or two items still fill the
            // row.
            imagesLayout.setWeightSum(feedObject.getArrayMedia().size() >= 3 ? 3 : feedObject.getArrayMedia().size());
            for (int i = 0; i < (feedObject.getArrayMedia().size() >= 3 ? 3 : feedObject.getArrayMedia().size()); i++) {
                View imageLayout = LayoutInflater.from(imagesLayout.getContext()).inflate(R.layout.custom_feed_image, imagesLayout, false);
                ImageView imageFeed = (ImageView) imageLayout.findViewById(R.id.imageFeed);
                FrameLayout layoutMain = (FrameLayout) imageLayout.findViewById(R.id.layoutMain);
                LinearLayout layoutOverLay = (LinearLayout) imageLayout.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) imageLayout.findViewById(R.id.textMoreImage);
                final ProgressBar imageProgress = (ProgressBar) imageLayout.findViewById(R.id.progress);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, layoutHeight);
                layoutParams.weight = 1;
                layoutMain.setLayoutParams(layoutParams);

                imageFeed.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Videos show the thumbnail with a play icon in the overlay; images hide the
                // overlay.
                if (feedObject.getArrayMedia().get(i).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setText("");
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_play, 0, 0, 0);
                    if (isAttached) {
                        // Both listener callbacks hide the spinner and return false, so Glide
                        // still shows the loaded image or the error drawable.
                        Glide.with(getActivity()).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name())).listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                imageProgress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                imageProgress.setVisibility(View.GONE);
                                return false;
                            }
                        }).error(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder)).placeholder(R.drawable.folder_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageFeed);
                    }
                } else {
                    layoutOverLay.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (isAttached) {
                        Glide.with(getActivity()).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name())).listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                imageProgress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                imageProgress.setVisibility(View.GONE);
                                return false;
                            }
                        }).error(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder)).placeholder(R.drawable.folder_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageFeed);
                    }
                }
                imagesLayout.addView(layoutMain);
                // The tile index is kept in the tag, so the click opens the viewer at the tapped
                // item.
                layoutMain.setTag(i);
                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The media list is written to realm before FullScreenImageActivity is
                        // started with the sts id, feed type STS and tapped position.
                        if (realm != null) {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(feedObject.getArrayMedia());
                            realm.commitTransaction();
                        }
                        Intent imageIntent = new Intent(getActivity(), FullScreenImageActivity.class);
                        imageIntent.putExtra("bundle_feed_id", feedObject.getSts_id());
                        imageIntent.putExtra("bundle_feed_type", STSConstant.FeedType.STS.getFeedType());
                        imageIntent.putExtra("bundle_position", (int) v.getTag());
                        startActivity(imageIntent);
                    }
                });
                // With 5 items the third tile shows "+2". The return ends the method; the loop
                // would stop after this tile anyway.
                if (i == 2 && feedObject.getArrayMedia().size() > 3) {
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setTypeface(fontOpenSansBold);
                    textMoreImage.setText("+" + (feedObject.getArrayMedia().size() - 3));
                    return;
                }
            }
        }
    }

    @Override
    public void onResponse(String requestId, Object resObj) {
        if (resObj != null) {
            ResponseObject responseObject = (ResponseObject) resObj;
            switch (requestId) {
                case "ScoreDetails":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getArrayScoreDetails() != null && responseObject.getData().getArrayScoreDetails().size() > 0) {
                                // Only the first score in the returned list is used.
                                scoreDetailObject = responseObject.getData().getArrayScoreDetails().get(0);
                                setupReportSTSView();
                                // Owners cannot follow their own score, so the follow control is
                                // hidden for them.
                                if (scoreDetailObject.getOwner_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                                    followUnfollowMainview.setVisibility(View.GONE);
                                } else {
                                    followUnfollowMainview.setVisibility(View.VISIBLE);
                                }
                                // Shows the stored status without flipping it, unlike the tap path
                                // in followUnfollowSTS.
                                if (scoreDetailObject.getFeed_following_status() != null)
                                    updateFollowUnFollowStatusOfSTSAsItIs(scoreDetailObject.getFeed_following_status());
                                //setup MixPanel
                                if(getIntent()!=null&&getIntent().getExtras()!=null){
                                    try {
                                        ArrayList<String> arrayImages=new ArrayList<>();
                                        if(scoreDetailObject.getArrayMedia()!=null){
                                            for (int i=0;i<scoreDetailObject.getArrayMedia().size();i++){
                                                arrayImages.add(scoreDetailObject.getArrayMedia().get(i).getMedia_url());
                                            }
                                        }
                                        JSONObject object=ConstantMethod.createJsonForScore(
                                                ConstantMethod.validateString(scoreDetailObject.getSts_info()),
                                                ConstantMethod.validateString(scoreDetailObject.getScore_time()),
                                                scoreDetailObject.getSports_name(),
                                                scoreDetailObject.getSts_type(),
                                                arrayImages);
                                        object.put("Home Score", ConstantMethod.validateDouble(scoreDetailObject.getHome_score()));
                                        object.put("Away Score", ConstantMethod.validateDouble(scoreDetailObject.getAway_score()));
                                        object.put("Total Comments", ConstantMethod.validateDouble(scoreDetailObject.getNo_of_comment()));
                                        mixpanel.track("Access Score",object);
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                    }
                    break;
                case "LoadMoreComments":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getArrayComments() != null && responseObject.getData().getArrayComments().size() > 0) {
                                // New pages are appended to the end of the list, which the
                                // reversed layout shows at the top.
                                scoreDetailObject.getArrayComments().addAll(responseObject.getData().getArrayComments());
                                recyclerViewComments.getAdapter().notifyDataSetChanged();
                            }
                            break;
                    }
                    break;
                case "LikeReply":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getLikeReply() != null) {
                                LikeResObject likeReplyRes = responseObject.getData().getLikeReply();
                                String reply_id = likeReplyRes.getReply_id();
                                // Responses for ids not in the map are ignored; the entry is
                                // removed after use so a later response for the same id does not
                                // reuse it.
                                if (arrayReplyLikes.containsKey(reply_id)) {
                                    int commentPosition = ConstantMethod.validateInteger(arrayReplyLikes.get(reply_id).getComment_id());
                                    int position = arrayReplyLikes.get(reply_id).getPosition();
                                    scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(position).setNo_of_like(likeReplyRes.getLikes());
                                    scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(position).setLike_status(likeReplyRes.getLike_status());
                                    // Replies live in a nested list inside the comment row, so
                                    // only that row's reply adapter is notified, and only if the
                                    // row is currently bound.
                                    STSScoreCommentsListAdapter.ViewHolder viewHolder = (STSScoreCommentsListAdapter.ViewHolder) recyclerViewComments.findViewHolderForAdapterPosition(commentPosition);
                                    if (viewHolder != null && viewHolder.recyclerViewReply != null && viewHolder.recyclerViewReply.getAdapter() != null) {
                                        viewHolder.recyclerViewReply.getAdapter().notifyItemChanged(position);
                                    }
                                    arrayReplyLikes.remove(reply_id);
                                }
                            }
                            break;
                    }
                    break;
                case "LikeComments":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getLikeComment() != null) {
                                LikeResObject likeCommentRes = responseObject.getData().getLikeComment();
                                String comment_id = likeCommentRes.getComment_id();
                                if (arrayCommentsLikes.containsKey(comment_id)) {
                                    // The stored position is the comment's index in
                                    // scoreDetailObject's list, which is also its adapter
                                    // position.
                                    scoreDetailObject.getArrayComments().get(arrayCommentsLikes.get(comment_id)).setNo_of_like(likeCommentRes.getLikes());
                                    scoreDetailObject.getArrayComments().get(arrayCommentsLikes.get(comment_id)).setLike_status(likeCommentRes.getLike_status());
                                    recyclerViewComments.getAdapter().notifyItemChanged(arrayCommentsLikes.get(comment_id));
                                    arrayCommentsLikes.remove(comment_id);
                                }
                            }
                            break;
                    }
                    break;
                case "AddComments":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getArrayComments() != null && responseObject.getData().getArrayComments().size() > 0) {
                                //Set up MIXPANEL
                                ArrayList<String> arrayImages=new ArrayList<>();
                                if(scoreDetailObject.getArrayMedia()!=null){
                                    for (int i=0;i<scoreDetailObject.getArrayMedia().size();i++){
                                        arrayImages.add(scoreDetailObject.getArrayMedia().get(i).getMedia_url());
                                    }
                                }
                                JSONObject object=ConstantMethod.createJsonForScore(
                                        ConstantMethod.validateString(scoreDetailObject.getSts_info()),
                                        ConstantMethod.validateString(scoreDetailObject.getScore_time()),
                                        scoreDetailObject.getSports_name(),
                                        scoreDetailObject.getSts_type(),
                                        arrayImages);
                                mixpanel.track("Add Comment On Score",object);
                                // The new comment is stamped with the creator's current vote
                                // before being inserted at index 0, which the reversed list shows
                                // at the bottom; the full scroll down brings it into view.
                                responseObject.getData().getArrayComments().get(0).setCreator_score_status(scoreDetailObject.getScore_status());
                                scoreDetailObject.getArrayComments().addAll(0, responseObject.getData().getArrayComments());
                                recyclerViewComments.getAdapter().notifyDataSetChanged();
                                scrollViewMain.fullScroll(View.FOCUS_DOWN);
                            }
                            break;
                        case FAILED:
                            ConstantMethod.showToast(imageSend, getString(R.string.ALT_ERROR_MESSAGE), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;
                    }
                    break;
                case "AddVoteToScore":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getArrayVotes() != null && responseObject.getData().getArrayVotes().size() > 0) {
                                ScoreVoteObject scoreVoteObject = responseObject.getData().getArrayVotes().get(0);
                                // Comment and reply votes update the counts of that item; an STS
                                // vote updates the user's own vote status. All three then refresh
                                // the score totals below.
                                if (scoreType == STSConstant.STSScoreType.COMMENT) {
                                    String score_type_id = scoreVoteObject.getScore_type_id();
                                    if (arrayCommentsLikes.containsKey(score_type_id)) {
                                        scoreDetailObject.getArrayComments().get(arrayCommentsLikes.get(score_type_id)).setHome_score_count(scoreVoteObject.getHome_score_count());
                                        scoreDetailObject.getArrayComments().get(arrayCommentsLikes.get(score_type_id)).setAway_score_count(scoreVoteObject.getAway_score_count());
                                        scoreDetailObject.getArrayComments().get(arrayCommentsLikes.get(score_type_id)).setScore_status(scoreVoteObject.getScore_status());
                                        recyclerViewComments.getAdapter().notifyItemChanged(arrayCommentsLikes.get(score_type_id));
                                        arrayCommentsLikes.remove(score_type_id);
                                    }
                                } else if (scoreType == STSConstant.STSScoreType.REPLY) {
                                    String score_type_id = scoreVoteObject.getScore_type_id();
                                    if (arrayReplyLikes.containsKey(score_type_id)) {
                                        int commentPosition = ConstantMethod.validateInteger(arrayReplyLikes.get(score_type_id).getComment_id());
                                        int position = arrayReplyLikes.get(score_type_id).getPosition();
                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(position).setHome_score_count(scoreVoteObject.getHome_score_count());
                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(position).setAway_score_count(scoreVoteObject.getAway_score_count());
                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(position).setScore_status(scoreVoteObject.getScore_status());
                                        STSScoreCommentsListAdapter.ViewHolder viewHolder = (STSScoreCommentsListAdapter.ViewHolder) recyclerViewComments.findViewHolderForAdapterPosition(commentPosition);
                                        if (viewHolder != null && viewHolder.recyclerViewReply != null && viewHolder.recyclerViewReply.getAdapter() != null) {
                                            viewHolder.recyclerViewReply.getAdapter().notifyItemChanged(position);
                                        }
                                        arrayReplyLikes.remove(score_type_id);
                                    }
                                } else if (scoreType == STSConstant.STSScoreType.STS) {
                                    scoreDetailObject.setScore_status(scoreVoteObject.getScore_status());
                                }
                                scoreDetailObject.setHome_score(scoreVoteObject.getHome_score());
                                scoreDetailObject.setAway_score(scoreVoteObject.getAway_score());
                                setScoreStatusInfo();
                                isUpdate = true;
                                // Cleared so a later response cannot be applied to the wrong kind
                                // of vote.
                                scoreType = null;
                            }
                            break;
                        case FAILED:
                            ConstantMethod.showToast(btnHome, getString(R.string.ALT_ERROR_MESSAGE), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;
                    }
                    break;
                case "WithDrawScore":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            //Set up MIXPANEL
                            ArrayList<String> arrayImages=new ArrayList<>();
                            if(scoreDetailObject.getArrayMedia()!=null){
                                for (int i=0;i<scoreDetailObject.getArrayMedia().size();i++){
                                    arrayImages.add(scoreDetailObject.getArrayMedia().get(i).getMedia_url());
                                }
                            }
                            try {
                                JSONObject object=ConstantMethod.createJsonForScore(
                                        ConstantMethod.validateString(scoreDetailObject.getSts_info()),
                                        ConstantMethod.validateString(scoreDetailObject.getScore_time()),
                                        scoreDetailObject.getSports_name(),
                                        scoreDetailObject.getSts_type(),
                                        arrayImages);
                                object.put("Home Score", ConstantMethod.validateDouble(scoreDetailObject.getHome_score()));
                                object.put("Away Score", ConstantMethod.validateDouble(scoreDetailObject.getAway_score()));
                                object.put("Total Comments",ConstantMethod.validateDouble(scoreDetailObject.getNo_of_comment()));
                                mixpanel.track("Withdraw Score", object);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            // Marks the score as over and withdrawn and cancels the countdown
                            // before redrawing. setUpViewInfo then shows the withdrawn label and
                            // hides the withdraw button.
                            isUpdate = true;
                            scoreDetailObject.setIs_over("1");
                            scoreDetailObject.setIs_withdraw("1");
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            setUpViewInfo();
                            ConstantMethod.showToast(imageSend, ConstantMethod.validateString(responseObject.getMessage()));
                            break;
                        case FAILED:
                            ConstantMethod.showToast(imageSend, ConstantMethod.validateString(responseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;
                    }
                    break;
                case "ProfileDetail":
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        // Your own profile resets the home screen to its profile tab, clearing
                        // activities above it; anyone else's opens FriendProfileActivity with the
                        // returned user.
                        if (responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent profileIntent = new Intent(getActivity(), FriendProfileActivity.class);
                            profileIntent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                            startActivity(profileIntent);
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
                case "ReportFeed":
                    String alertMessage=responseObject.getMessage();
                    if(alertMessage!=null&&alertMessage.length()>0){
                        // The server's wording is adapted for this screen, e.g. "Your post was
                        // reported" becomes "Your STS was reported".
                        alertMessage=alertMessage.replace("post","STS");
                    }else {
                        alertMessage="";
                    }
                    AlertPopUP.showAlertCustom(getActivity(),getString(R.string.report_sts), ConstantMethod.validateString(alertMessage),
                            getString(R.string.ALT_OK),null,true,null);
                    break;
            }

        }
        // Runs even when resObj is null, so a failed detail load still replaces the loading dots
        // with the error text.
        if (requestId.equalsIgnoreCase("ScoreDetails")) {
            if (scoreDetailObject != null) {
                layoutScoresLoading.setVisibility(View.GONE);
                layoutAddComment.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                setUpViewInfo();
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                layoutAddComment.setVisibility(View.GONE);
                layoutScoresLoading.setVisibility(View.VISIBLE);
                textLoadDots.hide();
                textLoadText.setText(getString(R.string.ALT_ERROR_MESSAGE));
            }
        } else {
            // A load-more reply during a pull only stops the refresh spinner.
            if (swipeRefreshLayout.isRefreshing() && requestId.equalsIgnoreCase("LoadMoreComments")) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // Likes never show a loader, so they skip the dismiss. The reply to a
                // pull-to-refresh only stops the refresh spinner.
                if(!requestId.equalsIgnoreCase("LikeComments")&&!requestId.equalsIgnoreCase("LikeReply")) {
                    AppProgressLoader.dismiss(getActivity());
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String requestId, Exception error, String message) {

    }

    /**
     * Returns this activity as the Context used by every helper call here.
     */
    private Context getActivity() {
        return this;
    }


    /**
     * The report icon is hidden for the owner and shown for others. While the score or owner id is
     * missing, visibility is left unchanged.
     */
    private void setupReportSTSView() {
        if (scoreDetailObject != null && scoreDetailObject.getOwner_id() != null) {
            if (scoreDetailObject.getOwner_id().equals(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                imageMore.setVisibility(View.GONE);
            } else {
                imageMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Username links from the score and feed text end here and go through the username profile
     * lookup.
     */
    public void detailViewClickedFromUserName(String clickedUserName) {
        openProfileWithUserName(clickedUserName);
    }


    @Override
    public void openProfileWithUserName(String username) {
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id("");
            requestObject.setProfileUserName(username);

            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }

    }

    @Override
    public void displayProfile(String userName) {
    }


    //REPORT STS
    private void setUpReportFeedPrompt(final String feedId, final String feedType) {
        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_report_feed);
        dlg.setCanceledOnTouchOutside(true);
        Rect displayRectangle = new Rect();
        Window window = dlg.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        dlg.getWindow().setLayout((int) (displayRectangle.width() * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView headerText = (TextView) dlg.findViewById(R.id.textHeader);
        final EditText editPostDescription = (EditText) dlg.findViewById(R.id.editPostDescription);
        Button cancelButton = (Button) dlg.findViewById(R.id.btnCancel);
        final Button btnSend = (Button) dlg.findViewById(R.id.btnSend);
        headerText.setTypeface(fontOpenSansBold);
        editPostDescription.setTypeface(fontOpenSansRegular);
        cancelButton.setTypeface(fontOpenSansBold);
        btnSend.setTypeface(fontOpenSansBold);
        headerText.setText(R.string.report_sts);
        editPostDescription.setHint(R.string.describe_sts_issue);
        btnSend.setAlpha(0.5f);
        btnSend.setClickable(false);
        editPostDescription.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's alpha doubles as its state: 0.5 means disabled and 1.0 means
                // enabled, so the watcher only changes it on a real transition.
                if (s.toString().trim().length() == 0 && (btnSend.getAlpha() == 1.0f)) {
                    btnSend.setAlpha(0.5f);
                    btnSend.setClickable(false);
                } else if (s.toString().trim().length() > 0) {
                    if (btnSend.getAlpha() == 0.5f) {
                        btnSend.setAlpha(1.0f);
                        btnSend.setClickable(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Report this Sts
                if (editPostDescription.getText().toString().trim().length() > 0) {
                    dlg.dismiss();
                    callReportFeedAPI(feedId, feedType, editPostDescription.getText().toString());
                }
            }
        });

        dlg.show();
    }

    /**
     * Sends the report with the description passed through encodeToBase; the ReportFeed response
     * shows the server's message.
     */
    private void callReportFeedAPI(String feedId, String feedType, String editText) {

        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setFeed_id(feedId);
            requestObject.setFeed_type(feedType);
            requestObject.setReport_desc(ConstantMethod.encodeToBase(editText));
            webserviceWrapper.addOrCallRequest("ReportFeed", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Flips the follow state: NOT-FOLLOWING becomes FOLLOWING with the check icon and "Following";
     * any other value becomes NOT-FOLLOWING with "Follow".
     */
    private void updateFollowUnFollowStatusOfSTS(String followStatus) {
        if (followStatus.equals(NOTFOLLOWING)) {
            followUnfollowRightclick.setVisibility(View.VISIBLE);
            followUnfollowText.setText(Following);
            scoreDetailObject.setFeed_following_status(FOLLOWING);
        } else {
            followUnfollowRightclick.setVisibility(View.GONE);
            followUnfollowText.setText(Follow);
            scoreDetailObject.setFeed_following_status(NOTFOLLOWING);
        }
    }

    /**
     * Displays the given state without changing scoreDetailObject: only NOT-FOLLOWING shows
     * "Follow", any other value shows "Following" with the check icon.
     */
    private void updateFollowUnFollowStatusOfSTSAsItIs(String followStatus) {
        if (followStatus.equals(NOTFOLLOWING)) {
            followUnfollowRightclick.setVisibility(View.GONE);
            followUnfollowText.setText(Follow);
        } else {
            followUnfollowRightclick.setVisibility(View.VISIBLE);
            followUnfollowText.setText(Following);
        }
    }

}
