/*
 * Shows the list of sports made by SportsDataFactory in a vertical RecyclerView, with dividers
 * between rows. The view is looked up and the adapter attached as soon as the view is created, and
 * the fragment is passed to the adapter as its click listener.
 */
package com.bridebex.sts.fragment.gamescore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.SportsListAdapter;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.model.SportsDataFactory;

public class GameScoreListFragment extends Fragment implements View.OnClickListener {

    private RecyclerView sportLists;
    private int lastPosition;
    View view;

    public static GameScoreListFragment newInstance() {
        GameScoreListFragment fragment = new GameScoreListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game_score_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValues();
    }

    private void initValues() {
        sportLists = (RecyclerView) view.findViewById(R.id.recycler_sports_list);
        initViews();
    }

    private void initViews() {
        // The list content is built fresh from the factory each time the view is created.
        SportsListAdapter sportsListAdapter = new SportsListAdapter(SportsDataFactory.makeSports(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //setting HorizontalDividerItemDecoration to recyclerview
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getActivity());
        // Insets each divider by 96 at the start and 0 at the end, so lines begin past the leading
        // part of each row.
        builder.margin(96, 0);
        sportLists.addItemDecoration(builder.build());
        // A LinearLayoutManager built from the activity alone lays the rows out vertically.
        sportLists.setLayoutManager(layoutManager);
        sportLists.setAdapter(sportsListAdapter);
    }

    @Override
    public void onClick(View v) {
    }
}
