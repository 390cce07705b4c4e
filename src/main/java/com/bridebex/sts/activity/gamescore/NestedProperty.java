/*
 * Inflates a game layout and looks up the views for the team names, scores, time and statistics
 * list. setupView, called last, has an empty body, so the views keep the content their layout
 * defines.
 */
package com.bridebex.sts.activity.gamescore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridebex.sts.R;

public class NestedProperty extends AppCompatActivity {

    private TextView homeTeamName, awayTeamName, homeScore, awayScore, time;
    private RecyclerView gameStatistics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nested_property);
        initView();
    }

    private void initView() {
        homeTeamName = (TextView) findViewById(R.id.text_home_team_name);
        awayTeamName = (TextView) findViewById(R.id.text_away_team_name);
        homeScore = (TextView) findViewById(R.id.text_home_score);
        awayScore = (TextView) findViewById(R.id.text_away_score);
        time = (TextView) findViewById(R.id.text_time);
        gameStatistics = (RecyclerView) findViewById(R.id.recycler_game_statistics);
        // Runs after every lookup so setupView can use all the fields.
        setupView();
    }

    private void setupView() {

    }
}
