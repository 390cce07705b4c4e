/*
 * Runs a post composer screen: text entry with @-mention and hashtag highlighting, a link preview
 * for typed URLs, and a four-column grid of media picked from the gallery or camera. On submit,
 * addPost collects media paths and compresses any videos on background tasks, and addFeedInPending
 * then writes a PendingFeedObject into Realm in the IN_PROGRESS state with text, tagged users,
 * hashtags, media paths and a UTC creation date. imageObjects, tagUserList, arrayFilesPath and
 * failedVideoCount are shared between the click handlers, activity results and the compression
 * callbacks. Leaving the screen always returns uniqueId under "bundle_create_post", which stays
 * empty when nothing was saved.
 */
package com.bridebex.sts.activity.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.AddPostImageListAdapter;
import com.bridebex.sts.adapter.list_adapter.AtTheRateUserSearchAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.MixPanelConstant;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableEditText;
import com.bridebex.sts.helper.imageSelector.ImagePicker;
import com.bridebex.sts.helper.interfaces.AtTheRateUserSearchResult;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.helper.videocompressor.MediaController;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.model.ImageObject;
import com.bridebex.sts.ws.model.PendingFeedObject;
import com.bridebex.sts.ws.model.PendingMediaPath;
import com.bridebex.sts.ws.model.TaggedUser;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use - for add Post in sts
 */
public class AddPostActivity extends BaseActivity implements View.OnClickListener,WebserviceResponse,AtTheRateUserSearchResult {
    /**
     * Mention marker. Searches use lastIndexOf, so only the last "@" in the text drives
     * suggestions and replacement.
     */
    private static String atTheRate = "@";
    private LinkableEditText editPost;
    private OpenGraphView openGraphPreview;
    private RecyclerView recyclerViewImages;
    /**
     * Live query of team mates with friend status, set in setUpLayout. addFeedInPending matches
     * manually typed mentions against it.
     */
    private RealmResults<TeamMateObject> arrayTeamMates;

    private RecyclerView userSugessions;
    private CardView userSuggestionsMainView;
    private RelativeLayout userSuggestionsMainview;
    private TextView noUserFound;

    private Typeface fontSFUITextRegular, fontSFUITextSemiBold, fontOpenSansLight, fontOpenSansRegular;

    AddPostImageListAdapter addPostImageListAdapter;
    /**
     * Attached media shown in the grid. Gallery results replace it and camera results are appended
     * to it. addPost sends items of type 3 through the video compressor.
     */
    private ArrayList<ImageObject> imageObjects = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell the gallery picker and camera results
     * apart.
     */
    private int REQUEST_CODE_PICKER = 2000,REQUEST_CODE_CAPTURE = 2100;

    /**
     * Users chosen from the suggestion list. It is cleared whenever the text holds no "@", and at
     * save time an entry is kept only if its name still appears as a found @ link.
     */
    private List<TaggedUser> tagUserList = new ArrayList<>();

    private ScrollView layoutMain;
    /**
     * Id of the saved pending post. It stays empty until addFeedInPending runs, and onBackPressed
     * returns it either way.
     */
    private String uniqueId = "";

