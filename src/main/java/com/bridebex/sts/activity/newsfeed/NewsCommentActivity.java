/*
 * Shows one feed post with its comment thread. From this screen the user can add, like and delete
 * comments, like replies, tag friends with "@" and follow or unfollow the post. onCreate loads
 * fonts and a WebserviceWrapper bound to this activity. initView then binds the views, setUpLayout
 * prepares the comment list and the mention suggestions, and setUpViewInfo resolves the FeedObject
 * through getFeedObject and renders the post header. Last, loadMoreComments(0) fetches the first
 * page. The requests made here are tagged with the class name, and onResponse/onErrorResponse
 * switch on the method name to update arrayComments, the stored Realm feed records and the
 * loaders. The position of a pending like or delete is kept in arrayCommentsLikes, arrayReplyLikes
 * or commentPositionToDelete until its response arrives.
 */
package com.bridebex.sts.activity.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.AtTheRateUserSearchAdapter;
import com.bridebex.sts.adapter.list_adapter.NewsCommentsListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.MixPanelConstant;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.news.NewsReplyFragment;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableEditText;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.AtTheRateUserSearchResult;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.ScoreDetailInterface;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommentObject;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.LikeResObject;
import com.bridebex.sts.ws.model.MediaObject;
import com.bridebex.sts.ws.model.ReplyObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TaggedUser;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces so that the comment adapter, the reply fragment, the mention
 * search adapter and the swipe layout all call back into this one screen, which holds the comment
 * list and sends every request.
 */
