/*
 * Sends the request's URL and headers to a service, then opens the returned authenticated URL in
 * the given WebView with a JavaScript bridge exposed to the page. doTask stores the WebView and
 * the request and starts the call. The nested observer reads those fields to update the host
 * activity's title and load the page. If the response body is not valid JSON, it loads the
 * original request URL with its headers instead. The page reports back through the bridge, which
 * shows its message and tells the host activity the web action is done. onDestroy removes the
 * bridge and disposes any pending call.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.view;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAddSeriveAuthenticationServiceModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserFragmentV2;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Map;

public class AddAutoDebitWebBrowserFragment extends WebBrowserFragmentV2
{
    /**
     * Set only by doTask; the observer and onDestroy read it, so it stays null until doTask gets a
     * non-null model.
     */
    private WebView webView;
    private WebRequestModel webRequestModel;
    private WebAppInterface webInterface;
    /**
     * Name under which the bridge object is visible to page JavaScript; the same constant is used
     * to add and remove it.
     */
    private static final String WEB_INTERFACE_NAME = "Android";

    /**
     * Holds the network subscription so onDestroy can cancel it if the fragment goes away before
     * the response arrives.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void doTask(WebRequestModel model, WebView webView)
    {
        // A null model does nothing: no fields are set and no request is made.
        if(model != null)
        {
            this.webView = webView;
            this.webRequestModel = model;
            this.compositeDisposable = new CompositeDisposable();
            webInterface = new WebAppInterface(getActivity());
            authenticateService();
        }

    }

    /**
     * Runs the POST on the io scheduler and delivers results on the main thread, so the observer
     * can touch the WebView and dialogs directly.
     */
    private void authenticateService()
    {
        //call service
        //load webpage via api
        compositeDisposable.add(HttpClient.getInstance().postDataForAddingAutoDebitAccount(
                    webRequestModel.getUrl(), webRequestModel.getHeaderAsMapData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new AutoDebitAddRequestObserver(context)));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // webView is null when doTask never received a model, so the call can throw; any exception
        // here is ignored.
        try
        {
            webView.removeJavascriptInterface(WEB_INTERFACE_NAME);
        }
        catch (Exception e)
        {}

        // Null when doTask never ran with a model.
        if(compositeDisposable != null && !compositeDisposable.isDisposed())
        {
            compositeDisposable.dispose();
        }
    }

    /**
     * Bridge object added to the WebView just before a page loads; its annotated methods are
     * callable from page JavaScript as Android.onAutoDebitAccountResult(...).
     */
    class WebAppInterface
    {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c)
        {
            mContext = c;
        }

        /** Show the result message from the web page and complete the web action */
        @JavascriptInterface
        public void onAutoDebitAccountResult(String toast)
        {
            // The host activity must implement WebBrowserFragmentActionListener, or this cast
            // throws; in AddPrimaryAccounAsAutoDebitActivity it sets RESULT_OK and finishes.
            showToastMessage(toast);
            ((WebBrowserFragmentActionListener)getActivity()).webViewActionCompleted();
        }
    }

    class AutoDebitAddRequestObserver extends CommonObserverResponse<AutoDebitAddSeriveAuthenticationServiceModel>
    {

        /**
         * AutoDebitAddRequestObserver's constructor
         *
         * @param context Activity's context. Perhaps, a variable passed from either {@link androidx.fragment.app.Fragment} or {@link android.app.Activity}
         */
        public AutoDebitAddRequestObserver(Context context)
        {
            super(context);
        }

        @Override
        protected Type getDataType()
        {
            // Tells the base observer which class the response's data part is parsed into.
            return AutoDebitAddSeriveAuthenticationServiceModel.class;
        }

        private void showUrlInWebView(String url, Map<String, String> headers)
        {
            // The bridge is attached before loadUrl so it is available to the page being loaded.
            webView.addJavascriptInterface(webInterface, WEB_INTERFACE_NAME);
            // The success path passes null, giving a plain load; the JSON-error fallback passes
            // the request's header map.
            if (headers != null){
                webView.loadUrl(url, headers);
            }
            else {
                webView.loadUrl(url);
            }
        }

        @Override
        public void onError(Throwable throwable)
        {
            // A MalformedJsonException means the service answer could not be parsed as JSON; the
            // request URL is then loaded directly with its headers. Any other error goes to the
            // base handling.
            if(throwable instanceof MalformedJsonException)
            {
                showUrlInWebView(webRequestModel.getUrl(), webRequestModel.getHeaderAsMapData());
            }
            else
            {
                super.onError(throwable);
            }
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<AutoDebitAddSeriveAuthenticationServiceModel> genericResponseDataModel)
        {
            // Nothing happens unless the response, its data and the activity are all present; a
            // null or empty web title becomes "".
            if(genericResponseDataModel != null
                    && genericResponseDataModel.getData() != null
                        && getActivity() != null)
            {
                ((WebBrowserFragmentActionListener)getActivity()).updateTitle(webRequestModel.getWebTitle() != null && webRequestModel.getWebTitle().length() > 0
                        ? webRequestModel.getWebTitle() : "");

                String authGeneratedurl = genericResponseDataModel.getData().getAuthenticatedUrl();
                // A null or empty authenticated URL shows a failure popup; closing it triggers the
                // activity's back handling, which in the host moves the pager back one page.
                if(authGeneratedurl != null && authGeneratedurl.length() >= 1){
                    showUrlInWebView(genericResponseDataModel.getData().getAuthenticatedUrl(), null);
                }
                else
                {
                    showPopUpMessage("Invalid url", CustomAlertDialog.AlertType.FAILED,
                            type -> getActivity().onBackPressed());
                }
            }
        }

        @Override
        protected void onFailed(int errorCode, String errorMessage) {
            // A 401 clears every entry in the app's shared storage before the error dialog is
            // shown.
            if(errorCode == 401){
                GmeApplication.getStorage().edit().clear().apply();
            }

            showNetworkErrorDlg(errorCode, errorMessage);
        }

        @Override
        protected void showProgressBar() {
            showProgress();
        }

        @Override
        protected void hideProgressBar() {
            hideProgress();
        }
    }
}
