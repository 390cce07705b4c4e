/*
 * Shows one game's team and player statistics in two tabs that swap fragments inside one
 * container. On creation it reads the sport and game id from the intent, opens the game tab at
 * once and requests the game summary. When the summary arrives with home statistics, it runs the
 * summary through a basketball or a hockey parser, pushes the result into whichever tab fragments
 * exist, and sets the toolbar titles. The isGameFragmentVisible flag tracks the open tab, so a tap
 * replaces the fragment only when the other tab is chosen.
 */
package com.bridebex.sts.activity.gamescore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;
import com.bridebex.sts.fragment.gamescore.GameStatisticsV;
import com.bridebex.sts.fragment.gamescore.PlayerStatistics;
import com.bridebex.sts.helper.AppCustomLoader;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.sports_radar.PrimitiveValueParser;
import com.bridebex.sts.ws.model.sports_radar.game_details.GameDetailsResponse;

public class GameDetails extends BaseActivity implements View.OnClickListener, WebserviceResponse {
    private RelativeLayout fragmentcontainer;
    private RelativeLayout gameView;
    private RelativeLayout playerView;
    private TextView gameText;
    private TextView playerText;
    private String gameId;
    private View playerUnderLine;
    private View gameUnderLine;
    private Typeface fontOpenSansRegular, fontOpenSansLight, fontSFUITextRegular, fontSFUITextSemiBold, fontOpenSansBold, fontExoRegular;
    /**
     * False at start, so the first request to open the game tab in setupLayout really opens it;
     * afterwards true means the game tab is showing and false the player tab.
     */
    private boolean isGameFragmentVisible = false;
    /**
     * Back-stack names that popBackStackImmediate looks up when switching tabs.
     */
    private final String gameTag = "gameTag";
    private final String playerTag = "playerTag";
    private TextView backButton;
    private TextView title1;
    private TextView title2;

