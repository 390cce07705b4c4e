/*
 * Shows the replies to one comment in a full-screen dialog, and lets the user post, like and
 * delete replies and tag friends with @mentions. newInstance packs the comment, its list position
 * and an owner flag into the arguments. init wires the views, seeds the list from the replies
 * embedded in the comment, and asks the server for more when the comment reports a larger count.
 * Every request goes through one WebserviceWrapper tagged with this class's name, and onResponse
 * routes each result by its action string, changes arrayReplies, notifies the adapter, and reports
 * new, liked or removed replies to the host activity through ReplyUpdate. The host must implement
 * ReplyUpdate, or attaching throws.
 */
package com.bridebex.sts.fragment.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.AtTheRateUserSearchAdapter;
import com.bridebex.sts.adapter.list_adapter.NewsReplyListAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.MixPanelConstant;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableEditText;
import com.bridebex.sts.helper.interfaces.AtTheRateUserSearchResult;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.ScoreDetailInterface;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommentObject;
import com.bridebex.sts.ws.model.LikeResObject;
import com.bridebex.sts.ws.model.ReplyObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.TaggedUser;
import com.bridebex.sts.ws.model.TeamMateObject;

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
 * Acts as its own click and pull-to-refresh listener, as the web-service callback, and as the
 * callback target for the reply adapter (likes, deletes, profile taps) and for the @-user
 * suggestion adapter.
 */
public class NewsReplyFragment extends DialogFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, ScoreDetailInterface, AtTheRateUserSearchResult, NavigateToDetail {
    View mainView;

    private RecyclerView recyclerViewReplies, userSugessions;
    private LinkableEditText editReply;
    private CardView userSuggestionsMainView;
    private SwipyRefreshLayout swipeRefreshLayout;


    /**
     * Read from the arguments in onCreate and again in setUpInfo; init dereferences it, so the
     * arguments must carry a non-null comment.
     */
    CommentObject commentObject = null;
    /**
     * Index of the comment in the host's list; passed back unchanged in every ReplyUpdate call so
     * the host can find the row to refresh.
     */
    int commentPosition = 0;
    /**
     * Set by deleteReply and read when the DeleteReply response arrives; there is one slot, so it
     * always holds the most recent delete request's row.
     */
    int replyPositionToDelete = 0;
    boolean isFeedOwner = false;

    private ImageView imageSend;
    private ProgressBar progressBar;
    private LinearLayout layoutAddReply;
    private Typeface fontOpenSansRegular;
    private Typeface fontSFUITextSemiBold, fontSFUITextRegular;
    /**
     * Backing list for the reply adapter. New replies are inserted at index 0 and paged replies
     * are appended, and the reversed layout draws index 0 at the bottom, next to the input bar.
     */
    ArrayList<ReplyObject> arrayReplies = new ArrayList<>();
    /**
     * Pending like requests keyed by reply id; each value records the adapter row so the LikeReply
     * response, which carries only the reply id, can update the right item.
     */
    HashMap<String, LikeResObject> arrayReplyLikes = new HashMap<>();

    WebserviceWrapper webserviceWrapper;
    Bundle bundle;

    private RelativeLayout userSuggestionsMainview;
    private TextView noUserFound;

    /**
     * Mention marker used both to detect a tag being typed and to strip the leading character from
     * found link text.
     */
    private static String atTheRate = "@";
    /**
     * Users picked from the suggestion list; may hold duplicates, which getTagUsers removes by
     * user id. Cleared whenever the text no longer contains the marker.
     */
    private List<TaggedUser> tagUserList = new ArrayList<>();
    /**
     * Live Realm query of friends, used for the suggestion list (as unmanaged copies) and to
     * resolve typed mentions to user ids in getTagUsers.
     */
    private RealmResults<TeamMateObject> arrayTeamMates;
    private Context context;

