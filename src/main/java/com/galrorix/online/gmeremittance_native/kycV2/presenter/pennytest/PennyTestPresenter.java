/*
 * Drives the penny test: it asks the server to start a test, then posts the code the user enters
 * to verify it. Each call runs on the io scheduler, and its reply is handled on the main thread by
 * one of three inner observers that turn replies into view calls. On a good reply they first hand
 * their work to the view's button morph, and only inside that callback save state and move on.
 * Saved state follows a small cycle in the gateway: after a request it holds status 1 and the
 * message; after a passed test it holds status 2 and no message. Every subscription and the
 * delayed post belong to one disposable set and one handler, and both are released when the view
 * is destroyed.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.pennytest;

import android.content.Context;
import android.os.Handler;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class PennyTestPresenter extends BasePresenter implements PennyTestInteractorInterface, PennyTestPresenterInterface {

    private final PennyTestContractInterface view;
    private final PennyGatewayInterface gateway;
    /**
     * Holds every running request. After onViewDestroyed disposes it, RxJava disposes anything
     * added later at once, so a delayed post that slips through never reaches the view.
     */
    private CompositeDisposable compositeDisposable;
    private final Handler handler;


    public PennyTestPresenter(PennyTestContractInterface view, PennyGatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
        handler = new Handler();

    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Dropping the delayed penny test post and disposing the requests still running keeps
        // both from reaching the destroyed view.
        handler.removeCallbacksAndMessages(null);
        compositeDisposable.dispose();
    }


    @Override
    public void requestForPennyTest() {
        // Flag N marks a first request; its observer takes the view's context when the
        // subscription is built.
        compositeDisposable.add(gateway.requestForPennyTest(
                gateway.getAuth(),
                gateway.getUserID(), "N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PennyTestRequestObserver(view.getContext())));
    }

    @Override
    public void performPennyTest(final String hexCode) {
        view.hideKeyBoard();


        // The request starts 400 ms after the keyboard is asked to hide. The handler posts to
        // the Looper of the thread that built the presenter, so that thread must have one.
        handler.postDelayed(() -> compositeDisposable.add(gateway.postDataForPennyTest(
                gateway.getAuth(),
                gateway.getBankAccountNumber(),
                hexCode,
                gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PennyTestResultObserver(view.getContext()))), 400);
    }

    @Override
    public boolean checkIfUserHasAlreadyIniitatedPennyTest() {
        // True when the saved status is 1, which this presenter saves after a successful request;
        // a passed test saves 2 and makes this false.
        return gateway.getPennyTestStatus().equalsIgnoreCase("1");
    }

    @Override
    public String getPreviouslyRequestedPennyTestMessage() {
        // Returns the message cached with the last successful request, or null once a passed test
        // has cleared it.
        return gateway.getLasKnownPennyTestResultMessage();
    }

    @Override
    public void requestPennyTestAgain() {
        // The user's own retry sends flag Y; its observer shows a success popup and, on failure,
        // gives the button back.
        compositeDisposable.add(gateway.requestForPennyTest(
                gateway.getAuth(),
                gateway.getUserID(), "Y")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PennyTestReRequestObserver(false)));
    }

    @Override
    public void requestPennyTestAgainInternally() {
        // Sends flag N like the first request, but its observer stays silent on success and closes
        // the view when the call fails.
        compositeDisposable.add(gateway.requestForPennyTest(
                gateway.getAuth(),
                gateway.getUserID(), "N")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PennyTestReRequestObserver(true)));
    }

    private void updateFlagOnPennyTestSuccess() {
        // A passed test moves the status to 2 and drops the cached message, so
        // checkIfUserHasAlreadyIniitatedPennyTest turns false.
        gateway.updatePennyTestStatus("2");
        gateway.updateLasKnownPennyTestResultMessage(null);
    }

    /**
     * The second argument is stored as the last known message, not as the status; this method sets
     * the status to 1 on every call.
     */
    private void updateFlagOnPennyTestAfterRequest(String accountId, String pennyTestStatus) {
        gateway.cacheAccountId(accountId);
        gateway.updatePennyTestStatus("1");
        gateway.updateLasKnownPennyTestResultMessage(pennyTestStatus);
    }

    public class PennyTestRequestObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public PennyTestRequestObserver(Context context) {
            super(context);

        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataModel) {
            // A null model is ignored and the view is left unchanged.
            if (dataModel == null) return;
            // Error code 0 means success. The state update and navigation run in the callback
            // given to morphProgressBarIntoButton, so they wait for the view to call it.
            if (dataModel.getErrorCode().equalsIgnoreCase("0")) {
                view.morphProgressBarIntoButton(() -> {
                    updateFlagOnPennyTestAfterRequest(dataModel.getId(), dataModel.getData().getMsg());
                    view.navigateToPennyTestConfirmView(dataModel.getData().getMsg());
                });
            } else {
                // Any other code shows the server message; dismissing the popup morphs the button
                // back with no follow-up action.
                view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.morphProgressBarIntoButton(null));
            }
        }


        @Override
        protected void onFailed(int errorCode, String message) {
            // 401 wipes stored user data before the alert. -1 is shown as no connection and closes
            // the screen once dismissed. Any other code shows a plain failure.
            if (errorCode == 401) {
                gateway.clearAllUserData();
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, type -> view.morphProgressBarIntoButton(null));
                return;
            }
            if (errorCode == -1) {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, type -> view.exitView());
                return;
            }
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, type -> view.morphProgressBarIntoButton(null));

        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }


    }

    public class PennyTestResultObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public PennyTestResultObserver(Context context) {
            super(context);

        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataModel) {
            // Error code 0 means the code matched. After the morph the status becomes 2, and
            // dismissing the success popup calls onPennyTestSuccess.
            if (dataModel.getErrorCode().equalsIgnoreCase("0")) {
                view.morphProgressBarIntoButton(() -> {
                    updateFlagOnPennyTestSuccess();
                    view.showPopUpMessage(dataModel.getData().getMsg(),
                            CustomAlertDialog.AlertType.SUCCESS,
                            type -> {
                                view.onPennyTestSuccess();
                            });
                });
            } else {
                // A rejected code shows the server message and, on dismissal, restores the button.
                view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED,
                        type -> view.morphProgressBarIntoButton(null));
            }


        }


        @Override
        protected void onFailed(int errorCode, String message) {
            // Every failure code, 401 included, is shown with the NO_INTERNET alert type and
            // restores the button.
            view.showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, type -> view.morphProgressBarIntoButton(null));
        }

        @Override
        protected void showProgressBar() {
            // Unlike the first request, this observer shows the view's own progress while the call
            // runs.
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }


    }

    public class PennyTestReRequestObserver extends CommonObserverResponse<MessageResponseDataModel> {
        /**
         * True for requestPennyTestAgainInternally. It decides whether a success popup is shown,
         * and whether a failure closes the screen or only restores the button.
         */
        private final boolean hasRequestedInternally;

        public PennyTestReRequestObserver(boolean isInternalCall) {
            super(view.getContext());
            hasRequestedInternally = isInternalCall;
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> dataModel) {

            if (dataModel.getErrorCode().equalsIgnoreCase("0")) {
                view.morphProgressBarIntoButton(() -> {
                    // Saves the new account id and message the same way a first request does, then
                    // refreshes the shown message instead of navigating.
                    updateFlagOnPennyTestAfterRequest(dataModel.getId(), dataModel.getData().getMsg());
                    view.updateDepositedMessage(dataModel.getData().getMsg());
                    // Only the user-triggered retry confirms with a popup, and that popup has no
                    // dismissal action.
                    if (!hasRequestedInternally) {
                        view.showPopUpMessage(dataModel.getData().getMsg(), CustomAlertDialog.AlertType.SUCCESS,
                                null);

                    }
                });
            } else {
                if (!hasRequestedInternally) {
                    view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED,
                            type -> view.morphProgressBarIntoButton(null));
                } else {
                    view.showPopUpMessage(dataModel.getMsg(), CustomAlertDialog.AlertType.FAILED,
                            type -> view.exitView());

                }
            }


        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // 401 is handled the same way for both kinds: user data is wiped and the button
            // restored.
            if (errorCode == 401) {
                gateway.clearAllUserData();
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, type -> view.morphProgressBarIntoButton(null));
                return;
            }

            if (!hasRequestedInternally) {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, type -> view.morphProgressBarIntoButton(null));
            } else {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
            }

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
