/*
 * Shows one player's details for one of four sports: the sport and player id come from the
 * launching intent, a profile request goes to the endpoint for that sport, and the response is
 * reshaped into a list and handed to the recycler view's adapter. onCreate must run initView
 * before fetching, because initView is what reads the sport name. The loading dialog is shown when
 * the request starts and dismissed by either the success or the error callback.
 */
package com.bridebex.sts.activity.gamescore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.GamePlayerDetailsAdapter;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.helper.AppCustomLoader;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.sports_radar.PrimitiveValueParser;
import com.bridebex.sts.ws.model.sports_radar.player_details.PlayerDetailResponse;

public class GamePlayerDetails extends AppCompatActivity implements WebserviceResponse, View.OnClickListener {

    /**
     * Static, so every instance of this activity shares it; initView overwrites it from each
     * launching intent.
     */
    public static String sportsName;
    private TextView title, back;
    private RecyclerView playerDetails;
    private String playerID;
    private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;
    private WebserviceWrapper webserviceWrapper;
    private AppCustomLoader appCustomLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_player_details);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansBold = ConstantMethod.setCustomFont(GamePlayerDetails.this, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(GamePlayerDetails.this, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(GamePlayerDetails.this, "OpenSans-Semibold.ttf");
        webserviceWrapper = new WebserviceWrapper(this, this);
        appCustomLoader = new AppCustomLoader();
        initView();
        // Checked after initView has set it from the intent; a launch without the SPORTS_NAME
        // extra sets it to null, so no request is made and nothing is loaded.
        if (sportsName != null) {
            getPlayerDetailsFromServer();
        }

    }

    /*
    * Inflate Views and call other methods for UI
    */
    private void initView() {
        playerDetails = (RecyclerView) findViewById(R.id.recycler_player_details);
        title = (TextView) findViewById(R.id.toolbarTitle);
        back = (TextView) findViewById(R.id.textBack);

        back.setOnClickListener(this);

        if (getIntent() != null) {
            sportsName = getIntent().getStringExtra("SPORTS_NAME");
            playerID = getIntent().getStringExtra("PLAYER_ID");
        }

        setupViews();
    }

    private void setupViews() {

        title.setText(R.string.player_detail);

        // Attached before any data arrives; processPlayerDetailResponse later reaches it through
        // getAdapter() and casts it back, so the adapter set here must stay a
        // GamePlayerDetailsAdapter.
        GamePlayerDetailsAdapter gamePlayerDetailsAdapter = new GamePlayerDetailsAdapter(GamePlayerDetails.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GamePlayerDetails.this);
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(GamePlayerDetails.this);
        builder.margin(16, 16);

        playerDetails.setLayoutManager(linearLayoutManager);
        playerDetails.addItemDecoration(builder.build());
        playerDetails.setAdapter(gamePlayerDetailsAdapter);
    }

    /*
    * Fetch Player Details
    */
    public void getPlayerDetailsFromServer() {
        // Without a connection nothing happens: no loader is shown, no request is sent, and the
        // list keeps whatever it shows.
        if (ConstantMethod.isConnected(this)) {
            appCustomLoader.show(getFragmentManager(), getClass().getSimpleName());
            String url = "";
            // The sport name must match an enum constant's name exactly, including case; each
            // branch picks that sport's profile endpoint and puts the player id into its path.
            if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())) {
                url = "http://api.sportradar.us/ncaamb/production/v4/en/players/" + playerID + "/profile.json?api_key=YOUR_NCAAMB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
                url = "http://api.sportradar.us/ncaawb-p3/players/" + playerID + "/profile.json?api_key=YOUR_NCAAWB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                url = "http://api.sportradar.us/ncaamh-p3/players/" + playerID + "/profile.json?api_key=YOUR_NCAAMH_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                url = "http://api.sportradar.us/nhl/production/v6/en/players/" + playerID + "/profile.json?api_key=YOUR_NHL_API_KEY";
            }
            // The response is requested as PlayerDetailResponse, the type onResponse casts it to.
            new WebserviceWrapper(this, this).addOrCallRequestForSportsRadar(url, 0, null, PlayerDetailResponse.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        }
    }

    @Override
    public void onResponse(String inMessage, Object response) {
        // Dismissed before the null check so the loader closes even when no data came back.
        appCustomLoader.dismiss();
        PlayerDetailResponse playerDetailResponse = (PlayerDetailResponse) response;
        if (playerDetailResponse != null) {
            processPlayerDetailResponse(playerDetailResponse);
        }
    }

    private void processPlayerDetailResponse(PlayerDetailResponse inPlayerDetailsResponse) {

        PlayerDetailResponse playerDetailResponse;
        PrimitiveValueParser primitiveValueParser = new PrimitiveValueParser();
        // The parser builds the rows the adapter shows out of the raw profile; the adapter is fed
        // from this parsed result, not from the response passed in.
        playerDetailResponse = primitiveValueParser.parsePlayerDetailsIntoList(inPlayerDetailsResponse);

        ((GamePlayerDetailsAdapter) playerDetails.getAdapter()).updateData(playerDetailResponse.getPlayerDetailList());
        // Full refresh after the data swap so the recycler view redraws with the new rows.
        playerDetails.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(String inMessage, Exception inError, String reference) {
        // Errors only close the loader and print the stack trace; the list is left as it was and
        // the user is shown nothing.
        appCustomLoader.dismiss();
        inError.printStackTrace();

    }

    @Override
    public void onClick(View v) {
        // Only the back label is registered with this listener, so any other id falls through
        // without action.
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }
}
