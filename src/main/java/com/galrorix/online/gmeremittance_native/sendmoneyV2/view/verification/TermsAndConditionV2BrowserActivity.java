/*
 * Shows a web request in the inherited browser screen by setting the screen's title and loading
 * the request's URL.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.verification;

import android.webkit.WebView;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserV2Activity;

public class TermsAndConditionV2BrowserActivity extends WebBrowserV2Activity {

  @Override
  protected void doTask(WebRequestModel webRequestModel, WebView webView) {
    // A null model sets no title and loads nothing.
    if (webRequestModel != null) {
      // A null or empty title becomes an empty string, so updateTitleInBrowser never receives
      // null.
      updateTitleInBrowser(
          webRequestModel.getWebTitle() != null && webRequestModel.getWebTitle().length() > 0 ?
              webRequestModel.getWebTitle() : "");
      webView.loadUrl(webRequestModel.getUrl());
    }

  }
}
