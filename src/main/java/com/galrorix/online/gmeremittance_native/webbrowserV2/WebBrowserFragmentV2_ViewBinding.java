package com.galrorix.online.gmeremittance_native.webbrowserV2;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Binds the web view of the browser fragment and of its subclasses, which have no binding of their own.
 */
public class WebBrowserFragmentV2_ViewBinding implements Unbinder {
  private WebBrowserFragmentV2 target;

  public WebBrowserFragmentV2_ViewBinding(WebBrowserFragmentV2 target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebBrowserFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
