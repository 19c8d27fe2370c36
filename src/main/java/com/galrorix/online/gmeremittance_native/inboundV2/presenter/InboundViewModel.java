/*
 * Drives an inbound remittance flow in which the user picks a payment partner, enters a
 * transaction number, reviews remit and receiver details, chooses a bank account and redeems the
 * transaction after authentication. Each network call goes through a gateway on an IO scheduler,
 * has its result delivered on the main thread, and ends in one of the inner observers, which
 * either push data into LiveData for the view or call the view contract for popups, navigation and
 * logout. Selection state is kept in fields shared between steps: selectedPartner, then
 * selectedTxn, then recDetail and selectedRemitDetail, and finally selectedBank. Each later call
 * reads these fields without checking them, so the steps must run in that order. Network
 * subscriptions and the text-watching subscription are held in two composite disposables that are
 * cleared together when the view model is cleared.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.presenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.inboundV2.gateway.InboundGateway;
import com.galrorix.online.gmeremittance_native.inboundV2.model.InboundRemitDetailDTO;
import com.galrorix.online.gmeremittance_native.inboundV2.model.PartnerDTO;
import com.galrorix.online.gmeremittance_native.inboundV2.model.PartnerListResponse;
import com.galrorix.online.gmeremittance_native.inboundV2.model.ReceiverDetailDTO;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.security.model.GMETxnParam;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponseV2;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.InboundApiObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InboundViewModel extends BaseViewModel implements InboundPresenterInterface {

    /**
     * Base prefix for an embedded document viewer; prepareToShowDetail appends the receiver detail
     * URL to it unchanged, with no encoding.
     */
    private static final String GOOGLE_PDF_VIEWIER_URL = "https://docs.google.com/gview?embedded=true&url=";
    private final InboundViewContract view;
    private final InboundGateway gateway;
    private final AutoDebitAccountListingV2InteractorInterface.AutoDebitAccountListingV2GatewayInterface
            bankListingGateway;
    /**
     * Holds every network subscription started here, so that onCleared can dispose any request
     * still in flight.
     */
    private final CompositeDisposable apiSubs;
    /**
     * Holds the subscription made in getValidSearchTxnLiveData, which is kept apart from the
     * network calls.
     */
    private final CompositeDisposable viewSubs;
    private final MutableLiveData<List<PartnerDTO>> partnerDTOLiveData;
    private final MutableLiveData<InboundRemitDetailDTO> inboundRemitDetailLiveData;
    private final MutableLiveData<ReceiverDetailDTO> receiverDetailLiveData;
    private MutableLiveData<List<InboundAccount>> bankListLiveData;
    private final MutableLiveData<Boolean> validTxnSearchLiveData;

    /**
     * Last receiver detail set by ReceiverDetailObserver on success. It stays null until that
     * observer runs, and prepareToShowDetail dereferences it.
     */
    private ReceiverDetailDTO recDetail;
    private PartnerDTO selectedPartner;
    private InboundRemitDetailDTO selectedRemitDetail;
    /**
     * Set only as a side effect of validateTxnNo and read by fetchRemitDetail and
     * performRedeemTxn.
     */
    private String selectedTxn;
    private InboundAccount selectedBank;

    public InboundViewModel(InboundViewContract view, InboundGateway gateway,
                            AutoDebitAccountListingV2InteractorInterface.AutoDebitAccountListingV2GatewayInterface
                                    bankListingGateway) {
        this.view = view;
        this.gateway = gateway;
        this.bankListingGateway = bankListingGateway;
        this.apiSubs = new CompositeDisposable();
        this.viewSubs = new CompositeDisposable();
        this.partnerDTOLiveData = new MutableLiveData<>();
        this.inboundRemitDetailLiveData = new MutableLiveData<>();
        this.receiverDetailLiveData = new MutableLiveData<>();
        this.bankListLiveData = new MutableLiveData<>();
        this.validTxnSearchLiveData = new MutableLiveData<>();
    }

    @Override
    public LiveData<List<PartnerDTO>> getPartnerListLiveData() {
        return partnerDTOLiveData;
    }

    @Override
    public LiveData<InboundRemitDetailDTO> getInboundRemitDetailLiveData() {
        return inboundRemitDetailLiveData;
    }

    @Override
    public LiveData<ReceiverDetailDTO> getRecieverDetailLiveData() {
        // Each call starts a new receiver detail request as well as returning the LiveData.
        // selectedPartner must already be set by onPaymentPartnerSelected, or getReceiverDetails
        // dereferences null.
        getReceiverDetails();
        return receiverDetailLiveData;
    }

    @Override
    public ReceiverDetailDTO getRecieverDetail() {
        return recDetail;
    }

    @Override
    public void cleanResourcesForSearchTxn() {
        this.selectedTxn = null;
        this.validTxnSearchLiveData.setValue(false);
        receiverDetailLiveData.setValue(ReceiverDetailDTO.setDefaultValues(getStringfromStringId(R.string
                .na_text)));
    }

    @Override
    public void cleanResourcesForTxnDetail() {
        this.selectedBank = null;
        this.selectedRemitDetail = null;
    }

    @Override
    public void fetchPartnerList() {
        // The progress indicator is shown on subscribe and hidden in doFinally, so it is also
        // dismissed on error or disposal. The result lands in PartnerListObserver.
        apiSubs.add(gateway.getPartnerList(gateway.getAuth(), gateway.getUserIDNumber())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new PartnerListObserver()));
    }

    @Override
    public void fetchRemitDetail() {
        // Needs both selectedPartner and selectedTxn set beforehand, by partner selection and a
        // non-empty transaction number. The response is handled by InboundRemitDetailObserver,
        // which also stores selectedRemitDetail for the redeem step.
        apiSubs.add(gateway.getRemitDetail(gateway.getAuth(),
                        gateway.getUserIDNumber(),
                        selectedPartner.getId(),
                        selectedPartner.getName(),
                        selectedTxn)
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new InboundRemitDetailObserver()));
    }

    @Override
    public void fetchBankList() {
        // Account listing comes from the separate bank-listing gateway, but auth and user ID still
        // come from the inbound gateway. BankListObserver delivers the result.
        apiSubs.add(bankListingGateway.getInboundAccountsFromNetwork(gateway.getAuth(), gateway.getUserIDNumber())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new BankListObserver()));
    }

    @Override
    public void prepareToShowDetail() {
        // recDetail must be non-null here. A prior successful or placeholder receiver fetch
        // provides it; otherwise this line throws.
        WebRequestModel model = new WebRequestModel(getStringfromStringId(R.string.detail_text),
                GOOGLE_PDF_VIEWIER_URL + recDetail.getDetailInfoUrl(), null);
        view.showPDFViewerScreen(model);
    }

    @Override
    public void redeemTransaction(InboundAccount selectedBank) {
        // Stored before authentication starts, because performRedeemTxn reads the field later from
        // the success callback instead of taking the account as a parameter.
        this.selectedBank = selectedBank;
        // The view's context is cast to AppCompatActivity, so this requires the view to be backed
        // by one. Wallet-based payment-source auth with fallback is prompted, and only a
        // successful result triggers the redeem call.
        GMEAuthManager.getGmeAuthManager((AppCompatActivity) view.getContext())
                .fromPaymentSource(GMETxnParam.forWalletBasedPaymentSource()
                        .enableFallbackAuth())
                .setListener(new GMEAuthManager.GMEAuthListener() {
                    @Override
                    public void onGMEAuthSuccess(GMEAuthSuccessResult result) {
                        performRedeemTxn(result.getResult(), result.isBiometricUsed());
                    }

                    @Override
                    public void onGMEAuthFailed(GMEAuthFailedResult result) {
                        view.showToastMessage(result.getFailedReason());
                    }

                    @Override
                    public void onGMEAuthCancelled() {

                    }
                })
                .advancePrompt();
    }

    /**
     * Combines the auth token from the prompt with state gathered by earlier steps: the process
     * and session IDs from the remit detail, the partner, the transaction number and the chosen
     * bank's code and account. Any of these still null throws before the request is built.
     */
    private void performRedeemTxn(String authToken, boolean biometricUsed) {
        apiSubs.add(gateway.redeemInboundTxn(gateway.getAuth(),
                        authToken,
                        selectedRemitDetail.getProcessId(),
                        gateway.getUserIDNumber(),
                        selectedPartner.getId(),
                        selectedPartner.getName(),
                        selectedTxn,
                        selectedRemitDetail.getSessionId(),
                        selectedBank.getBankCode(),
                        selectedBank.getAccountNo(),
                        biometricUsed)
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new TxnCompleteObserver()));
    }

    @Override
    public LiveData<List<InboundAccount>> getBankListLiveData() {
        return bankListLiveData;
    }

    @Override
    public void deleteInboundAccount(InboundAccount accountToBeRemoved) {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    protected void onCleared() {
        // clear disposes current subscriptions but leaves the containers usable, then the base
        // class cleanup runs.
        apiSubs.clear();
        viewSubs.clear();
        super.onCleared();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onPaymentPartnerSelected(PartnerDTO selectedPartner) {
        // Stores the partner that later requests depend on, then moves the view to transaction
        // search.
        this.selectedPartner = selectedPartner;
        view.showTxnSearchScreen();
    }

    @Override
    public LiveData<Boolean> getValidSearchTxnLiveData(Observable<CharSequence> observable) {
        // Each emitted text is mapped through validateTxnNo, so valid input also updates
        // selectedTxn as a side effect. A new subscription is added on every call. Earlier ones
        // are not removed.
        viewSubs.add(observable.map(this::validateTxnNo)
                .subscribe(validTxnSearchLiveData::setValue));
        return validTxnSearchLiveData;
    }

    /**
     * Fetches receiver details for the selected partner. ReceiverDetailObserver always leaves
     * receiverDetailLiveData with either real data or N/A placeholders, except after unauthorized
     * access.
     */
    private void getReceiverDetails() {
        apiSubs.add(gateway.getReceiverDetail(gateway.getAuth(),
                gateway.getUserIDNumber(),
                selectedPartner.getId(),
                selectedPartner.getName())
                .doOnSubscribe(d -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new ReceiverDetailObserver()));
    }

    /**
     * Null or empty text returns false without touching selectedTxn, so a previously accepted
     * number is kept. For example, typing "12" stores "12" and returns true, and clearing the
     * field returns false while "12" remains stored.
     */
    private boolean validateTxnNo(CharSequence txt) {
        if (txt == null || txt.length() <= 0) {
            return false;
        }
        // Concatenating with "" converts the CharSequence to a String snapshot.
        this.selectedTxn = txt + "";
        return true;
    }

    /**
     * Treats both a missing and an empty partner list as service unavailable and closes the view
     * once the popup is dismissed. The flow cannot go on without a partner.
     */
    public class PartnerListObserver extends InboundApiObserverResponse<PartnerListResponse> {
        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(PartnerListResponse.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<PartnerListResponse> data) {
            // Guards each level of the response in order, so a null body, null data or null list
            // all take the same exit path.
            if (data == null ||
                    data.getData() == null ||
                    data.getData().getPartnerDTOList() == null) {
                view.showPopUpMessage(getStringfromStringId(R.string.inbound_service_unavailable),
                        CustomAlertDialog.AlertType.FAILED, alertType -> view.exitView());
                return;
            }
            if (data.getData().getPartnerDTOList().isEmpty()) {
                view.showPopUpMessage(getStringfromStringId(R.string.inbound_service_unavailable),
                        CustomAlertDialog.AlertType.FAILED, alertType -> view.exitView());
                return;
            }
            // Reached only with a non-empty list, so observers of partnerDTOLiveData never receive
            // null or an empty list from this observer.
            partnerDTOLiveData.setValue(data.getData().getPartnerDTOList());
        }

        @Override
        public void onFailed(String errorMessage) {
            view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, alertType -> view.exitView());
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> view.exitView());
        }

        @Override
        protected void unauthorizedAccess(String msg) {
            // Unlike the other observers' unauthorized paths, except ReceiverDetailObserver, this
            // one clears stored user data before asking the view to log out.
            gateway.clearAllUserData();
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.FAILED, alertType -> view.logout());
        }

    }

    public class InboundRemitDetailObserver extends GenericApiObserverResponseV2<InboundRemitDetailDTO> {

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(InboundRemitDetailDTO.class).getType();
        }

        /**
         * The error code picks one of three outcomes. "1" shows a failure popup and stores
         * nothing. "2" stores the detail, then shows an alert and opens the detail screen when the
         * alert is dismissed. Any other code stores the detail and opens the screen at once.
         */
        @Override
        protected void onSuccess(GenericResponseDataModel<InboundRemitDetailDTO> data) {
            String errorCode = data.getErrorCode();
            if ("1".equalsIgnoreCase(errorCode)) {
                view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                return;
            }
            // Set before the "2" check, so a warning response still supplies selectedRemitDetail
            // to a later redeem.
            inboundRemitDetailLiveData.setValue(data.getData());
            selectedRemitDetail = data.getData();
            if ("2".equalsIgnoreCase(errorCode)) {
                view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.ALERT, alertType -> {
                    view.showRemitDetailScreen();
                });
                return;
            }
            view.showRemitDetailScreen();

        }

        @Override
        public void onFailed(String errorMessage) {
            view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String msg) {
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.FAILED, alertType -> view.logout());
        }
    }

    /**
     * Hands the account list to the view with one extra trailing element.
     */
    public class BankListObserver extends GenericApiObserverResponseV2<List<InboundAccount>> {
        @Override
        protected void onSuccess(GenericResponseDataModel<List<InboundAccount>> data) {
            List<InboundAccount> list = data.getData();
            // A null list becomes empty here, so the add below has a list to work on.
            if (list == null) {
                list = new ArrayList<>();
            }
            // A null entry is always appended last, so the posted list has at least one element
            // and consumers must handle a null item. For example, two accounts from the server
            // produce a list of three whose last element is null.
            list.add(null);
            bankListLiveData.setValue(list);
        }

        @Override
        public void onFailed(String errorMessage) {
            view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String errorMessage) {
            view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String msg) {
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.FAILED, alertType -> view.logout());
        }

        @Override
        protected Type getDataType() {
            // Builds the generic List-of-InboundAccount type so the response data can be parsed
            // into a typed list rather than raw objects.
            return TypeToken.getParameterized(List.class, InboundAccount.class).getType();
        }
    }

    public class TxnCompleteObserver extends GenericApiObserverResponseV2<MessageResponseDataModel> {
        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> data) {
            // Only error code "0" counts as success. Its popup shows the receipt, using the
            // response's extra payload, once dismissed, and every other code shows the server
            // message as a failure.
            if ("0".equalsIgnoreCase(data.getErrorCode())) {
                view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.SUCCESS,
                        alertType -> view.showReceipt(data.getExtra()));
            } else {
                view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        public void onFailed(String errorMessage) {
            view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void unauthorizedAccess(String msg) {
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.FAILED, alertType -> view.logout());
        }
    }

    /**
     * Unlike the other observers, non-success paths here fall back to placeholder values instead
     * of leaving the screen without receiver data.
     */
    private class ReceiverDetailObserver extends GenericApiObserverResponseV2<ReceiverDetailDTO> {
        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(ReceiverDetailDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ReceiverDetailDTO> receiverDetailDTOGenericResponseDataModel) {
            // On code "0" the server data becomes recDetail. Any other code stores placeholders
            // built from the N/A string, so recDetail is non-null after any completed response.
            if ("0".equalsIgnoreCase(receiverDetailDTOGenericResponseDataModel.getErrorCode())) {
                recDetail = receiverDetailDTOGenericResponseDataModel.getData();
                receiverDetailLiveData.setValue(recDetail);
            } else {
                recDetail = ReceiverDetailDTO.setDefaultValues(getStringfromStringId(R.string.na_text));

                receiverDetailLiveData.setValue(recDetail);
            }
        }

        @Override
        public void onFailed(String errorMessage) {
            // On request failure the placeholders reach the LiveData only after the popup is
            // dismissed, and recDetail is left unchanged in this path.
            view.showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, alertType -> {
                receiverDetailLiveData.setValue(ReceiverDetailDTO.setDefaultValues(getStringfromStringId(R.string
                        .na_text)));
            });
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, alertType -> {
                receiverDetailLiveData.setValue(ReceiverDetailDTO.setDefaultValues(getStringfromStringId(R.string
                        .na_text)));
            });
        }

        @Override
        protected void unauthorizedAccess(String msg) {
            // Stored user data is cleared before the logout popup, matching PartnerListObserver.
            gateway.clearAllUserData();
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.FAILED, alertType -> view.logout());
        }
    }

}
