/*
 * Lets the logged-in user write and post a score: free text with hashtags and @ mentions, an
 * optional sport, chosen participants, a time window from a resource array, and attached images or
 * videos. Intent extras decide the context shown above the form (a news or RSS post, a live match,
 * or none) and which id is sent as sts_type_id. Team-mate lists and profile lookups go through the
 * WebserviceWrapper, whose replies arrive in onResponse keyed by a request tag, and team mates are
 * also cached in Realm for offline use. Posting compresses any videos on background tasks before
 * prepareRequestObject builds the multipart request.
 */
package com.bridebex.sts.activity.sts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.CameraActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.AddPostImageListAdapter;
import com.bridebex.sts.adapter.list_adapter.AtTheRateUserSearchAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.MixPanelConstant;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableEditText;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.imageSelector.ImagePicker;
import com.bridebex.sts.helper.interfaces.AtTheRateUserSearchResult;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.helper.tagview.OnTagClickListener;
import com.bridebex.sts.helper.tagview.Tag;
import com.bridebex.sts.helper.tagview.TagView;
import com.bridebex.sts.helper.videocompressor.MediaController;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommonViewFileObject;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.ImageObject;
import com.bridebex.sts.ws.model.LiveSportsObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.SearchDetailObject;
import com.bridebex.sts.ws.model.SportsObject;
import com.bridebex.sts.ws.model.TaggedUser;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.RealmResults;

import java.io.File;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds three roles: the screen, the WebserviceWrapper callback (onResponse,
 * onErrorResponse) and the AtTheRateUserSearchResult listener for the @ suggestion list. All three
 * share the selection fields below, so a change in one path, such as a reply replacing
 * arrayParticipants, is seen by the others.
 */
public class STSCreateScoreActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse, AtTheRateUserSearchResult {


    //  ----------------Instance Variables-------------------
    private int RESULT_PARTICIPANTS = 1111, RESULT_SPORTS = 2222;
    /**
     * Filled from R.array.arraySelectScoreHours in setUpViewInfo. Entry 0 is shown as the default,
     * and the text of the chosen entry, with " hrs" removed, becomes the score_time parameter.
     */
    String arrayHours[];
    private TextView textSportsVal, textParticipantsVal, textSelectTimeVal, noUserFound;
    private TagView tagParticipants;
    private LinkableEditText editScoreText;
    private OpenGraphView openGraphPreview;
    private RecyclerView recyclerViewImages, userSugessions;
    private ScrollView layoutMain;
    private RelativeLayout layoutFeed, layoutLiveSport, userSuggestionsMainview;
    /**
     * Loaded in onCreate before initView, because initView, setUpToolBar, setNewsLayout,
     * setLiveSportLayout and setUpPrompt all apply these typefaces to views.
     */
    private Typeface fontExoRegular, fontOpenSansBold,fontSFUITextSemiBold, fontOpenSansRegular, fontOpenSansLight ,fontSFUITextRegular ;
    private TextView textSettleScore;
    private CardView userSuggestionsMainView;
    /**
     * Static, so all instances of this activity share it. When true, a successful GetAllTeamMates
     * reply (or a non-empty offline cache) opens the participant picker. When false, the reply
     * only refreshes the @ suggestion adapter. setUpLayout and onActivityResult set it to false,
     * and a participants tap with no fetched team mates sets it to true.
     */
    private static boolean isAtTheRateSearchRunning = false;

    SportsObject selectedSport;
    FeedObject feedObject;
    LiveSportsObject liveSportsObject;
    private String feedId, feedType;
    private STSConstant.FeedUIType feedUIType;
    private ArrayList<ImageObject> imageObjects = new ArrayList<>();
    private int REQUEST_CODE_PICKER = 2000, REQUEST_CODE_CAPTURE = 2100;
    private static int initialPositionOfSearch ;

    AddPostImageListAdapter addPostImageListAdapter;
    /**
     * Team mates from the latest GetAllTeamMates reply. The reply handler clears and refills this
     * list, and the list is passed to the picker as bundle_teammates.
     */
    ArrayList<TeamMateObject> arrayParticipants = new ArrayList<>();
    /**
     * Chosen participants, keyed by user id string with the user name as value. The keys become
     * tag ids in showParticipants and participants[] values in prepareRequestObject, both parsed
     * through ConstantMethod.validateInteger.
     */
    HashMap< String , String> arraySelectedParticipants = new HashMap<>();
    /**
     * Participants that came with the launch intent. In setUpViewInfo it is pointed at that same
     * map object, and onActivityResult merges its entries back after every participants result, so
     * those entries stay selected.
     */
    HashMap<String, String> arrayFromFriend = new HashMap<>();
    /**
     * Marker used to spot mentions when suggesting users, when replacing a partial mention in
     * selectedUser, in link clicks, and when splitting found links into hashtags and user tags.
     */
    private static String atTheRate = "@";

    WebserviceWrapper webserviceWrapper;
    /**
     * Returned to the caller as bundle_create_score_success by onBackPressed. Only a successful
     * CreateScoreNew reply sets it to true.
     */
    boolean isCreatedScore = false;

    SearchDetailObject searchObject;
    /**
     * Stays STS unless setUpToolBar finds both bundle_feed_id and bundle_feed_type. It picks the
     * context layout, the back label, the sts_type value, and where sts_type_id comes from.
     */
    STSConstant.FeedType createSTSType = STSConstant.FeedType.STS;


    //   -----------------------required object of compressing and uploading video  ---------------------------

