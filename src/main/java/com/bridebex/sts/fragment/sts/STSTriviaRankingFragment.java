/*
 * Shows one list of trivia rankings handed in through the fragment arguments, or a "no ranking"
 * message when that list is null or empty. The host builds it with newInstance, and initView then
 * reads the arguments back under the same "type" and "data" keys. Visibility is tracked from two
 * sources, lifecycle start and stop and the pager's user-visible hint. Both lead to onVisible and
 * onInVisible only while the parent STSTabBaseFragment reports isVisibleParent, and those two
 * methods start and finish a timed analytics event.
 */
package com.bridebex.sts.fragment.sts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.TriviaRankingAdapter;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.RankingObject;

import java.util.ArrayList;

/**
 * ClassName : STSTriviaRankingFragment
 */

public class STSTriviaRankingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * List of ranking rows, shown only when the argument list has at least one entry.
     */
    private RecyclerView rvRanking;
    /**
     * Reused as the empty-state panel: it is made visible, with a "no ranking" text, when there is
     * no data.
     */
    private LinearLayout layoutTriviaLoading;
    private TextView textLoadText;

    private TriviaRankingAdapter triviaRankingAdapter;

    private Typeface fontSFUITextRegular;
    private Typeface fontSFUITextSemiBold;
    /**
     * Last value passed to setUserVisibleHint, false until the pager first calls it; onStart and
     * onStop read it to decide whether this page is the one on screen.
     */
    protected boolean mIsVisibleToUser;
    private View mainView;
    private int iType;

    ArrayList<RankingObject> data;
    /**
     * Guard that turns repeated visible or invisible signals into a single transition, so the
     * analytics event is started and tracked once per appearance.
     */
    boolean isVisible = false;

    /**
     * Puts the list in the bundle as a Serializable (ArrayList is one), so it is restored with the
     * arguments when the fragment is recreated.
     */
    public static STSTriviaRankingFragment newInstance(int type, ArrayList<RankingObject> data) {
        STSTriviaRankingFragment fragment = new STSTriviaRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_sts_trivia_ranking, container, false);
        // Fonts are loaded here, before onViewCreated calls initView, because initView applies the
        // semibold face to the column titles.
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {

        rvRanking = (RecyclerView) mainView.findViewById(R.id.rvRanking);
        // The adapter is attached before the data check so that clearAll and addAll below work on
        // the adapter the list actually shows.
        triviaRankingAdapter = new TriviaRankingAdapter(getActivity());
        rvRanking.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRanking.setAdapter(triviaRankingAdapter);

        layoutTriviaLoading = (LinearLayout) mainView.findViewById(R.id.layoutTriviaLoading);
        textLoadText = (TextView) mainView.findViewById(R.id.textLoadText);

        TextView tvUserNameTitle = (TextView) mainView.findViewById(R.id.tvUserNameTitle);
        TextView tvCorrectTitle = (TextView) mainView.findViewById(R.id.tvCorrectTitle);
        TextView tvInCorrectTitle = (TextView) mainView.findViewById(R.id.tvInCorrectTitle);
        TextView tvAverageTime = (TextView) mainView.findViewById(R.id.tvAverageTime);

        tvUserNameTitle.setTypeface(fontSFUITextSemiBold);
        tvCorrectTitle.setTypeface(fontSFUITextSemiBold);
        tvInCorrectTitle.setTypeface(fontSFUITextSemiBold);
        tvAverageTime.setTypeface(fontSFUITextSemiBold);

        iType = getArguments().getInt("type");

        data = null;
        data = (ArrayList<RankingObject>) getArguments().getSerializable("data");
        // Null and empty are treated alike: the list is hidden and the loading panel shows the
        // no-ranking text; the other branch leaves the loading panel's visibility as the layout
        // defines it.
        if (data == null || data.size() == 0) {
            triviaRankingAdapter.clearAll();
            layoutTriviaLoading.setVisibility(View.VISIBLE);
            rvRanking.setVisibility(View.GONE);
            textLoadText.setText(getString(R.string.STS_NO_RANKING));
        } else {
            triviaRankingAdapter.addAll(data);
            rvRanking.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers coming back to the foreground while this page is already selected, since no new
        // visible-hint call arrives in that case.
        if (mIsVisibleToUser && (getParentFragment() instanceof STSTabBaseFragment) && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart, so leaving the app while this page is shown still ends the timed event.
        if (mIsVisibleToUser && (getParentFragment() instanceof STSTabBaseFragment) && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // The hint can arrive before the fragment is resumed; in that case only the stored flag
        // changes and onStart fires onVisible later. For example, swiping onto this page while it
        // is resumed calls onVisible, and swiping away calls onInVisible.
        if (isResumed() && (getParentFragment() instanceof STSTabBaseFragment) && ((STSTabBaseFragment) getParentFragment()).isVisibleParent) {
            if (mIsVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }


    public void onVisible() {
        if (!isVisible) {
            isVisible = true;
            // timeEvent starts a timer for the event name, and the matching track call in
            // onInVisible sends the event together with the elapsed time.
            if (mixpanel != null)
                mixpanel.timeEvent("STS Invitations Tab");
        }
    }

    public void onInVisible() {
        if (isVisible) {
            isVisible = false;
            if (mixpanel != null)
                mixpanel.track("STS Invitations Tab");
        }
    }

}
