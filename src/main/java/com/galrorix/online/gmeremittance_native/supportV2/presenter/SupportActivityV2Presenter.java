/*
 * Drives the support message screen from an int request type: 1 selects cancellation, 2 amendment,
 * and anything else a general message. The type sets the subject field, chooses which inputs
 * validation requires, and picks the gateway call that sendMessage makes. Each call is subscribed
 * on the io scheduler, delivered on the main thread, and added to compositeDisposable.
 * SupportObserver turns the result into progress display, a success popup that closes the screen,
 * an error popup, or a network error dialog. sendMessage does no checks of its own, so
 * validateSubject is what stops empty fields from being sent.
 */
package com.galrorix.online.gmeremittance_native.supportV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SupportActivityV2Presenter extends BasePresenter implements SupportActivityV2PresenterInterface, SupportActivityV2InteractorInterface {

    SupportActivityV2ContractInterface view;
    SupportActivityV2GatewayInterface gateway;
    /**
     * Collects each request's subscription so they can be disposed together.
     */
    private final CompositeDisposable compositeDisposable;

    public SupportActivityV2Presenter(SupportActivityV2ContractInterface view,
                                      SupportActivityV2GatewayInterface gateway) {

        this.view = view;
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
    }

    // request types: 1 = cancellation, 2 = amendment, anything else = general request
    @Override
    public void generateApporpirateView(int requestType) {
        // For 1 and 2 the subject is preset from a string resource and locked. For any other value
        // it is cleared and left editable, e.g. 5 gives an empty, editable subject. Listing
        // default first does not change which values the cases catch.
        switch (requestType){
            default:
                view.updateSubject("");
                view.disableSubjectView(false);
                break;
            case 2:
                view.updateSubject(getStringfromStringId(view.getContext(),"request_for_amendment_text"));
                view.disableSubjectView(true);
                break;
            case 1:
                view.updateSubject(getStringfromStringId(view.getContext(),"request_for_cancellation_text"));
                view.disableSubjectView(true);
                break;
        }
    }

    @Override
    public boolean validateSubject(int type, String control, String tranid, String subject, String message) {
        // Types 1 and 2 need all four fields, while other types need only subject and message. The
        // helpers take message before subject, so the order of the arguments is swapped here to
        // match their parameters.
        switch (type){
            case 2:
                return validateSpecificRequest(control, tranid, message, subject);
            case 1:
                return validateSpecificRequest(control, tranid, message, subject);
            default:
                return validateGeneralRequest(message, subject);
        }
    }

    /**
     * Checks the subject first, so when both are empty only the subject toast shows. Only null or
     * length 0 fails, so a string of spaces passes.
     */
    private boolean validateGeneralRequest(String message, String subject) {
        if(subject == null  || subject.length() < 1){
            view.showToastMessage(getStringfromStringId(view.getContext(), "no_subject_error_text"));
             return false;
        }else if(message == null || message.length() < 1){
            view.showToastMessage(getStringfromStringId(view.getContext(), "no_message_body_text"));
            return false;
        }

        return true;

    }

    /**
     * Checks subject, message, control number and transaction id in that order and stops at the
     * first empty one with a single toast. For example, control "" with tranid "" shows only the
     * control number error.
     */
    private boolean validateSpecificRequest(String control, String tranid, String message, String subject) {

        if(subject == null  || subject.length() < 1){
            view.showToastMessage(getStringfromStringId(view.getContext(), "no_subject_error_text"));
            return false;
        }else if(message == null || message.length() < 1){
            view.showToastMessage(getStringfromStringId(view.getContext(), "no_message_body_text"));
            return false;
        }else if(control == null || control.length() < 1){
            view.showToastMessage(getStringfromStringId(view.getContext(), "no_control_id_error_text"));
            return false;
        }else if(tranid == null || tranid.length() < 1){
            view.showToastMessage(getStringfromStringId(view.getContext(), "no_transaction_id_error_text"));
            return false;
        }
        return true;
    }

    @Override
    public void sendMessage(int type, String controlNo, String tranId,
                            String message, String subject) {

        // Same type mapping as generateApporpirateView and validateSubject, so all three must
        // change together.
        switch (type){
            case 2:
                performAmmendmentRequest(controlNo, tranId, message, subject);
                break;
            case 1:
                performCancellationRequest(controlNo, tranId,
                        message, subject);
                break;
            default:
                 performNormalRequest(subject, message);
        }
    }

    /**
     * Auth and user id are read from the gateway at send time and are not held by the presenter.
     */
    private void performNormalRequest(String subject, String message) {
        compositeDisposable.add(
                gateway.performNormalRequest(gateway.getAuth(),gateway.getUserID(),
                                message,subject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SupportObserver(view.getContext()))
        );
    }

    /**
     * subject is passed in the gateway's type position, which the gateway writes to the "subject"
     * key.
     */
    private void performAmmendmentRequest(String controlNo, String tranId, String message, String subject) {
        compositeDisposable.add(
                gateway.performAmmendmentRequest(gateway.getAuth(),gateway.getUserID(),
                         controlNo, tranId,
                                 message, subject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SupportObserver(view.getContext()))
        );
    }

    private void performCancellationRequest(String controlNo, String tranId, String message, String subject) {
        compositeDisposable.add(
                gateway.performCancellationRequest(gateway.getAuth(),gateway.getUserID(),
                        controlNo, tranId,
                        message, subject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SupportObserver(view.getContext()))
        );
    }

    /**
     * A non-static inner class, so it can reach this presenter's view and gateway. Each request
     * gets a new instance.
     */
    public class SupportObserver extends CommonObserverResponse<MessageResponseDataModel> {


        public SupportObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            // A null response shows nothing. Error code "0" counts as success: it shows the msg
            // from the data, and pressing the dialog action exits the view. Any other code shows
            // the top-level msg with no action listener, so the screen stays open for a retry.
            if (response != null) {
                if(response.getErrorCode().equalsIgnoreCase("0")){
                    view.showPopUpMessage(response.getData().getMsg(), CustomAlertDialog.AlertType.SUCCESS,
                            new CustomAlertDialog.CustomDialogActionListener() {
                                @Override
                                public void onCustomDialogActionPressed(CustomAlertDialog.AlertType type) {
                                    view.exitView();
                                }
                            });
                }else{
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int responseCode, String errorBody) {
            // A 401 clears the stored user data before the error dialog is shown.
            if(responseCode == 401){
               gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(responseCode, errorBody);
        }

        /**
         * Forwards the observer's progress start and stop to the view's indicator.
         */
        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }
}
