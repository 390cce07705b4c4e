/*
 * Shows the replies to one comment on a score in a full-screen dialog. It lets the user post a
 * reply with @-mentions, like or vote on replies, and page in more replies. newInstance packs the
 * score, the comment and the comment's index into the arguments, and setUpInfo unpacks them. init
 * first shows the replies already carried by the comment, then asks the server for the rest when
 * the comment's reply count is higher. Every request goes through WebserviceWrapper under an
 * action name, and onResponse switches on that name. It updates arrayReplies and the matching
 * comment inside scoreDetailObject, then reports to the host activity through ReplyUpdate. Between
 * a like or vote request and its response, arrayReplyLikes maps the reply id to its list position.
 */
package com.bridebex.sts.fragment.sts;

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
import com.bridebex.sts.adapter.list_adapter.STSScoreReplyListAdapter;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.MixPanelConstant;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableEditText;
import com.bridebex.sts.helper.interfaces.AtTheRateUserSearchResult;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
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
import com.bridebex.sts.ws.model.ScoreDetailObject;
import com.bridebex.sts.ws.model.ScoreVoteObject;
import com.bridebex.sts.ws.model.TaggedUser;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.Realm;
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
 * Acts as its own click, pull-to-refresh, webservice-result, score-detail, profile-navigation and
 * mention-selection listener, so adapters and the wrapper call straight back into this fragment.
 */
public class STSReplyFragment extends DialogFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse,ScoreDetailInterface,NavigateToProfileWithUsername,AtTheRateUserSearchResult {

    View mainView;
    WebserviceWrapper webserviceWrapper;
    Bundle bundle;
    private Realm realm;
    private LinearLayout layoutAddReply;
    private SwipyRefreshLayout swipeRefreshLayout;
    private ImageView imageSend;
    private LinkableEditText editReply;
    private RecyclerView recyclerViewReplies;
    private ProgressBar progressBar;
    private Typeface fontOpenSansRegular,fontSFUITextRegular,fontSFUITextSemiBold;
    /**
     * Both objects are deserialized from the arguments; scoreDetailObject is then changed in place
     * by onResponse and handed back to the host.
     */
    ScoreDetailObject scoreDetailObject = null;
    CommentObject commentObject = null;

    /**
     * Index of commentObject inside scoreDetailObject.getArrayComments(); onResponse uses it to
     * update that entry.
     */
    int commentPosition = 0;
    /**
     * setUpInfo sets isUserCanAddReply when the user owns the score or has a score status, and
     * isScoreExpired when the score is over, withdrawn or past its expiry time.
     */
    boolean isUserCanAddReply = false,isScoreExpired = false;

    /**
     * Marker used to detect a mention while typing, to build the inserted mention and to match
     * link texts in getTagUsers.
     */
    private static String atTheRate = "@";
    /**
     * Users picked from the suggestion list; showUserSuggestions clears it when the text has no
     * "@", and getTagUsers keeps only those still mentioned.
     */
    private List<TaggedUser> tagUserList=new ArrayList<>();
    private RecyclerView userSugessions;
    /**
     * userSuggestionsMainView (the CardView) and userSuggestionsMainview (the RelativeLayout) are
     * different views whose names differ only in case; showUserSuggestions toggles the first, the
     * found/not-found methods toggle the second.
     */
    private CardView userSuggestionsMainView;
    /**
     * Live Realm results of friends, kept so getTagUsers can resolve typed mentions; the
     * suggestion adapter gets a detached copy instead.
     */
    private RealmResults<TeamMateObject> arrayTeamMates;
    private RelativeLayout userSuggestionsMainview;
    private TextView noUserFound;

    public STSReplyFragment()
    {
    }