    /**
     * Host callback; cleared on detach, so every use in the response handlers checks for null
     * first.
     */
    ReplyUpdate replyUpdate;

    /**
     * Arguments are stored in a Bundle so they are restored when the fragment is recreated; the
     * keys must match those read in onCreate and setUpInfo, and the comment must be Serializable.
     */
    public static NewsReplyFragment newInstance(int commentPosition, CommentObject commentObject, boolean isFeedOwner) {
        NewsReplyFragment fragment = new NewsReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("commentObject", commentObject);
        bundle.putInt("commentPosition", commentPosition);
        bundle.putBoolean("isFeedOwner", isFeedOwner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style is set in onCreate because it must be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InvitationDialog);
        bundle = getArguments();
        commentObject = (CommentObject) bundle.getSerializable("commentObject");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its size is set here to fill the screen;
        // getDialog is null when the fragment is not shown as a dialog, hence the guards.
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.alert_dialog_reply_list, container, false);
        // Fonts are loaded here because onViewCreated, which runs init and uses them, comes after
        // onCreateView.
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        getDialog().setCanceledOnTouchOutside(true);
        // The wrapper reports back to this fragment, so all results arrive in onResponse or
        // onErrorResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init looks up every child of mainView, so it must run after the view has been inflated.
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Fails fast when the host cannot receive reply updates, because the response handlers
        // report added and removed replies to it.
        if (context instanceof ReplyUpdate) {
            replyUpdate = (ReplyUpdate) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // cancel pending requests of this fragment
        if (webserviceWrapper != null)
            webserviceWrapper.cancelRequestQueue(this.getClass().getName());


        // Any response that still arrives after detach finds a null callback and skips the host
        // notification.
        replyUpdate = null;
    }

    /**
     * Order matters: setUpLayout measures the input bar and creates the suggestion adapter, and
     * setUpInfo then reads that measured height and the arguments.
     */
    private void init() {
        setUpToolBar();

        layoutAddReply = (LinearLayout) mainView.findViewById(R.id.layoutAddReply);
        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        imageSend = (ImageView) mainView.findViewById(R.id.imageSend);
        editReply = (LinkableEditText) mainView.findViewById(R.id.editReply);
        recyclerViewReplies = (RecyclerView) mainView.findViewById(R.id.recyclerViewReplies);
        progressBar = (ProgressBar) mainView.findViewById(R.id.progressBar);

        userSuggestionsMainView = (CardView) mainView.findViewById(R.id.carview_user_suggestion_layout);
        userSugessions = (RecyclerView) mainView.findViewById(R.id.recycler_user_at_the_rate);
        userSuggestionsMainview = (RelativeLayout) mainView.findViewById(R.id.relative_user_suggestion_layout);
        noUserFound = (TextView) mainView.findViewById(R.id.text_no_user_found);

        editReply.setTypeface(fontOpenSansRegular);

        swipeRefreshLayout.setOnRefreshListener(this);
        imageSend.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        // Send starts disabled; only the text watcher added in setUpLayout enables it, and only
        // when the trimmed text is non-empty.
        imageSend.setClickable(false);
        setUpLayout();
        setUpInfo();

        int replySize = 0;
        if (commentObject.getArrayReply() != null) {
            replySize = commentObject.getArrayReply().size();
        }

        // Fetches the rest when the comment reports more replies than it embeds. For example, a
        // reply count of "7" with 3 embedded shows the progress bar and requests from start index
        // 3.
        if (ConstantMethod.validateInteger(commentObject.getNo_of_reply()) > replySize) {
            progressBar.setVisibility(View.VISIBLE);
            loadMoreReplies(replySize);
        }
    }

