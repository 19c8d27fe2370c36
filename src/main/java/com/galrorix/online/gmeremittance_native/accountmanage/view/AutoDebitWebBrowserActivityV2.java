/*
 * Runs the auto-debit account web flow inside the shared web browser activity. The request model's
 * URL and headers are posted off the main thread. When the response holds an authenticated URL,
 * that URL is loaded into the web view. If the response is not valid JSON, the request URL is
 * loaded directly with its headers instead. In both cases a JavaScript bridge lets the page report
 * the result, which sets RESULT_OK and closes the screen. The network subscription and the bridge
 * are torn down in onDestroy.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAddSeriveAuthenticationServiceModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserV2Activity;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AutoDebitWebBrowserActivityV2 extends WebBrowserV2Activity {
    /**
     * Name of the global object through which page JavaScript reaches WebAppInterface, as in
     * Android.onAutoDebitAccountResult(data).
     */
    private static final String WEB_INTERFACE_NAME = "Android";
    private WebView webView;
    private CompositeDisposable compositeDisposable;
    private WebRequestModel webRequestModel;
    private WebAppInterface webInterface;

    /**
     * Sets every field used later, so when the model is null the web view, disposable container
     * and bridge all stay null.
     */
    @Override
    protected void doTask(WebRequestModel webRequestModel, WebView webView) {
        // if web request model is null , no operation will be done
        if(webRequestModel == null)
            return;
        // here web request model can be used
        this.webView = webView;
        this.webRequestModel = webRequestModel;

        compositeDisposable = new CompositeDisposable();
        webInterface = new WebAppInterface(this);

        authenticateService();

    }

    private void authenticateService() {

        // The progress indicator shows on subscribe, on the main thread as doOnSubscribe follows
        // subscribeOn, and hides in doFinally, so it closes on success, error and disposal alike.
        compositeDisposable.add(HttpClientV2.getInstance().postDataForAddingAutoDebitAccount(webRequestModel.getUrl(), webRequestModel.getHeaderAsMapData())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideProgress)
                .subscribeWith(new AutoDebitAddRequestObserver())
        );
    }

    /**
     * Each callback runs on the main thread because of observeOn, so it can touch the web view and
     * show dialogs directly.
     */
    class AutoDebitAddRequestObserver extends GenericApiObserverResponse<AutoDebitAddSeriveAuthenticationServiceModel> {

        @Override
        protected void onSuccess(AutoDebitAddSeriveAuthenticationServiceModel model) {
            // A null or empty web title becomes an empty string.
            updateTitleInBrowser(webRequestModel.getWebTitle() != null && webRequestModel.getWebTitle().length() > 0 ? webRequestModel.getWebTitle() : "");
            // load the authenticated url in web view
            String url = model.getAuthenticatedUrl();
            // A null or empty authenticated URL shows a failure popup whose dismissal finishes the
            // activity, so no page is loaded.
            if (url == null || url.length() < 1) {
                //invalid url
                showPopUpMessage("Invalid url", CustomAlertDialog.AlertType.FAILED, type -> finish());
            } else {
                showUrlInWebView(model.getAuthenticatedUrl(), null);
            }
        }

        private void showUrlInWebView(String authenticatedUrl, Map<String, String> headerMap) {
            // The bridge is added before loadUrl so that it is present on the page this call
            // loads.
            webView.addJavascriptInterface(webInterface, WEB_INTERFACE_NAME);
            // With headers, as in the malformed-JSON fallback, the URL is requested with those
            // headers; without them, a plain load is used.
            if (headerMap != null)
                webView.loadUrl(authenticatedUrl, headerMap);
            else
                webView.loadUrl(authenticatedUrl);
        }

        @Override
        public void onFailed(String errorMsg) {
            // A server-reported failure passes -2 and the server message to the shared dialog.
            showNetworkErrorDlg(-2, errorMsg);
        }

        @Override
        protected void onConnectionNotEstablished(String errorMsg) {
            // A connection failure passes -1 with no message.
            showNetworkErrorDlg(-1, "");
        }

        @Override
        protected void unauthorizedAccess(String errorMsg) {

            // Clears every entry in application storage; apply writes asynchronously, and the 401
            // dialog is shown afterwards.
            GmeApplication.getStorage().edit().clear().apply();
            showNetworkErrorDlg(401, "");
        }

        /**
         * Errors other than MalformedJsonException go to the base observer's handling.
         */
        @Override
        public void onError(Throwable e) {
            // a response that is not valid json: load the request url directly with its headers
            if(e instanceof MalformedJsonException){
                showUrlInWebView(webRequestModel.getUrl(), webRequestModel.getHeaderAsMapData());
            }else
                super.onError(e);
        }
    }

    /**
     * Only methods marked with the JavascriptInterface annotation can be called from page script.
     */
    class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void onAutoDebitAccountResult(String data) {

            // Shows the page's data string as a toast. It then returns RESULT_OK, which makes
            // AccountListingV2Activity reload all account data for AUTO_DEBIT_ADD_REQUEST.
            showToastMessage(data);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes at once without setting a result, so the caller sees no RESULT_OK and does not
        // reload its lists.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // When doTask returned early, webView is still null and this call throws; the catch
            // absorbs that.
            webView.removeJavascriptInterface(WEB_INTERFACE_NAME);
        }catch (Exception ignored){ }
        // dispose off all the running parallel tasks
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }
}