    /**
     * Values stored with putSerializable must be Serializable; the keys used here are the ones
     * onCreate and setUpInfo read back.
     */
    public static STSReplyFragment newInstance(ScoreDetailObject scoreDetailObject,int commentPosition,CommentObject commentObject)
    {
        STSReplyFragment fragment = new STSReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scoreDetailObject", scoreDetailObject);
        bundle.putSerializable("commentObject", commentObject);
        bundle.putInt("commentPosition", commentPosition);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the dialog is created, which DialogFragment does after onCreate, so the
        // no-title style and theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InvitationDialog);

        bundle = getArguments();
        // Relies on arguments having been set by newInstance; getArguments returns null otherwise
        // and this line would throw.
        commentObject = (CommentObject) bundle.getSerializable("commentObject");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so this is where it is stretched to fill the screen
        // in both directions.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.alert_dialog_reply_list, container, false);

        // Opened here and closed in onDestroy; auto-refresh keeps arrayTeamMates current while the
        // dialog is open.
        realm = Realm.getDefaultInstance();
        realm.setAutoRefresh(true);

        // Fonts must be loaded before init, because setUpToolBar and setUpLayout apply them.
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        getDialog().setCanceledOnTouchOutside(true);

        // Passing this makes onResponse and onErrorResponse the callbacks; requests are tagged
        // with the class name so onDetach can cancel them.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);

        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private Context context;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Kept for the Mixpanel call in getTagUsers, which skips tracking while this is null.
        this.context = context;

        // The host must implement ReplyUpdate, otherwise attaching throws, so any activity showing
        // this dialog needs both callbacks.
        if (context instanceof ReplyUpdate)
        {
            replyUpdate = (ReplyUpdate) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cancels requests still queued under this class's tag so their results do not reach a
        // detached fragment; replyUpdate is cleared, and onResponse checks it before every
        // callback.
        if (webserviceWrapper != null)
        {
            webserviceWrapper.cancelRequestQueue(getClass().getName());
        }
        replyUpdate = null;
    }

    @Override
    public void
    onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreateView.
        if(realm!=null)
            realm.close();
    }

    private void init()
    {
        // Order matters: views must be found before setUpLayout, and setUpLayout must measure
        // layoutAddReply before setUpInfo reads its measured height.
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

        setUpLayout();
        setUpInfo();

        // Compares the server's reply count with the replies already held; e.g. no_of_reply "5"
        // with 1 held reply calls loadMoreReplies(1) to fetch from index 1.
        int replyCount = 0;
        if(commentObject.getArrayReply() != null)
            replyCount = commentObject.getArrayReply().size();

        if(ConstantMethod.validateInteger(commentObject.getNo_of_reply()) > replyCount)
        {
            progressBar.setVisibility(View.VISIBLE);
            loadMoreReplies(replyCount);
        }
    }

    private void setUpToolBar()
    {
        TextView textBack = (TextView) mainView.findViewById(R.id.textBack);
        TextView toolbarTitle = (TextView) mainView.findViewById(R.id.toolbarTitle);
        toolbarTitle.setTypeface(fontSFUITextSemiBold);

        textBack.setTypeface(fontSFUITextRegular);

        textBack.setOnClickListener(this);
    }

    private void setUpLayout()
    {
        // Measuring with UNSPECIFIED gives layoutAddReply a measured height before any layout
        // pass; setUpInfo uses it as the list's bottom margin so the input bar does not cover
        // replies.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layoutAddReply.measure(w, h);

        recyclerViewReplies.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerViewReplies.getLayoutManager());
        // With reverse layout and stack-from-end, position 0 is drawn at the bottom; a new reply
        // inserted at index 0 appears next to the input, and older replies appended later appear
        // above.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        // Pulling the list calls onRefresh, which loads more replies starting at the current list
        // size.
        swipeRefreshLayout.setOnRefreshListener(this);
        imageSend.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        final int colorEnable = ContextCompat.getColor(getActivity(), R.color.colorAppBlue);
        final int colorDisable = ContextCompat.getColor(getActivity(), R.color.colorAppGray);

        // Send starts disabled and only the TextWatcher enables it; the watcher is added after the
        // prefilled mention below, so that prefill alone does not enable sending.
        imageSend.setClickable(false);
        editReply.setTypeface(fontOpenSansRegular);

        // These links highlight @mentions in the input, and getFoundLinks in getTagUsers reads
        // them back.
        List<Link> links = ConstantMethod.getLinksForAtTheRateTagsWithBlackcolor(getActivity());
        editReply.addLinks(links);

