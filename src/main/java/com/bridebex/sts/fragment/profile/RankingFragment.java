/*
 * Shows a paged leaderboard of users, with the signed-in user's own name, rank and picture in a
 * bar pinned below the list. onCreate reads the profile id given to newInstance, and onCreateView
 * loads fonts and creates the web service wrapper. onViewCreated then wires the views through
 * initView, which needs mainView from onCreateView. GetRankings replies reach onResponse and are
 * appended to arrayRanking, the list the adapter shares, and each pull asks for the page that
 * starts at the current list size. Tapping a row requests profile details, whose reply opens
 * either the home profile tab or a friend's profile.
 */
package com.bridebex.sts.fragment.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.user.FriendProfileActivity;
import com.bridebex.sts.adapter.list_adapter.RankingListAdapter;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayout;
import com.bridebex.sts.helper.loadMore.SwipyRefreshLayoutDirection;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.UserObject;

import java.util.ArrayList;

/**
 * Implements NavigateToDetail so the adapter can report row taps through detailViewClicked, and
 * WebserviceResponse so the wrapper delivers both kinds of reply to onResponse and
 * onErrorResponse.
 */
public class RankingFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener, WebserviceResponse, NavigateToDetail {
    private Typeface fontOpenSansRegular, fontOpenSansBold, fontSFUITextRegular, fontSFUITextSemiBold;
    WebserviceWrapper webserviceWrapper;
    View mainView;
    /**
     * Starts as an empty string, so the equalsIgnoreCase call in onClick and setUser_id in
     * getRankings get a non-null value when no argument was passed.
     */
    String friendId = "";
    /**
     * The adapter is given this same list, which is only ever appended to, and its size is the
     * start index of the next page request.
     */
    ArrayList<UserObject> arrayRanking = new ArrayList<>();

    private RecyclerView recyclerViewRanking;
    private TextView textUserName;
    private TextView textRank;
    private ImageView imageUser;
    private SwipyRefreshLayout swipeRefreshLayout;
    private LinearLayout layoutUserRanking;

