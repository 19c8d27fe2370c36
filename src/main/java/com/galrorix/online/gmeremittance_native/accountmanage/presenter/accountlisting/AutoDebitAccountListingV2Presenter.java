/*
 * Backs the account listing screen by fetching auto-debit and inbound accounts through the gateway
 * on the io scheduler. Each JSON body is parsed into a GenericResponseDataModel with the shared
 * deserializer, and the result is handed to inner observers on the main thread. A successful fetch
 * publishes the lists through two LiveData fields and stores the auto-debit registration data
 * (headers, languages, post URL). The add-account and language methods read that stored data, so
 * they must run after such a fetch. Delete and renewal results go back through the view contract,
 * and every subscription is held in one CompositeDisposable that is disposed when the view is
 * destroyed.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankVerificationResultModel;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Serves as the screen's presenter and also implements the interactor interface. The view and
 * gateway are fixed at construction, while the registration data stays null until an auto-debit
 * result reaches AccountListObserver.
 */
public class AutoDebitAccountListingV2Presenter extends BaseViewModel implements AutoDebitAccountListingV2PresenterInterface, AutoDebitAccountListingV2InteractorInterface {

    private final AutoDebitAccountListingV2ContractInterface view;
    private final AutoDebitAccountListingV2GatewayInterface gateway;
    /**
     * Set only in AccountListObserver.onSuccess when the auto-debit half is present.
     * getAvailableLanguage, getOperationURL and both getWebRequestDataForAddingAccount overloads
     * dereference it, so they throw NullPointerException if called before then.
     */
    private AutoDebitRegistrationDTO autoDebitRegistrationRelatedData;
    private CompositeDisposable compositeDisposable;
    /**
     * Both LiveData fields are written with setValue from the observers, which run on the main
     * thread because each chain calls observeOn(AndroidSchedulers.mainThread()) before
     * subscribing.
     */
    private MutableLiveData<List<AutoDebitAccount>> autoDebitAccountListLiveData;
    private MutableLiveData<List<InboundAccount>> inboundAccountListLiveData;

    public AutoDebitAccountListingV2Presenter(AutoDebitAccountListingV2ContractInterface view, AutoDebitAccountListingV2GatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        this.autoDebitRegistrationRelatedData = null;
        this.compositeDisposable = new CompositeDisposable();
        this.autoDebitAccountListLiveData = new MutableLiveData<>();
        this.inboundAccountListLiveData = new MutableLiveData<>();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Once disposed, a CompositeDisposable disposes anything added later straight away, so
        // requests started after destruction are cancelled at once.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void getAllAccountRelatedData() {
        // zip waits for one result from each fetch and pairs them into an AccountDTO. A non-"0"
        // error code becomes an empty AutoDebitModel or an empty list, so a server-side failure in
        // one part still lets the other part show. Transport errors are not caught here, so either
        // stream failing ends the whole zip with an error.
        compositeDisposable.add(Observable.zip(getAutoDebitAccountList().flatMap((Function<GenericResponseDataModel<AutoDebitModel>, ObservableSource<AutoDebitModel>>) model -> {
            if (model.getErrorCode().equalsIgnoreCase("0")) {
                return Observable.just(model.getData());
            } else {
                return Observable.just(new AutoDebitModel());
            }
        }), getInboundAccountList()
                .flatMap((Function<GenericResponseDataModel<List<InboundAccount>>, ObservableSource<List<InboundAccount>>>) model -> {
                    if (model.getErrorCode().equalsIgnoreCase("0")) {
                        return Observable.just(model.getData());
                    } else {
                        return Observable.just(new ArrayList<>());
                    }
                }), AccountDTO::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AccountListObserver(view.getContext())));
    }

