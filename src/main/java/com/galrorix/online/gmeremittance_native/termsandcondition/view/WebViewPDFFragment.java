/*
 * Loads a request's URL into the browser fragment's WebView, but only when the URL differs from
 * the one last loaded. Repeated loadWebView calls for the same document therefore do not reload
 * the page.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.view;

import android.util.Log;
import android.webkit.WebView;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserFragmentV2;

public class WebViewPDFFragment extends WebBrowserFragmentV2 {

    /**
     * Holds the last URL passed to loadUrl. The comparison ignores case, so URLs that differ only
     * in letter case count as the same and are not reloaded.
     */
    private String currentLoadedUrl = "";

    @Override
    protected void doTask(WebRequestModel webRequestModel, WebView webView) {
        //Load only when a request is present and its URL differs from the one already loaded
        if (webRequestModel != null && !currentLoadedUrl.equalsIgnoreCase(webRequestModel.getUrl())) {
            currentLoadedUrl = webRequestModel.getUrl();
            webView.loadUrl(webRequestModel.getUrl());
            // Logs the newly loaded URL under the class's simple name as the tag.
            Log.d(this.getClass().getSimpleName(), currentLoadedUrl);
        }
    }
}
