package com.galrorix.online.gmeremittance_native.term.view

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import androidx.databinding.BindingAdapter

/**
 * Shows the terms page of the bound address inside the WebView itself; nothing is loaded while the address is empty.
 */
@BindingAdapter("termUrl")
fun setWebView(view: WebView, url: String?) {
    if (url.isNullOrEmpty() || view.url == url) return
    view.webViewClient = WebViewClient()
    view.loadUrl(url)
}

/**
 * Ticks the check box as the bound value says; setting the same state again does nothing.
 */
@BindingAdapter("checked")
fun setChecked(view: CheckBox, checked: Boolean) {
    if (view.isChecked != checked) view.isChecked = checked
}