    private void setUpToolBar() {
        TextView textBack = (TextView) mainView.findViewById(R.id.textBack);
        TextView toolbarTitle = (TextView) mainView.findViewById(R.id.toolbarTitle);
        // Styles the title and back label with the fonts from onCreateView; tapping back goes
        // through onClick and dismisses the dialog.
        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);
        textBack.setOnClickListener(this);
    }

    /**
     * method to layout setup
     */
    private void setUpLayout() {
        //----------------------- Measuring correct height of add reply layout so we can adjust refresh layout margin
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED spec on both axes lets the bar report its natural size before any layout
        // pass; setUpInfo uses getMeasuredHeight as the refresh layout's bottom margin so the list
        // is not hidden under the bar.
        layoutAddReply.measure(widthMeasureSpec, heightMeasureSpec);
        //-----------------------
        recyclerViewReplies.setNestedScrollingEnabled(false);

        // The cast assumes the layout resource gives this RecyclerView a LinearLayoutManager.
        // Reverse layout with stack-from-end draws index 0 at the bottom and keeps a short list
        // anchored there.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerViewReplies.getLayoutManager());
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        // Both colours are final so the anonymous TextWatcher below can read them.
        final int colorEnable = ContextCompat.getColor(getActivity(), R.color.colorAppBlue),
                colorDisable = ContextCompat.getColor(getActivity(), R.color.colorAppGray);

        //--- set default value
        List<Link> links = ConstantMethod.getLinksForAtTheRateTagsWithBlackcolor(getActivity());
        // These link rules mark @tags in the text; getTagUsers later reads the matches back
        // through getFoundLinks.
        editReply.addLinks(links);
        // The host must be a BaseActivity exposing an open Realm; only teammates whose
        // friend_status equals the FRIEND status are returned.
        arrayTeamMates = ((BaseActivity) getActivity()).realm.where(TeamMateObject.class).equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus()).findAll();

        AtTheRateUserSearchAdapter atTheRateUserAdapter = new AtTheRateUserSearchAdapter(this);
        // copyFromRealm hands the adapter unmanaged objects that are detached from the Realm.
        atTheRateUserAdapter.updateData(((BaseActivity) getActivity()).realm.copyFromRealm(arrayTeamMates));
        LinearLayoutManager layoutManagerRateSuggestion = new LinearLayoutManager(getContext());
        userSugessions.setLayoutManager(layoutManagerRateSuggestion);
        userSugessions.setAdapter(atTheRateUserAdapter);
        userSugessions.setNestedScrollingEnabled(false);
        userSugessions.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.search_devider))
                .sizeResId(R.dimen.d1dp)
                .build());

        if (commentObject != null) {
            if (commentObject.getUsername() != null) {
                // Prefills "@author " so the reply addresses the comment's writer. The trailing
                // space places the last space after the last "@", so the suggestion card stays
                // hidden until a new "@" is typed.
                String replyHint = atTheRate + commentObject.getUsername() + " ";
                editReply.setText(replyHint);
            }
        }


        editReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty and disables send. The enable branch runs
                // only on the transition, so the colour filter is not reapplied on every
                // keystroke.
                if (s.toString().trim().length() > 0) {
                    if (!imageSend.isClickable()) {
                        imageSend.setClickable(true);
                        imageSend.setColorFilter(colorEnable, PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    imageSend.setColorFilter(colorDisable, PorterDuff.Mode.SRC_IN);
                    imageSend.setClickable(false);
                }
                // Runs on every edit, so the suggestion list tracks the mention currently being
                // typed.
                showUserSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_create_score));
        recyclerViewReplies.addItemDecoration(itemDecoration);
    }

    /**
     * method to setup info
     */
    private void setUpInfo() {
        // Re-reads the arguments and overwrites the comment loaded in onCreate with the same
        // value; position and owner flag keep their defaults when their keys are absent.
        bundle = getArguments();
        if (bundle.containsKey("commentObject")) {
            commentObject = (CommentObject) bundle.getSerializable("commentObject");
        }
        if (bundle.containsKey("commentPosition")) {
            commentPosition = bundle.getInt("commentPosition");
        }
        if (bundle.containsKey("isFeedOwner")) {
            isFeedOwner = bundle.getBoolean("isFeedOwner");
        }

        if (commentObject.getArrayReply() != null) {
            // Only the embedded replies are shown at first; pages fetched by loadMoreReplies are
            // appended to the same list later.
            arrayReplies.addAll(commentObject.getArrayReply());
        }
        // The fragment is passed as the ScoreDetailInterface callback, so the adapter's like and
        // delete taps land in likeReplies and deleteReply.
        NewsReplyListAdapter replyListAdapter = new NewsReplyListAdapter(getActivity(), this, arrayReplies, commentPosition, isFeedOwner);
        replyListAdapter.setProfileNavigationListener(this);
        recyclerViewReplies.setAdapter(replyListAdapter);
        recyclerViewReplies.setHasFixedSize(true);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        // Bottom margin equals the input bar's height measured in setUpLayout; the new params are
        // applied explicitly on the next line.
        layoutParams.setMargins(0, 0, 0, layoutAddReply.getMeasuredHeight());

        swipeRefreshLayout.setLayoutParams(layoutParams);
    }

    public void showUserSuggestions(String commentText) {
        if (commentText.contains(atTheRate)) {
            noUserFound.setVisibility(View.GONE);
            userSuggestionsMainView.setVisibility(View.VISIBLE);
            userSugessions.setVisibility(View.VISIBLE);
            int at_value = commentText.lastIndexOf(atTheRate);
            int space_value = commentText.lastIndexOf(" ");
            if (space_value < at_value) {
                // A leading "@" with no spaces still qualifies, because the missing space gives
                // -1, which is less than 0.
                String query = commentText.substring(at_value + 1, commentText.length());
                Log.d(getClass().getSimpleName(), query);
                ((AtTheRateUserSearchAdapter) userSugessions.getAdapter()).filterOnText(query);
            } else {
                userSuggestionsMainView.setVisibility(View.GONE);
                showNouserFoundView();
            }
        } else {
            tagUserList.clear();
            userSuggestionsMainView.setVisibility(View.GONE);
            showNouserFoundView();
        }
    }

    @Override
    public void selectedUser(TaggedUser user) {
        // Replaces everything from the last "@" with " @name ". For example, "hi @jo" and user
        // john become "hi " + " @john " = "hi  @john ", with the cursor placed at the end. Empty
        // text is left untouched, and the text must contain an "@", as it does whenever
        // suggestions are visible.
        String modifiedText = "";
        String addedText = editReply.getText() + "";
        if (addedText.length() > 0) {
            int at_value = addedText.lastIndexOf(atTheRate);
            String firstHalf = addedText.substring(0, at_value);
            modifiedText = firstHalf + " " + atTheRate + user.getUserName() + " ";
            editReply.setText(modifiedText);
            editReply.setSelection(modifiedText.length());
            tagUserList.add(user);
        }

    }

    @Override
    public void showNouserFoundView() {
        // The outer suggestion container stays visible in both states; these two methods only
        // switch between the user list and the "no user found" label.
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

    /***
     * Opens user's profile
     */
    @Override
    public void detailViewClicked(String user_id) {
        // Online, asks for the tapped user's details with the logged-in id as requester; the
        // result is handled under ProfileDetail in onResponse.
        if (ConstantMethod.isConnected(getActivity())) {
            AppProgressLoader.showInView(getActivity(), "", true);
            RequestObject mRequestObject = new RequestObject();
            mRequestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            mRequestObject.setProfile_id(user_id);

            webserviceWrapper.addOrCallRequest("ProfileDetail", 1
                    , mRequestObject, ResponseObject.class, this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, the user's own profile is still reachable: Home opens on its profile tab.
            // Other profiles show the offline alert.
            if (user_id.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                // Clear-top returns to an existing Home instance in the back stack rather than
                // stacking a new one.
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else
                ConstantMethod.alertOffline(getActivity());

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textBack:
                dismiss();
                break;
            case R.id.imageSend:
                // The keyboard is hidden before sending so the reply list is fully visible when
                // the response updates it.
                ConstantMethod.hideKeyboard(getActivity());
                addNewReply();
                break;
        }
    }

    /**
     * method to save reply and call api add reply api
     */
    public void addNewReply() {
        // Tag ids are collected before the text is cleared, because getTagUsers reads the mention
        // links from editReply; reversing these steps would send no tags. The text goes to the
        // server verbatim, mentions included.
        if (ConstantMethod.isConnected(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            RequestObject mRequestObject = new RequestObject();
            mRequestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            mRequestObject.setReply(editReply.getText() + "");
            mRequestObject.setComment_id(commentObject.getComment_id());
            mRequestObject.setTagUsersList(getTagUsers());
            editReply.setText("");

            webserviceWrapper.addOrCallRequest("AddReplyToComments", 1
                    , mRequestObject, ResponseObject.class, this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }

    public String[] getTagUsers() {
        List<TaggedUser> taggedUsers = new ArrayList<TaggedUser>();
        Set<Integer> userId = new TreeSet<Integer>();
        if (tagUserList.size() > 0) {
            List<Link> linkUser = editReply.getFoundLinks();

            for (Link user : linkUser) {
                if (user.getText().contains(atTheRate)) {
                    for (TaggedUser user1 : tagUserList) {
                        // substring(1) drops the first character, so a link must begin with "@" to
                        // match a username.
                        if (user1.getUserName().equals(user.getText().substring(1))) {
                            Log.i("@ user", user.getText());
                            if (userId.add(user1.getUserId())) {
                                taggedUsers.add(user1);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // This pass runs even when nothing was picked from suggestions, so typing a friend's full
        // name also tags them. User ids must be numeric strings, or Integer.valueOf throws
        // NumberFormatException.
        List<Link> linkUser = editReply.getFoundLinks();
        for (Link user : linkUser) {
            if (user.getText().contains(atTheRate)) {
                for (TeamMateObject teamMate : arrayTeamMates) {
                    if (user.getText().substring(1).equals(teamMate.getUser_name())) {
                        TaggedUser mTaggedUser = new TaggedUser();
                        mTaggedUser.setUserName(teamMate.getUser_name());
                        mTaggedUser.setUserId(Integer.valueOf(teamMate.getUser_id()));
                        if (userId.add(mTaggedUser.getUserId())) {
                            taggedUsers.add(mTaggedUser);
                        }
                        Log.i("@ user", user.getText());
                        break;
                    }
                }
            }
        }
        //by comment
        for (Link user : linkUser) {
            // Stops at the first link naming the comment author; by then the author is either
            // added or already present.
            if (user.getText().contains(atTheRate)) {
                if (user.getText().substring(1).equals(commentObject.getUsername())) {
                    TaggedUser mTaggedUser = new TaggedUser();
                    mTaggedUser.setUserName(commentObject.getUsername());
                    mTaggedUser.setUserId(Integer.valueOf(commentObject.getUser_id()));
                    if (userId.add(mTaggedUser.getUserId())) {
                        taggedUsers.add(mTaggedUser);
                    }
                    Log.i("@ user", user.getText());
                    break;
                }
            }
        }

        Log.i("Modified tag users", taggedUsers.toArray().toString());
        // Ids are converted to strings in the order they were added, which is the order the
        // request sends them.
        String[] usersId = new String[taggedUsers.size()];
        int value = 0;
        for (TaggedUser mTaggedUser : taggedUsers) {
            usersId[value] = String.valueOf(mTaggedUser.getUserId());
            value = value + 1;
        }

        String mMentionUser = "";
        // Joins names with commas and no trailing separator, so amy and bob give "amy,bob".
        for (int user = 0; user < taggedUsers.size(); user++) {
            if (user + 1 == taggedUsers.size()) {
                mMentionUser = mMentionUser + taggedUsers.get(user).getUserName();
            } else {
                mMentionUser = mMentionUser + taggedUsers.get(user).getUserName() + ",";
            }
        }

        Log.i("mention user with comma", mMentionUser);
        if (context != null) {
            // Analytics are sent only while a context is attached; a JSONException is printed and
            // does not stop the ids from being returned.
            MixpanelAPI mMixpanelAPI = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
            if (mMixpanelAPI != null) {
                JSONObject mJsonObject = new JSONObject();
                try {
                    mJsonObject.put("Category", MixPanelConstant.category.Reply.name());
                    mJsonObject.put("Mention To", ConstantMethod.validateString(mMentionUser));
                    mMixpanelAPI.track("Mention User", mJsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return usersId;
    }

    /**
     * method to load more replies
     */
    private void loadMoreReplies(int replySize) {
        // start_index is the number of replies already held, so the request asks for replies from
        // that offset on for this comment.
        if (ConstantMethod.isConnected(getActivity())) {
            RequestObject mRequestObject = new RequestObject();
            mRequestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            mRequestObject.setStart_index(String.valueOf(replySize));
            mRequestObject.setComment_id(commentObject.getComment_id());

            webserviceWrapper.addOrCallRequest("LoadMoreReply", 1
                    , mRequestObject, ResponseObject.class, this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // Offline, both indicators are stopped, because the caller may have started either the
            // progress bar from init or the pull-to-refresh spinner.
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * method to call overridden method to refresh data
     *
     * @param direction
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The swipe direction is ignored; every refresh pages forward from the current list size.
        int start_index = 0;
        if (arrayReplies != null) {
            start_index = arrayReplies.size();
        }
        loadMoreReplies(start_index);
    }

    /**
     * The comment-level and vote callbacks of ScoreDetailInterface do nothing in this dialog; only
     * reply likes and deletes are handled.
     */
    @Override
    public void addVoteToComment(String commentId, STSConstant.StatusSTSScore statusSTSScore, int adapterPosition) {

    }

    @Override
    public void addVoteToReply(String replyId, STSConstant.StatusSTSScore statusSTSScore, int parent, int adapterPosition) {

    }

    @Override
    public void likeComments(String commentId, int type, int adapterPosition) {

    }

    /**
     * method to make a request to like or unlike a reply
     *
     * @param replyId         like reply id
     * @param type            like or unline
     * @param replyPosition   replyposition
     * @param commentPosition commentposition
     */
    @Override
    public void likeReplies(String replyId, int type, int replyPosition, int commentPosition) {
        // The row is recorded before the request so the response can find it by reply id; a second
        // like on the same reply before a response replaces the entry. No progress bar is shown,
        // which matches the LikeReply exclusion in the response handlers.
        if (ConstantMethod.isConnected(getActivity())) {
            LikeResObject likeResObject = new LikeResObject();
            likeResObject.setPosition(replyPosition);
            // The comment position is stored as a string in the comment_id slot; the response
            // handler reads only the recorded position.
            likeResObject.setComment_id(String.valueOf(commentPosition));
            arrayReplyLikes.put(replyId, likeResObject);

            RequestObject mRequestObject = new RequestObject();
            mRequestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            mRequestObject.setReply_id(replyId);
            mRequestObject.setStatus(String.valueOf(type));

            webserviceWrapper.addOrCallRequest("LikeReply", 1
                    , mRequestObject, ResponseObject.class, this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());

        }
    }

    @Override
    public void deleteComment(String commentId, int adapterPosition) {

    }

    /***
     * delete reply
     */
    @Override
    public void deleteReply(String replyId, int replyPosition, int commentPosition) {
        if (ConstantMethod.isConnected(getActivity())) {
            // The row index is saved for the DeleteReply response, which removes the reply at that
            // index on success.
            this.replyPositionToDelete = replyPosition;

            progressBar.setVisibility(View.VISIBLE);
            RequestObject mRequestObject = new RequestObject();
            mRequestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            mRequestObject.setReply_id(replyId);

            webserviceWrapper.addOrCallRequest("DeleteReply", 1
                    , mRequestObject, ResponseObject.class, this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());

        }
    }

    /***
     * webservice response
     *
     * @param action
     * @param response
     */
    @Override
    public void onResponse(String action, Object response) {
        // A null response skips all data handling but still falls through to the indicator reset
        // at the end.
        if (response != null) {
            ResponseObject mResponseObject = (ResponseObject) response;
            // Maps action names to local codes; an unrecognised action leaves -1, which matches no
            // case below.
            final int TYPE_PROFILE_DETAIL = 0;
            final int TYPE_LOAD_MORE_REPLY = 1;
            final int TYPE_ADD_REPLY_TO_COMMENTS = 2;
            final int TYPE_LIKE_REPLY = 3;
            final int TYPE_DELETE_REPLY = 4;

            int typeWebservice = -1;

            switch (action) {
                case "AddReplyToComments":
                    typeWebservice = TYPE_ADD_REPLY_TO_COMMENTS;
                    break;

                case "ProfileDetail":
                    typeWebservice = TYPE_PROFILE_DETAIL;
                    break;

                case "LoadMoreReply":
                    typeWebservice = TYPE_LOAD_MORE_REPLY;
                    break;

                case "LikeReply":
                    typeWebservice = TYPE_LIKE_REPLY;
                    break;

                case "DeleteReply":
                    typeWebservice = TYPE_DELETE_REPLY;
                    break;
            }

            switch (typeWebservice) {

                case TYPE_PROFILE_DETAIL:
                    if (mResponseObject.getData() != null && mResponseObject.getData().getArrayUserDetails() != null && mResponseObject.getData().getArrayUserDetails().size() > 0) {

                        // If the returned profile is the logged-in user, it is cached as the
                        // "k_user_obj" preference; any other user opens FriendProfileActivity with
                        // the user object as a Serializable extra.
                        String loggedInUserId = mResponseObject.getData().getArrayUserDetails().get(0).getUser_id();
                        if (loggedInUserId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), mResponseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                        } else {
                            Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                            intent.putExtra("bundle_user", (Serializable) mResponseObject.getData().getArrayUserDetails().get(0));
                            startActivity(intent);
                        }
                    } else {
                        // An empty or missing user list shows a generic error alert instead.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;

                case TYPE_LOAD_MORE_REPLY:
                    switch (mResponseObject.getStatus()) {
                        case SUCCESS:
                            if (mResponseObject.getData() != null && mResponseObject.getData().getArrayReply() != null && mResponseObject.getData().getArrayReply().size() > 0) {
                                // A page is appended at the end of the list, which the reversed
                                // layout draws above the earlier replies; an empty page or a
                                // FAILED status leaves the list unchanged.
                                arrayReplies.addAll(mResponseObject.getData().getArrayReply());
                                recyclerViewReplies.getAdapter().notifyDataSetChanged();
                            }
                            break;

                        case FAILED:
                            break;
                    }
                    break;

                case TYPE_ADD_REPLY_TO_COMMENTS:
                    switch (mResponseObject.getStatus()) {
                        case SUCCESS:
                            if (mResponseObject.getData() != null && mResponseObject.getData().getArrayReply() != null && mResponseObject.getData().getArrayReply().size() > 0) {
                                // The new reply goes to index 0, the bottom row next to the input
                                // bar, and the host receives that first reply with this comment's
                                // position.
                                arrayReplies.addAll(0, mResponseObject.getData().getArrayReply());
                                recyclerViewReplies.getAdapter().notifyDataSetChanged();
                                if (replyUpdate != null)
                                    replyUpdate.replyAdded(mResponseObject.getData().getArrayReply().get(0), commentPosition);
                            }
                            break;

                        case FAILED:
                            ConstantMethod.showToast(imageSend, getString(R.string.ALT_ERROR_MESSAGE), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;
                    }
                    break;

                case TYPE_LIKE_REPLY:
                    switch (mResponseObject.getStatus()) {
                        case SUCCESS:
                            if (mResponseObject.getData() != null) {
                                if (mResponseObject.getData().getLikeReply() != null) {
                                    LikeResObject likeObj = mResponseObject.getData().getLikeReply();
                                    String reply_id = likeObj.getReply_id();
                                    // Only replies with a pending entry are updated; the entry is
                                    // removed afterwards, so a duplicate response for the same
                                    // reply is ignored.
                                    if (arrayReplyLikes.containsKey(reply_id)) {
                                        LikeResObject replyLikeObj = arrayReplyLikes.get(reply_id);
                                        int position = replyLikeObj.getPosition();

                                        // The server's like count and status replace the local
                                        // values, and only that row is redrawn.
                                        arrayReplies.get(position).setNo_of_like(likeObj.getLikes());
                                        arrayReplies.get(position).setLike_status(likeObj.getLike_status());
                                        recyclerViewReplies.getAdapter().notifyItemChanged(position);
                                        arrayReplyLikes.remove(reply_id);
                                        // Like changes are reported through replyAdded, the same
                                        // callback used for new replies, so the host can refresh
                                        // its copy of the reply.
                                        if (replyUpdate != null)
                                            replyUpdate.replyAdded(arrayReplies.get(position), commentPosition);
                                    }

                                }
                            }
                            break;

                        case FAILED:
                            break;
                    }
                    break;

                case TYPE_DELETE_REPLY:
                    switch (mResponseObject.getStatus()) {
                        case SUCCESS:
                            // The reply is taken out before removal so it can be passed to the
                            // host. The host also gets the new first reply, or null when the list
                            // is now empty: with three replies, deleting index 0 reports the old
                            // index 0 and the reply that moved into it.
                            ReplyObject replyObject = arrayReplies.get(replyPositionToDelete);
                            arrayReplies.remove(replyPositionToDelete);
                            recyclerViewReplies.getAdapter().notifyDataSetChanged();
                            ConstantMethod.showToast(imageSend, ConstantMethod.validateString(mResponseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            if (replyUpdate != null) {
                                ReplyObject mReplyObject = null;
                                if (arrayReplies.size() > 0) {
                                    mReplyObject = arrayReplies.get(0);
                                }
                                replyUpdate.replyRemoved(replyObject, mReplyObject, commentPosition);
                            }

                            break;

                        case FAILED:
                            // A failure shows the server's message with the same blue colour as a
                            // success.
                            ConstantMethod.showToast(imageSend, ConstantMethod.validateString(mResponseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            break;
                    }
                    break;
            }
        }

        // When a pull-to-refresh is running, only its spinner is stopped; otherwise the progress
        // bar is hidden, except for LikeReply, which never shows it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!action.equalsIgnoreCase("LikeReply")) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayProfile(String user_id) {

    }

    /**
     * error webservice responses
     *
     * @param action
     * @param error
     * @param errorMsg
     */
    @Override
    public void onErrorResponse(String action, Exception error, String errorMsg) {
        // Resets the indicators the same way as onResponse, then shows the error text as a toast
        // anchored to the send button.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (!action.equalsIgnoreCase("LikeReply")) {
            progressBar.setVisibility(View.GONE);
        }
        ConstantMethod.showToast(imageSend, ConstantMethod.validateString(errorMsg), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
    }

    /**
     * Host contract. replyAdded receives new replies and like updates. replyRemoved receives the
     * removed reply, the new first reply or null, and the comment position given to newInstance.
     */
    public interface ReplyUpdate {
        void replyAdded(ReplyObject replyObj, int position);

        void replyRemoved(ReplyObject removedReplyObj, ReplyObject replyObj, int position);
    }
}