public class NewsCommentActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse, SwipyRefreshLayout.OnRefreshListener, ScoreDetailInterface,NewsReplyFragment.ReplyUpdate,AtTheRateUserSearchResult,NavigateToDetail
{
    /**
     * Loaded in onCreate before initView runs, because initView, setUpToolBar and setUpImagesView
     * apply these typefaces directly.
     */
    private Typeface fontOpenSansRegular,fontOpenSansSemiBold,fontSFUITextRegular,fontSFUITextSemiBold;
    private SwipyRefreshLayout swipeRefreshLayout;
    private WebserviceWrapper webserviceWrapper;
    private ImageView imageUserCreator,imageSend;
    LinkableTextView textFeedInfo;
    TextView textUserName;
    private LinkableEditText editComments;
    private OpenGraphView openGraphView,openGraphPreview;
    private RecyclerView recyclerViewComments,userSugessions;
    private CardView userSuggestionsMainView;
    private RelativeLayout layoutAddComment,userSuggestionsMainview;
    /**
     * Cached by getFeedObject. Depending on where the screen was opened from, it is either a Realm
     * record or the object passed in the search extra.
     */
    private FeedObject feedObject = null;
    private ArrayList<CommentObject> arrayComments = new ArrayList<>();
    /**
     * Maps a comment id to the list position it had when its like request was sent. The
     * LikeComments response looks the position up by the returned comment_id and then removes the
     * entry.
     */
    HashMap<String, Integer> arrayCommentsLikes = new HashMap<>();
    /**
     * Maps a reply id to a LikeResObject used only as a holder: position holds the reply index,
     * and comment_id holds the comment index as a string, which is parsed back with
     * validateInteger in onResponse.
     */
    HashMap<String, LikeResObject> arrayReplyLikes = new HashMap<>();
    private String feedId,feedType;
    private STSConstant.FeedUIType feedUIType;
    /**
     * A single slot. deleteComment sets it, and the DeleteComment success branch removes that
     * index from arrayComments.
     */
    private int commentPositionToDelete;
    private LinearLayout followUnfollowMainview;
    private ImageView followUnfollowRightclick;
    private TextView followUnfollowText,noUserFound;
    private RealmResults<TeamMateObject> arrayTeamMates;
    /**
     * Users picked from the suggestion list through selectedUser. It is cleared whenever the
     * comment text no longer contains "@".
     */
    private List<TaggedUser> tagUserList=new ArrayList<>();
    /**
     * Decided once in setUpViewInfo from the intent extras. getFeedObject uses them to choose
     * where the post is read from.
     */
    private boolean isFromSearch = false,isFromNotification = false;
    private static String atTheRate="@";
    // FollowUnfollow status
    private final String FOLLOW = "FOLLOW";
    private final String FOLLOWING = "FOLLOWING";
    private final String NOTFOLLOWING = "NOT-FOLLOWING";
    private final String Follow = "Follow";
    private final String Following = "Following";
    /**
     * Sent as the feed type of the follow/unfollow request.
     */
    private final String NEWS_FEED ="NEWS_FEED";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_comment);
        // Entry animation. onBackPressed plays the matching reverse pair when leaving.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Semibold.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // Binding the wrapper to this activity as its WebserviceResponse routes every reply below
        // into onResponse or onErrorResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        // Runs after the fonts are loaded, since view setup assigns them.
        initView();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Every addOrCallRequest in this class uses getClass().getName() as its tag, so this
        // cancels the requests queued for this screen.
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(getClass().getName());

        // On the notification path the feed is read from Realm by "id". That record is deleted
        // when this screen finishes, not when it is rebuilt (a rotation, say).
        if(isFromNotification && isFinishing() && getFeedObject()!=null) {
            realm.beginTransaction();
            getFeedObject().deleteFromRealm();
            realm.commitTransaction();
        }
    }

    private void initView()
    {
        setUpToolBar();
        layoutAddComment = (RelativeLayout) findViewById(R.id.layoutAddComment);
        swipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        imageUserCreator = (ImageView) findViewById(R.id.imageUserCreator);
        imageSend = (ImageView) findViewById(R.id.imageSend);
        textFeedInfo = (LinkableTextView) findViewById(R.id.textFeedInfo);
        textUserName = (TextView) findViewById(R.id.textUserName);
        editComments = (LinkableEditText) findViewById(R.id.editComments);
        openGraphView = (OpenGraphView) findViewById(R.id.openGraphView);
        openGraphPreview = (OpenGraphView) findViewById(R.id.openGraphPreview);
        recyclerViewComments = (RecyclerView) findViewById(R.id.recyclerViewComments);
        userSuggestionsMainView =(CardView)findViewById(R.id.carview_user_suggestion_layout);
        userSugessions = (RecyclerView) findViewById(R.id.recycler_user_at_the_rate);
        userSuggestionsMainview =(RelativeLayout)findViewById(R.id.relative_user_suggestion_layout);
        noUserFound = (TextView)findViewById(R.id.text_no_user_found);
        textFeedInfo.setTypeface(fontOpenSansRegular);
        textUserName.setTypeface(fontOpenSansSemiBold);
        editComments.setTypeface(fontOpenSansRegular);
        swipeRefreshLayout.setOnRefreshListener(this);
        imageSend.setOnClickListener(this);
        imageUserCreator.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));
        // Send starts disabled. The TextWatcher in setUpLayout turns it on only once the text has
        // a non-blank character.
        imageSend.setClickable(false);

        // Order matters. setUpLayout measures layoutAddComment, whose height setUpViewInfo uses as
        // a margin. setUpViewInfo sets feedId, feedType and feedObject, which loadMoreComments
        // reads.
        setUpLayout();
        setUpViewInfo();
        loadMoreComments(0);
    }

    private void setUpToolBar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);
        TextView textToolBarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        followUnfollowMainview = (LinearLayout) toolbar.findViewById(R.id.linear_follow_unfollow_main_view);
        followUnfollowRightclick = (ImageView) toolbar.findViewById(R.id.image_following_click);
        followUnfollowText = (TextView) toolbar.findViewById(R.id.text_follow_unfollow);

        textToolBarTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);
        textToolBarTitle.setText(getString(R.string.C_HEADER));
        textBack.setText(getString(R.string.N_BACK));

        textBack.setOnClickListener(this);
        followUnfollowMainview.setOnClickListener(this);
    }

    private void setUpLayout()
    {
        // Measuring with UNSPECIFIED specs gives the input bar a measured height before the first
        // layout pass, so setUpViewInfo can use getMeasuredHeight as the list's bottom margin.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layoutAddComment.measure(spec, spec);

        int deviceWidth = ConstantMethod.getDeviceWidth(getActivity());

        RelativeLayout.LayoutParams paramsUser = (RelativeLayout.LayoutParams) imageUserCreator.getLayoutParams();
        // Square avatar at 11% of the screen width in integer math. For example, 1080 px gives
        // 1080*11/100 = 118 px.
        paramsUser.height = paramsUser.width = ((deviceWidth * 11) / 100);
        imageUserCreator.setLayoutParams(paramsUser);

        recyclerViewComments.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewComments.getLayoutManager();
        // With reverse layout and stack-from-end, index 0 of arrayComments is drawn at the bottom
        // next to the input bar. New comments inserted at index 0 therefore appear at the bottom,
        // and older pages appended at the end appear above.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        // Mention links on the edit text highlight @names as they are typed. getTagUsers later
        // reads them back through getFoundLinks.
        List<Link> listOfLinks = ConstantMethod.getLinksForAtTheRateTagsWithBlackcolor(getActivity());
        editComments.addLinks(listOfLinks);

        arrayTeamMates =  ((BaseActivity)getActivity()).realm.where(TeamMateObject.class).equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();

        AtTheRateUserSearchAdapter userSuggestionListAdapter = new AtTheRateUserSearchAdapter(this);
        // The adapter gets a detached copy of the friends list, while arrayTeamMates itself stays
        // a live Realm result.
        userSuggestionListAdapter.updateData(realm.copyFromRealm(arrayTeamMates));
        LinearLayoutManager layoutManagerSuggestion = new LinearLayoutManager(this);
        userSugessions.setLayoutManager(layoutManagerSuggestion);
        userSugessions.setAdapter(userSuggestionListAdapter);
        userSugessions.setNestedScrollingEnabled(false);
        userSugessions.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.search_devider))
                .sizeResId(R.dimen.d1dp)
                .build());

        final int colorEnable = ContextCompat.getColor(getActivity(), R.color.colorAppBlue);
        final int colorDisable = ContextCompat.getColor(getActivity(), R.color.colorAppGray);
        ConstantMethod.setCornerRadius(editComments, -1);
        editComments.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimming keeps the button disabled for whitespace-only text. The isClickable
                // check applies the blue filter only on the disabled-to-enabled transition, not on
                // every keystroke.
                if (s.toString().trim().length() > 0) {
                    if(!imageSend.isClickable()) {
                        imageSend.setClickable(true);
                        imageSend.setColorFilter(colorEnable, PorterDuff.Mode.SRC_IN);
                    }
                }
                else
                {
                    imageSend.setColorFilter(colorDisable, PorterDuff.Mode.SRC_IN);
                    imageSend.setClickable(false);
                }
                // Runs on every change, including the setText calls made by selectedUser and
                // addNewComment, so the suggestion state always follows the current text.
                showUserSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void showUserSuggestions(String searchString)
    {
        if(searchString.contains(atTheRate))
        {
            noUserFound.setVisibility(View.GONE);
            userSuggestionsMainView.setVisibility(View.VISIBLE);
            userSugessions.setVisibility(View.VISIBLE);
            int indexOfTag = searchString.lastIndexOf(atTheRate);
            int indexOfSpace = searchString.lastIndexOf(" ");

            if(indexOfSpace<indexOfTag)
            {
                String searchResult = searchString.substring(indexOfTag+1, searchString.length());
                Log.d(getClass().getSimpleName(), searchResult);
                ((AtTheRateUserSearchAdapter) userSugessions.getAdapter()).filterOnText(searchResult);
            }
            else
            {
                userSuggestionsMainView.setVisibility(View.GONE);
                showNouserFoundView();
            }
        }
        else
        {
            // With no "@" anywhere in the text, the picked users are dropped, because none of them
            // can still be mentioned.
            tagUserList.clear();
            userSuggestionsMainView.setVisibility(View.GONE);
            showNouserFoundView();
        }
    }

    @Override
    public void selectedUser(TaggedUser taggedUser)
    {
        // Replaces everything from the last "@" onward with " @username ". For example, "hi @jo"
        // becomes "hi " + " @john " = "hi  @john ". The cursor then moves to the end, and the user
        // is recorded so getTagUsers can send the id. Empty text is ignored.
        String previousString = editComments.getText().toString();
        if(previousString.length()>0) {
            int index = previousString.lastIndexOf(atTheRate);
            String newString = previousString.substring(0, index) + " " + atTheRate + taggedUser.getUserName()+ " ";
            editComments.setText(newString);

            editComments.setSelection(newString.length());
            tagUserList.add(taggedUser);
        }
    }

    @Override
    public void showNouserFoundView()
    {
        // Called from here and by the search adapter through AtTheRateUserSearchResult. It shows
        // the "no user" message in place of the suggestion list. shoUserFoundView below does the
        // reverse.
        userSuggestionsMainview.setVisibility(View.VISIBLE);
        userSugessions.setVisibility(View.GONE);
        noUserFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void shoUserFoundView()
    {
        userSuggestionsMainview.setVisibility(View.VISIBLE);
        userSugessions.setVisibility(View.VISIBLE);
        noUserFound.setVisibility(View.GONE);
    }

    private void setUpViewInfo()
    {
        // Both extras are required: feedType is compared below without a null check, and both are
        // sent with every comment request.
        feedId = getIntent().getStringExtra("bundle_feed_id");
        feedType = getIntent().getStringExtra("bundle_feed_type");

        // Precedence is search object, then notification flag, then the UI type from
        // "bundle_from_view". Only the last branch sets feedUIType, which getFeedObject's default
        // branch needs to build the main feed id.
        if(getIntent().getExtras().containsKey("bundle_search_obj")) {
            isFromSearch = true ;
        }else if(getIntent().getExtras().containsKey("bundle_from_notification"))
            isFromNotification = true;
        else
            feedUIType = (STSConstant.FeedUIType) getIntent().getSerializableExtra("bundle_from_view");
        
        feedObject = getFeedObject();

        // The follow control is hidden on the logged-in user's own post.
        if (feedObject.getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
            followUnfollowMainview.setVisibility(View.GONE);
        } else {
            followUnfollowMainview.setVisibility(View.VISIBLE);
        }

        if (feedObject.getFeed_following_status() != null) {
            // Only displays the stored status. Unlike the click path, it does not toggle anything
            // or write to Realm.
            updateFollowUnFollowStatusOfSTSAsItIs(feedObject.getFeed_following_status());
        }

        // RSS posts show the team logo and name plus an open-graph card of the original article,
        // and the caption text is hidden.
        if (feedType.equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType()))
        {
             Glide.with(getActivity())
                    .load(ConstantMethod.validateString(feedObject.getRss_info().getTeam_logo()))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.placeholder_team))
                    .placeholder(R.drawable.placeholder_team)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform(getActivity()))
                    .into(imageUserCreator);

            textUserName.setText(ConstantMethod.validateString(feedObject.getRss_info().getTeam_name()));

            openGraphView.loadFrom(ConstantMethod.validateString(feedObject.getRss_info().getFeed_orig_url()));
            // Tapping the card opens the article URL with ACTION_VIEW and, when analytics is
            // available, records an "RSS Feed View" event with that URL.
            openGraphView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                    openURL.setData(Uri.parse(ConstantMethod.validateString(feedObject.getRss_info().getFeed_orig_url())));
                    startActivity(openURL);
                    if(mixpanel!=null)
                    {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("RSS Feed Link",ConstantMethod.validateString(feedObject.getRss_info().getFeed_orig_url()));

                            mixpanel.track("RSS Feed View",jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            
            openGraphView.setVisibility(View.VISIBLE);
            textFeedInfo.setVisibility(View.GONE);
        }
        else
        {
            Glide.with(getActivity())
                    .load(ConstantMethod.validateString(getFeedObject().getProfile_pic()))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform(getActivity()))
                    .into(imageUserCreator);

            // The caption is built with hashtag and mention links. A click listener is then
            // attached to every found link, but only mention taps act: "@john" is cut to "john"
            // and looked up by user name.
            List<Link> listOfLinks = ConstantMethod.getLinksForAtTheRateTags(getActivity());
            textFeedInfo.setText(ConstantMethod.validateString(getFeedObject().getFeed_details()))
                    .addLinks(ConstantMethod.getLinksForHasTags(getActivity()))
                    .addLinks(listOfLinks)
                    .build();
            for( int index=0;index<textFeedInfo.getFoundLinks().size();index++) {
                Link link = textFeedInfo.getFoundLinks().get(index);
                link.setClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (clickedText.contains(atTheRate)) {
                            String userName = clickedText.substring(1);
                            detailViewClickedFromUserName(userName);
                        }
                    }
                });
            }

            textUserName.setText(getString(R.string.NAME_DISPLAY_FORMAT,ConstantMethod.validateString(
                    getFeedObject().getFirst_name()),ConstantMethod.validateString(
                    getFeedObject().getLast_name())));

            openGraphView.setVisibility(View.GONE);
            textFeedInfo.setVisibility(View.VISIBLE);

            // Only the first URL found in the caption gets a link preview. With none, the preview
            // is hidden.
            List<String> listOfUrls = ConstantMethod.extractUrls(getFeedObject().getFeed_details());

            if (listOfUrls != null && listOfUrls.size() > 0)
            {
                openGraphPreview.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(getActivity(), openGraphPreview, listOfUrls.get(0));
            }
            else
                openGraphPreview.setVisibility(View.GONE);

            // The media strip is built only when the post's news info reports has_media equal to
            // 1.
            if (feedObject != null && feedObject.getNews_feed_info() != null && ConstantMethod.validateInteger(feedObject.getNews_feed_info().getHas_media()) == 1)
            {
                setUpImagesView((LinearLayout) findViewById(R.id.layoutImages), feedObject.getNews_feed_info().getArrayMedia(), feedId, feedObject.getFeed_type());
            }
        }

        // The adapter holds arrayComments by reference, so the in-place edits in onResponse and
        // the reply callbacks show after a notify call. The flag tells it whether the viewer owns
        // the post.
        NewsCommentsListAdapter newsCommentsListAdapter = new NewsCommentsListAdapter(getActivity(), arrayComments, ConstantMethod.getPreference(getActivity(), "k_logged_in_user").equalsIgnoreCase(getFeedObject().getUser_id()));
        recyclerViewComments.setAdapter(newsCommentsListAdapter);

        recyclerViewComments.setHasFixedSize(true);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        // Reserves the input bar's measured height at the bottom so the last comments are not
        // covered by it.
        params.setMargins(0, 0, 0, layoutAddComment.getMeasuredHeight());
        swipeRefreshLayout.setLayoutParams(params);
    }



    @Override
    public void onClick(View v)
    {
        // Every handled click gets the bounce animation before its action.
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);

        switch (v.getId())
        {
            case R.id.textBack:
            {
                onBackPressed();
                break;
            }
            case R.id.imageSend:
            {
                // Hides the keyboard before sending, then posts the text.
                ConstantMethod.hideKeyboard(this);
                addNewComment();
                break;
            }
            case R.id.imageUserCreator:
            {
                callProfileDetailService(webserviceWrapper, getFeedObject().getUser_id());
                break;
            }
            case R.id.linear_follow_unfollow_main_view:
            {
                // A follow toggle is sent only when the post carries a non-empty status.
                if (feedObject.getFeed_following_status() != null && !feedObject.getFeed_following_status().equals(""))
                    followUnfollowNewsFeed(feedObject.getFeed_following_status());
                break;
            }
        }
    }

    /**
     * Does nothing when offline. Unlike the other calls, it shows no alert.
     */
    private void followUnfollowNewsFeed(String followStatus)
    {
        if (ConstantMethod.isConnected(getActivity())) {
            // Runs before the request is built, so the status sent below is the new one. For
            // example, NOT-FOLLOWING is written as FOLLOWING and FOLLOWING is sent. The label and
            // Realm record change at once, without waiting for the reply.
            updateFollowUnFollowStatusOfSTS(followStatus);
            String loggedInUserId = ConstantMethod.getPreference(getActivity(), "k_logged_in_user");
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(loggedInUserId);
            requestObject.setFeed_id(feedObject.getFeed_id());
            requestObject.setFeed_type_of_sts_and_feed(NEWS_FEED);
            requestObject.setOwnerId(feedObject.getUser_id());
            requestObject.setFollowStatus(feedObject.getFeed_following_status());
            // The analytics "Follow" event is recorded only when the new status is FOLLOWING,
            // meaning the user just followed.
            if(mixpanel!=null && feedObject.getFeed_following_status().equals(FOLLOWING))
            {
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("Category", MixPanelConstant.category.Post.name());
                    jsonObject.put("Feed Detail", ConstantMethod.validateString(feedObject.getFeed_details() != null ? feedObject.getFeed_details() : ""));
                    mixpanel.track("Follow",jsonObject);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            webserviceWrapper.addOrCallRequest("followUnfollowFeedScore", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    private void loadMoreComments(int startIndex)
    {
        if (ConstantMethod.isConnected(getActivity())) {// to check internet connectivity
            // The full-screen loader appears only for the first page, and only when the post says
            // it has comments. It is shown through a Handler 50 ms later, and onResponse dismisses
            // it.
            if (ConstantMethod.validateInteger(feedObject.getNo_of_comment()) > 0 && startIndex == 0) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AppProgressLoader.showInView(getActivity(), "", true);
                    }
                }, 50);
            }

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            // Paging is by offset. The start index is the number of comments already held, so with
            // 20 loaded, the next request asks from 20.
            requestObject.setStart_index(String.valueOf(startIndex));
            requestObject.setComment_type_id(feedId);
            requestObject.setComment_type(feedType);

            webserviceWrapper.addOrCallRequest("LoadMoreComments", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
        else
        {
            // Offline, the pull spinner is stopped here because no response will arrive to stop
            // it.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void likeComments(String commentID, int likeStatus, int commentPosition)
    {
        if (ConstantMethod.isConnected(getActivity())) {

            // Remembers which row to update when the like response returns. Like calls never show
            // the loader, and onResponse does not dismiss it for them.
            arrayCommentsLikes.put(commentID, commentPosition);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setComment_id(commentID);
            requestObject.setStatus(String.valueOf(likeStatus));

            webserviceWrapper.addOrCallRequest("LikeComments", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
        else
            ConstantMethod.alertOffline(getActivity());
    }
    @Override

    public void likeReplies(String reply_id,int status,int position,int comment_position) {

        if (ConstantMethod.isConnected(getActivity())) {
            // Packs the reply index and its comment index into one LikeResObject keyed by reply
            // id. The comment index is stored as a string in the comment_id field.
            LikeResObject updateLikeResObject = new LikeResObject();
            updateLikeResObject.setPosition(position);
            updateLikeResObject.setComment_id(String.valueOf(comment_position));
            arrayReplyLikes.put(reply_id, updateLikeResObject);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setReply_id(reply_id);
            requestObject.setStatus(String.valueOf(status));
            webserviceWrapper.addOrCallRequest("LikeReply", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
        else
            ConstantMethod.alertOffline(getActivity());

    }

    @Override
    public void addVoteToComment(String commentID, STSConstant.StatusSTSScore statusSTSScore, int commentPosition)
    {

    }

    @Override
    public void addVoteToReply(String replyID, STSConstant.StatusSTSScore statusSTSScore, int commentPosition, int replyPosition)
    {

    }

    @Override
    public void deleteComment(String commentID, int commentPosition)
    {
        if (ConstantMethod.isConnected(getActivity())) {

            // Stored before the request because the DeleteComment response carries no position.
            // The request is added with the QUEUE call type, whereas the fetch and like requests
            // are added as PARALLEL.
            commentPositionToDelete = commentPosition;

            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setComment_id(commentID);
            webserviceWrapper.addOrCallRequest("DeleteComment", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        }
        else
            ConstantMethod.alertOffline(getActivity());
    }

    @Override
    public void deleteReply(String replyID, int commentPosition, int replyPosition)
    {

    }

    public void addNewComment()
    {
        if (ConstantMethod.isConnected(getActivity())) {

            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            // The text is read before the box is cleared below.
            requestObject.setComment(editComments.getText().toString());
            requestObject.setComment_type_id(feedId);
            requestObject.setComment_type(feedType);

            // Must run before setText(""), because getTagUsers reads the mention links still
            // present in editComments.
            requestObject.setTagUsersList(getTagUsers());

            // Clearing fires the TextWatcher, which disables Send and, since no "@" is left,
            // empties tagUserList.
            editComments.setText("");

            webserviceWrapper.addOrCallRequest("AddComments", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.QUEUE);
        }
        else
            ConstantMethod.alertOffline(getActivity());
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        // Every pull, in any direction, asks for the next page after the comments already loaded.
        loadMoreComments(arrayComments != null ? arrayComments.size() : 0);
    }

    @Override
    public void onBackPressed()
    {
        // Always returns RESULT_OK with an empty intent. The exit animation is set after finish so
        // it applies to this transition.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    @Override
    public void replyAdded(ReplyObject objReply,int comment_position) {
        // A comment here holds only a single reply slot. A new reply replaces element 0 and the
        // count goes up by one, for example "2" becomes "3". With no replies, a one-item list is
        // created and the count set to 1.
        if(arrayComments.get(comment_position).getArrayReply()!=null && arrayComments.get(comment_position).getArrayReply().size()!=0) {
            arrayComments.get(comment_position).getArrayReply().set(0,objReply);
            arrayComments.get(comment_position).setNo_of_reply(String.valueOf(ConstantMethod.validateInteger(arrayComments.get(comment_position).getNo_of_reply()) + 1));
        }
        else
        {
            arrayComments.get(comment_position).setArrayReply(new ArrayList<ReplyObject>());
            arrayComments.get(comment_position).getArrayReply().add(0,objReply);

            arrayComments.get(comment_position).setNo_of_reply(String.valueOf(1));
        }
        recyclerViewComments.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void replyRemoved(ReplyObject replyToRemove, ReplyObject replyToReplace, int comment_position) {

        // When the fragment supplies a replacement, it takes slot 0; otherwise the removed reply
        // is dropped. Either way the count goes down by one. With an empty reply list, only the
        // refresh runs.
        if(arrayComments.get(comment_position).getArrayReply()!=null && arrayComments.get(comment_position).getArrayReply().size()>0){
            if(replyToReplace!=null) {
                arrayComments.get(comment_position).getArrayReply().set(0, replyToReplace);
            }
            else
            {
                arrayComments.get(comment_position).getArrayReply().remove(replyToRemove);
            }
            arrayComments.get(comment_position).setNo_of_reply(String.valueOf(ConstantMethod.validateInteger(arrayComments.get(comment_position).getNo_of_reply()) - 1));
        }
        recyclerViewComments.getAdapter().notifyDataSetChanged();
    }

    public FeedObject getFeedObject() {

        // Search path: the post comes from the serialized extra and is cached after the first
        // read.
        if(isFromSearch) {
            if(feedObject!=null)
                return feedObject;

            feedObject = (FeedObject) getIntent().getSerializableExtra("bundle_search_obj");
            return feedObject;
        }
        else if(isFromNotification){
            // Notification path: the post is read from Realm by "id" = feedId and read again
            // whenever the cached object is no longer valid. onDestroy deletes this record when
            // the screen finishes.
            if(feedObject!=null && feedObject.isValid())
                return feedObject;
            feedObject = realm.where(FeedObject.class).equalTo("id",feedId).findFirst();
            return feedObject;
        }
        else {

            if(feedObject!=null && feedObject.isValid())
                return feedObject;

            // Default path: the Realm id is derived by getMainFeedId from the feed id, feed type
            // and the opening view's UI type. If no record matches, null is returned.
            String mainFeedId = ConstantMethod.getMainFeedId(feedId,feedType,feedUIType.getUiType());
            feedObject = realm.where(FeedObject.class).equalTo("id",mainFeedId).findFirst();
            return feedObject;
        }
    }

    @Override
    public void onResponse(String methodName, Object response)
    {
        // A null response skips the dispatch, but the loader handling at the end of this method
        // still runs.
        if (response != null) {


            ResponseObject responseObject = (ResponseObject) response;

            switch (methodName) {
                case "LoadMoreComments": {
                    switch (responseObject.getStatus()) {
                        case SUCCESS: {
                            if (responseObject.getData() != null && responseObject.getData().getArrayComments() != null && responseObject.getData().getArrayComments().size() > 0) {

                                // A fetched page is appended after the comments already held, so
                                // with reverse layout it appears above them.
                                arrayComments.addAll(responseObject.getData().getArrayComments());
                                recyclerViewComments.getAdapter().notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                    break;
                }
                case "LikeComments":
                {
                    switch (responseObject.getStatus())
                    {

                        case SUCCESS:
                        {
                            if (responseObject.getData() != null && responseObject.getData().getLikeComment() != null)
                            {
                                LikeResObject responseLikeObj = responseObject.getData().getLikeComment();
                                String comment_id = responseLikeObj.getComment_id();

                                // Responses for ids with no pending entry are ignored. Otherwise
                                // the like count and status are copied onto the stored row, only
                                // that row is refreshed, and the entry is cleared.
                                if(arrayCommentsLikes.containsKey(comment_id)) {
                                    arrayComments.get(arrayCommentsLikes.get(comment_id)).setNo_of_like(responseLikeObj.getLikes());
                                    arrayComments.get(arrayCommentsLikes.get(comment_id)).setLike_status(responseLikeObj.getLike_status());

                                    recyclerViewComments.getAdapter().notifyItemChanged(arrayCommentsLikes.get(comment_id));
                                    arrayCommentsLikes.remove(comment_id);
                                }


                            }

                            break;
                        }

                    }
                    break;

                }
                case "LikeReply":
                {
                    switch (responseObject.getStatus())
                    {

                        case SUCCESS:
                        {
                            if (responseObject.getData() != null && responseObject.getData().getLikeReply() != null)
                            {
                                LikeResObject responseLikeObj = responseObject.getData().getLikeReply();
                                String reply_id = responseLikeObj.getReply_id();
                                if(arrayReplyLikes.containsKey(reply_id)) {

                                    int comment_position = ConstantMethod.validateInteger(arrayReplyLikes.get(reply_id).getComment_id());
                                    int reply_posistion =  arrayReplyLikes.get(reply_id).getPosition();
                                    arrayComments.get(comment_position).getArrayReply().get(reply_posistion).setNo_of_like(responseLikeObj.getLikes());
                                    arrayComments.get(comment_position).getArrayReply().get(reply_posistion).setLike_status(responseLikeObj.getLike_status());
                                    // The reply list lives inside the comment's view holder. If
                                    // that row is off screen, the holder is null and only the data
                                    // is updated; the row shows the new values when it is bound
                                    // again.
                                    NewsCommentsListAdapter.ViewHolder commentHolder = (NewsCommentsListAdapter.ViewHolder) recyclerViewComments.findViewHolderForAdapterPosition(comment_position);

                                    if(commentHolder!=null && commentHolder.recyclerViewReply!=null && commentHolder.recyclerViewReply.getAdapter()!=null) {
                                        commentHolder.recyclerViewReply.getAdapter().notifyItemChanged(reply_posistion);
                                    }
                                    arrayReplyLikes.remove(reply_id);
                                }
                            }

                            break;
                        }

                    }
                    break;
                }
                case "AddComments": {
                    switch (responseObject.getStatus()) {
                        case SUCCESS: {

                            if (responseObject.getData() != null && responseObject.getData().getArrayComments() != null && responseObject.getData().getArrayComments().size() > 0) {

                                // New comments go to index 0, which reverse layout draws at the
                                // bottom, and the list scrolls there.
                                arrayComments.addAll(0, responseObject.getData().getArrayComments());
                                recyclerViewComments.getAdapter().notifyDataSetChanged();
                                recyclerViewComments.scrollToPosition(0);
                                // Raises the comment count on all Realm feed records with this
                                // feed_id and feed_type, since the same post can be stored more
                                // than once. This is skipped on the search path.
                                if (!isFromSearch) {
                                    RealmResults<FeedObject> listOfFeeds = realm.where(FeedObject.class).equalTo("feed_id",feedId)
                                            .equalTo("feed_type",feedType).findAll();
                                    realm.beginTransaction();
                                    for(int i=0;i<listOfFeeds.size();i++) {
                                        listOfFeeds.get(i)
                                                .setNo_of_comment(String.valueOf((ConstantMethod.validateInteger(listOfFeeds.get(i).getNo_of_comment()) + 1)));
                                    }
                                    realm.commitTransaction();
                                }

                            }
                            break;
                        }
                        // A failed add shows a generic error toast. The typed text was already
                        // cleared when the request was sent.
                        case FAILED: {
                            ConstantMethod.showToast(imageSend, getString(R.string.ALT_ERROR_MESSAGE), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;
                        }
                    }
                    break;
                }
                case "DeleteComment":
                {
                    switch (responseObject.getStatus())
                    {
                        case SUCCESS:
                        {
                            // Removes the row saved by deleteComment, then lowers the stored
                            // comment counts the same way AddComments raises them.
                            arrayComments.remove(commentPositionToDelete);
                            recyclerViewComments.getAdapter().notifyDataSetChanged();
                            if (!isFromSearch) {
                                RealmResults<FeedObject> listOfFeeds = realm.where(FeedObject.class).equalTo("feed_id",feedId)
                                        .equalTo("feed_type",feedType).findAll();
                                realm.beginTransaction();
                                for(int i=0;i<listOfFeeds.size();i++) {
                                    listOfFeeds.get(i)
                                            .setNo_of_comment(String.valueOf((ConstantMethod.validateInteger(listOfFeeds.get(i).getNo_of_comment()) - 1)));
                                }
                                realm.commitTransaction();
                            }
                            // The server's message is shown on both success and failure.
                            ConstantMethod.showToast(imageSend, ConstantMethod.validateString(responseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            break;
                        }
                        case FAILED:
                        {
                            ConstantMethod.showToast(imageSend, ConstantMethod.validateString(responseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            break;
                        }
                    }
                    break;
                }
                case "followUnfollowFeedScore": {
                    switch (responseObject.getStatus()) {
                        case SUCCESS: {

                            if (responseObject.getData() != null) {
                                feedObject.getUser_follow_status();
                            }
                            break;
                        }
                    }
                    break;
                }
                case "ProfileDetail":
                    // If the returned user is the logged-in user, their object is saved to
                    // preferences and Home opens on the profile tab with CLEAR_TOP. Any other user
                    // opens FriendProfileActivity with the user object as an extra.
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null &&
                            responseObject.getData().getArrayUserDetails().size() > 0) {

                        if(responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(),"k_logged_in_user"))){
                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                            Intent intentProfile = new Intent(getActivity(), HomeActivity.class);
                            intentProfile.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                            intentProfile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentProfile);
                        }else{
                            Intent intentFriendsProfile = new Intent(getActivity(), FriendProfileActivity.class);
                            intentFriendsProfile.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                            startActivity(intentFriendsProfile);
                        }
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;

            }
        }

        // This runs even for a null response. During a pull to refresh, the comments reply only
        // stops the spinner. The like calls never show the full-screen loader, so they do not
        // dismiss it.
        if (swipeRefreshLayout.isRefreshing() && methodName.equalsIgnoreCase("LoadMoreComments")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!methodName.equalsIgnoreCase("LikeComments")&&!methodName.equalsIgnoreCase("LikeReply"))
            AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String methodName, Exception error, String errorMessage) {

        // The same loader rule as at the end of onResponse applies, then the error text is shown
        // as a toast.
        if (swipeRefreshLayout.isRefreshing() && methodName.equalsIgnoreCase("LoadMoreComments")) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!methodName.equalsIgnoreCase("LikeComments") && !methodName.equalsIgnoreCase("LikeReply"))
            AppProgressLoader.dismiss(getActivity());

        ConstantMethod.showToast(imageSend, ConstantMethod.validateString(errorMessage), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
    }

    private void setUpImagesView(LinearLayout layoutImages, RealmList<MediaObject> arrayMedia, final String feedId, final String feedType)
    {
        // Old children are removed first, so the strip never holds tiles from an earlier call.
        layoutImages.setVisibility(View.VISIBLE);
        layoutImages.removeAllViews();

        if (arrayMedia != null && arrayMedia.size() > 0) {

            int deviceWidth = ConstantMethod.getDeviceWidth(getActivity());

            // Tile height depends on the count: 75% of width for one item, 45% for two, 32% for
            // three or more. For example, 1080 px gives 810, 486 or 345 px.
            int imageWidth = ((deviceWidth * 32) / 100);
            int imageWidthTwo = ((deviceWidth * 45) / 100);
            int imageWidthThree = ((deviceWidth * 75) / 100);

            if (arrayMedia.size() == 1)
                imageWidth = imageWidthThree;
            else if (arrayMedia.size() == 2)
                imageWidth = imageWidthTwo;

            // Tiles have zero width and weight 1 against a weight sum of min(count, 3), so they
            // share the row equally. At most three are drawn.
            layoutImages.setWeightSum(arrayMedia.size() >= 3 ? 3 : arrayMedia.size());

            for (int i = 0; i < (arrayMedia.size() >= 3 ? 3 : arrayMedia.size()); i++)
            {
                View childLayout = LayoutInflater.from(layoutImages.getContext()).inflate(R.layout.custom_feed_image, layoutImages, false);

                final ImageView imgFeed = (ImageView) childLayout.findViewById(R.id.imageFeed);
                FrameLayout main_layout = (FrameLayout) childLayout.findViewById(R.id.layoutMain);
                LinearLayout overlay_layout = (LinearLayout) childLayout.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) childLayout.findViewById(R.id.textMoreImage);
                final ProgressBar progress = (ProgressBar)childLayout.findViewById(R.id.progress);
                
                LinearLayout.LayoutParams paramsImage= new LinearLayout.LayoutParams(0, imageWidth);
                paramsImage.weight = 1.0f;
                main_layout.setLayoutParams(paramsImage);
                
                imgFeed.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Videos get the overlay with a play icon. In both branches, the spinner is hidden
                // on load or error, and returning false lets Glide set the image or error drawable
                // itself.
                if (arrayMedia.get(i).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
                    // For video type
                    progress.setVisibility(View.VISIBLE);
                    overlay_layout.setVisibility(View.VISIBLE);
                    textMoreImage.setText("");
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_play, 0, 0, 0);

                    Glide.with(getActivity())
                            .load(ConstantMethod.validateString(arrayMedia.get(i).getMedia_thumb_name()))
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    progress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    progress.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder))
                            .placeholder(R.drawable.folder_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imgFeed);

                }
                else
                {
                    // For image type
                    overlay_layout.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    Glide.with(getActivity())
                            .load(ConstantMethod.validateString(arrayMedia.get(i).getMedia_thumb_name()))
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    progress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    progress.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder))
                            .placeholder(R.drawable.folder_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imgFeed);

                }

                layoutImages.addView(main_layout);
                // The tile index is stored as its tag, and the click handler reads it back as the
                // start position for the full-screen viewer.
                main_layout.setTag(i);
                main_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intentFullScreen = new Intent(getActivity(), FullScreenImageActivity.class);
                        intentFullScreen.putExtra("bundle_feed_id", feedId);
                        intentFullScreen.putExtra("bundle_feed_type", feedType);
                        intentFullScreen.putExtra("bundle_position", (int) v.getTag());
                        getActivity().startActivity(intentFullScreen);

                    }
                });
                // When there are more than three items, the third tile's overlay shows the hidden
                // count. For example, 5 items give "+2".
                if (i == 2 && arrayMedia.size() > 3) {
                    overlay_layout.setVisibility(View.VISIBLE);
                    textMoreImage.setTypeface(fontOpenSansSemiBold);
                    textMoreImage.setText("+" + (arrayMedia.size() - 3));
                }
            }
        }
    }

    public String[] getTagUsers(){
        List<TaggedUser> modifiedTagUserList = new ArrayList<>();
        int i=0;
        // Holds the user ids already added. It stops the same user being sent twice when both
        // passes below match them.
        Set seenIds = new TreeSet();
        if(tagUserList.size()>0) {
            // First pass: each @link is matched by name, with the leading "@" stripped, against
            // users picked from the suggestions. The labeled continue stops at the first match for
            // that link.
            TAG: for (Link tags : editComments.getFoundLinks()) {
                if (tags.getText().contains(atTheRate)) {
                    for (TaggedUser taggedUser : tagUserList) {
                        if(taggedUser.getUserName().equals(tags.getText().substring(1))){
                            Log.i("@ user",tags.getText());
                            if(seenIds.add(taggedUser.getUserId()))
                                modifiedTagUserList.add(taggedUser);
                            continue TAG;
                        }
                    }
                }
            }
        }
        // Second pass: @names typed by hand are also resolved if they equal a friend's user_name.
        // The break takes only the first friend with that name.
        for (Link tags : editComments.getFoundLinks())
        {
            if (tags.getText().contains(atTheRate)) {
                for(TeamMateObject team:arrayTeamMates){
                    if(tags.getText().substring(1).equals(team.getUser_name())){
                        TaggedUser tagUserObject =new TaggedUser();
                        tagUserObject.setUserName(team.getUser_name());
                        // The friend id is parsed as an integer. A non-numeric user_id throws
                        // NumberFormatException here.
                        tagUserObject.setUserId(Integer.valueOf(team.getUser_id()));
                        if(seenIds.add(tagUserObject.getUserId()))
                        modifiedTagUserList.add(tagUserObject);
                        Log.i("@ user",tags.getText());
                        break;
                    }
                }
            }
        };
        Log.i("Modified tag users", modifiedTagUserList.toArray().toString());
        String [] tagIDs = new String[modifiedTagUserList.size()];
        for(TaggedUser taggedUser : modifiedTagUserList){
            tagIDs[i]= String.valueOf(taggedUser.getUserId());
            i++;
        }

        // Joins the names with commas and no trailing comma, for example "ann,bob", for the
        // "Mention User" analytics event. When analytics is available, the event is recorded even
        // if the list is empty.
        String mixPanelUsers = "";
        for(int j=0;j<modifiedTagUserList.size();)
        {
            if((j+1) == modifiedTagUserList.size())
                mixPanelUsers = mixPanelUsers + modifiedTagUserList.get(j).getUserName();
            else
                mixPanelUsers = mixPanelUsers + modifiedTagUserList.get(j).getUserName() + ",";
            j++;
        }
        Log.i("mention user with comma", mixPanelUsers);
        if(mixpanel!=null)
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("Category", MixPanelConstant.category.Comment.name());
                jsonObject.put("Mention To", ConstantMethod.validateString(mixPanelUsers));
                mixpanel.track("Mention User",jsonObject);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return tagIDs;
    }

    @Override
    public void displayProfile(String userID)
    {

    }

    @Override
    public void detailViewClicked(String userID) {


        // Online, the profile is fetched by id with the loader shown. Offline, the viewer's own id
        // still opens the Home profile tab, while any other id gets the offline alert.
        if (ConstantMethod.isConnected(getActivity()))
        {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id(userID);

            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
        else
        {
            if(userID.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(),"k_logged_in_user"))) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else
                ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * Used by mention taps in the caption. The profile is requested by user name with an empty
     * profile id, and nothing happens when offline.
     */
    public void detailViewClickedFromUserName(String userName)
    {
        if (ConstantMethod.isConnected(getActivity()))
        {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id("");
            requestObject.setProfileUserName(userName);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    private void updateFollowUnFollowStatusOfSTS(String followStatus)
    {
        // Toggles the status: NOT-FOLLOWING becomes FOLLOWING, and any other value becomes
        // NOT-FOLLOWING. It updates the tick and label and writes the new value onto feedObject
        // inside a Realm transaction.
        if (followStatus.equals(NOTFOLLOWING)) {
            followUnfollowRightclick.setVisibility(View.VISIBLE);
            followUnfollowText.setText(Following);
            realm.beginTransaction();
            feedObject.setFeed_following_status(FOLLOWING);
            realm.commitTransaction();
        } else {
            followUnfollowRightclick.setVisibility(View.GONE);
            followUnfollowText.setText(Follow);
            realm.beginTransaction();
            feedObject.setFeed_following_status(NOTFOLLOWING);
            realm.commitTransaction();
        }
    }

    /**
     * Display only: shows the tick and "Following" for any status other than NOT-FOLLOWING, and
     * writes nothing.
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

    /**
     * Returns this activity as a Context for the helper, Glide and intent calls throughout the
     * class.
     */
    private Context getActivity() {
        return this;
    }

}