        arrayTeamMates = realm.where(TeamMateObject.class)
                .equalTo("friend_status", STSConstant.TeamMateStatus.FRIEND.getStatus())
                .findAll();

        AtTheRateUserSearchAdapter mAdapter = new AtTheRateUserSearchAdapter(STSReplyFragment.this);
        // The adapter gets an unmanaged copy so its list does not change under it, while
        // arrayTeamMates stays live for getTagUsers.
        List<TeamMateObject> tr = realm.copyFromRealm(arrayTeamMates);
        mAdapter.updateData(tr);
        LinearLayoutManager layOutManager=new LinearLayoutManager(getContext());
        userSugessions.setLayoutManager(layOutManager);
        userSugessions.setAdapter(mAdapter);
        userSugessions.setNestedScrollingEnabled(false);
        userSugessions.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.search_devider))
                .sizeResId(R.dimen.d1dp)
                .build());

        // Prefills "@username " to address the comment's author; getTagUsers' third pass tags that
        // author if the mention is still in the text.
        if(commentObject != null && commentObject.getUsername() != null)
        {
            editReply.setText(atTheRate + commentObject.getUsername() + " ");
        }
        editReply.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Whitespace-only text counts as empty and disables send; the enable branch only
                // acts while send is disabled, so the filter is not reapplied on every keystroke.
                if(s.toString().trim().length() > 0)
                {
                    if(!imageSend.isClickable())
                    {
                        imageSend.setClickable(true);
                        imageSend.setColorFilter(colorEnable, PorterDuff.Mode.SRC_IN);
                    }
                }
                else
                {
                    imageSend.setColorFilter(colorDisable, PorterDuff.Mode.SRC_IN);
                    imageSend.setClickable(false);
                }

                // Re-evaluates mention suggestions on every text change.
                showUserSuggestions(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_create_score));
        recyclerViewReplies.addItemDecoration(itemDecoration);
    }

    private void setUpInfo()
    {
        // Reads the arguments again, this time also taking the score and comment index.
        bundle = getArguments();

        if(bundle.containsKey("commentObject"))
            commentObject = (CommentObject) bundle.getSerializable("commentObject");

        if(bundle.containsKey("scoreDetailObject"))
            scoreDetailObject = (ScoreDetailObject) bundle.getSerializable("scoreDetailObject");

        if(bundle.containsKey("commentPosition"))
            commentPosition = bundle.getInt("commentPosition");

        // The reply rows get the disabled background when is_over equals 1, otherwise the enabled
        // one.
        int backgroundColor = R.color.colorSTSDetailScoreEnable;
        if(ConstantMethod.validateInteger(scoreDetailObject.getIs_over()) == 1)
            backgroundColor = R.color.colorSTSDetailScoreDisable;

        ArrayList<ReplyObject> arrayReply = new ArrayList<ReplyObject>();
        if(commentObject.getArrayReply() != null)
            arrayReply = commentObject.getArrayReply();

        // arrayReplies is the list the adapter is given, so later additions here show once the
        // adapter is notified.
        arrayReplies.addAll(arrayReply);

        STSScoreReplyListAdapter replyListAdapter = new STSScoreReplyListAdapter(getActivity(),STSReplyFragment.this, arrayReplies,commentPosition,backgroundColor);
        recyclerViewReplies.setAdapter(replyListAdapter);
        recyclerViewReplies.setHasFixedSize(true);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        // Bottom margin equals the reply bar's measured height from setUpLayout.
        param.setMargins(0, 0, 0, layoutAddReply.getMeasuredHeight());
        swipeRefreshLayout.setLayoutParams(param);

        /*
        Find whether user is the owner or has any status such as upvote, downvote
         */
        STSConstant.StatusSTSScore statusSTSScore = STSConstant.StatusSTSScore.NONE;
        boolean isUserOwner = false;
        // Ownership is a case-insensitive match between the stored logged-in user id and the
        // score's owner_id.
        isUserOwner = ConstantMethod.getPreference(getActivity(), "k_logged_in_user").equalsIgnoreCase(scoreDetailObject.getOwner_id());
        statusSTSScore = STSConstant.StatusSTSScore.getStatusFromScore(ConstantMethod.validateString(scoreDetailObject.getScore_status()));

        // Replying is allowed once the user has any score status, or always for the score's owner.
        if((statusSTSScore != STSConstant.StatusSTSScore.NONE) || isUserOwner)
            isUserCanAddReply = true;

        // The expiry string is converted from UTC and parsed with the same pattern, then compared
        // with the current time in milliseconds.
        Calendar startCalendar = Calendar.getInstance();
        Date expiredDate = DateConstants.getDateFromString(DateConstants.getDateFromUTC(ConstantMethod.validateString(
                scoreDetailObject.getExpired_date()), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        // Any one of over, withdrawn or past expiry marks the score expired, which blocks
        // addVoteToReply.
        if(ConstantMethod.validateInteger(scoreDetailObject.getIs_over()) == 1 || ConstantMethod.validateInteger(scoreDetailObject.getIs_withdraw()) == 1 || (startCalendar.getTimeInMillis() > expiredDate.getTime()))
            isScoreExpired = true;

    }

    public void showUserSuggestions(String sequence)
    {
        if(sequence.contains(atTheRate))
        {
            noUserFound.setVisibility(View.GONE);
            userSuggestionsMainView.setVisibility(View.VISIBLE);
            userSugessions.setVisibility(View.VISIBLE);

            int indexOfSign=sequence.lastIndexOf(atTheRate);
            int index=sequence.lastIndexOf(" ");
            if(index<indexOfSign)
            {
                String searchText=sequence.substring(indexOfSign+1,sequence.length());
                Log.d(getClass().getSimpleName(), searchText);
                ((AtTheRateUserSearchAdapter)userSugessions.getAdapter()).filterOnText(searchText);
            }
            else
            {
                userSuggestionsMainView.setVisibility(View.GONE);
                showNouserFoundView();
            }
        }
        else {
            tagUserList.clear();
            userSuggestionsMainView.setVisibility(View.GONE);
            showNouserFoundView();
        }
    }

    @Override
    public void selectedUser(TaggedUser mObj) {
        String str= editReply.getText().toString();
        if (str.length() > 0)
        {
            str = str.substring(0, str.lastIndexOf(atTheRate)) + " " + atTheRate + mObj.getUserName() + " ";
            editReply.setText(str);
            editReply.setSelection(str.length());
            tagUserList.add(mObj);
        }

    }
    /**
     * Shows the suggestion container with the empty-result message in place of the list.
     */
    @Override
    public void showNouserFoundView() {
        userSuggestionsMainview.setVisibility(View.VISIBLE);
        userSugessions.setVisibility(View.GONE);
        noUserFound.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the suggestion container with the list and hides the empty-result message.
     */
    @Override
    public void shoUserFoundView() {
        userSuggestionsMainview.setVisibility(View.VISIBLE);
        userSugessions.setVisibility(View.VISIBLE);
        noUserFound.setVisibility(View.GONE);
    }
    @Override
    public void addVoteToComment(String reply_id, STSConstant.StatusSTSScore statusSTSScore, int position) {

    }

    @Override
    public void deleteComment(String reply_id, int position) {

    }


    @Override
    public void displayProfile(String userID) {

    }

    @Override
    public void openProfileWithUserName(String userName) {

    }

    @Override
    public void deleteReply(String replyID, int commentID, int position) {

    }



    /**
     * The back text closes the dialog. Send hides the keyboard, then posts the reply only if
     * setUpInfo allowed it; otherwise it shows a toast asking the user to vote first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.textBack:
                this.dismiss();
                break;

            case R.id.imageSend:
                ConstantMethod.hideKeyboard(getActivity());
                if(isUserCanAddReply)
                    addNewReply();
                else
                    ConstantMethod.showToast(imageSend, getString(R.string.SD_ALT_ADD_VOTE_BEFORE_COMMENT), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                break;
        }
    }

    /**
     * Set in onAttach and cleared in onDetach; null while detached.
     */
    ReplyUpdate replyUpdate;

    /**
     * Mentions must be collected by getTagUsers before the input is cleared, because they are read
     * from the links currently in editReply. When offline nothing is sent and the typed text
     * stays. The progress bar shown here is hidden by onResponse or onErrorResponse.
     */
    public void addNewReply()
    {
        if (ConstantMethod.isConnected(getActivity()))
        {
            progressBar.setVisibility(View.VISIBLE);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setReply(editReply.getText().toString());
            requestObject.setComment_id(commentObject.getComment_id());
            requestObject.setTagUsersList(getTagUsers());
            editReply.setText("");

            webserviceWrapper.addOrCallRequest("AddReplyToComments", 1,requestObject, ResponseObject.class, getClass().getName(),null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
        else
            ConstantMethod.alertOffline(getActivity());
    }

    public String[] getTagUsers()
    {
        String[] tagUers;

        List<TaggedUser> tempList=new ArrayList<>();
        Set<Integer> hset=new TreeSet<>();
        //getting all found links from editReply
        for(Link links: editReply.getFoundLinks())
        {
            if (links.getText().contains(atTheRate))
            {
                //Keep the selected users that are still mentioned in editReply
                if(tagUserList.size()>0)
                {
                    for (TaggedUser user : tagUserList)
                    {
                        // substring(1) drops the leading "@" before comparing with the user name.
                        if(user.getUserName().equals(links.getText().substring(1)))
                        {
                            Log.i("@ user",links.getText());
                            // TreeSet.add returns false for an id already collected, so each user
                            // is listed once.
                            if(hset.add(user.getUserId()))
                            {
                                tempList.add(user);
                            }
                            break;
                        }
                    }

                }
            }
        }


        //getting all found links from editReply

        for(Link links: editReply.getFoundLinks())
        {
            if (links.getText().contains(atTheRate))
            {
                //Add mentioned team mates

                for (TeamMateObject teamMateObject : arrayTeamMates) {
                    if (links.getText().substring(1).equals(teamMateObject.getUser_name())) {

                        TaggedUser user = new TaggedUser();
                        user.setUserName(teamMateObject.getUser_name());
                        // Friend ids are stored as strings and must be numeric; Integer.valueOf
                        // throws otherwise.
                        user.setUserId(Integer.valueOf(teamMateObject.getUser_id()));

                        if(hset.add(user.getUserId()))
                        {
                            tempList.add(user);
                        }
                        Log.i("@ user", links.getText());
                        break;
                    }

                }

            }
        }

        //getting all found links from editReply

        for(Link links: editReply.getFoundLinks())
        {
            if (links.getText().contains(atTheRate))
            {
                //Add the comment's author if mentioned

                if(links.getText().substring(1).equals(commentObject.getUsername()))
                {
                    TaggedUser user = new TaggedUser();
                    user.setUserName(commentObject.getUsername());
                    user.setUserId(Integer.valueOf(commentObject.getUser_id()));

                    if(hset.add(user.getUserId()))
                    {
                        tempList.add(user);
                    }
                    Log.i("@ user",links.getText());
                    break;
                }
            }
        }

        Log.i("Modified tag users", tempList.toArray().toString());
        tagUers = new String[tempList.size()];

        int i=0;
        for (TaggedUser tag : tempList)
        {
            tagUers[i++] = String.valueOf(tag.getUserId());
        }
        String str_output_for_mixPanel = "";

        // Joins names with commas and no trailing comma, e.g. ann and bob give "ann,bob".
        for (int j=0; j < tempList.size();j++)
        {
            if((j+1) == tempList.size())
                str_output_for_mixPanel += tempList.get(j).getUserName();
            else
                str_output_for_mixPanel += tempList.get(j).getUserName() + ",";
        }
        Log.i("mention user with comma",str_output_for_mixPanel);

        //Adding user mention to mixpanel
        if (context!=null)
        {
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
            if(mixpanel!=null)
            {
                JSONObject props = new JSONObject();
                try
                {
                    props.put("Category", MixPanelConstant.category.Reply.name());
                    props.put("Mention To", ConstantMethod.validateString(str_output_for_mixPanel));

                    mixpanel.track("Mention User", props);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return tagUers;
    }

    /**
     * startIndex is the number of replies already held; the server is asked for replies from that
     * index for this score and comment. When offline, the pull-to-refresh spinner is stopped here
     * because no response will arrive to stop it.
     */
    private void loadMoreReplies(int startIndex)
    {
        if (ConstantMethod.isConnected(getActivity()))
        {
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setStart_index(String.valueOf(startIndex));
            requestObject.setSts_id(scoreDetailObject.getSts_id());
            requestObject.setComment_id(commentObject.getComment_id());

            webserviceWrapper.addOrCallRequest("LoadMoreReply", 1,requestObject, ResponseObject.class, getClass().getName(),null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
        else
        {
            ConstantMethod.alertOffline(getActivity());
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The pull direction is ignored; the next page always starts at the current list size.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        int size = 0;

        if(arrayReplies != null)
            size = arrayReplies.size();

        loadMoreReplies(size);
    }

    @Override
    public void likeComments(String commentID, int status, int position)
    {

    }



    /**
     * The list position is stored under the reply id before sending, because the response
     * identifies only the reply id. A second like on the same reply before the response overwrites
     * the entry. No progress bar is shown, which is why the response handlers skip hiding it for
     * "LikeReply".
     */
    @Override
    public void likeReplies(String replyID, int status, int position, int commentPosition)
    {
        if(ConstantMethod.isConnected(getActivity()))
        {
            LikeResObject likeObject = new LikeResObject();
            likeObject.setPosition(position);
            likeObject.setComment_id(String.valueOf(commentPosition));

            arrayReplyLikes.put(replyID, likeObject);

            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            requestObject.setReply_id(replyID);
            requestObject.setStatus(String.valueOf(status));

            webserviceWrapper.addOrCallRequest("LikeReply", 1,requestObject, ResponseObject.class, getClass().getName(),null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
        else
            ConstantMethod.alertOffline(getActivity());
    }

    /**
     * Voting on a reply is refused once the score is expired. Otherwise the reply's position is
     * recorded, and the vote is sent with the reply id as the score type id and the REPLY score
     * type.
     */
    @Override
    public void addVoteToReply(String reply_id, STSConstant.StatusSTSScore statusSTSScore, int position,int commentPosition)
    {
        if(isScoreExpired)
            ConstantMethod.showToast(imageSend, getString(R.string.SD_SCORE_OVER), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
        else
        {
            LikeResObject likeObject = new LikeResObject();
            likeObject.setPosition(position);
            likeObject.setComment_id(String.valueOf(commentPosition));

            arrayReplyLikes.put(reply_id, likeObject);

            if (ConstantMethod.isConnected(getActivity()))
            {
                progressBar.setVisibility(View.VISIBLE);

                RequestObject requestObject = new RequestObject();
                requestObject.setUser_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
                requestObject.setScore_type_id(reply_id);
                requestObject.setScore_status(statusSTSScore.getScore());
                requestObject.setSts_id(scoreDetailObject.getSts_id());
                requestObject.setScore_type(STSConstant.STSScoreType.REPLY.getScoreType());

                webserviceWrapper.addOrCallRequest("AddVoteToScore", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            }
            else
                ConstantMethod.alertOffline(getActivity());
        }
    }

    /**
     * The adapter's backing list: index 0 is the newest posted reply and loaded pages follow it.
     */
    ArrayList<ReplyObject> arrayReplies = new ArrayList<ReplyObject>();
    /**
     * Pending like and vote requests, keyed by reply id, holding the list position to update when
     * the response arrives.
     */
    HashMap<String, LikeResObject> arrayReplyLikes = new HashMap<String, LikeResObject>();

    /**
     * Dispatches on the action name the request was sent under; a null result skips straight to
     * the spinner cleanup at the end.
     */
    @Override
    public void onResponse(String response, Object object)
    {
        if (object != null)
        {
            ResponseObject responseObject = (ResponseObject) object;
            switch (response)
            {
                case "AddReplyToComments":
                    switch (responseObject.getStatus())
                    {
                        case SUCCESS:
                            if(responseObject != null && responseObject.getData() != null && responseObject.getData().getArrayReply() != null && responseObject.getData().getArrayReply().size() > 0)
                            {
                                /*
                                Received reply must have same status as created score
                                 */
                                responseObject.getData().getArrayReply().get(0).setCreator_score_status(scoreDetailObject.getScore_status());

                                // Inserted at 0 so it shows at the bottom of the reversed list.
                                arrayReplies.add(0, responseObject.getData().getArrayReply().get(0));
                                recyclerViewReplies.getAdapter().notifyDataSetChanged();

                                // The comment inside scoreDetailObject keeps one reply in slot 0.
                                // It is created with the new reply when empty; otherwise slot 0 is
                                // replaced.
                                if(scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply() == null || scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().size() == 0)
                                {
                                    scoreDetailObject.getArrayComments().get(commentPosition).setArrayReply(new ArrayList<ReplyObject>());
                                    scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().add(responseObject.getData().getArrayReply().get(0));
                                }
                                else
                                    scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().set(0, responseObject.getData().getArrayReply().get(0));

                                // Stored as a string one above commentObject's count, e.g. "3"
                                // becomes "4".
                                scoreDetailObject.getArrayComments().get(commentPosition).setNo_of_reply(String.valueOf(ConstantMethod.validateInteger(commentObject.getNo_of_reply()) + 1));

                                if(replyUpdate != null)
                                    replyUpdate.replyAdded(scoreDetailObject ,commentPosition);
                            }
                            break;

                        case FAILED:
                            ConstantMethod.showToast(imageSend, getString(R.string.ALT_ERROR_MESSAGE), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;

                        default:
                            break;
                    }
                    break;

                case "LoadMoreReply":
                    switch (responseObject.getStatus())
                    {
                        case SUCCESS:
                            if(responseObject != null && responseObject.getData() != null && responseObject.getData().getArrayReply() != null && responseObject.getData().getArrayReply().size() > 0)
                            {
                                // Older pages are appended at the end, which the reversed layout
                                // draws above the replies already shown.
                                arrayReplies.addAll(responseObject.getData().getArrayReply());
                                recyclerViewReplies.getAdapter().notifyDataSetChanged();
                            }
                            break;

                        default:
                            break;
                    }
                    break;

                case "LikeReply":
                    switch (responseObject.getStatus())
                    {
                        case SUCCESS:
                            if(responseObject != null && responseObject.getData() != null && responseObject.getData().getLikeReply() != null)
                            {
                                LikeResObject likeObject = responseObject.getData().getLikeReply();
                                String replyID = likeObject.getReply_id();

                                // Only responses with a pending entry are applied, and the entry
                                // is removed once used.
                                if(arrayReplyLikes.containsKey(replyID))
                                {
                                    int pos = arrayReplyLikes.get(replyID).getPosition();

                                    arrayReplies.get(pos).setNo_of_like(likeObject.getLikes());
                                    arrayReplies.get(pos).setLike_status(likeObject.getLike_status());

                                    recyclerViewReplies.getAdapter().notifyItemChanged(pos);

                                    arrayReplyLikes.remove(replyID);

                                    // When the liked reply is the one kept in the comment's slot
                                    // 0, its like count and status are copied there too and the
                                    // host is told.
                                    if(scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply() != null && scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().size() > 0 && replyID.equalsIgnoreCase(scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(0).getReply_id()))
                                    {
                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(0).setNo_of_like(responseObject.getData().getLikeReply().getLikes());
                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(0).setLike_status(likeObject.getLike_status());

                                        if(replyUpdate != null)
                                            replyUpdate.replyAdded(scoreDetailObject, commentPosition);
                                    }
                                }
                            }
                            break;

                        default:
                            break;
                    }
                    break;

                case "AddVoteToScore":
                    switch (responseObject.getStatus())
                    {
                        case SUCCESS:
                            if(responseObject != null && responseObject.getData() != null && responseObject.getData().getArrayVotes() != null && responseObject.getData().getArrayVotes().size() > 0)
                            {
                                ScoreVoteObject scoreVoteObject = responseObject.getData().getArrayVotes().get(0);
                                String replyID = scoreVoteObject.getScore_type_id();
                                // The row update needs a pending entry, but the score totals below
                                // are updated and reported for any successful vote result with
                                // votes.
                                if (arrayReplyLikes.containsKey(replyID))
                                {
                                    int pos = arrayReplyLikes.get(replyID).getPosition();

                                    arrayReplies.get(pos).setHome_score_count(scoreVoteObject.getHome_score_count());
                                    arrayReplies.get(pos).setAway_score_count(scoreVoteObject.getAway_score_count());

                                    arrayReplies.get(pos).setScore_status(scoreVoteObject.getScore_status());

                                    recyclerViewReplies.getAdapter().notifyItemChanged(pos);

                                    arrayReplyLikes.remove(replyID);

                                    // Mirrors the vote counts and status into the comment's slot 0
                                    // reply when it is the voted reply.
                                    if(scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply() != null && scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().size() > 0 && replyID.equalsIgnoreCase(scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(0).getReply_id()))
                                    {
                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(0).setHome_score_count(scoreVoteObject.getHome_score_count());
                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(0).setAway_score_count(scoreVoteObject.getAway_score_count());

                                        scoreDetailObject.getArrayComments().get(commentPosition).getArrayReply().get(0).setScore_status(scoreVoteObject.getScore_status());

                                        if(replyUpdate != null)
                                            replyUpdate.replyAdded(scoreDetailObject, commentPosition);
                                    }
                                }

                                scoreDetailObject.setHome_score(scoreVoteObject.getHome_score());
                                scoreDetailObject.setAway_score(scoreVoteObject.getAway_score());

                                if(replyUpdate != null)
                                    replyUpdate.voteAdded(scoreDetailObject);
                            }
                            break;

                        case FAILED:
                            ConstantMethod.showToast(imageSend, getString(R.string.ALT_ERROR_MESSAGE), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;

                        default:
                            break;
                    }
                    break;
                // The result's status is not checked for this action. If the returned user is the
                // logged-in user, the user object is saved and the home pager switches to the
                // profile tab. Any other user opens FriendProfileActivity. Both steps run only
                // while the fragment is added and visible.
                case "ProfileDetail":
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        if (responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                            ConstantMethod.setPreferenceObject(getActivity(), responseObject.getData().getArrayUserDetails().get(0), "k_user_obj");
                            if (isAdded() && isVisible() && getActivity() != null)
                                ((HomeActivity) getActivity()).viewPagerMain.setCurrentItem(STSConstant.HomeTabs.PROFILE.getTab());
                        } else {
                            if (isAdded() && isVisible() && getActivity() != null) {
                                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                intent.putExtra("bundle_user", (Serializable) responseObject.getData().getArrayUserDetails().get(0));
                                startActivity(intent);

                            }
                        }
                    } else
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
            }
        }

        // A pull-to-refresh load only stops its spinner and leaves the progress bar as it is. Any
        // other action hides the progress bar, except "LikeReply", which never showed it.
        if(swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        else if(!response.equalsIgnoreCase("LikeReply"))
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Applies the same spinner cleanup as onResponse, then shows the wrapper's error message as a
     * toast.
     */
    @Override
    public void onErrorResponse(String action, Exception error, String errorMessage)
    {
        if(swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        else if(!action.equalsIgnoreCase("LikeReply"))
            progressBar.setVisibility(View.GONE);

        ConstantMethod.showToast(imageSend, errorMessage, ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
    }

    /**
     * The host activity's callbacks. replyAdded receives the whole score and the comment index
     * after a reply is posted or the comment's slot 0 reply changes. voteAdded follows a change to
     * the score's home and away totals.
     */
    public interface ReplyUpdate
    {
        public void replyAdded(ScoreDetailObject scoreDetailObject, int position);
        public void voteAdded(ScoreDetailObject scoreDetailObject);
    }
}
