/*
 * Shows web content in a fragment-hosted WebView and routes page events, load errors, JavaScript
 * alerts and file chooser requests to the app's dialogs and the system document picker. A subclass
 * supplies doTask, which receives the stored WebRequestModel and the WebView. Callers set the
 * model with setWebRequestData and then call loadWebView, but only after onViewCreated, because
 * the WebView binding and the BaseUseCase exist only from then on. The web client shows and hides
 * progress through the BaseUseCase. The chrome client stores the pending file callback in a field
 * that onActivityResult answers and then clears.
 */
package com.galrorix.online.gmeremittance_native.webbrowserV2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.base.BaseUseCase;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class WebBrowserFragmentV2 extends BaseFragment {

    /**
     * Appended to the WebView's default user agent in setupWebView; the leading space separates it
     * from the default string.
     */
    private static final String STR_USER_AGENT_YESSIGN_ANDROID = " yessign/wv/YOUR_YESSIGN_APP_ID;1.0";

    /**
     * Set by setWebRequestData; while it is null, loadWebView does nothing.
     */
    private WebRequestModel webRequestModel;
    protected Context context;
    @BindView(R.id.webView)
    WebView webView;
    private GMEWebViewClient gmeWebViewClient;
    private GMEChromeClient gmeChromeClient;
    private BaseUseCase useCase ;
    /**
     * Single-Uri callback stored by openFileChooser and answered in the pre-Lollipop branch of
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadFile;
    /**
     * Array callback stored by onShowFileChooser; it holds at most one pending request and is
     * nulled after it is answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Set in onAttach and never reset here; onCreateView returns no view until it is true.
     */
    private boolean attached = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
        this.context = context;
    }

    public WebBrowserFragmentV2() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning null means no view is created, so the framework skips onViewCreated and
        // therefore the binding and the WebView setup.
        if(getActivity() == null || getActivity().isFinishing() || (!attached)) return null;
        else return inflater.inflate(R.layout.fragment_web_browser_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, because setupWebView reads the webView field.
        ButterKnife.bind(this,view);
        init();
    }

    private void init(){
        useCase = new BaseUseCase(getActivity());
        setupWebView();
    }

    public void setWebRequestData(WebRequestModel webRequestModel){
        this.webRequestModel = webRequestModel;
    }

    public void loadWebView(){
        // Passes the stored model and the bound WebView to the subclass; webView is still unbound
        // if this is called before onViewCreated.
        if(webRequestModel!=null) doTask(webRequestModel,webView);
    }

    protected abstract void doTask(WebRequestModel requestModel,WebView webView);

    private void setupWebView(){
        gmeWebViewClient = new GMEWebViewClient();
        gmeChromeClient = new GMEChromeClient();
        webView.setWebViewClient(gmeWebViewClient);
        webView.setWebChromeClient(gmeChromeClient);
        webView.getSettings().setSaveFormData(false);
        // Passing true also removes disk-cached files, so each fragment starts without earlier
        // pages or history.
        webView.clearCache(true);
        webView.clearHistory();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Fixing zoom at 100 percent keeps the system font scale from resizing page text.
        webSettings.setTextZoom(100);

        // With multiple windows off, a page's window.open loads into this same WebView instead of
        // requesting a new window.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setAllowFileAccess(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Third-party cookies are allowed for this WebView; the API exists only from Lollipop.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // Read back from the settings, so the default agent is kept and only the suffix is added.
        StringBuffer userAgent = new StringBuffer(webView.getSettings().getUserAgentString());
        userAgent.append(STR_USER_AGENT_YESSIGN_ANDROID);
        webView.getSettings().setUserAgentString(userAgent.toString());
    }

    private class GMEWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Progress is shown only if the page is not already complete; onPageFinished hides it
            // only at 100, so a finish reported earlier leaves the indicator visible.
            if(webView.getProgress()!=100) useCase.showGMEProgress(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(webView.getProgress()==100) useCase.showGMEProgress(false);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is called for any failed request, subresources included. Only a
            // main-frame failure hides the page and closes the view once the dialog is dismissed.
            if (!request.isForMainFrame()) return;
            // The page is hidden so the failed content is not shown behind the dialog; dismissing
            // the dialog calls exitView.
            webView.setVisibility(View.INVISIBLE);
            useCase.showGMEProgress(false);
            String errorMessage = "No internet";
            if(!isConnected()) errorMessage = "No internet";
            else {
                // getErrorCode exists only from API 23; on older devices that are online, the
                // message is always "Unknown Error".
                if(Build.VERSION.SDK_INT >= 23){
                    errorMessage = getProperErrorMessage(error.getErrorCode());
                }else{
                    errorMessage = "Unknown Error";
                }
            }
            showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, type -> exitView());
        }

        /**
         * Example: ERROR_CONNECT gives "No internet", ERROR_BAD_URL gives the support message, and
         * any other code, such as ERROR_TIMEOUT, gives "Unknown Error".
         */
        private String getProperErrorMessage(int errorCode){
            switch (errorCode) {
                case WebViewClient.ERROR_CONNECT:
                    return  "No internet";

                case WebViewClient.ERROR_BAD_URL:
                    return "Invalid Request. Please contact Acme Support.";

                default:
                    return "Unknown Error";
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The SSL error is cancelled and the user is told the secure connection failed.
            handler.cancel();
            // Unlike a main-frame error, the WebView stays visible and dismissing the dialog does
            // nothing further.
            useCase.showGMEProgress(false);
            showPopUpMessage("Secure connection failed", CustomAlertDialog.AlertType.FAILED, type -> { });
        }
    }

    private class GMEChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Titles go only to a host activity that implements the listener, and only while the
            // WebView is visible, so titles that arrive after a main-frame error are dropped.
            if(getActivity() instanceof WebBrowserFragmentV2.WebBrowserFragmentActionListener){
                if(webView.getVisibility()==View.VISIBLE&&getActivity()!=null)
                    ((WebBrowserFragmentActionListener) getActivity()).updateTitle(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true tells the WebView the app shows the alert; result.confirm runs on
            // dismiss and lets the page's script continue.
            showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, type -> result.confirm());
            return true;
        }

        /**
         * create an intent to Open file chooser
         */
        private void fileSelector() {
            // Accepts any openable file of any MIME type, wrapped in a chooser; request code 0
            // routes the result to this fragment's onActivityResult.
            Intent i = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                i.setAction(Intent.ACTION_OPEN_DOCUMENT);
            } else {
                i.setAction(Intent.ACTION_GET_CONTENT);
            }
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            chooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
            startActivityForResult(chooser, 0);
        }
        /**
         * You can use This Method for lower api versions
         * @param filePathCallback : The callback used to send a URI result back to the WebView
         * @param acceptType
         * @param capture
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> filePathCallback,String acceptType, String capture) {
            // Not an override: it stores the single-Uri callback and runs the same permission path
            // as onShowFileChooser.
            mUploadFile = filePathCallback;
            checkPermissionAndProceed();
        }

        /**
         * Used in sdk versions >= Lollipop 5.0 (Min SDK 21)
         *
         * @param webView       webview which was created
         * @param filePathCallback      The callback used to send a URI result back to the WebView
         * @param fileChooserParams fileChooserParams of the webview
         * @return always true
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // An older pending callback is answered with null first so the WebView does not wait
            // on it forever; returning true commits the app to answering the new one.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            checkPermissionAndProceed();
            return true;
        }

        private void checkPermissionAndProceed(){
            // Requests both storage permissions and passes on the first denial or else the read
            // result, so the chooser or the dialog opens once per request. From API 33 the
            // chooser needs no storage permission.
            if (Build.VERSION.SDK_INT >= 33) {
                fileSelector();
                return;
            }
            // Example: if write is denied, that denial passes the filter first and the dialog
            // opens. If both are granted, the write grant is filtered out and the read grant opens
            // the chooser. take(1) ends the stream after one result.
            new RxPermissions(getActivity())
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .filter(permission -> !permission.granted
                            || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission.name))
                    .take(1)
                    .subscribe(permission -> {
                if(permission.granted) fileSelector();
                else showPermissionNeededDialog();
            });
        }

        private void showPermissionNeededDialog(){
            // The pending callback is answered as a cancelled chooser, so a refused permission
            // does not ask again in a loop and the page can open the chooser again.
            showPopUpMessage("Please grant the required permissions", CustomAlertDialog.AlertType.ALERT,
                    type -> onActivityResult(0, Activity.RESULT_CANCELED, null));
        }
    }

    /**
     * Delivers the chosen file, or null on cancel, to the pending file chooser callback
     * @param requestCode : code for the request
     * @param resultCode : result of the chooser
     * @param intent : Intent that holds the result URL
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code is RESULT_OK only if the user selects a file
        if (resultCode == Activity.RESULT_OK) {
            // From Lollipop the array callback is used, below it the single-Uri one; if the
            // matching callback is not pending, the result goes to the superclass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null == mFilePathCallback) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                }
                // A null result, when the intent carries no data string, reaches the WebView the
                // same way as a cancel.
                Uri [] result = getResultUri(intent);
                mFilePathCallback.onReceiveValue(result);
                mFilePathCallback = null;
            }else {
                if (null == mUploadFile) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                }
                Uri [] result = getResultUri(intent);
                if(result!=null) {
                    // Only the first URI is delivered; when the result is null, mUploadFile stays
                    // pending.
                    mUploadFile.onReceiveValue(result[0]);
                    mUploadFile = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Both callbacks are answered with null; showPermissionNeededDialog also reaches this
            // path with a null intent, which this branch never reads.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            if (mUploadFile != null) {
                mUploadFile.onReceiveValue(null);
                mUploadFile = null;
            }
        }
    }

    private Uri [] getResultUri(Intent intent){
        // Only the intent's data URI is read, so the array holds one entry or the method returns
        // null.
        String dataString = intent.getDataString();
        Uri[] result = null;
        if (dataString != null)
            result = new Uri[]{Uri.parse(dataString)};
        return result;
    }

    public boolean isConnected(){
        // Uses getActivity(), so it must run while the fragment is attached; a missing
        // ConnectivityManager counts as offline.
        ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isOnline;

        if(cm==null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the active network must have Wi-Fi, cellular, Ethernet or VPN transport;
            // a network with none of these, or no active network, counts as offline.
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            isOnline = networkCapabilities!=null&&(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));

        } else {
            // Below API 23 the older NetworkInfo state is used: online only when an active network
            // reports itself connected.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isOnline = (activeNetwork != null && activeNetwork.isConnected());
        }

        return isOnline;
    }

    /**
     * Optional for the host activity; in this class only updateTitle is called, from the chrome
     * client.
     */
    public interface WebBrowserFragmentActionListener{
        void webViewActionCompleted();
        void updateTitle(String title);
    }

}
