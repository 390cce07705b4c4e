/*
 * Shows one of four informational web pages in a WebView, picking both the toolbar title and the
 * URL from the URL_TYPE value that the launching intent carries under "bundle_from_view". onCreate
 * loads the semibold font before initView, because setUpToolBar applies it to the title. initView
 * reads the intent extra first, since both setUpToolBar and setUpInfo branch on it, then
 * configures the WebView and calls setUpInfo. setUpInfo maps the value to a URL, schedules the
 * load and installs a client that shows the progress bar while a page loads.
 */
package com.bridebex.sts.activity.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.WSConstants;

public class TermsAndConditionActivity extends BaseActivity implements View.OnClickListener {

    Typeface fontSFUITextSemiBold;
    ProgressBar progressBar;
    URL_TYPE viewInfoType;
    WebView webViewTutorial;
    /**
     * Starts empty and is filled by setUpInfo; each of the four enum values maps to a URL, so the
     * delayed load always has one when the extra is set.
     */
    String urlToLoad = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        // Sets the transition animations for entering this screen.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        initView();
    }

    private void initView() {
        // The extra must be present, because a null value makes the switch in setUpToolBar throw a
        // NullPointerException.
        viewInfoType = (URL_TYPE) getIntent().getSerializableExtra("bundle_from_view");
        setUpToolBar();
        webViewTutorial = (WebView) findViewById(R.id.webViewTutorial);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Tints the spinner's drawable with the app blue using MULTIPLY blending.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAppBlue), PorterDuff.Mode.MULTIPLY);
        WebSettings settings = webViewTutorial.getSettings();
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE, together with clearCache below, makes each page come from the network
        // rather than from stored copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath("");
        // Replaces the whole default user agent with this fixed string.
        settings.setUserAgentString("AndroidWebView");
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webViewTutorial.clearCache(true);
        setUpInfo();
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView backView = (TextView) toolbar.findViewById(R.id.textBack);
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        titleView.setTypeface(fontSFUITextSemiBold);
        switch (viewInfoType) {
            case FAQ:
                titleView.setText(getString(R.string.FAQ_HEADER));
                break;
            case ABOUT_US:
                titleView.setText(getString(R.string.ABOUT_US_HEADER));
                break;
            case PRIVACY_POLICY:
                titleView.setText(getString(R.string.PRIVACY_HEADER));
                break;
            case TERMS_AND_CONDITION:
                titleView.setText(getString(R.string.T_AND_C_HEADER));
                break;
        }
        backView.setOnClickListener(this);
    }

    private void setUpInfo() {
        if (viewInfoType == URL_TYPE.TERMS_AND_CONDITION) {
            urlToLoad = WSConstants.URL_TERMS_AND_CONDITION;
        } else if (viewInfoType == URL_TYPE.PRIVACY_POLICY) {
            urlToLoad = WSConstants.URL_PRIVACY;
        } else if (viewInfoType == URL_TYPE.FAQ) {
            urlToLoad = WSConstants.URL_FAQ;
        } else if (viewInfoType == URL_TYPE.ABOUT_US) {
            urlToLoad = WSConstants.URL_ABOUT_US;
        }
        // The load is deferred 250 ms on a Handler created on the UI thread, so the client set
        // below is already installed when the first page starts.
        Runnable loadUrlRunnable = new Runnable() {
            @Override
            public void run() {
                webViewTutorial.loadUrl(urlToLoad);
            }
        };
        Handler mHandler = new Handler();
        mHandler.postDelayed(loadUrlRunnable, 250L);
        webViewTutorial.setWebViewClient(new WebViewClient() {

            // Loading the request here and returning true keeps link navigation inside this
            // WebView instead of passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner again once a page finishes.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The bounce runs for any clicked view; only textBack has an action.
        ConstantMethod.animateBounceViewOnClick(getActivity(), view);
        switch (view.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Returns the activity itself as a Context for the ConstantMethod helpers and ContextCompat.
     */
    private Context getActivity() {
        return this;
    }

    /**
     * Enum constants are Serializable, which lets a caller pass one through an intent and have it
     * read back with getSerializableExtra.
     */
    public enum URL_TYPE {
        TERMS_AND_CONDITION,
        PRIVACY_POLICY,
        ABOUT_US,
        FAQ
    }
}
