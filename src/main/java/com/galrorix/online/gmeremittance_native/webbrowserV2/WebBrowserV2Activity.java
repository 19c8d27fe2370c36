/*
 * Abstract screen that inflates a title bar and a web view, sets up the web view, then hands it to
 * the subclass. onCreate runs the steps in order: bind views, wire the back icon, apply settings
 * and the page client, then read the request extra and call doTask. The page client shows
 * BaseActivity's progress while a page loads and hides it when the page finishes. Back first steps
 * through the web view's history and closes the screen only when no history is left.
 */
package com.galrorix.online.gmeremittance_native.webbrowserV2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;

/**
 * A screen with a title bar and a web view. The WebRequestModel given under
 * WEB_BROWSWER_URL_BUNDLE_KEY is handed with the web view to doTask, which decides what loads.
 */
public abstract class WebBrowserV2Activity extends BaseActivity {

    public static final String WEB_BROWSWER_URL_BUNDLE_KEY = "WEB_BROWSWER_URL_BUNDLE_KEY";

    private WebView webView;
    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_v2);
        webView = findViewById(R.id.webView);
        titleTextView = findViewById(R.id.toolbar_title);
        // The back icon goes through onBackPressed, so it also steps back through web history
        // before closing.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // Settings and the client are applied before doTask, so the first page doTask loads
        // already has JavaScript and the progress callbacks.
        setupWebView();
        // getParcelableExtra gives null when the intent has no such extra, which is why doTask
        // must accept a null request.
        WebRequestModel webRequestModel = getIntent().getParcelableExtra(WEB_BROWSWER_URL_BUNDLE_KEY);
        doTask(webRequestModel, webView);
    }

    /**
     * Loads what the request asks for into the web view; the request may be null.
     */
    protected abstract void doTask(WebRequestModel webRequestModel, WebView webView);

    /**
     * Works only after onCreate has bound titleTextView; calling it earlier throws a
     * NullPointerException.
     */
    protected void updateTitleInBrowser(String title) {
        titleTextView.setText(title);
    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A fixed 100% text zoom keeps page text at the page's own size, whatever the system font
        // scale is.
        webSettings.setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Also guards against a back press before onCreate has bound the web view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