    /**
     * The key written here must match the one onCreate checks, or friendId stays empty.
     */
    public static RankingFragment newInstance(String profileId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_friend_profile_id", profileId);
        RankingFragment rankingFragment = new RankingFragment();
        rankingFragment.setArguments(bundle);
        return rankingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key check leaves friendId as its empty default when the fragment was built without
        // newInstance.
        if (getArguments() != null && getArguments().containsKey("bundle_friend_profile_id")) {
            friendId = getArguments().getString("bundle_friend_profile_id", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_ranking, container, false);

        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        // Passing this fragment as the listener is what routes replies to onResponse and
        // onErrorResponse.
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
        if (webserviceWrapper != null) {
            // Cancels queued requests by the same class-name tag that getRankings attaches, so
            // replies stop arriving once the fragment has left its activity.
            webserviceWrapper.cancelRequestQueue(RankingFragment.this.getClass().getName());
        }
    }

    /**
     * Views must be found before setUpLayout measures the bar, and fonts from onCreateView must
     * exist before the typefaces are applied.
     */
    private void initView() {
        setUpToolBar();
        recyclerViewRanking = (RecyclerView) mainView.findViewById(R.id.recyclerViewRanking);
        imageUser = (ImageView) mainView.findViewById(R.id.imageUser);
        textUserName = (TextView) mainView.findViewById(R.id.textUserName);
        textRank = (TextView) mainView.findViewById(R.id.textRank);

        swipeRefreshLayout = (SwipyRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        layoutUserRanking = (LinearLayout) mainView.findViewById(R.id.layoutUserRanking);

        textUserName.setTypeface(fontOpenSansRegular);
        textRank.setTypeface(fontOpenSansBold);
        textRank.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setOnRefreshListener(RankingFragment.this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAppBlue));

        setUpLayout();
        setUpViewInfo();
    }

    private void setUpLayout() {
        // The avatar side is 11 percent of the device width, for example 1080 * 11 / 100 = 118 px,
        // since integer division drops the .8, used for both width and height to keep it square.
        int imageUserDimen = (ConstantMethod.getDeviceWidth(getActivity()) * 11) / 100;

        RelativeLayout.LayoutParams layoutImageView = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
        layoutImageView.width = imageUserDimen;
        layoutImageView.height = imageUserDimen;
        imageUser.setLayoutParams(layoutImageView);

        // UNSPECIFIED specs let the bar measure at its natural size before any layout pass, so
        // getMeasuredHeight below returns a real height instead of 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layoutUserRanking.measure(widthSpec, heightSpec);

        // Keep the list above the pinned user ranking bar
        FrameLayout.LayoutParams layoutParamsRecyclerView = (FrameLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        layoutParamsRecyclerView.setMargins(0, 0, 0, layoutUserRanking.getMeasuredHeight());
        swipeRefreshLayout.setLayoutParams(layoutParamsRecyclerView);
    }

    private void setUpViewInfo() {

        // A transparent divider works as a plain 15dp gap between rows.
        recyclerViewRanking.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT).sizeResId(R.dimen.d15dp).build());

        RankingListAdapter rankingListAdapter = new RankingListAdapter(getActivity(), RankingFragment.this, arrayRanking);
        recyclerViewRanking.setAdapter(rankingListAdapter);
        recyclerViewRanking.setHasFixedSize(true);

        // The cast needs the RecyclerView to already hold a LinearLayoutManager, since none is set
        // in this method.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewRanking.getLayoutManager();
        recyclerViewRanking.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Hands the last visible position to the adapter on the first scroll event only,
                // because the listener removes itself after that one call.
                rankingListAdapter.setLastPosition(linearLayoutManager.findLastVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewRanking.removeOnScrollListener(this);
            }
        });

        // Index 0 marks the first page, which also brings up the full-screen loader in
        // getRankings.
        getRankings(0);

        // Reads the cached signed-in user stored under k_user_obj, the same key the ProfileDetail
        // branch of onResponse rewrites.
        UserObject userObject = (UserObject)ConstantMethod.getPreferenceObjectJson(getActivity(),"k_user_obj",UserObject.class);
        int rank = ConstantMethod.validateInteger(userObject.getRanking());

        textUserName.setText(getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(userObject.getFirst_name()),
                ConstantMethod.validateString(userObject.getLast_name())));


        // A rank of 7 is shown through the P_RANKING_DISPLAY format, while a rank of 0 or below
        // shows a dash.
        textRank.setText(String.valueOf(rank > 0 ? getString(R.string.P_RANKING_DISPLAY, String.valueOf(rank)) :"-"));

        Glide.with(getActivity())
                .load(ConstantMethod.validateString(userObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(getActivity()))
                .into(imageUser);

    }

    private void setUpToolBar() {
        Toolbar toolBarTop = (Toolbar) mainView.findViewById(R.id.toolbar);
        TextView textBack = (TextView) toolBarTop.findViewById(R.id.textBack);
        TextView toolbarTitle = (TextView) toolBarTop.findViewById(R.id.toolbarTitle);

        toolbarTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);

        toolbarTitle.setText(getString(R.string.R_HEADER));
        textBack.setText(getString(R.string.P_HEADER));
        textBack.setOnClickListener(RankingFragment.this);
    }

    @Override
    public void onClick(View view) {
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            case R.id.textBack:
                // On the signed-in user's own rankings, back pops the parent fragment's child back
                // stack; for any other profile it defers to the activity's back handling.
                if (friendId.equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))) {
                    getParentFragment().getChildFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
                break;

            default:
                break;

        }
    }

    private void getRankings(int startIndex) {
        if (ConstantMethod.isConnected(getActivity())) {
            // Only the first page blocks the screen with the loader; later pages rely on the swipe
            // indicator that the pull started.
            if (startIndex == 0) {
                AppProgressLoader.showInView(getActivity(), "", true);
            }
            RequestObject requestObject = new RequestObject();
            requestObject.setUser_id(friendId);
            requestObject.setRequester_id(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"));
            // The start index is the number of rows already held, so with 20 rows loaded the
            // request asks for rows from 20 on.
            requestObject.setStart_index(String.valueOf(startIndex));

            // The class-name tag here is the one onDetach uses to cancel pending calls.
            webserviceWrapper.addOrCallRequest("GetRankings", 1, requestObject, ResponseObject.class, RankingFragment.this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            // When offline, no request is made and no loader is shown, but a pull may have
            // started the swipe indicator, so it is stopped here.
            swipeRefreshLayout.setRefreshing(false);
            ConstantMethod.alertOffline(getActivity());
        }
    }

    @Override
    public void detailViewClicked(String friendId) {
        // The reply to this call is handled under the ProfileDetail case of onResponse.
        callProfileDetailService(webserviceWrapper, friendId);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The pull direction is ignored and nothing is cleared, so each pull fetches the next
        // page: after two pages of 10 rows it requests from index 20.
        getRankings(arrayRanking.size());
    }

    @Override
    public void onResponse(String result, Object response) {
        // A null response skips parsing but still reaches the progress cleanup at the end of the
        // method.
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (result) {
                case "GetRankings":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // A missing or empty list leaves arrayRanking as it was, so pulling
                            // past the last page adds no rows.
                            if (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS &&
                                    responseObject.getData() != null &&
                                    responseObject.getData().getArrayRankings() != null &&
                                    responseObject.getData().getArrayRankings().size() > 0) {
                                arrayRanking.addAll(responseObject.getData().getArrayRankings());
                                // The adapter holds this same list, so it only needs telling that
                                // the data changed.
                                recyclerViewRanking.getAdapter().notifyDataSetChanged();
                            }
                            break;
                    }
                    break;
                case "ProfileDetail":
                    if (responseObject.getData() != null && responseObject.getData().getArrayUserDetails() != null && responseObject.getData().getArrayUserDetails().size() > 0) {
                        // Only the first user in the reply is used, and matching it against the
                        // signed-in id chooses between the user's own profile and a friend's.
                        if(responseObject.getData().getArrayUserDetails().get(0).getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(getActivity(), "k_logged_in_user"))){
                            // Refreshes the cached signed-in user before the home profile tab
                            // opens, so that tab can read the new details.
                            ConstantMethod.setPreferenceObject(getActivity(),responseObject.getData().getArrayUserDetails().get(0),"k_user_obj");

                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("bundle_current_tab", STSConstant.HomeTabs.PROFILE.getTab());
                            // CLEAR_TOP brings an existing HomeActivity forward and closes the
                            // activities above it instead of stacking a new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                            intent.putExtra("bundle_user", responseObject.getData().getArrayUserDetails().get(0));
                            startActivity(intent);
                        }
                    } else {
                        // When no user details come back, a generic error is shown and nothing is
                        // opened.
                        AlertPopUP.showAlertCustom(getActivity(), null, getString(R.string.ALT_ERROR_MESSAGE), getString(R.string.ALT_OK), null, true, null);
                    }
                    break;
            }
        }
        // Closes whichever progress UI is active. A first page shows the full-screen loader and a
        // pull shows the swipe indicator, and both can be up at once, so both are closed.
        // ProfileDetail replies also pass through here.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        AppProgressLoader.dismiss(getActivity());
    }

    @Override
    public void onErrorResponse(String result, Exception error, String msg) {
        // Clears both progress displays as onResponse does, then shows the message the wrapper
        // passed in.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        AppProgressLoader.dismiss(getActivity());
        AlertPopUP.showAlertCustom(getActivity(), null, msg, getString(R.string.ALT_OK), null, true, null);
    }
}
