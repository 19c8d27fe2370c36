/*
 * Drives the withdraw screen. It loads refund settings through the gateway, shows the balance and
 * charge on the view, checks an entered amount against a minimum and a fixed maximum, then submits
 * the withdraw request. Both network calls run on the IO scheduler and report on the main thread
 * through inner observers that update the view. The loaded settings sit in a field shared by
 * validation and submission, so getRequiredData must succeed before a withdraw can be sent. All
 * subscriptions go into one CompositeDisposable, which is disposed when the view is destroyed.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.galrorix.online.gmeremittance_native.withdrawV2.model.RefundRelatedMetaDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

public class WithdrawV2Presenter extends BasePresenter implements WithdrawV2PresenterInterface, WithdrawV2InteractorInterface {

    private final WithdrawV2ContractInterface view;
    private final WithdrawV2GatewayInterface gateway;
    /**
     * Collects every subscription so that onViewDestroyed can cancel any call still in flight.
     */
    private final CompositeDisposable compositeDisposables;
    /**
     * Null until WithdrawRelatedDataObserver receives data with error code 0. Both validation and
     * the submit path read it.
     */
    private RefundRelatedMetaDataModel refundRelatedData;
    /**
     * Upper bound, checked after the minimum. For example, an amount parsing to 6500001 is
     * rejected with the amount_max_error_text string.
     */
    private final double MAX_SENDING_AMOUNT = 6500000D;

    public WithdrawV2Presenter(WithdrawV2ContractInterface view, WithdrawV2GatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        compositeDisposables = new CompositeDisposable();
        refundRelatedData = null;
    }

    @Override
    public void validateAndPerformAutoRefund(String withdrawAmount) {
        // The charge sent is taken from the last loaded settings and stripped by the same helper
        // as the amount. Until the settings have loaded, a press asks for them again.
        if (refundRelatedData == null) {
            getRequiredData();
            return;
        }
        if (validateAmount(withdrawAmount))
            compositeDisposables.add(gateway.
                    performWithdrawMoney(gateway.getUserEmailID(),
                            Utils.removeSpecialCharacterAndDecimalFromCurrency(withdrawAmount),
                            Utils.removeSpecialCharacterAndDecimalFromCurrency(refundRelatedData.getRefundCharge()),
                            gateway.getUserIDNumber(),
                            gateway.getAuth()
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new WithdrawOperationDataObserver(view.getContext()))
            );
    }

    /**
     * Returns true only when the amount is non-empty, parses, and lies between the minimum and
     * MAX_SENDING_AMOUNT inclusive. Checks run in order: empty, unparsable amount, unparsable
     * minimum, below minimum, above maximum. Each failure shows one toast and stops.
     */
    private boolean validateAmount(String withdrawAmount) {


        if (withdrawAmount != null && withdrawAmount.length() >= 1) {

            Double amountToWithdraw = Utils.formatCurrencyForComparision(withdrawAmount);
            // Default used when the settings carry no MinimumAmount.
            Double minimumAmountLimit = 10000D;

            // The server minimum replaces the default only when it is present and non-empty. If it
            // then fails to parse, the null check below refuses the request rather than falling
            // back to the default.
            if (refundRelatedData != null && refundRelatedData.getMinimumAmount() != null && refundRelatedData.getMinimumAmount().length() >= 1) {
                minimumAmountLimit = Utils.formatCurrencyForComparision(refundRelatedData.getMinimumAmount());
            }

            if (amountToWithdraw == null) {

                view.showToastMessage("Invalid amount");
                return false;
            }

            if (minimumAmountLimit == null) {

                view.showToastMessage("Invalid required minimum amount");
                return false;
            }

            // An amount equal to the minimum passes. With a minimum of 10000, an entry of 10000 is
            // accepted and 9999 is refused.
            if (amountToWithdraw < minimumAmountLimit) {

                // The minimum is turned back into a string, passed through the same stripping
                // helper as the input, then formatted for the message.
                view.showToastMessage("Amount cannot be minimum than " + Utils.formatCurrency(Utils.removeSpecialCharacterAndDecimalFromCurrency(minimumAmountLimit + "")));
                return false;
            }


            if (amountToWithdraw > MAX_SENDING_AMOUNT) {

                view.showToastMessage(getStringfromStringId(view.getContext(), "amount_max_error_text"));
                return false;
            }
            return true;
        }

        view.showToastMessage("Amount cannot be empty");
        return false;
    }

    /**
     * Fetches the settings for the gateway's user ID. The result lands in
     * WithdrawRelatedDataObserver, which fills refundRelatedData. This runs when the screen is
     * created and again on any press made before the settings arrived.
     */
    @Override
    public void getRequiredData() {
        compositeDisposables.add(gateway.
                getWithdrawRelatedData(gateway.getUserID(), gateway.getAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new WithdrawRelatedDataObserver(view.getContext()))
        );


    }


    /**
     * Handles the settings response. Error code 0 with data stores the data and updates both
     * labels. Error code 0 without data, or any other code, shows a popup whose dismissal closes
     * the view.
     */
    class WithdrawRelatedDataObserver extends CommonObserverResponse<RefundRelatedMetaDataModel> {

        public WithdrawRelatedDataObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<RefundRelatedMetaDataModel> dataModel) {
            if ((dataModel.getErrorCode().equalsIgnoreCase("0"))) {
                if (dataModel.getData() == null) {
                    view.showPopUpMessage("Invalid data. Please contact support", CustomAlertDialog.AlertType.ALERT, type -> view.exitView());
                } else {
                    refundRelatedData = dataModel.getData();
                    view.updateAvailableBalance(getStringfromStringId(view.getContext(), "available_balance_text") + " : " + Utils.formatCurrency(refundRelatedData.getCurrentBalance()) + " KRW");
                    view.updateServiceCharge(getStringfromStringId(view.getContext(), "per_refund_bank_charge") + " : " + Utils.formatCurrency(refundRelatedData.getRefundCharge()) + " KRW");
                }

                return;
            }
            view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
        }

        @Override
        protected Type getDataType() {

            // Gives the base observer the Gson type for this response's data.
            return TypeToken.getParameterized(RefundRelatedMetaDataModel.class).getType();
        }

        @Override
        protected void onFailed(int errorCode, String errorMessage) {
            // A 401 wipes stored user data before the network error dialog is shown.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, errorMessage);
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
     * Disposes pending calls so that no observer touches the view after it is gone. The isDisposed
     * guard makes a repeated call harmless.
     */
    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        if (compositeDisposables != null && !compositeDisposables.isDisposed()) {
            compositeDisposables.dispose();
        }
    }

    /**
     * Handles the withdraw response. On code 0, the response's extra value becomes the new
     * available balance, saved through the gateway in a fresh UserInfoModelV2, and dismissing the
     * success popup calls onWithdrawSuccess. On any other code, a failure popup is shown and the
     * screen stays open.
     */
    class WithdrawOperationDataObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public WithdrawOperationDataObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataModel) {
            if ((dataModel.getErrorCode().equalsIgnoreCase("0"))) {

                UserInfoModelV2 modelV2 = new UserInfoModelV2();
                modelV2.setAvailableBalance(dataModel.getExtra());
                gateway.updateUserInfoInBatch(modelV2);
                view.showPopUpMessage(dataModel.getData().getMsg(), CustomAlertDialog.AlertType.SUCCESS, type -> view.onWithdrawSuccess());
            } else
                view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
        }

        @Override
        protected void onFailed(int errorCode, String errorMessage) {
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, errorMessage);
        }

        /**
         * Left empty, so this call drives no progress indicator.
         */
        @Override
        protected void showProgressBar() {
        }

        @Override
        protected void hideProgressBar() {
        }
    }
}
