/*
 * Validates the reset form and drives the reset request for the view. resetPassword builds a Basic
 * authorization value, calls the gateway on an IO thread and hands the result on the main thread
 * to ResetPassObserver, which reports back through the view. Every subscription is held in one
 * CompositeDisposable, and onViewDestroyed disposes it so results stop reaching a destroyed view.
 */
package com.galrorix.online.gmeremittance_native.resetpassV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.resetpassV2.gateway.ResetPassV2Gateway;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPassV2Presenter extends BasePresenter implements ResetPassV2PresenterInterface, ResetPassV2InteractorInterface {
    CompositeDisposable compositeDisposable;
    private final ResetPassV2ContractInterface view;
    private final ResetPassV2Gateway gateway;

    public ResetPassV2Presenter(ResetPassV2ContractInterface view, ResetPassV2Gateway gateway) {
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
        this.view = view;
    }

    @Override
    public void resetPassword(String email, String dob) {

        // Joins the client id, client secret and the device id from the app metadata with colons,
        // then Base64-encodes the result; the next line prefixes it with "Basic ".
        String authorization = Utils.toBase64("YOUR_CLIENT_ID"+":"+"YOUR_CLIENT_SECRET"+":"+GmeApplication.getAppRelatedMetaData(view.getContext()).getDeviceId());
        String authorizationToken = "Basic" + " " + authorization;
        // Adding to the composite ties this request's lifetime to the view, so onViewDestroyed can
        // cancel it.
        compositeDisposable.add(
                gateway.resetPassV2(authorizationToken,email,dob)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResetPassObserver(view.getContext()))
        );

    }

    @Override
    public boolean validateAll(String email, String dob) {
        // Both checks run before they are combined, so each field's error display is refreshed
        // even when the other field is invalid; combining the calls with && would skip the second
        // one.
        boolean isValidEmail = validateEmail(email);
        boolean isDobValid = validateDob(dob);
        return isValidEmail && isDobValid;
    }

    private boolean validateEmail(String email) {
        if (!Utils.isValidEmail(email)) {
            view.showIncorrectEmail(getStringfromStringId(view.getContext(),"email_valid_error"));
            return false;
        } else {
            // Passing null replaces any error text shown from an earlier failed attempt.
            view.showIncorrectEmail(null);
            return true;
        }
    }

    private boolean validateDob(String dob) {
        return  true;
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        if (compositeDisposable!=null&!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }

    /**
     * Inner class so its callbacks can reach the presenter's view and gateway directly.
     */
    public class ResetPassObserver extends CommonObserverResponse<Object> {

        public ResetPassObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<Object> t) {
            if (t!=null){
            // An error code of "0" means success: the popup's callback closes the screen. Any
            // other code shows a failure popup with no callback, which leaves the form open for
            // another try.
            if (t.getErrorCode().equalsIgnoreCase("0")) {
                view.showPopUpMessage(t.getMsg(), CustomAlertDialog.AlertType.SUCCESS, alertType -> {
                    view.exitView();
                });
            } else {
                view.showPopUpMessage(t.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }}
        }

        @Override
        protected void onFailed(int errorCode, String errorMsg) {
            // A 401 response makes the gateway clear all stored user data before the error dialog
            // is shown.
            if(errorCode==401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, errorMsg);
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
}