    /**
     * Media paths for the pending post: non-video paths are added by addPost and compressed video
     * paths by VideoCompressor. It is reset at the start of each addPost.
     */
    RealmList<PendingMediaPath> arrayFilesPath = new RealmList<>();
    /**
     * Counts videos whose compression returned null, so the completion check in VideoCompressor
     * can still reach imageObjects.size().
     */
    private int failedVideoCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);

        // Fonts must be loaded before initView, because initView and setUpToolBar apply these
        // fields and would otherwise see null.
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        fontOpenSansLight = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Light.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        initView();
    }

    private void initView() {
        setUpToolBar();

        editPost = (LinkableEditText) findViewById(R.id.editPost);
        layoutMain = (ScrollView) findViewById(R.id.layoutMain);
        RelativeLayout layoutCamera = (RelativeLayout) findViewById(R.id.layoutCamera);
        RelativeLayout layoutMedia = (RelativeLayout) findViewById(R.id.layoutMedia);
        openGraphPreview = (OpenGraphView) findViewById(R.id.openGraphPreview);
        recyclerViewImages = (RecyclerView) findViewById(R.id.recyclerViewImages);
        TextView textCamera = (TextView) findViewById(R.id.textCamera);
        TextView textMedia = (TextView) findViewById(R.id.textMedia);

        userSuggestionsMainView = (CardView) findViewById(R.id.carview_user_suggestion_layout);
        userSugessions = (RecyclerView) findViewById(R.id.recycler_user_at_the_rate);
        userSuggestionsMainview = (RelativeLayout) findViewById(R.id.relative_user_suggestion_layout);

        noUserFound = (TextView) findViewById(R.id.text_no_user_found);

        editPost.setTypeface(fontOpenSansLight);
        textCamera.setTypeface(fontOpenSansRegular);
        textMedia.setTypeface(fontOpenSansRegular);

        layoutCamera.setOnClickListener(this);
        layoutMedia.setOnClickListener(this);

        // Runs after all findViewById lookups, since setUpLayout configures those views.
        // setUpViewInfo comes last and attaches the image adapter to the grid set up here.
        setUpLayout();
        setUpViewInfo();
    }


    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        TextView textViewCancel = (TextView) toolbar.findViewById(R.id.textCancel);
        TextView textViewSubmit = (TextView) toolbar.findViewById(R.id.textSubmit);


        textViewCancel.setTypeface(fontSFUITextRegular);
        textViewSubmit.setTypeface(fontSFUITextRegular);
        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        textViewSubmit.setOnClickListener(this);
        textViewCancel.setOnClickListener(this);
    }

    private void setUpLayout() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewImages.setHasFixedSize(true);
        recyclerViewImages.setLayoutManager(layoutManager);
        recyclerViewImages.setNestedScrollingEnabled(false);
        recyclerViewImages.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.d10dp)
                .build());

        // Adds mention link rules to editPost, and hashtag rules follow further down.
        // addFeedInPending later reads editPost.getFoundLinks() and separates mentions from
        // hashtags by the "@" prefix.
        List<Link> links = ConstantMethod.getLinksForAtTheRateTagsWithBlackcolor(getActivity());
        editPost.addLinks(links);

        // Only team mates with friend status can be suggested or matched as typed mentions.
        arrayTeamMates = realm.where(TeamMateObject.class).equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();

        AtTheRateUserSearchAdapter userSearchAdapter = new AtTheRateUserSearchAdapter(this);
        // The adapter gets a detached copy via copyFromRealm, while arrayTeamMates itself stays a
        // live result for the matching in addFeedInPending.
        userSearchAdapter.updateData(realm.copyFromRealm(arrayTeamMates));

        LinearLayoutManager layoutAtTheRateUser = new LinearLayoutManager(this);
        userSugessions.setLayoutManager(layoutAtTheRateUser);
        userSugessions.setAdapter(userSearchAdapter);
        userSugessions.setNestedScrollingEnabled(false);


        userSugessions.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.search_devider))
                .sizeResId(R.dimen.d1dp)
                .build());

        editPost.addLinks(ConstantMethod.getLinksForHasTags(getActivity()));
        editPost.setSingleLine(false);

        // Touching the scroll area asks to show the keyboard for editPost when the input method is
        // accepting text. Returning false lets the ScrollView still handle the touch.
        layoutMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isAcceptingText()) {
                    imm.showSoftInput(editPost, InputMethodManager.SHOW_IMPLICIT);
                }
                return false;
            }
        });

        /**
         * Text Watcher
         */
        editPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text of zero or one character hides the preview without extracting URLs.
                if (s.length() > 1) {
                    List<String> extractUrls = ConstantMethod.extractUrls(s.toString());

                    if (extractUrls != null && extractUrls.size() > 0) {
                        // The preview always uses the first URL. With several URLs it loads only
                        // if the preview is not already visible, so further typing does not reload
                        // it. With exactly one URL it reloads on every change.
                        if (extractUrls.size() > 1) {
                            if (openGraphPreview.getVisibility() != View.VISIBLE) {
                                openGraphPreview.setVisibility(View.VISIBLE);
                                ConstantMethod.manageLinkPreview(getActivity(), openGraphPreview, extractUrls.get(0));
                            }
                        } else {
                            openGraphPreview.setVisibility(View.VISIBLE);
                            ConstantMethod.manageLinkPreview(getActivity(), openGraphPreview, extractUrls.get(0));
                        }
                    } else {
                        if (openGraphPreview.getVisibility() == View.VISIBLE) {
                            openGraphPreview.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (openGraphPreview.getVisibility() == View.VISIBLE) {
                        openGraphPreview.setVisibility(View.GONE);
                    }
                }

                // Runs on every change, including the change made when selectedUser rewrites the
                // text.
                showUserSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void showUserSuggestions(String word) {
        if (word.contains(atTheRate)) {
            noUserFound.setVisibility(View.GONE);
            userSuggestionsMainView.setVisibility(View.VISIBLE);
            userSugessions.setVisibility(View.VISIBLE);

            int indexOfAtTheRate = word.lastIndexOf(atTheRate);
            int indexOfLastSpace = word.lastIndexOf(" ");

            // With no space at all lastIndexOf gives -1, which is below any "@" index, so a text
            // that starts with "@" still searches.
            if (indexOfLastSpace < indexOfAtTheRate) {
                // Everything after the last "@"; right after typing "@" this is empty.
                String userSearchForName = word.substring(indexOfAtTheRate + 1, word.length());
                Log.d(getClass().getSimpleName(), userSearchForName);

                // The adapter was attached in setUpLayout, so the cast always finds an
                // AtTheRateUserSearchAdapter.
                AtTheRateUserSearchAdapter userSearchAdapter = (AtTheRateUserSearchAdapter) userSugessions.getAdapter();
                userSearchAdapter.filterOnText(userSearchForName);

            } else {
                userSuggestionsMainView.setVisibility(View.GONE);
                showNouserFoundView();
            }

        } else {
            // Removing every "@" also drops all users picked so far.
            tagUserList.clear();
            userSuggestionsMainView.setVisibility(View.GONE);
            showNouserFoundView();
        }
    }

    @Override
    public void selectedUser(TaggedUser user) {
        // Replaces the text from the last "@" onward with a space, "@", the user name and a
        // trailing space. For "hi @jo" and user "john" the result is "hi  @john ". The trailing
        // space puts the last space after the "@", so the next showUserSuggestions call closes the
        // list.
        String editTextValues = editPost.getText().toString();

        // Empty text is left alone and nothing is added to tagUserList.
        if (editTextValues.length() > 0) {
            int lastIndex = editTextValues.lastIndexOf(atTheRate);
            String temp = editTextValues.substring(0, lastIndex);
            String data = temp + " " + atTheRate + user.getUserName() + " ";

            editPost.setText(data);
            // setText moves the cursor, so it is put back at the end to keep typing after the
            // mention.
            editPost.setSelection(data.length());
            tagUserList.add(user);
        }
    }

    @Override
    public void showNouserFoundView() {
        // Keeps the suggestion container visible but swaps the list for the "no user found" text.
        // shoUserFoundView does the reverse.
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


    private void setUpViewInfo() {
        // Media preselected by the launching screen under "selectedImages" seeds the list;
        // otherwise it starts empty.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("selectedImages")){
            imageObjects = getIntent().getParcelableArrayListExtra("selectedImages");
        }

        // The adapter is given the same list instance, so appends followed by notifyDataSetChanged
        // show up in the grid.
        addPostImageListAdapter = new AddPostImageListAdapter(getActivity(), imageObjects);
        recyclerViewImages.setAdapter(addPostImageListAdapter);

        getIntent();
    }


    private void displayImages(Intent intent) {
        // Appends the incoming items only when the intent carries the "from_timmed" flag and a
        // non-empty list.
        if (intent.getBooleanExtra("from_timmed", false)) {
            ArrayList<ImageObject> trimmedImages = intent.getParcelableArrayListExtra("selectedImages");

            if (trimmedImages != null && trimmedImages.size() > 0) {
                imageObjects.addAll(trimmedImages);
                addPostImageListAdapter.setImageObjects(imageObjects);
                addPostImageListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCamera:
                startActivityForResult(new Intent(getActivity(), CameraActivity.class), REQUEST_CODE_CAPTURE);
                break;
            case R.id.layoutMedia:
                // Opens the gallery picker with a limit of 5 and the adapter's current items as
                // origin. The result replaces the whole list in onActivityResult.
                ImagePicker.create(this)
                        .folderMode(true)
                        .folderTitle("Folder")
                        .imageTitle("Tap to select")
                        .single()
                        .multi()
                        .limit(5)
                        .origin(addPostImageListAdapter.getImageObjects())
                        .start(REQUEST_CODE_PICKER);
                break;
            case R.id.textCancel:
                onBackPressed();
                break;
            case R.id.textSubmit:
                // Submit is refused only when the trimmed text is blank and there is no media;
                // either one alone is enough to post.
                if (editPost.getText().toString().trim().length() == 0 && (imageObjects == null || imageObjects.size() == 0)) {
                    ConstantMethod.showToast(v, getString(R.string.AP_CAN_NOT_POST_NULL), ContextCompat.getColor(getActivity(), R.color.colorAlertError), Color.WHITE);
                } else {
                    addPost();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICKER && resultCode == RESULT_OK && data != null) {
            imageObjects.clear();
            // The picker's list replaces imageObjects outright, and the adapter is then pointed at
            // the new instance.
            imageObjects = data.getParcelableArrayListExtra("selectedImages");
            if (imageObjects != null) {
                addPostImageListAdapter.setImageObjects(imageObjects);
                addPostImageListAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && data != null) {
            ArrayList<ImageObject> imagesCaptured = data.getParcelableArrayListExtra("selectedImages");
            if (imagesCaptured != null && imagesCaptured.size() > 0) {
                // Camera results are appended to the current media rather than replacing it.
                if (imageObjects != null) {
                    imageObjects.addAll(imagesCaptured);
                    addPostImageListAdapter.setImageObjects(imageObjects);
                    addPostImageListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResponse(String TAG, Object response) {
        // Both callbacks only dismiss the progress loader; no response data is used here.
        AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String TAG, Exception error, String msg) {
        AppProgressLoader.dismiss(getActivity());
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Sent with RESULT_OK on every exit, including cancel, where uniqueId is still empty if no
        // post was saved.
        intent.putExtra("bundle_create_post", uniqueId);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    /**
     * Stores the post as pending, compressing any videos first
     */

    private void addPost() {
        // Resets per attempt so a repeated submit does not carry over paths or failure counts.
        arrayFilesPath.clear();
        failedVideoCount = 0;
        boolean isImageOkToUpload = true;

        // Offline submits only show an alert; nothing is stored.
        if (ConstantMethod.isConnected(getActivity())) {
            if (imageObjects != null) {
                for (int i = 0; i < imageObjects.size(); i++) {
                    // Non-video paths go straight into arrayFilesPath, and any item of type 3
                    // turns off immediate saving.
                    boolean getTypeOfVideo = imageObjects.get(i).getType() == 3;
                    if (!getTypeOfVideo) {
                        PendingMediaPath pendingMediaPath = new PendingMediaPath();
                        pendingMediaPath.setMedia_path(imageObjects.get(i).getPath());
                        arrayFilesPath.add(pendingMediaPath);
                    } else {
                        isImageOkToUpload = false;
                    }
                }

                // Each video gets its own compressor on the thread pool, so they run in parallel
                // and saving moves to VideoCompressor.onPostExecute. For two photos and one video,
                // arrayFilesPath holds 2 until the compressor adds a third path, and 3 equals
                // imageObjects.size().
                if (!isImageOkToUpload) {
                    AppProgressLoader.showInView(getActivity(), "Attaching video..", true);
                    for (int i = 0; i < imageObjects.size(); i++) {
                        if (imageObjects.get(i).getType() == 3) {
                            try {
                                 VideoCompressor videoCompressor = new VideoCompressor();
                                 videoCompressor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageObjects.get(i).getPath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // With no videos the post is saved and the screen closed at once.
            if (isImageOkToUpload) {
                addFeedInPending(arrayFilesPath);
                onBackPressed();
            }

        } else {
            ConstantMethod.alertOffline(getActivity());
        }

    }

    private void addFeedInPending(RealmList<PendingMediaPath> arrayFilesPath) {
        //create pending post object


        String user_id = ConstantMethod.getPreference(getActivity(), "k_logged_in_user");

        // Stored in the field so onBackPressed can return it to the caller.
        uniqueId = getUniqueId(user_id);

        // Formats the current time in UTC, then parses it back at save time with the same pattern
        // and zone, giving a Date truncated to whole seconds.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utc_time = df.format(new Date());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        PendingFeedObject pendingFeedObject = new PendingFeedObject();
        pendingFeedObject.setUnique_id(uniqueId);
        pendingFeedObject.setUser_id(user_id);
        pendingFeedObject.setFeed_details(editPost.getText().toString().trim());
        // Merges tags from both passes below, and the userIds set keeps one entry per user id.
        List<TaggedUser> modified_tag_list = new ArrayList<>();

        //Holds user Ids
        Set<Integer> userIds = new TreeSet<>();

        //tagged user from @ suggestions
        if(tagUserList.size() > 0){
            // First pass: a picked user is kept only if an @ link, minus its first character,
            // equals the user's name. It stops at the first match per link.
            for (Link link : editPost.getFoundLinks()) {
                if(link.getText().contains(atTheRate)){

                    for(TaggedUser taggedUser : tagUserList){

                        if(taggedUser.getUserName().equals(link.getText().substring(1))){
                            Log.i("@ user",link.getText());
                            if (userIds.add(taggedUser.getUserId())) {
                                modified_tag_list.add(taggedUser);
                            }
                            break;
                        }
                    }
                }
            }
        }

        //tagg user from manually typed
        for (Link link : editPost.getFoundLinks()) {

            if(link.getText().contains(atTheRate)){
                // Second pass: typed mentions matching a friend's user name become TaggedUsers.
                // Users already added by the first pass are skipped through userIds, so "@ann"
                // picked and also typed yields one entry.
                for(TeamMateObject teamMateObject : arrayTeamMates){

                    if(link.getText().substring(1).equals(teamMateObject.getUser_name())){
                        TaggedUser taggedUser = new TaggedUser();
                        taggedUser.setUserName(teamMateObject.getUser_name());
                        taggedUser.setUserId(Integer.valueOf(teamMateObject.getUser_id()));


                        if (userIds.add(taggedUser.getUserId())) {
                            modified_tag_list.add(taggedUser);
                        }
                        Log.i("@ user",link.getText());
                        break;
                    }

                }
            }

        }

        Log.i("Modified tag users",modified_tag_list.toArray().toString());
        RealmList<TaggedUser> tagged_user_list = new RealmList<>();
        tagged_user_list.addAll(modified_tag_list);

        String userNameWithComma = "";

        // Comma-joins names with no trailing comma: ann and bob give "ann,bob", and no tags give
        // an empty string.
        for (int i = 0; i < modified_tag_list.size(); i++) {
            if (i + 1 == modified_tag_list.size()) {
                userNameWithComma += modified_tag_list.get(i).getUserName();
            } else {
                userNameWithComma += modified_tag_list.get(i).getUserName() + ",";
            }
        }

        Log.i("mention user with comma", userNameWithComma);

        //MIX PANEL
        if (mixpanel != null) {
            // The analytics event is sent whenever mixpanel is set, even with no mentions.
            JSONObject jsonArticleEvent = new JSONObject();
            try {
                jsonArticleEvent.put("Category", MixPanelConstant.category.Post.name());
                jsonArticleEvent.put("Mention To", ConstantMethod.validateString(userNameWithComma));
                mixpanel.track("Mention User", jsonArticleEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        pendingFeedObject.setTagUsersList(tagged_user_list);
        // The media list is set only when at least one path exists.
        if (arrayFilesPath.size() > 0)
            pendingFeedObject.setArrayMediaUrl(arrayFilesPath);
        pendingFeedObject.setPost_status(STSConstant.PendingPostStatus.IN_PROGRESS.getStatus());

        // Every found link except @ mentions, with its first character removed, goes into the set, which drops
        // duplicates. Join order follows HashSet iteration, so it is not fixed.
        List<Link> found_hash_tages = editPost.getFoundLinks();

        //prepare hashtags
        Set<String> hashTagsList = new HashSet<>();
        for(int i=0;i < found_hash_tages.size();i++){
            // Mentions are excluded here by their leading "@", and the first character of every
            // other link is dropped.
            if (!found_hash_tages.get(i).getText().startsWith(atTheRate))
                hashTagsList.add( found_hash_tages.get(i).getText().substring(1, found_hash_tages.get(i).getText().length()));
        }
        String[] hashTagsArray = hashTagsList.toArray(new String[hashTagsList.size()]);

        pendingFeedObject.setHash_tags(TextUtils.join(",", hashTagsArray));

        try {
            pendingFeedObject.setCreated_date(sdf.parse(utc_time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Writes or updates the pending post inside a single Realm transaction.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(pendingFeedObject);
        realm.commitTransaction();

    }

    /**
     * Inner class, so it updates the activity's arrayFilesPath and failedVideoCount directly.
     */
    class VideoCompressor extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Compresses the video at the given path on a background thread and returns the
            // compressed file's path, or null on failure.
            return MediaController.getInstance().convertVideo(strings[0]);
        }


        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);

            if (compressedFilePath != null) {
                PendingMediaPath pendingMediaPath = new PendingMediaPath();
                pendingMediaPath.setMedia_path(compressedFilePath);
                arrayFilesPath.add(pendingMediaPath);
            } else {
                failedVideoCount++;
            }
            // The post is saved only once every selected item is accounted for: the non-video
            // paths added in addPost, one path per compressed video, and failedVideoCount for the
            // videos that could not be compressed, which the post leaves out. Because
            // onPostExecute runs on the main thread, these additions never race, and whichever
            // compression finishes last does the save and closes the screen.
            if (arrayFilesPath.size() + failedVideoCount == imageObjects.size()) {
                AppProgressLoader.dismiss(getActivity());
                addFeedInPending(arrayFilesPath);
                onBackPressed();
            }
        }
    }


    /**
     * Builds 5 random characters from a 62-character alphabet, then a 14-digit UTC timestamp, "_"
     * and the user id. The result is 20 characters plus the id's length.
     */
    private String getUniqueId(String user_id) {

        Random r = new Random();
        char[] chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            char c = chars[r.nextInt(chars.length)];
            sb.append(c);
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utc_time = df.format(new Date());

        sb.append(utc_time + "_" + user_id);

        return sb.toString();
    }

    /**
     * Returns the activity itself as the Context handed to helpers throughout this class.
     */
    private Context getActivity() {
        return this;
    }
}
