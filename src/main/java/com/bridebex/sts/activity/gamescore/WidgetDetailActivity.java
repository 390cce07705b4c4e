package com.bridebex.sts.activity.gamescore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.UserDefault;
import com.bridebex.sts.ws.model.PlayerStatsObject;

/**
 * <p>
 * Shows one NFL or NBA game-score widget: the embed code of the PlayerStatsObject picked in a
 * match or player list, in a WebView, under the widget's name and the match or player name.
 * </p>
 */
public class WidgetDetailActivity extends BaseActivity implements View.OnClickListener {

    private PlayerStatsObject playerStatsObject;
    private String widgetName, matchOrPlayerName;
    private WebView webView;
    private ProgressBar progressBar;
    private TextView toolBar, backButton, matchName, noData;
    private Typeface fontOpenSansBold, fontOpenSansSemiBold;

    /**
     * Opens the widget of the given match or player.
     *
     * @param context       the screen it is opened from
     * @param playerStats   the match or player row, whose embed code is shown
     * @param widgetName    the widget's name, shown as the title
     * @param matchOrPlayer the match or player name, shown under the title
     */
    public static void openGameTrackerDetail(Context context, PlayerStatsObject playerStats, String widgetName, String matchOrPlayer) {
        Intent intent = new Intent(context, WidgetDetailActivity.class);
        intent.putExtra(UserDefault.bundlePlayerObj, playerStats);
        intent.putExtra(UserDefault.bundleWidgetName, widgetName);
        intent.putExtra(UserDefault.bundleWidgeMatchtName, matchOrPlayer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_detail);
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontOpenSansBold = ConstantMethod.setCustomFont(this, "OpenSans-Bold.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(this, "OpenSans-Semibold.ttf");
        if (getIntent() != null) {
            playerStatsObject = (PlayerStatsObject) getIntent().getSerializableExtra(UserDefault.bundlePlayerObj);
            widgetName = getIntent().getStringExtra(UserDefault.bundleWidgetName);
            matchOrPlayerName = getIntent().getStringExtra(UserDefault.bundleWidgeMatchtName);
        }
        initViews();
    }

    private void initViews() {
        toolBar = (TextView) findViewById(R.id.toolbarTitle);
        backButton = (TextView) findViewById(R.id.textBack);
        matchName = (TextView) findViewById(R.id.text_widget_match_name);
        webView = (WebView) findViewById(R.id.webViewWidget);
        progressBar = (ProgressBar) findViewById(R.id.progressBarWidget);
        noData = (TextView) findViewById(R.id.text_no_data);
        toolBar.setTypeface(fontOpenSansBold);
        matchName.setTypeface(fontOpenSansSemiBold);
        backButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(widgetName)) {
            toolBar.setText(widgetName);
        }
        if (TextUtils.isEmpty(matchOrPlayerName)) {
            matchName.setVisibility(View.GONE);
        } else {
            matchName.setText(matchOrPlayerName);
        }
        loadWidget();
    }

    /**
     * Loads the embed code into the WebView; without one, the "not available" text shows instead.
     */
    private void loadWidget() {
        String embeddedCode = playerStatsObject != null ? playerStatsObject.getEmbedded_code() : null;
        if (TextUtils.isEmpty(embeddedCode)) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            return;
        }
        WebSettings settings = webView.getSettings();
        // Widget embed codes are scripts.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String html = embeddedCode.toLowerCase().contains("<html") ? embeddedCode
                : "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + embeddedCode + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }
}