    /**
     * The request runs on the io scheduler, and the body is read and deserialized inside flatMap,
     * so parsing also stays off the main thread. The TypeToken keeps the generic
     * List<InboundAccount> type that Gson needs to build the nested list.
     */
    private Observable<GenericResponseDataModel<List<InboundAccount>>> getInboundAccountList() {
        Type type = new TypeToken<GenericResponseDataModel<List<InboundAccount>>>() {
        }.getType();
        return gateway.getInboundAccountsFromNetwork(gateway.getAuth(), gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .flatMap((Function<ResponseBody, ObservableSource<GenericResponseDataModel<List<InboundAccount>>>>) responseBody -> Observable.just(HttpClientV2.getDeserializer().fromJson(responseBody.string(), type)));
    }

    /**
     * Same pattern as getInboundAccountList, but keyed by gateway.getUserID() rather than
     * getUserIDNumber, and parsed into a single AutoDebitModel.
     */
    private Observable<GenericResponseDataModel<AutoDebitModel>> getAutoDebitAccountList() {
        Type type = new TypeToken<GenericResponseDataModel<AutoDebitModel>>() {
        }.getType();
        return gateway.getAutDebitAccountsFromNetwork(gateway.getAuth(), gateway.getUserID())
                .subscribeOn(Schedulers.io())
                .flatMap((Function<ResponseBody, ObservableSource<GenericResponseDataModel<AutoDebitModel>>>) responseBody -> Observable.just(HttpClientV2.getDeserializer().fromJson(responseBody.string(), type)));
    }

    @Override
    public void deleteAutoDebitAccount(AutoDebitAccount account) {
        // The row to delete is identified by the account's getKftcAccountId value. The observer
        // keeps the account object so the view can remove that exact object on success.
        compositeDisposable.add(gateway.deleteAccountFromNetwork(gateway.getAuth(), gateway.getUserID(), account.getKftcAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AutoDebitAccountDeleteObserver(account)));
    }

    @Override
    public ArrayList<KeyValueData> getAvailableLanguage() {
        // Returns the stored list reference itself, so changes the caller makes are seen by later
        // calls.
        return autoDebitRegistrationRelatedData.availableLanguages;
    }

    @Override
    @Deprecated
    public WebRequestModel getWebRequestDataForAddingAccount(String lang) {
        // Deprecated overload: uses the stored headers unchanged together with the caller's
        // language.
        return new WebRequestModel("Add Account", getOperationURL(lang), autoDebitRegistrationRelatedData.requiredHeader);
    }

    @Override
    public WebRequestModel getWebRequestDataForAddingAccount(BankVerificationResultModel model) {
        // The verification headers are added into the stored header list itself. They stay there
        // and are sent again by later calls until the next successful fetch replaces the
        // registration data.
        autoDebitRegistrationRelatedData.requiredHeader.addAll(model.getRequiredHeaders());
        return new WebRequestModel("Add Account",
                getOperationURL(model.getPreferredLanguage()),
                autoDebitRegistrationRelatedData.requiredHeader);
    }

    @Override
    public void proceedToRenewToken(KeyValueData data) {
        // The key of the chosen KeyValueData becomes the lang query value. The URL and headers
        // come from the renewal response, not from the stored registration data.
        compositeDisposable.add(gateway.checkAutoDebitAccountForRenewal(gateway.getAuth(), gateway.getUserID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AutoDebitAccountRenewCheckObserver(data.getKey())));
    }

    @Override
    public LiveData<List<AutoDebitAccount>> subscribeToAutoDebitAccountFetchinEvent() {
        // Exposes the mutable field as read-only LiveData. Observers receive the latest list,
        // including the trailing entry that AccountListObserver appends.
        return autoDebitAccountListLiveData;
    }

    @Override
    public LiveData<List<InboundAccount>> subscribeToInboundAccountFetchinEvent() {
        return inboundAccountListLiveData;
    }

    @Override
    public void deleteInboundAccount(InboundAccount account) {
        // Inbound deletion uses the ID-number identifier and the account's getId value, while
        // auto-debit deletion uses getUserID.
        compositeDisposable.add(gateway.deleteInboundAccount(gateway.getAuth(), gateway.getUserIDNumber(), account.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new InboundAccountDeleteObserver()));
    }

    @Override
    public void getAutoDebitData() {
        // Unlike getAllAccountRelatedData, a non-"0" error code here becomes an error signal
        // carrying the server message. The inbound half of the AccountDTO is null, so only the
        // auto-debit LiveData and registration data change.
        compositeDisposable.add(getAutoDebitAccountList().flatMap((Function<GenericResponseDataModel<AutoDebitModel>,
                ObservableSource<AccountDTO>>) model -> {
            if (model.getErrorCode().equalsIgnoreCase("0")) {
                return Observable.just(new AccountDTO(model.getData(), null));
            } else {
                return Observable.error(new Throwable(model.getMsg()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AccountListObserver(view.getContext())));
    }

    @Override
    public void getInboundData() {
        // Mirror of getAutoDebitData for inbound accounts. InboundAccountDeleteObserver also uses
        // it as its refresh callback, and it leaves the auto-debit LiveData and registration data
        // untouched.
        compositeDisposable.add(getInboundAccountList().flatMap((Function<GenericResponseDataModel<List<InboundAccount>>, ObservableSource<AccountDTO>>) model -> {
            if (model.getErrorCode().equalsIgnoreCase("0")) {
                return Observable.just(new AccountDTO(null, model.getData()));
            } else {
                return Observable.error(new Throwable(model.getMsg()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AccountListObserver(view.getContext())));
    }

    /**
     * Strips the literal "&lang=" from the stored post URL and appends the requested language. For
     * example, postUrl "p?a=1&lang=" with lang "en" gives "p?a=1&lang=en".
     */
    public String getOperationURL(String lang) {
        return removeUnusedQueryParam(autoDebitRegistrationRelatedData.postUrl) + "&lang=" + lang;
    }

    private String removeUnusedQueryParam(String url) {
        // replaceAll treats "&lang=" as a regular expression, but it has no special characters, so
        // every exact occurrence is removed. Only the key and the equals sign go; any text after
        // them stays.
        return url.replaceAll("&lang=", "");
    }

    /**
     * Shared by all three fetch methods. Either half of the AccountDTO may be null, and each half
     * is handled on its own.
     */
    public class AccountListObserver extends CommonObserverDirectResponse<AccountDTO> {

        public AccountListObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(AccountDTO model) {
            if (model.getAutoDebitRelatedData() != null) {
                // The registration data is replaced on every auto-debit result that reaches here.
                // That includes the empty AutoDebitModel that getAllAccountRelatedData substitutes
                // on a server error code, in which case the header, language and URL come from
                // whatever that model holds.
                autoDebitRegistrationRelatedData = new AutoDebitRegistrationDTO(model.getAutoDebitRelatedData().getHeader(),
                        model.getAutoDebitRelatedData().getLanguage(),
                        model.getAutoDebitRelatedData().getURL());
                // An AutoDebitAccount built from null is appended after the server's accounts
                // before publishing, so observers get one more entry than the response had. The
                // inbound list below gets the same treatment.
                model.getAutoDebitRelatedData().getAccountList().add(new AutoDebitAccount(null));
                autoDebitAccountListLiveData.setValue(model.getAutoDebitRelatedData().getAccountList());
            }
            if (model.getInboundAccountList() != null) {
                model.getInboundAccountList().add(new InboundAccount(null));
                inboundAccountListLiveData.setValue(model.getInboundAccountList());
            }
        }

        @Override
        protected void onFailed(int code, String error) {
            // A 401 clears the stored user data through the gateway before the error dialog is
            // shown; any other status only shows the dialog.
            if (code == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(code, error);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }

    }


    /**
     * Holds the header list, language list and post URL from the last auto-debit result. The
     * enclosing presenter reads the private fields directly.
     */
    public static class AutoDebitRegistrationDTO {
        private List<KeyValueData> requiredHeader;
        private ArrayList<KeyValueData> availableLanguages;
        private String postUrl;

        public AutoDebitRegistrationDTO(List<KeyValueData> requiredHeader, ArrayList<KeyValueData> availableLanguages, String postUrl) {
            this.requiredHeader = requiredHeader;
            this.availableLanguages = availableLanguages;
            this.postUrl = postUrl;
        }

        public List<KeyValueData> getRequiredHeader() {
            return requiredHeader;
        }

        public ArrayList<KeyValueData> getAvailableLanguages() {
            return availableLanguages;
        }

        public String getPostUrl() {
            return postUrl;
        }
    }

    /**
     * On error code "0", builds the renewal URL the same way getOperationURL does, but from the
     * response's URL and with the language captured at construction.
     */
    public class AutoDebitAccountRenewCheckObserver extends CommonObserverResponse<AutoDebitModel> {
        private final String lang;

        public AutoDebitAccountRenewCheckObserver(String lang) {
            super(view.getContext());
            this.lang = lang;
        }

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(AutoDebitModel.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<AutoDebitModel> model) {
            // A null model is dropped without any message to the user.
            if (model != null) {
                if (model.getErrorCode().equalsIgnoreCase("0")) {
                    String url = removeUnusedQueryParam(model.getData().getURL()) + "&lang=" + lang;
                    WebRequestModel data = new WebRequestModel("Renew Account", url, model.getData().getHeader());
                    view.redirectToKFTCForAccRenewal(data);
                } else {
                    view.showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(statusCode, errorMessage);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    /**
     * Keeps the requested account so that, on error code "0", the view can remove that same
     * object. The toast text comes from the data payload, while the failure popup uses the
     * top-level message.
     */
    public class AutoDebitAccountDeleteObserver extends CommonObserverResponse<MessageResponseDataModel> {
        private final AutoDebitAccount accountToBeDeleted;

        AutoDebitAccountDeleteObserver(AutoDebitAccount account) {
            super(view.getContext());
            accountToBeDeleted = account;
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> model) {
            if (model != null) {
                if (model.getErrorCode().equalsIgnoreCase("0")) {
                    view.showToastMessage(model.getData().getMsg());
                    view.onAutoDebitAccountDeletedSuccessfully(accountToBeDeleted);
                } else {
                    view.showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            if (statusCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(statusCode, errorMessage);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    /**
     * On success the popup gets a callback that reruns getInboundData to refresh the inbound list.
     * Unlike the other observers, onFailed here shows the dialog for a 401 without clearing user
     * data.
     */
    public class InboundAccountDeleteObserver extends CommonObserverResponse<MessageResponseDataModel> {
        public InboundAccountDeleteObserver() {
            super(view.getContext());
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> model) {
            if (model != null) {
                if (model.getErrorCode().equalsIgnoreCase("0")) {
                    view.showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.SUCCESS, type -> getInboundData());
                } else {
                    view.showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int statusCode, String errorMessage) {
            view.showNetworkErrorDlg(statusCode, errorMessage);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    /**
     * Carries one fetch result. getAllAccountRelatedData fills both halves, while getAutoDebitData
     * and getInboundData leave the other half null, which is what AccountListObserver checks.
     */
    static class AccountDTO {
        private final AutoDebitModel autoDebitRelatedData;
        private final List<InboundAccount> inboundAccountList;

        public AccountDTO(AutoDebitModel autoDebitRelatedData, List<InboundAccount> inboundAccountList) {
            this.autoDebitRelatedData = autoDebitRelatedData;
            this.inboundAccountList = inboundAccountList;
        }

        public AutoDebitModel getAutoDebitRelatedData() {
            return autoDebitRelatedData;
        }

        public List<InboundAccount> getInboundAccountList() {
            return inboundAccountList;
        }
    }
}