    private GameStatisticsV gameStatistics;
    private PlayerStatistics playerStatistics;
    private WebserviceWrapper webserviceWrapper;
    private AppCustomLoader appCustomLoader;
    /**
     * Static, so one value is shared by every instance; it chooses the summary URL, the parser and
     * the title source, and is passed into both fragments.
     */
    public static String sportsName;
    /**
     * Last summary received, null until onResponse; a fragment created before then is built with
     * null and gets data only through updateData.
     */
    private GameDetailsResponse responseObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_details);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        webserviceWrapper = new WebserviceWrapper(this, this);
        appCustomLoader = new AppCustomLoader();
        initViews();
    }

    /**
     * initiated view
     */
    private void initViews() {
        fontOpenSansRegular = ConstantMethod.setCustomFont(this, "OpenSans-Regular.ttf");
        fontOpenSansLight = ConstantMethod.setCustomFont(this, "OpenSans-Light.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(this, "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(this, "SFUIText_Semibold.otf");
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        fontExoRegular = ConstantMethod.setCustomFont(this, "Exo-Regular.otf");

        fragmentcontainer = (RelativeLayout) findViewById(R.id.relative_containers);
        gameView = (RelativeLayout) findViewById(R.id.relative_game_view);
        playerView = (RelativeLayout) findViewById(R.id.relative_player_view);
        gameText = (TextView) findViewById(R.id.text_home_team_name);
        playerText = (TextView) findViewById(R.id.text_away_team_name);
        backButton = (TextView) findViewById(R.id.textBack);
        title1 = (TextView) findViewById(R.id.toolbarTitle1);
        title2 = (TextView) findViewById(R.id.toolbarTitle2);
        gameUnderLine = findViewById(R.id.view_home_underline);
        playerUnderLine = findViewById(R.id.view_player_underline);

        // Both tab labels use the same semibold face; updateUI marks the active tab with color and
        // underline alone.
        gameText.setTypeface(fontSFUITextSemiBold);
        playerText.setTypeface(fontSFUITextSemiBold);

        // The tab containers and their labels are all clickable, and onClick maps each container
        // and label pair to the same tab.
        gameView.setOnClickListener(this);
        playerView.setOnClickListener(this);
        gameText.setOnClickListener(this);
        playerText.setOnClickListener(this);
        backButton.setOnClickListener(this);

        setupLayout();
    }


    /**
     * Method is used to setup layout
     */
    private void setupLayout() {

        if (getIntent() != null) {
            sportsName = getIntent().getStringExtra("SPORTS_NAME");
            gameId = getIntent().getStringExtra("GAME_ID");
        }

        // The game tab opens before the request is sent, so GameStatisticsV is created with a null
        // summary and is filled later through updateData once the parse step runs.
        updateUIAndInitiatedGameStatisticsFragement();
        getGameAndPlayerStatistics();
    }



    public void getGameAndPlayerStatistics() {
        // When offline, an offline alert is shown instead, no loader appears and nothing is
        // requested.
        if (ConstantMethod.isConnected(this)) {
            appCustomLoader.show(getFragmentManager(), getClass().getSimpleName());
            WebserviceWrapper webserviceWrapper = new WebserviceWrapper(this, this);
            String url = "";

            // The URL is picked by exact match on sportsName; each sport's path ends with the game
            // id followed by summary.json.
            if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name())) {
                url = "http://api.sportradar.us/ncaamb/production/v4/en/games/" + gameId + "/summary.json?api_key=YOUR_NCAAMB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
                url = "http://api.sportradar.us/ncaawb-p3/games/" + gameId + "/summary.json?api_key=YOUR_NCAAWB_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
                url = "http://api.sportradar.us/ncaamh-p3/games/" + gameId + "/summary.json?api_key=YOUR_NCAAMH_API_KEY";
            } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                url = "http://api.sportradar.us/nhl/production/v6/en/games/" + gameId + "/summary.json?api_key=YOUR_NHL_API_KEY";
            }

            // The reply is parsed into GameDetailsResponse and handed to this activity's
            // onResponse or onErrorResponse, since the activity was given to the wrapper as its
            // listener.
            webserviceWrapper.addOrCallRequestForSportsRadar(url, 0, null,
                    GameDetailsResponse.class, this.getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(this);
        }
    }



    @Override
    public void onResponse(String requestType, Object responseObject) {
        // The loader is dismissed first, so every outcome, including a summary without statistics,
        // clears it.
        appCustomLoader.dismiss();
        if (responseObject != null) {
            this.responseObject = (GameDetailsResponse) responseObject;

            // Parsing and titles happen only when the home team has statistics; otherwise the
            // screen keeps its earlier state and shows no alert.
            if (this.responseObject != null && this.responseObject.getHome().getStatistics() != null) {
                selectParser(this.responseObject);
                // College basketball titles use team aliases and NHL uses full names; college
                // hockey is parsed, but no title is set for it here.
                if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
                    String tittle1 = this.responseObject.getHome().getAlias();
                    String tittle2 = this.responseObject.getAway().getAlias();
                    title1.setText(tittle1);
                    title2.setText(tittle2);
                } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name())) {
                    String tittle1 = this.responseObject.getHome().getName();
                    String tittle2 = this.responseObject.getAway().getName();
                    title1.setText(tittle1);
                    title2.setText(tittle2);
                }
            }
        } else {
            AlertPopUP.showAlertCustom(this, null, this.getString(R.string.ALT_ERROR_MESSAGE), this.getString(R.string.ALT_OK), null, true, null);
        }
    }

    @Override
    public void onErrorResponse(String requestType, Exception error, String errorMessage) {
        appCustomLoader.dismiss();
        error.printStackTrace();
        AlertPopUP.showAlertCustom(this, null, this.getString(R.string.ALT_ERROR_MESSAGE), this.getString(R.string.ALT_OK), null, true, null);
    }

    /**
     * Parses the response data for the selected sport
     *
     * @param responseObject Game Details
     */
    private void selectParser(GameDetailsResponse responseObject) {
        // College basketball goes through the NCAAMB/NCAAWB parser, NHL and college hockey through
        // the hockey parser.
        if (sportsName.equals(EnumConstants.GroupPosition.NCAAMB.name()) || sportsName.equals(EnumConstants.GroupPosition.NCAAWB.name())) {
            // Whichever branch runs, AppProgressLoader for this activity is dismissed afterwards,
            // separate from appCustomLoader, which onResponse already closed.
            processGameAndPlayerStatisticsForNCAAMB(responseObject);
        } else if (sportsName.equals(EnumConstants.GroupPosition.NHL.name()) || sportsName.equals(EnumConstants.GroupPosition.NCAAHockey.name())) {
            processGameAndPlayerStatisticsForNHL(responseObject);
        }
        AppProgressLoader.dismiss(this);
    }


    @Override
    public void onClick(View v) {
        // Each tab's container and label share one case, so a tap anywhere on a tab selects it.
        switch (v.getId()) {
            case R.id.relative_game_view:
            case R.id.text_home_team_name:
                updateUIAndInitiatedGameStatisticsFragement();
                break;
            case R.id.relative_player_view:
            case R.id.text_away_team_name:
                updateUIAndInitiatedPlayerStatisticsFragement();
                break;
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * open fragment for game statistics
     */
    private void updateUIAndInitiatedGameStatisticsFragement() {
        // The tab styling is applied on every tap, but the fragment is swapped only when the
        // player tab was showing.
        updateUI(0);
        if (!isGameFragmentVisible) {
            openGameStatistics();
            isGameFragmentVisible = true;
        }
    }

    /**
     * open fragment for player statistics
     */
    private void updateUIAndInitiatedPlayerStatisticsFragement() {
        // The tab styling is applied on every tap, but the fragment is swapped only when the game
        // tab was showing.
        updateUI(1);
        if (isGameFragmentVisible) {
            openPlayerStatistics();
            isGameFragmentVisible = false;
        }
    }

    /**
     * Method is used to update UI While switching the Fragment.
     *
     * @param index fragment index {0: GameStatistics, 1:PlayerStatistics}
     */
    private void updateUI(int index) {
        // Any index other than 0 or 1 leaves the tabs unchanged.
        switch (index) {
            case 0:
                gameUnderLine.setVisibility(View.VISIBLE);
                playerUnderLine.setVisibility(View.GONE);
                gameText.setTextColor(getResources().getColor(R.color.colorAppBlue));
                playerText.setTextColor(getResources().getColor(R.color.base_gray));
                break;
            case 1:
                gameUnderLine.setVisibility(View.GONE);
                playerUnderLine.setVisibility(View.VISIBLE);
                playerText.setTextColor(getResources().getColor(R.color.colorAppBlue));
                gameText.setTextColor(getResources().getColor(R.color.base_gray));
                break;
        }
    }


    /**
     * Initiate game Statistics fragment
     */
    public void openGameStatistics() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With flags 0, popBackStackImmediate pops the entries above the one named gameTag and
        // returns false when nothing was popped; in that case a new fragment replaces the
        // container's content.
        boolean popped = fragmentManager.popBackStackImmediate(gameTag, 0);

        if (!popped) {
            // Built from the current summary and sport; keeping the reference in the field lets
            // the parse step push fresh data into it later.
            gameStatistics = GameStatisticsV.newInstance(responseObject, sportsName);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.relative_containers, gameStatistics);
            fragmentTransaction.commit();
        }

    }

    /**
     * Initiate Players Statistics fragment
     */
    public void openPlayerStatistics() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        playerStatistics = (PlayerStatistics) fragmentManager.findFragmentByTag(gameTag);
        boolean popped = fragmentManager.popBackStackImmediate(playerTag, 0);

        if (!popped) {
            // The new fragment receives the summary already loaded, so opening this tab after the
            // response shows data without another request.
            playerStatistics = PlayerStatistics.newInstance(responseObject, sportsName);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.relative_containers, playerStatistics);
            fragmentTransaction.commit();
        }
    }

    /**
     * method is performed to Parse object into NCAAMB Parser for PlayerStatistics and GameStatistics
     *
     * @param responseObject game details model
     */
    private void processGameAndPlayerStatisticsForNCAAMB(GameDetailsResponse responseObject) {
        /**
         * Parsing Object into NCAAMB Parser
         */
        GameDetailsResponse res = new PrimitiveValueParser().statisticsNCAAMBAndNCAAWBParser(responseObject);
        // Runs the summary through the parser shared by both college basketball sports, then
        // updates each tab fragment already created; a tab not yet created is skipped.
        if (gameStatistics != null)
            gameStatistics.updateData(res);
        if (playerStatistics != null)
            playerStatistics.updateData(res);
    }

    /**
     * method is performed to Parse object into NHL Parser for PlayerStatistics and GameStatistics
     *
     * @param responseObject game details model
     */
    private void processGameAndPlayerStatisticsForNHL(GameDetailsResponse responseObject) {
        /**
         * Parsing Object into NHL Parser
         */
        GameDetailsResponse res = new PrimitiveValueParser().statisticsNHLParserV(responseObject);
        // Same flow as the basketball path, but with the hockey parser, which selectParser uses
        // for both NHL and college hockey.
        if (gameStatistics != null)
            gameStatistics.updateData(res);
        if (playerStatistics != null)
            playerStatistics.updateData(res);
    }


}
