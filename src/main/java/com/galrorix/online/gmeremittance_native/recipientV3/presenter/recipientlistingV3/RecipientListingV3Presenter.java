/*
 * Drives the recipient listing screen. It fetches recipients and payment sources through the
 * gateway on an io thread and delivers the response on the main thread to an observer. That
 * observer caches both lists and pushes the recipients to the view. Searches filter the cached
 * list locally. Picking a recipient opens payment-source selection or prompts an edit. A delete or
 * a finished edit triggers a full reload, and after an edit a follow-up task finds the edited
 * recipient by id and offers to send money. Each subscription goes into one CompositeDisposable.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.RecipientRelatedDataModelV3;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredDataV3;
import com.galrorix.online.gmeremittance_native.util.lokalise.LokaliseUtilKt;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecipientListingV3Presenter extends BasePresenter implements RecipientListingV3PresenterInterface {

    /**
     * Collects every network subscription this presenter starts, for loads and deletes alike.
     */
    CompositeDisposable compositeDisposable;
    private final RecipientListingV3InteractorInterface.RecipientListingV3GatewayInterface gateway;
    private final RecipientListingV3ContractInterface view;
    /**
     * Replaced by RecipientListingV3Observer on each successful load and null before the first
     * one. Search and lookup by id read only this cached list.
     */
    private List<ReceiverInfoV3Model> availableRecipientList;
    private List<AutoDebitAccount> availablePaymentSources;
    private ReceiverInfoV3Model selectedRecipient;
    /**
     * The recipient whose money transfer is being prepared, set by saveSelectedRecipientInfomation
     * or searchReceiverById and read by getSendMoneyRequiredData.
     */
    private ReceiverInfoV3Model selectedRecipientInfoModel;

    public RecipientListingV3Presenter(RecipientListingV3ContractInterface view, RecipientListingV3InteractorInterface.RecipientListingV3GatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getAllRecipientList(String fromDate, String toDate, Runnable task) {
        // Auth and user id are read from the gateway at call time. The task runs only after a
        // successful load, never on a server or network error.
        compositeDisposable.add(gateway.getAllRecipientFromNetwork(gateway.getAuth(), gateway.getUserIDNumber(), fromDate, toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RecipientListingV3Observer(task)));
    }

    @Override
    public void deleteRecipient(String receiverId) {
        // On success the delete observer shows a popup whose confirmation reloads the whole list.
        compositeDisposable.add(gateway.deleteRecipientFromNetwork(gateway.getAuth(), gateway.getUserIDNumber(), receiverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RecipientDeleteObserver(view.getContext())));
    }

    @Override
    public void saveSelectedRecipientInformationForSendMoney(ReceiverInfoV3Model selectedRecipient) {
        this.selectedRecipient = selectedRecipient;
    }

    @Override
    public void searchForReciever(String recipientKeyword) {
        // Before the first successful load there is nothing to filter, so the view is left
        // untouched.
        if(availableRecipientList != null) {
            // An empty keyword restores the full cached list and hides the empty-result view.
            if(recipientKeyword.length() >0) {
                List<ReceiverInfoV3Model> filterRecipientList = new ArrayList<>();
                for(ReceiverInfoV3Model recipient: availableRecipientList) {
                    // The match is a case-insensitive substring of the full name. For example,
                    // keyword "an" matches "Anna", and recipients with a null full name never
                    // match.
                    if(recipient.getFullName() != null && recipient.getFullName().toLowerCase().contains(recipientKeyword.toLowerCase()))
                        filterRecipientList.add(recipient);
                }
                if(filterRecipientList.size() > 0)
                    view.showNoRecipientFoundView(false);
                else
                    view.showNoRecipientFoundView(true);
                // The false flag marks these as local search results, per the view contract.
                view.showAllRecipientToUser(filterRecipientList, false);
            } else {
                view.showNoRecipientFoundView(false);
                view.showAllRecipientToUser(availableRecipientList, false);
            }

        }
    }

    @Override
    public SendMoneyRequiredDataV3 getSendMoneyRequiredData(AutoDebitAccount selectedPaymentSource) {
        return new SendMoneyRequiredDataV3(selectedRecipientInfoModel, selectedPaymentSource);
    }

    @Override
    public void saveSelectedRecipientInfomation(ReceiverInfoV3Model selectedRecipient) {
        // Only a recipient that has a payment method and an unchanged partner goes straight to
        // payment-source selection. Otherwise the user is asked to edit the recipient first and
        // nothing is stored.
        if((selectedRecipient.getPaymentMethod() != null) && !selectedRecipient.hasPartnerChanged()) {
            selectedRecipientInfoModel = selectedRecipient;
            view.showPaymentSourceSelection(availablePaymentSources);
        } else {
            // The bank prompt is used when the payment method is missing or has an id. The profile
            // prompt is used only when a payment method exists with a null id.
            String promptText = selectedRecipient.getPaymentMethod() == null || selectedRecipient.getPaymentMethod().getId() != null ?
                    LokaliseUtilKt.getLokaliseResources(view.getContext(), "recipient_bank_update_prompt_text"): LokaliseUtilKt.getLokaliseResources(view.getContext(), "recipient_profile_update_prompt_text");
            view.promptToEditRecipient(new GenericPromptDialog.GenericDialogPromptListener() {
                @Override
                public void onPositiveBtnPressed() {
                    view.proceedToEditRecipient(selectedRecipient);
                }

                // Declining the prompt does nothing, so no recipient is selected.
                @Override
                public void onNegativeBtnPressed() {

                }
            }, promptText);
        }
    }

    private void searchReceiverById(String receiverId) {
        // Needs a loaded, non-empty list and a non-null id. The first receiver whose id matches,
        // ignoring case, wins, and the return stops the loop.
        if(availableRecipientList != null && availableRecipientList.size() > 0 && receiverId != null) {
            for(ReceiverInfoV3Model receiver : availableRecipientList) {
                if(receiverId.equalsIgnoreCase(receiver.getReceiverId())) {
                    selectedRecipientInfoModel = receiver;
                    String successMsg = getStringfromStringId(view.getContext(), "recipient_add_success_message_text");
                    // Every "xxx" in the localized message becomes the receiver's display name.
                    successMsg = successMsg.replace("xxx", getReceiverName(receiver));
                    view.promptToSendMoney(new GenericPromptDialog.GenericDialogPromptListener() {
                        @Override
                        public void onPositiveBtnPressed() {
                            view.showPaymentSourceSelection(availablePaymentSources);
                        }

                        @Override
                        public void onNegativeBtnPressed() {

                        }
                    }, successMsg);
                    return;
                }
            }
        }
    }

    /**
     * Uses the first non-empty of full name, first name, local full name and local first name, or
     * "" if all are null or empty. For example, full name "" and first name "Ram" gives "Ram".
     */
    private String getReceiverName(ReceiverInfoV3Model receiver) {
        return receiver.getFullName() != null && receiver.getFullName().length() > 0 ? receiver.getFullName():
         receiver.getFirstName() != null && receiver.getFirstName().length() > 0 ? receiver.getFirstName():
         receiver.getLocalFullName() != null && receiver.getLocalFullName().length() > 0 ? receiver.getLocalFullName():
         receiver.getLocalFirstName() != null && receiver.getLocalFirstName().length() > 0 ? receiver.getLocalFirstName(): "";
    }

    @Override
    public void onRecipentUpdatedSucesss(String selectedReceiverId) {
        // The lookup runs only after the reloaded list has been cached, so the edited recipient is
        // found in fresh data.
        getAllRecipientList("", "", new Runnable() {
            @Override
            public void run() {
                searchReceiverById(selectedReceiverId);
            }
        });
    }

    public class RecipientListingV3Observer extends CommonObserverResponse<RecipientRelatedDataModelV3> {

        private final Runnable task;
        public RecipientListingV3Observer(Runnable task) {
            super(view.getContext());
            this.task = task;
        }

        @Override
        protected Type getDataType() {
            // Supplies the RecipientRelatedDataModelV3 type that CommonObserverResponse uses for
            // the response data.
            return TypeToken.getParameterized(RecipientRelatedDataModelV3.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<RecipientRelatedDataModelV3> response) {
            // Error code "0" means success. Both cached lists are replaced before the view update
            // and before the follow-up task runs.
            if(response.getErrorCode().equalsIgnoreCase("0")) {
                availableRecipientList = response.getData().getRecipientList();
                availablePaymentSources = response.getData().getAccountList();
                view.showAllRecipientToUser(availableRecipientList, true);
                if(task != null)
                    task.run();
            }
            else {
                // On a server-side error, closing the popup exits the screen.
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, isPositiveBtnPressed -> {
                    view.exitView();
                });
            }
        }

        @Override
        protected void onFailed(int networkErrorCode, String msg) {
            // A 401 clears the stored user data before the error dialog is shown.
            if(networkErrorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(networkErrorCode, msg);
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

    public class RecipientDeleteObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public RecipientDeleteObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            if(response.getErrorCode().equalsIgnoreCase("0")) {
                // Confirming the success popup reloads the list with no follow-up task, so the
                // deleted recipient disappears.
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.SUCCESS, isPositiveBtnPres -> {
                    getAllRecipientList("", "", null);
                });
            }
            else {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        protected void onFailed(int networkErrorCode, String msg) {
            if(networkErrorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(networkErrorCode, msg);
        }

        /**
         * Deletes show no progress indicator.
         */
        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }
    }
}