    ArrayList<String> arrayFilesPath = new ArrayList<>();
    /**
     * Users picked from the @ suggestion list. showUserSuggestions clears the list when the text
     * no longer holds any '@'. prepareRequestObject sends a picked user only if that user's
     * mention is still among the text's found links.
     */
    private List<TaggedUser> tagUserList = new ArrayList<>();

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sts_create_score);
        // Uses the custom slide-in animation. onBackPressed plays the matching reverse pair when
        // the screen closes.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansLight = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Light.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
        fontExoRegular = ConstantMethod.setCustomFont(getActivity(), "Exo-Regular.otf");

        // Must exist before initView, because initView leads to setUpLayout, which calls
        // getParticipants(0), which sends its request through this wrapper.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        initView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request from this screen is queued with this activity's class name as its tag, so
        // this call drops any still pending once the screen is destroyed.
        if (webserviceWrapper != null) {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
    }

    //  ----------------------------Define all Views of XML----------------------
    @SuppressWarnings("ConstantConditions")
    private void initView() {
        //Defining Toolbar
        setUpToolBar();

        //Defining Layout
        layoutFeed = (RelativeLayout) findViewById(R.id.layoutFeed);
        layoutLiveSport = (RelativeLayout) findViewById(R.id.layoutLiveSport);

        // Tap targets for sport, participants and hours. They are only needed here to attach this
        // activity as their click listener, so they stay local variables.
        LinearLayout layoutSports = (LinearLayout) findViewById(R.id.layoutSports);
        LinearLayout layoutParticipants = (LinearLayout) findViewById(R.id.layoutParticipants);
        LinearLayout layoutSTSHours = (LinearLayout) findViewById(R.id.layoutSTSHours);
        layoutMain = (ScrollView) findViewById(R.id.layoutMain);

        // Defining Static Text View
        TextView textSportsHead = (TextView) findViewById(R.id.textSportsHead);
        TextView textParticipantsHead = (TextView) findViewById(R.id.textParticipantsHead);
        TextView textSelectTimeHead = (TextView) findViewById(R.id.textSelectTimeHead);

        // Defining Dynamic Text View

        textSportsVal = (TextView) findViewById(R.id.textSportsVal);
        textParticipantsVal = (TextView) findViewById(R.id.textParticipantsVal);
        textSelectTimeVal = (TextView) findViewById(R.id.textSelectTimeVal);
        // The suggestion card, its list and the "no user found" text are shown and hidden together
        // by showUserSuggestions, showNouserFoundView and shoUserFoundView.
        userSuggestionsMainView = (CardView) findViewById(R.id.carview_user_suggestion_layout);
        userSugessions = (RecyclerView) findViewById(R.id.recycler_user_at_the_rate);
        noUserFound = (TextView) findViewById(R.id.text_no_user_found);

        editScoreText = (LinkableEditText) findViewById(R.id.editScoreText);

        tagParticipants = (TagView) findViewById(R.id.tagParticipants);

        RelativeLayout layoutCamera = (RelativeLayout) findViewById(R.id.layoutCamera);
        RelativeLayout layoutMedia = (RelativeLayout) findViewById(R.id.layoutMedia);

        openGraphPreview = (OpenGraphView) findViewById(R.id.openGraphPreview);
        recyclerViewImages = (RecyclerView) findViewById(R.id.recyclerViewImages);

        TextView textCamera = (TextView) findViewById(R.id.textCamera);
        TextView textMedia = (TextView) findViewById(R.id.textMedia);

        //Applying Font
        textCamera.setTypeface(fontOpenSansRegular);
        textMedia.setTypeface(fontOpenSansRegular);
        textSportsHead.setTypeface(fontOpenSansRegular);
        textParticipantsHead.setTypeface(fontOpenSansRegular);
        textParticipantsVal.setTypeface(fontOpenSansRegular);
        textSelectTimeHead.setTypeface(fontOpenSansRegular);
        textSelectTimeVal.setTypeface(fontOpenSansRegular);
        editScoreText.setTypeface(fontOpenSansLight);

        //Applying Click Listener
        layoutSports.setOnClickListener(this);
        layoutParticipants.setOnClickListener(this);
        layoutSTSHours.setOnClickListener(this);
        layoutCamera.setOnClickListener(this);
        layoutMedia.setOnClickListener(this);

        /*----------------------set up data and UX in views--------------------------*/
        setUpLayout();
        // setUpViewInfo relies on createSTSType, feedObject, searchObject and liveSportsObject,
        // which setUpToolBar read from the intent at the start of initView. It must therefore run
        // after that call.
        setUpViewInfo();
    }

    //    -----------------------------Setup Toolbar Header-----------------------------
    private void setUpToolBar() {
        // Context extras are read only when both the feed id and the feed type are present.
        // Otherwise no context object is loaded and createSTSType stays STS. A search object takes
        // priority, then a live-sport object, and only then is the feed post loaded from Realm.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_feed_id")
                && getIntent().getExtras().containsKey("bundle_feed_type")) {
            feedId = getIntent().getStringExtra("bundle_feed_id");
            feedType = getIntent().getStringExtra("bundle_feed_type");
            // Turns the type string from the extras into the enum that later drives the layout,
            // the back label and the sts_type and sts_type_id parameters.
            createSTSType = STSConstant.FeedType.getFeedTypeFromStr(getIntent().getExtras().getString("bundle_feed_type"));
            if (getIntent().getExtras().containsKey("bundle_search_obj")) {
                searchObject = (SearchDetailObject) getIntent().getSerializableExtra("bundle_search_obj");
            } else if (getIntent().getExtras().containsKey("bundle_live_sport_obj")) {
                liveSportsObject = (LiveSportsObject) getIntent().getSerializableExtra("bundle_live_sport_obj");
            } else {
                // getFeedObject on the next line calls feedUIType.getUiType(), so this branch
                // needs bundle_from_view in the extras. feedId and feedType, set just above, make
                // up the rest of the Realm id.
                feedUIType = (STSConstant.FeedUIType) getIntent().getSerializableExtra("bundle_from_view");
                feedObject = getFeedObject();
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        // The post button sits in the activity layout rather than in the toolbar, so it is looked
        // up from the activity. It is also the anchor view for the success toast in onResponse.
        textSettleScore = (TextView) findViewById(R.id.textSettleScore);
        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);
        textSettleScore.setTypeface(fontSFUITextRegular);
        textSettleScore.setOnClickListener(this);

        toolbarTitle.setText(getString(R.string.SC_HEADER));
        // News and RSS contexts use the N_BACK label. Every other context, including the plain STS
        // default, uses SD_BACK.
        textBack.setText(getString((createSTSType == STSConstant.FeedType.NEWS_FEED || createSTSType == STSConstant.FeedType.RSS_FEED) ? R.string.N_BACK : R.string.SD_BACK));
        textBack.setOnClickListener(this);
    }

    private void setUpLayout() {


        //        --------------------------------Hashtag-----------------------
        editScoreText.addLinks(ConstantMethod.getLinksForHasTags(getActivity()));
        List<Link> atTheRateLinks = ConstantMethod.getLinksForAtTheRateTagsWithBlackcolor(getActivity());
        editScoreText.addLinks(atTheRateLinks);
        editScoreText.setSingleLine(false);
        // Only the first @ link rule gets a listener here, and it just logs the tapped text.
        // get(0) expects the helper to return at least one link.
        atTheRateLinks.get(0).setClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
                Log.i(getClass().getSimpleName(), clickedText);
            }
        });

        // Attached media appear in a four-column grid. Nested scrolling is off because the grid
        // sits inside the layoutMain ScrollView, which does the scrolling.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewImages.setHasFixedSize(true);
        recyclerViewImages.setLayoutManager(mLayoutManager);
        recyclerViewImages.setNestedScrollingEnabled(false);
        recyclerViewImages.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.d1dp)
                        .build());

        // Request focus issue
        layoutMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the keyboard is already taking input, touching the scroll view asks it to
                // stay up for editScoreText. Returning false leaves the touch to the ScrollView,
                // so scrolling still works.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isAcceptingText()) {
                    imm.showSoftInput(editScoreText, InputMethodManager.SHOW_IMPLICIT);
                }

                return false;
            }
        });

        // for at_the_rate user search

        isAtTheRateSearchRunning = false;
        getParticipants(0);

        // The adapter receives this activity, which implements AtTheRateUserSearchResult, so
        // selectedUser, showNouserFoundView and shoUserFoundView are the callbacks it can reach.
        // Its data comes from updateData in the GetAllTeamMates reply.
        AtTheRateUserSearchAdapter atTheRateUserSearchAdapter = new AtTheRateUserSearchAdapter(STSCreateScoreActivity.this);
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(STSCreateScoreActivity.this);
        userSugessions.setLayoutManager(linerLayoutManager);
        userSugessions.setAdapter(atTheRateUserSearchAdapter);
        userSugessions.setNestedScrollingEnabled(false);
        userSugessions.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(getResources().getColor(R.color.search_devider))
                        .sizeResId(R.dimen.d1dp)
                        .build());

        editScoreText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //  ---------for link preview ------------

                if (s.length() > 1) {
                    List<String> arrayString = ConstantMethod.extractUrls(s.toString());
                    if (arrayString != null && arrayString.size() > 0) {
                        if (arrayString.size() > 1) {
                            if (openGraphPreview.getVisibility() != View.VISIBLE) {
                                openGraphPreview.setVisibility(View.VISIBLE);
                                ConstantMethod.manageLinkPreview(getActivity(), openGraphPreview, arrayString.get(0));
                            }
                        } else {
                            openGraphPreview.setVisibility(View.VISIBLE);
                            ConstantMethod.manageLinkPreview(getActivity(), openGraphPreview, arrayString.get(0));
                        }
                    } else if (openGraphPreview.getVisibility() == View.VISIBLE) {
                        openGraphPreview.setVisibility(View.GONE);
                    }

                    // Runs on every qualifying change, including the setText call inside
                    // selectedUser. That call ends the text with a space, so the suggestion card
                    // closes again.
                    showUserSuggestions(s.toString());

                } else if (openGraphPreview.getVisibility() == View.VISIBLE) {
                    openGraphPreview.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //  ---------------------------- Set Layout of Layout Fields(Profile, Live Sports)-------
    private void setUpViewInfo() {
        // Picks which context block is shown. The third branch covers the plain STS default, where
        // neither the feed block nor the live-sport block is shown.
        if (createSTSType == STSConstant.FeedType.NEWS_FEED || createSTSType == STSConstant.FeedType.RSS_FEED) {
            layoutFeed.setVisibility(View.VISIBLE);
            layoutLiveSport.setVisibility(View.GONE);
            setNewsLayout();
        } else if (createSTSType == STSConstant.FeedType.LIVE_SPORTS) {
            layoutFeed.setVisibility(View.GONE);
            layoutLiveSport.setVisibility(View.VISIBLE);
            setLiveSportLayout(liveSportsObject);
        } else {
            layoutFeed.setVisibility(View.GONE);
            layoutLiveSport.setVisibility(View.GONE);

        }

        arrayHours = getResources().getStringArray(R.array.arraySelectScoreHours);
        // The default time is the first array entry, so score_time always has a value even if the
        // user never opens the picker.
        textSelectTimeVal.setText(arrayHours[0]);

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("bundle_selected_participants")) {
            arraySelectedParticipants = (HashMap< String , String >) getIntent().getExtras().get("bundle_selected_participants");
            if (arraySelectedParticipants != null && arraySelectedParticipants.size() > 0) {
                textParticipantsVal.setText(String.valueOf(arraySelectedParticipants.size()));
                arrayFromFriend = arraySelectedParticipants;
            }

        } else {
            tagParticipants.removeAllViews();
            textParticipantsVal.setText(String.valueOf(0));
        }

        showParticipants();

        tagParticipants.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                if (ConstantMethod.isConnected(getActivity())) {
                    AppProgressLoader.showInView(getActivity(), "", true);
                    RequestObject requestObject = new RequestObject();
                    requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                    requestObject.setProfile_id(String.valueOf(tag.id));
                    // The request is tagged with the activity's class name, as onDestroy expects.
                    webserviceWrapper.addOrCallRequest("ProfileDetail", 1,
                            requestObject, ResponseObject.class, STSCreateScoreActivity.class.getName(), null,
                            WebserviceWrapper.WebserviceCallType.PARALLEL);

                } else {
                    ConstantMethod.alertOffline(getActivity());
                }
            }
        });

        // Images handed over at launch replace the empty default list. The adapter is created
        // whenever the list is non-null, and the layoutMedia click and the picker and camera
        // results all expect it to exist.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("selectedImages")) {
            imageObjects = getIntent().getParcelableArrayListExtra("selectedImages");
        }

        if (imageObjects != null) {
            addPostImageListAdapter = new AddPostImageListAdapter(getActivity(), imageObjects);
            recyclerViewImages.setAdapter(addPostImageListAdapter);

        }

    }

    //    --------------------------------------News Feed setup Layout-----------------------------
    private void setNewsLayout() {
        ImageView imageFeedCreator = (ImageView) findViewById(R.id.imageFeedCreator);
        LinkableTextView textNewsFeed = (LinkableTextView) findViewById(R.id.textNewsFeed);
        textNewsFeed.setTypeface(fontOpenSansRegular);
        imageFeedCreator.setOnClickListener(this);

        // The poster's avatar is made square at 13% of the device width. For example, 1080 px
        // gives 1080 * 13 / 100 = 140 px after integer division.
        int widthOfImage = (ConstantMethod.getDeviceWidth(getActivity()) * 13) / 100;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageFeedCreator.getLayoutParams();
        params.width = widthOfImage;
        params.height = widthOfImage;
        imageFeedCreator.setLayoutParams(params);

        // For Hash tag and At Tag
        textNewsFeed.setText(ConstantMethod.validateString((searchObject == null) ?
                feedObject.getFeed_details() : searchObject.getSearch_title()))
                .addLinks(ConstantMethod.getLinksForHasTags(getActivity()))   // for Hashtag
                .addLinks(ConstantMethod.getLinksForAtTheRateTags(getActivity()))   // for @ tag
                .build();

        // Every found link gets this listener, hashtags included, but only @ mentions look up a
        // profile. The first character is dropped: "@ann" becomes "ann".
        for (int x = 0; x < textNewsFeed.getFoundLinks().size(); x++) {
            (textNewsFeed.getFoundLinks().get(x)).setClickListener(new Link.OnClickListener() {

                @Override
                public void onClick(String clickedText) {

                    if (clickedText.startsWith(atTheRate)) {
                        String UserName = clickedText.substring(1);
                        detailViewClickedFromUserName(UserName);
                    }

                }
            });
        }

        // For news posts, the avatar is the search object's picture or the feed poster's profile
        // picture. For RSS posts, it is the team logo from feedObject's RSS info, read even when a
        // search object was passed.
        if (createSTSType == STSConstant.FeedType.NEWS_FEED) {
            Glide.with(getActivity())
                    .load(ConstantMethod.validateString((searchObject == null ?
                            feedObject.getProfile_pic() : searchObject.getSearch_pic())))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageFeedCreator);
        } else if (createSTSType == STSConstant.FeedType.RSS_FEED) {
            Glide.with(getActivity())
                    .load(ConstantMethod.validateString(feedObject.getRss_info().getTeam_logo()))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageFeedCreator);
        }
    }


    // to show user suggestions
    public void showUserSuggestions(String string) {

        // Decides from the whole text whether a mention is being typed. Only the part after the
        // last '@' is used as the filter, and only if no space comes after that '@'.
        if (string.contains(atTheRate)) {
            userSuggestionsMainView.setVisibility(View.VISIBLE);
            userSugessions.setVisibility(View.VISIBLE);

            // find the index of the at the rate in string where it last used to filter data
            int index = string.lastIndexOf(atTheRate);

            // defining index of the last space used in text

            int indexAfterSpaceUsed = string.lastIndexOf(" ");

            // Trace for "hi @jo": the '@' is at index 3 and the last space at 2. Since 2 < 3, the
            // query is substring(4), which is "jo". For "hi @jo x", the last space is at 6, so the
            // card is hidden and the no-user view is shown.
            if (indexAfterSpaceUsed < index) {
                index = index + 1;
                String query = string.substring(index, string.length());
                Log.d(getClass().getSimpleName(), query);
                ((AtTheRateUserSearchAdapter) userSugessions.getAdapter()).filterOnText(query);

            } else {
                userSuggestionsMainView.setVisibility(View.GONE);
                showNouserFoundView();

            }

        } else {
            // Once no '@' is left, picked users are forgotten, because no mention remains for
            // prepareRequestObject to match them against.
            tagUserList.clear();
            userSuggestionsMainView.setVisibility(View.GONE);
            showNouserFoundView();
        }

    }

    /**
     * Moves the suggestion card sideways to the cursor's x offset within the text layout.
     * getLayout() is null until the edit text has been laid out, so this only works after the
     * first layout pass.
     */
    private void findXAndYCoordinateOfEdittextcursor( ) {

        int currentIndexOfCursor = editScoreText.getSelectionStart();
        Layout layout = editScoreText.getLayout();

        int line = layout.getLineForOffset(currentIndexOfCursor);
        layout.getLineBaseline(line);
        layout.getLineAscent(line);

        float x = layout.getPrimaryHorizontal(currentIndexOfCursor) ;

        userSuggestionsMainView.setX(x);

        userSugessions.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void selectedUser(TaggedUser user) {

        //  collect string from edit text and find the at tag in
        String string = editScoreText.getText().toString();
        // to make sure the string is valid or not
        if (string.contains(atTheRate)) {
            // The text holds an '@' here, so lastIndexOf finds it. The old partial mention is
            // replaced and the cursor moved to the end. For
            // example, "hi @jo" becomes "hi  @john ".
            int indexAt = string.lastIndexOf(atTheRate);
            // Everything from the last '@' onward is replaced. The added space before '@' keeps
            // the mention apart from the word before it, and the trailing space closes the
            // mention, so showUserSuggestions hides the card.
            String newTemp = string.substring(0, indexAt) + " " + atTheRate + user.getUserName() + " ";
            editScoreText.setText(newTemp);
            editScoreText.setSelection(newTemp.length());
            // Recorded for prepareRequestObject, which sends this user's id as a user tag only if
            // "@" plus the user name is still a found link at post time. Repeat picks are dropped
            // there by user id.
            tagUserList.add(user);

        }

    }

    @Override
    public void showNouserFoundView() {
        // Hides the list and shows the empty-result text but leaves the card's own visibility
        // alone. Callers in showUserSuggestions hide the card first.
        userSugessions.setVisibility(View.GONE);
        noUserFound.setVisibility(View.VISIBLE);

    }

    @Override
    public void shoUserFoundView() {
        // Opposite of showNouserFoundView. It also makes the card visible, so results can reappear
        // after the card was hidden.
        userSuggestionsMainView.setVisibility(View.VISIBLE);
        userSugessions.setVisibility(View.VISIBLE);
        noUserFound.setVisibility(View.GONE);

    }

    //    ------------------------setting layout for LiveSports selected--------------------------
    private void setLiveSportLayout(LiveSportsObject liveSportsObject) {
        TextView textVS = (TextView) findViewById(R.id.textVS);
        TextView textTeam1 = (TextView) findViewById(R.id.textTeam1);
        TextView textTeam2 = (TextView) findViewById(R.id.textTeam2);

        ImageView imageTeam1 = (ImageView) findViewById(R.id.imageTeam1);
        ImageView imageTeam2 = (ImageView) findViewById(R.id.imageTeam2);

        textVS.setTypeface(fontExoRegular);
        textTeam1.setTypeface(fontOpenSansBold);
        textTeam2.setTypeface(fontOpenSansBold);

        int widthAndHeight = (ConstantMethod.getDeviceWidth(getActivity()) * 21) / 100;

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageTeam1.getLayoutParams();
        params1.height = widthAndHeight;
        imageTeam1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageTeam2.getLayoutParams();
        params2.height = widthAndHeight;
        imageTeam2.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) textVS.getLayoutParams();
        params3.height = widthAndHeight;
        textVS.setLayoutParams(params3);

        Glide.with(getActivity())
                .load(ConstantMethod.validateString(liveSportsObject.getTeam_logo_1()))
                .error(ContextCompat.getDrawable(getActivity(), R.drawable.placeholder_team))
                .placeholder(R.drawable.placeholder_team)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(getActivity()))
                .into(imageTeam1);

        Glide.with(getActivity())
                .load(ConstantMethod.validateString(liveSportsObject.getTeam_logo_2()))
                .error(ContextCompat.getDrawable(getActivity(), R.drawable.placeholder_team))
                .placeholder(R.drawable.placeholder_team)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(getActivity()))
                .into(imageTeam2);

        textTeam1.setText(ConstantMethod.validateString(liveSportsObject.getTeam_name_1()));
        textTeam2.setText(ConstantMethod.validateString(liveSportsObject.getTeam_name_2()));

    }

    //    -----------------------------Showing PArticipants in Recycler View---------------------------
    private void showParticipants() {
        // Rebuilds the tags from scratch on each call, so repeated calls never duplicate them.
        // HashMap iteration order is unspecified, so tag order can differ from the order of
        // selection.
        tagParticipants.removeAllTags();

        if (arraySelectedParticipants.size() > 0) {
            for (Map.Entry m : arraySelectedParticipants.entrySet()) {
                String mention = "@" + m.getValue();
                Tag tag = new Tag(mention);
                // Tags are styled as plain blue text, with a transparent background and border, no
                // corner radius and no delete control, so they read like inline mentions.
                tag.tagTextColor = ContextCompat.getColor(getActivity(), R.color.colorAppBlue);
                tag.layoutColor = Color.TRANSPARENT;
                tag.layoutColorPress = Color.TRANSPARENT;
                tag.radius = 0f;
                tag.tagTextSize = 12f;
                tag.layoutBorderSize = 0f;
                tag.layoutBorderColor = Color.TRANSPARENT;
                tag.isDeletable = false;
                // The key is parsed into the tag id that the tag click listener sends as the
                // profile id.
                tag.id = ConstantMethod.validateInteger((String) m.getKey());
                tagParticipants.addTag(tag);
            }
        }
    }

    //    --------------------------Onclick of all Views--------------------------
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.textSettleScore:
                ConstantMethod.hideKeyboard(this);
                ConstantMethod.animateBounceViewOnClick(getActivity(), view);


                // Text is the only required field. Sport, participants and media are optional, and
                // a missing sport is sent as "0".
                if (editScoreText.getText().toString().trim().length() > 0) {
                    createScoreNew();
                } else {
                    AlertPopUP.showAlertCustom(getActivity(), getString(R.string.L_INVALIDATE_DATA_TITLE), getString(R.string.SP_FILL_ALL_INFO),
                            getString(R.string.ALT_OK), null, true, null);

                }

                break;
            case R.id.textBack:
                ConstantMethod.animateBounceViewOnClick(getActivity(), view);
                onBackPressed();
                break;
            case R.id.imageFeedCreator:

                // Tapping the avatar of the logged-in user's own post does nothing. For anyone
                // else, a profile lookup is sent by the poster or owner id, and the reply opens
                // FriendProfileActivity.
                if ((searchObject == null) ?
                        getFeedObject().getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user")) :
                        searchObject.getOwner_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                } else {
                    if (ConstantMethod.isConnected(getActivity())) {
                        AppProgressLoader.showInView(getActivity(), "", true);
                        RequestObject requestObject = new RequestObject();
                        requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                        requestObject.setProfile_id(((searchObject == null) ?
                                getFeedObject().getUser_id() : searchObject.getOwner_id()));
                        webserviceWrapper.addOrCallRequest("ProfileDetail", 1,
                                requestObject, ResponseObject.class, getClass().getName(), null,
                                WebserviceWrapper.WebserviceCallType.PARALLEL);

                    } else {
                        ConstantMethod.alertOffline(getActivity());
                    }
                }
                break;
            case R.id.layoutSports:
                Intent intent = new Intent(getActivity(), STSSelectSportsActivity.class);
                intent.putExtra("bundle_selected_sports", selectedSport);
                startActivityForResult(intent, RESULT_SPORTS);
                break;
            case R.id.layoutParticipants:
                // The first tap with nothing fetched sends a new request with the flag set, so the
                // reply opens the picker. Later taps open the picker directly with the fetched
                // list and the current selection.
                if (arrayParticipants.size() == 0) {  // when user for the first time search the at the rate search result
                    isAtTheRateSearchRunning = true;
                    getParticipants(0);
                } else {
                    Intent intent1 = new Intent(getActivity(), STSSelectParticipantsActivity.class);
                    intent1.putExtra("bundle_teammates", arrayParticipants);
                    intent1.putExtra("bundle_selected_participants", arraySelectedParticipants);
                    startActivityForResult(intent1, RESULT_PARTICIPANTS);
                }
                break;
            case R.id.layoutSTSHours:
                setUpPrompt();
                break;
            case R.id.layoutCamera:
                Intent intentCamera = new Intent(getActivity(), CameraActivity.class);
                startActivityForResult(intentCamera, REQUEST_CODE_CAPTURE);
                break;

            case R.id.layoutMedia:
                // The adapter's current list is passed as the starting selection. The picker
                // result replaces imageObjects as a whole in onActivityResult, while camera
                // captures are appended to the list instead.
                ImagePicker.create(this)
                        .folderMode(true) // set folder mode
                        .folderTitle("Folder") // folder selection title
                        .imageTitle("Tap to select") // image selection title
                        .single() // single mode
                        .multi() // multi mode
                        .limit(2) // max images can be selected
                        .origin(addPostImageListAdapter.getImageObjects()) // original selected images, used in multi mode
                        .start(REQUEST_CODE_PICKER); // start image picker activity with request code

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // A result from a friend profile, marked by bundle_from_view equal to this class name, is
        // merged into the current selection; a picker result replaces it. Example: launched with
        // {"7":"ann"}, a picker result of {"9":"bob"} becomes {"9":"bob","7":"ann"} after the
        // arrayFromFriend merge, so the count shows 2.
        if (resultCode == RESULT_OK && requestCode == RESULT_PARTICIPANTS) {
            if (result != null && result.getExtras() != null && result.getExtras().containsKey("bundle_selected_participants")) {
                if(result.getExtras().containsKey("bundle_from_view") &&
                        ConstantMethod.validateString(result.getExtras().getString("bundle_from_view")).equalsIgnoreCase(STSCreateScoreActivity.class.getName())){
                    HashMap< String, String> arraySelectedFromFriend=(HashMap< String, String>)result.getExtras().get("bundle_selected_participants");
                    if(arraySelectedFromFriend!=null){
                        for (Map.Entry m : arraySelectedFromFriend.entrySet()) {
                            arraySelectedParticipants.put((String) m.getKey(), (String) m.getValue());
                        }
                    }
                }else{
                    arraySelectedParticipants = (HashMap< String , String>) result.getExtras().get("bundle_selected_participants");
                }
                if (arrayFromFriend != null) {
                    for (Map.Entry m : arrayFromFriend.entrySet()) {
                        arraySelectedParticipants.put((String) m.getKey(), (String) m.getValue());
                    }
                }
                // An empty or missing selection clears the tags and shows a zero count. Otherwise
                // the count and the tags are rebuilt from the merged map.
                if (arraySelectedParticipants != null && arraySelectedParticipants.size() > 0) {
                    textParticipantsVal.setText(String.valueOf(arraySelectedParticipants.size()));
                    showParticipants();
                } else {
                    tagParticipants.removeAllTags();
                    textParticipantsVal.setText(String.valueOf(0));
                }
                // This reruns the team-mate fetch from index 0, whose response replaces
                // arrayParticipants.
                isAtTheRateSearchRunning = false;
                getParticipants(0);
            }
        } else if (resultCode == RESULT_OK && requestCode == RESULT_SPORTS) {
            if (result != null && result.getExtras() != null && result.getExtras().containsKey("bundle_selected_sports")) {
                selectedSport = (SportsObject) result.getExtras().get("bundle_selected_sports");
                if (selectedSport != null) {
                    textSportsVal.setText(ConstantMethod.validateString(selectedSport.getSports_name()));
                } else {
                    textSportsVal.setText("");
                }
            }
        } else if (requestCode == REQUEST_CODE_PICKER && resultCode == RESULT_OK && result != null) {
            // A picker result stands for the whole selection, so the list is replaced rather than
            // appended to. The adapter is then pointed at the new list.
            imageObjects.clear();
            imageObjects = result.getParcelableArrayListExtra("selectedImages");
            if (imageObjects != null) {
                addPostImageListAdapter.setImageObjects(imageObjects);
                addPostImageListAdapter.notifyDataSetChanged();
                }
        }
        else if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && result != null) {
            // Camera captures are appended to the current media, so earlier picks stay. This needs
            // a non-null imageObjects list and an existing adapter.
            ArrayList<ImageObject> imageArray=result.getParcelableArrayListExtra("selectedImages");
            if(imageArray!=null && imageArray.size()>0){
                if(imageObjects!=null){
                    imageObjects.addAll(imageArray);
                    addPostImageListAdapter.setImageObjects(imageObjects);
                    addPostImageListAdapter.notifyDataSetChanged();

                }
            }
        }

    }

    /*
    *
    *
    * this is for rendering the number of hours choose for score */

    private void setUpPrompt() {
        // The dialog is 80% of the visible frame's width; for example, a 1080 px frame gives 864
        // px. Tapping outside the dialog closes it without changing the chosen time.
        final Dialog dlg = new Dialog(getActivity(), R.style.InvitationDialog);
        dlg.setContentView(R.layout.alert_prompt_list);
        dlg.setCanceledOnTouchOutside(true);
        Rect displayRectangle = new Rect();
        (dlg.getWindow().getDecorView()).getWindowVisibleDisplayFrame(displayRectangle);
        dlg.getWindow().setLayout((int) (displayRectangle.width() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textPickerHeader = (TextView) dlg.findViewById(R.id.textPickerHeader);
        textPickerHeader.setTypeface(fontSFUITextSemiBold);
        ListView listCategory = (ListView) dlg.findViewById(R.id.listCategory);
        textPickerHeader.setText(getString(R.string.SC_SELECT_SCORE_TIME));

        listCategory.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_style_list, arrayHours));

        listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the displayed text is stored. prepareRequestObject and the Create STS
                // tracking later derive the hour value by removing " hrs" from it.
                textSelectTimeVal.setText(arrayHours[position]);
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /*-----------------------------api to get the participants list--------------
     * @param-- pagination count--*/
    private void getParticipants(int paginationIndex) {
        // When online, one page of team mates is requested from the given start index. When
        // offline, friends cached in Realm by earlier replies are used, and the picker opens only
        // if that cache is non-empty and a picker open was asked for. An offline first load
        // therefore shows the no-participants alert.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(paginationIndex));
            webserviceWrapper.addOrCallRequest("GetAllTeamMates", 1,
                    requestObject, ResponseObject.class, getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            if (getActivity() instanceof BaseActivity) {

                RealmResults<TeamMateObject> result = realm.where(TeamMateObject.class).equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();

                if (result.size() > 0 && isAtTheRateSearchRunning) {
                    // In the offline path the picker gets only the current selection, not
                    // bundle_teammates.
                    Intent intent = new Intent(getActivity(), STSSelectParticipantsActivity.class);
                    intent.putExtra("bundle_selected_participants", arraySelectedParticipants);
                    startActivityForResult(intent, RESULT_PARTICIPANTS);
                } else {
                    AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.SP_NO_PARTICIPANTS_ERROR),
                            getString(R.string.ALT_OK), null, true, null);
                }
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }


    /*----------------- Method for Create Score Api--------------------*/


    private void createScoreNew() {
        // Media are split into two groups. Non-video paths are collected at once, and each video
        // gets its own compression task on the thread pool. With one photo and one video, the path
        // list holds 1 after the loop, and the finished compression makes it 2 = 2, which starts
        // the upload.
        boolean isImageUploadNow = true;
        arrayFilesPath.clear();
        if (ConstantMethod.isConnected(getActivity())) {

            if (imageObjects != null) {


                for (int counter = 0; counter < imageObjects.size(); counter++) {

                    // type 3 is a video, which is compressed before upload
                    if (imageObjects.get(counter).getType() == 3) {
                        isImageUploadNow = false;
                    } else {
                        arrayFilesPath.add(imageObjects.get(counter).getPath());

                    }
                }
                // If a compression returns null, its path is never added, the count never reaches
                // imageObjects.size(), and the score is not posted by that attempt.
                if (isImageUploadNow == false) {
                    AppProgressLoader.showInView(getActivity(), "Attaching video..", true);
                    for (int counter = 0; counter < imageObjects.size(); counter++) {

                        if (imageObjects.get(counter).getType() == 3) {
                            new VideoCompressor().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageObjects.get(counter).getPath());
                        }
                    }

                }

            }

           // Without videos the request goes out immediately. That includes the case of no media
           // at all, where sts_media[] carries an empty file list.
           if (isImageUploadNow) {
                AppProgressLoader.showInView(getActivity(), "", true);
                webserviceWrapper.addOrCallMultiPartRequest("CreateScoreNew",
                        prepareRequestObject(), ResponseObject.class, getClass().getName(), null,
                        WebserviceWrapper.WebserviceCallType.PARALLEL, null);
            }


        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }



    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK. The caller tells success from a plain exit by
        // bundle_create_score_success, which is true only after a successful post.
        Intent i = new Intent();
        i.putExtra("bundle_create_score_success", isCreatedScore);
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    /**
     * -------------------Getting Feed object from realm----------------
     */
    public FeedObject getFeedObject() {
        // Realm is queried again when nothing is cached or the cached object is no longer valid,
        // for example after a Realm change. The id comes from ConstantMethod.getMainFeedId, so
        // feedId, feedType and feedUIType must already be set.
        if (feedObject == null || !feedObject.isValid()) {
            String id = ConstantMethod.getMainFeedId(feedId, feedType, feedUIType.getUiType());
            feedObject = realm.where(FeedObject.class).equalTo("id", id).findFirst();
        }
        return feedObject;
    }

    private RequestObject prepareRequestObject() {
        final RequestObject requestObject = new RequestObject();

        // Participant ids are read from the map keys. ConstantMethod.validateInteger turns each
        // key string into the int sent as a participants[] value.
        int arrayParticipants[] = new int[arraySelectedParticipants.size()];
        int i = 0;
        for(Map.Entry<String, String> m : arraySelectedParticipants.entrySet()){
            arrayParticipants[i]  =  ConstantMethod.validateInteger(m.getKey());
            i++;
        }

        ArrayList<CommonViewInfo> arrayParams = new ArrayList<>();
        CommonViewInfo user_id_info = new CommonViewInfo();
        user_id_info.setItem_head("user_id");
        user_id_info.setItem_val(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));

        CommonViewInfo sports_id_info = new CommonViewInfo();
        sports_id_info.setItem_head("sports_id");
        sports_id_info.setItem_val((selectedSport == null) ? "0" : ConstantMethod.validateString(selectedSport.getId()));

        CommonViewInfo sts_info = new CommonViewInfo();
        sts_info.setItem_head("sts_info");
        // The raw text, including the hashtag and @ mention markers, is sent through
        // ConstantMethod.encodeToBase rather than as plain text.
        sts_info.setItem_val(ConstantMethod.encodeToBase(editScoreText.getText().toString()));

        CommonViewInfo score_time_info = new CommonViewInfo();
        score_time_info.setItem_head("score_time");
        score_time_info.setItem_val(textSelectTimeVal.getText().toString().replace(" hrs", ""));

        CommonViewInfo sts_type_info = new CommonViewInfo();
        sts_type_info.setItem_head("sts_type");
        sts_type_info.setItem_val(createSTSType.getFeedType());

        //displayStsTypeId as per sts_type
        String displayStsTypeId = "0";
        // News and RSS contexts send the search id or the feed post's feed_id. Live sports send
        // the match id. The plain STS default keeps "0".
        if (createSTSType == STSConstant.FeedType.NEWS_FEED || createSTSType == STSConstant.FeedType.RSS_FEED) {
            displayStsTypeId = (searchObject != null) ? searchObject.getSearch_id() : getFeedObject().getFeed_id();
        } else if (createSTSType == STSConstant.FeedType.LIVE_SPORTS) {
            displayStsTypeId = liveSportsObject.getLive_sports_id();
        }


        CommonViewInfo sts_type_id_info = new CommonViewInfo();
        sts_type_id_info.setItem_head("sts_type_id");
        sts_type_id_info.setItem_val(displayStsTypeId);

        // Found links hold hashtags and mentions together. Every link not starting with '@' is
        // treated as a hashtag, and its first character is dropped; the HashSet means "#goal now
        // #goal" sends "goal" once.
        List<Link> arrayHashTags = editScoreText.getFoundLinks();
        int hashTags = arrayHashTags.size();

        // to ensure duplicate hash tags are not sent to the server
        Set set = new HashSet<String>();

        for (int counter = 0; counter < hashTags; counter++) {
            if (!arrayHashTags.get(counter).getText().startsWith(atTheRate))
                set.add(arrayHashTags.get(counter).getText().substring(1, arrayHashTags.get(counter).getText().length()));
        }

        if (set.size() > 0) {
            // hash_tags[] values are added in HashSet iteration order, which need not match their
            // order in the text.
            Iterator itr = set.iterator();
            while (itr.hasNext()) {
                CommonViewInfo hash_tags_info = new CommonViewInfo();
                hash_tags_info.setItem_head("hash_tags[]");
                hash_tags_info.setItem_val(itr.next().toString());
                arrayParams.add(hash_tags_info);
            }
        }
        if (arrayParticipants.length > 0) {

            for (int j = 0; j < arrayParticipants.length; j++) {
                CommonViewInfo participant_tags_info = new CommonViewInfo();
                participant_tags_info.setItem_head("participants[]");
                participant_tags_info.setItem_val(String.valueOf(arrayParticipants[j]));
                arrayParams.add(participant_tags_info);
            }
        }

        // code for adding user tag

        List< TaggedUser > modifiedTaggedUser = new ArrayList<>();


        // add returns false for an id already present, so each user is sent once, even when
        // mentioned twice or found by both passes below.
        Set<Integer> modifiedUserList = new TreeSet<Integer>();

        // First pass: users picked from suggestions whose name equals a mention with its '@'
        // removed. For example, "@john" matches the user "john".
        if (tagUserList.size() > 0)
            for (Link link : editScoreText.getFoundLinks())
            {
                if (link.getText().contains(atTheRate))
                    for (TaggedUser user : tagUserList) {
                        if (user.getUserName().equals(link.getText().substring(1))) {
                            Log.i("@ user", link.getText());



                            if (modifiedUserList.add(user.getUserId()))
                                modifiedTaggedUser.add(user);


                            break;

                        }
                    }
            }


        // compared from user
        // getting friend lists

        RealmResults<TeamMateObject> result = realm.where(TeamMateObject.class).equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();
        List<TeamMateObject> realmfriendList = realm.copyFromRealm(result);

        for (Link link : editScoreText.getFoundLinks())
        {
            if (link.getText().contains(atTheRate))
                for (TeamMateObject user : realmfriendList) {
                    if ((link.getText().substring(1)).equals(user.getUser_name())) {

                        TaggedUser newUser = new TaggedUser();
                        newUser.setUserName(user.getUser_name());
                        newUser.setUserId(Integer.valueOf(user.getUser_id()));
                        if (modifiedUserList.add(newUser.getUserId()))
                            modifiedTaggedUser.add(newUser);
                        Log.i("@ user", link.getText());
                        break;
                    }
                }

        }

        Log.i("Modified tag users", modifiedTaggedUser.toArray().toString());

        for (TaggedUser u : modifiedTaggedUser
                ) {
            CommonViewInfo user_tags_info = new CommonViewInfo();
            user_tags_info.setItem_head("user_tags[]");
            user_tags_info.setItem_val(String.valueOf(u.getUserId()));
            arrayParams.add(user_tags_info);
        }

        // Tagged user names are joined with commas and no trailing comma, so ann and bob give
        // "ann,bob". The Mention User event is sent only when mixpanel is non-null.
        String mixpanelTaggedUser = "";
        for (int i2 = 0; i2 < modifiedTaggedUser.size(); i2++) {
            if (i2 + 1 == modifiedTaggedUser.size()) {
                mixpanelTaggedUser += modifiedTaggedUser.get(i2).getUserName();
            } else {
                mixpanelTaggedUser += modifiedTaggedUser.get(i2).getUserName() + ",";
            }
        }
        Log.i("mention user with comma", mixpanelTaggedUser);
        if (mixpanel != null) {
            JSONObject sendProps = new JSONObject();
            try {
                sendProps.put("Category", MixPanelConstant.category.STS.name());
                sendProps.put("Mention To", ConstantMethod.validateString(mixpanelTaggedUser));
                mixpanel.track("Mention User", sendProps);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The fixed fields are added after the repeated hash_tags[], participants[] and
        // user_tags[] entries, all in the same parameter list.
        arrayParams.add(sts_type_id_info);
        arrayParams.add(sts_type_info);
        arrayParams.add(score_time_info);
        arrayParams.add(sts_info);
        arrayParams.add(sports_id_info);
        arrayParams.add(user_id_info);

        ArrayList<CommonViewInfo> arrayFiles = new ArrayList<>();

        ArrayList<CommonViewFileObject> sts_media_array;
        sts_media_array = new ArrayList<>();

        // Each path from arrayFilesPath becomes a file entry with 0L as its second value. The
        // sts_media[] field is always added, even with no files.
        if (imageObjects != null) {
            for (int i1 = 0; i1 < arrayFilesPath.size(); i1++) {
                CommonViewFileObject file_object = new CommonViewFileObject(arrayFilesPath.get(i1), 0L);
                sts_media_array.add(file_object);
            }
        }

        CommonViewInfo arrayFiles_info = new CommonViewInfo("sts_media[]", sts_media_array);

        arrayFiles.add(arrayFiles_info);

        requestObject.setArrayFiles(arrayFiles);
        requestObject.setArrayParams(arrayParams);
        return requestObject;
    }

    //    --------------------------WEBSERVICE CALL BACK---------------------*********
    @Override
    public void onResponse(String tag, Object response) {
        // Replies are sent on by tag. The progress loader is dismissed after every reply,
        // including a null one, which skips the switch.
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (tag) {
                case "CreateScoreNew":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            String sportsName = null;
                            if (selectedSport != null) {
                            sportsName = selectedSport.getSports_name();
                            }

                            // This tracking call, unlike the Mention User event in
                            // prepareRequestObject, runs without a null check on mixpanel.
                            mixpanel.track("Create STS", ConstantMethod.createJsonForScore(editScoreText.getText().toString().trim(),
                                    textSelectTimeVal.getText().toString().replace(" hrs", ""),
                                    sportsName, createSTSType.getFeedType(),
                                    responseObject.getData().getMedia_info()));

                                // Among the uploaded paths, those whose file-name extension
                                // guesses as a video type are deleted. These include the
                                // compressed copies made by VideoCompressor, while image paths are
                                // left alone.
                                if (arrayFilesPath != null) {
                                    for (int counter = 0; counter < arrayFilesPath.size(); counter++) {

                                        String mimeType = URLConnection.guessContentTypeFromName(arrayFilesPath.get(counter));
                                        if (mimeType != null && mimeType.startsWith("video")) {
                                            File file = new File(arrayFilesPath.get(counter));
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                        }
                                    }
                                }

                            ConstantMethod.showToast(textSettleScore, getString(R.string.SC_SCORE_CREATE_SUCCESS));
                            // Set before onBackPressed so the caller receives
                            // bundle_create_score_success as true.
                            isCreatedScore = true;
                            onBackPressed();
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, ConstantMethod.validateString(responseObject.getMessage()),
                                    getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
                case "GetAllTeamMates":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null && responseObject.getData().getArrayTeamMates() != null) {
                                if (responseObject.getData().getArrayTeamMates().size() > 0) {
                                    // Team mates are written to Realm in one transaction, which is
                                    // the cache the offline branch of getParticipants and the
                                    // friend pass of prepareRequestObject read.
                                    realm.beginTransaction();
                                    realm.copyToRealmOrUpdate(responseObject.getData().getArrayTeamMates());
                                    realm.commitTransaction();


                                    // the first page replaces the participants array
                                    arrayParticipants.clear();
                                    arrayParticipants.addAll(responseObject.getData().getArrayTeamMates());

                                    // The same reply serves two paths: with the flag set it opens
                                    // the picker with the fresh list, and otherwise it feeds the @
                                    // suggestion adapter.
                                    if (isAtTheRateSearchRunning) {
                                        Intent intent = new Intent(getActivity(), STSSelectParticipantsActivity.class);
                                        intent.putExtra("bundle_teammates", arrayParticipants);
                                        intent.putExtra("bundle_selected_participants", arraySelectedParticipants);

                                        startActivityForResult(intent, RESULT_PARTICIPANTS);

                                    } else {

                                        ((AtTheRateUserSearchAdapter) userSugessions.getAdapter()).updateData(arrayParticipants);
                                        userSugessions.getAdapter().notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty reply list shows the no-participants alert, even
                                    // when the request came from the silent first load.
                                    AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.SP_NO_PARTICIPANTS_ERROR),
                                            getString(R.string.ALT_OK), null, true, null);
                                }
                            }
                            break;

                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                    getString(R.string.ALT_OK), null, true, null);
                            break;
                        default:
                            break;
                    }
                    break;

                case "ProfileDetail":
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null
                            && responseObject.getData().getArrayUserDetails().size() > 0) {
                        Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                        intent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                        intent.putExtra("bundle_from_view", STSCreateScoreActivity.class.getName());
                        // The profile is launched with the participants request code and this
                        // class name as bundle_from_view, which matches the merge branch in
                        // onActivityResult.
                        startActivityForResult(intent, RESULT_PARTICIPANTS);
                    } else {
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                                getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
            }
        }
        AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String tag, Exception error, String response) {
        // The loader is always closed first. The alert then shows the raw response text passed in
        // by the wrapper.
        AppProgressLoader.dismiss(getActivity());
        AlertPopUP.showAlertCustom(getActivity(), null, response,
                getString(R.string.ALT_OK), null, true, null);
    }

    private Context getActivity() {
        // Returns this activity as a Context. Inner listeners and the AsyncTask use it instead of
        // a captured this.
        return STSCreateScoreActivity.this;
    }


    /*---------------------------------------- Video Compressor ------------------------------*/

    class VideoCompressor extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... inpathString) {
            // Only the first argument is used. createScoreNew passes exactly one path for each
            // task.
            String inpath = inpathString[0];

            // Runs on a pool thread. A null result is treated as a failure in onPostExecute.
            return MediaController.getInstance().convertVideo(inpath);
        }

        @Override
        protected void onPostExecute(String compressVideoPath) {
            // Runs on the main thread, so the append and the count check below never overlap
            // between tasks. The last task to finish triggers the upload.
            super.onPostExecute(compressVideoPath);
            if (compressVideoPath != null) {
                arrayFilesPath.add(compressVideoPath);
            } else {
                // A failed compression closes the loader and shows an error. Its path is never
                // added, so the count check below cannot pass for this attempt.
                AppProgressLoader.dismiss(getActivity());
                AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE),
                        getString(R.string.ALT_OK), null, true, null);
            }
            // upload once every selected file has a path ready
            if (arrayFilesPath.size() == imageObjects.size()) {
                AppProgressLoader.dismiss(getActivity());
                AppProgressLoader.showInView(getActivity(), "", true);
                // The request is tagged with the activity name that onDestroy cancels by.
                webserviceWrapper.addOrCallMultiPartRequest("CreateScoreNew",
                        prepareRequestObject(), ResponseObject.class, STSCreateScoreActivity.class.getName(), null,
                        WebserviceWrapper.WebserviceCallType.PARALLEL, null);
            }

        }


    }


    public void detailViewClickedFromUserName(String usernName) {
        // Looks up a profile by user name with an empty profile id; a tapped "@ann" arrives here
        // as "ann". When offline nothing happens and no alert is shown, unlike the other profile
        // lookups.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);

            RequestObject requestObject = new RequestObject();
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setProfile_id("");
            requestObject.setProfileUserName(usernName);
            webserviceWrapper.addOrCallRequest("ProfileDetail", 1,
                    requestObject, ResponseObject.class, getClass().getName(), null,
                    WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }


}
