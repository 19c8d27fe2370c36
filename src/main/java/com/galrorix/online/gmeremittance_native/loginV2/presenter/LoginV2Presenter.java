/*
 * Drives the login screen: it validates the typed user id and the stored password, sends the
 * credentials through the gateway, and saves the returned profile. On success it may store the
 * credentials for fingerprint login, then marks the session and redirects. The password does not
 * come from the view with each call; updateUserPassword or a successful biometric prompt puts it
 * into encUserPassword, and loginUser reads it at call time. Every subscription goes into one
 * CompositeDisposable, which onViewDestroyed disposes, cancelling any login still in flight.
 * Failures go through LoginObserver, which maps a withdrawn account, a password mismatch and other
 * errors to different popups.
 */
package com.galrorix.online.gmeremittance_native.loginV2.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.HttpConstantsKt;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginModelV2;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.service.ad.GoogleAdService;
import com.galrorix.online.gmeremittance_native.util.lokalise.LokaliseUtilKt;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginV2Presenter extends BasePresenter implements LoginV2PresenterInterface,
        LoginV2InteractorInterface {

    private final LoginV2ContractInterface view;
    private final LoginV2Gateway gateway;
    /**
     * Starts empty, is set by updateUserPassword or by biometric success, and is set to null after
     * a successful login. validatePassword treats null and empty the same way.
     */
    private String encUserPassword;
    private GMEAuthManager gmeAuthManager;
    private final CompositeDisposable compositeDisposable;

    public LoginV2Presenter(LoginV2ContractInterface loginV2Contract,
                            LoginV2Gateway gateway) {
      this.view = loginV2Contract;
      this.gateway = gateway;
      this.encUserPassword = "";
      // The view's context must be an AppCompatActivity; otherwise this cast throws
      // ClassCastException while the presenter is being constructed.
      gmeAuthManager = GMEAuthManager.getGmeAuthManager((AppCompatActivity) this.view.getContext());
      compositeDisposable = new CompositeDisposable();
    }

    @Override
    public boolean validateUserId(String userId) {
      // userId must not be null. An empty id shows the localized error; any non-empty id, even one
      // made of spaces, passes and clears the error by sending null.
      if (userId.length() < 1) {
        view.showInvalidUserId(getStringfromStringId(this.view.getContext(), "user_id_empty_error"));
        return false;
      } else {
        this.view.showInvalidUserId(null);
        return true;
      }
    }

    private boolean validatePassword() {
      if (encUserPassword == null || encUserPassword.length() < 1) {
        view.showInvalidPassword(getStringfromStringId(this.view.getContext(), "password_empty_error"));
        return false;
      } else {
        this.view
                .showInvalidPassword(null);
        return true;
      }
    }

    @Override
    public void updateUserPassword(String encUserPass) {
      encUserPassword = encUserPass;
    }

    /**
     * All three checks must hold: hardware support, stored biometric data and the in-app setting.
     */
    @Override
    public boolean checkIfBiometricIsAvailable() {
      return gmeAuthManager.isBiometricSupportedByDevice() &&
              gmeAuthManager.isBiometricDataAvailable() &&
              gmeAuthManager.isBiometricEnabledOnTheApp();
    }

    @Override
    public void onViewDestroyed() {
      super.onViewDestroyed();
      // Disposing cancels pending login and credential-saving subscriptions, so no callback
      // reaches the destroyed view. Anything added to a disposed CompositeDisposable afterwards is
      // disposed at once, so a later loginUser never delivers a result.
      if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
        compositeDisposable.dispose();
      }
    }

    @Override
    public void promptForBiometricAuth() {
      gmeAuthManager.requestBiometricAuth().setListener(new GMEAuthManager.GMEAuthListener() {
        @Override
        public void onGMEAuthSuccess(GMEAuthSuccessResult result) {
          // The auth result replaces the password, and login uses the persisted user id rather
          // than whatever is typed. fromAutoLogout is false here, so a password mismatch shows a
          // plain popup without logging out.
          encUserPassword = result.getResult();
          loginUser(false, gateway.getPersistedUserId());
        }

        @Override
        public void onGMEAuthFailed(GMEAuthFailedResult result) {
          view.hideProgress();
          // result.isRecoverable() decides whether the scanner is offered again.
          view.showFingerPrintScanner(result.isRecoverable());
          view.showToastMessage(result.getFailedReason());
        }

        @Override
        public void onGMEAuthCancelled() {
          view.hideProgress();
        }
      }).advancePrompt();
    }

    @Override
    public void setSessionEnabled() {
      gateway.setSession("HOME");
    }

    @Override
    public String getLastLoginIfAvailable() {
      return gateway.getUserID();
    }

    @Override
    public void loginUser(boolean fromAutoLogout, String userId) {
      // The login button stays hidden until a success or failure path calls visibleLoginBtn(true).
      view.visibleLoginBtn(false);

      // encUserPassword is read now, so a later change does not alter this request. The same value
      // is captured into LoginObserver for fingerprint storage.
      compositeDisposable.add(gateway.loginUser(gateway.getBasicAuth(view.getContext()), userId, encUserPassword,GoogleAdService.getGoogleAdId())
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(disposable -> view.showProgress())
              .flatMap(dataApiResponse -> {
                // Error code "0" means success. Only in that case do the fingerprint check and the
                // profile save run, both on the io thread.
                if (dataApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                  LoginModelV2 user = dataApiResponse.getData();
                  turnOffFingerprintAuthIfRequired(userId);
                  return gateway.saveUserInfo(user);
                } else {
                  LoginModelV2 user = dataApiResponse.getData();
                  // A failure whose data marks a withdrawn account becomes the message
                  // "withdrawal", the same text LoginObserver.onFailed compares case-insensitively
                  // with "Withdrawal". Any other failure carries the server's message.
                  if (user != null && user.isWithdrawUserAccount()) {
                    return Observable.error(new Exception("withdrawal"));
                  }
                  return Observable.error(new Exception(dataApiResponse.getMsg()));
                }
              }).observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new LoginObserver(fromAutoLogout, userId, encUserPassword)));
    }

    @Override
    public void clearAllData() {
      gateway.clearAllUserData();
    }

    private void turnOffFingerprintAuthIfRequired(String currentLoginUserId) {
      if (!currentLoginUserId.equalsIgnoreCase(gateway.getPersistedUserId())) {
        // Signing in with a user id that differs, ignoring case, from the persisted one turns
        // biometric login off.
        gmeAuthManager.turnOfBiometric(true);
      }
    }

    @Override
    public boolean validateAll(String userId) {
      // Both validators run before the results are combined, so the user id and password errors
      // appear together instead of stopping at the first one.
      boolean isValidUserId = validateUserId(userId);
      boolean isValidPassword = validatePassword();
      return isValidUserId && isValidPassword;
    }

    private void clearExistingFormData() {
      view.showInvalidPassword(null);
      view.showInvalidUserId(null);
      view.clearUserName();
      view.clearPassword();
      // Setting null here means a following login fails validatePassword unless updateUserPassword
      // supplies a new value first.
      encUserPassword = null;
    }

    /**
     * The fields are captured at construction, so the credential saved for fingerprint login is
     * the one that was sent, even after clearExistingFormData sets the presenter's copy to null.
     */
    public class LoginObserver extends CommonObserverDirectResponse<LoginModelV2> {
      boolean fromAutoLogout;
      String userId, encUserPassword;

      public LoginObserver(boolean fromAutoLogout, String userId, String encUserPassword) {
        super(view.getContext());
        this.userId = userId;
        this.encUserPassword = encUserPassword;
        this.fromAutoLogout = fromAutoLogout;
      }

      @Override
      protected void onSuccess(LoginModelV2 user) {
        // Credential storage is tried whenever the device supports biometrics. Both completion and
        // error continue to onLoginSuccess, so a storage failure never stops the login.
        if (gmeAuthManager.isBiometricSupportedByDevice()) {
          gmeAuthManager.persistUserCredentialForFingerprintAuth(userId, encUserPassword)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                      // Added to the shared container, so destroying the view cancels the save.
                      compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                      view.visibleLoginBtn(true);
                      view.hideProgress();
                      onLoginSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                      view.visibleLoginBtn(true);
                      view.hideProgress();
                      onLoginSuccess();
                    }
                  });
        } else {
          onLoginSuccess();
        }
      }

      @Override
      protected void onFailed(int errorCode, String message) {
        view.visibleLoginBtn(true);
        view.hideProgress();
        // This check comes first, so a withdrawn account always ends in logout after its popup,
        // whatever the error code.
        if ("Withdrawal".equalsIgnoreCase(message)) {
          view.showPopUpMessage(LokaliseUtilKt.getLokaliseResources(view.getContext(),
                  "withdrawal_customer_msg"),
                  CustomAlertDialog.AlertType.FAILED, alertType -> {
                    view.performLogout();
                  });
        } else if (errorCode != 401) {
          if (HttpConstantsKt.PW_NOT_MATCHED==errorCode) {
            if(fromAutoLogout){
              view.showPopUpMessage(message,CustomAlertDialog.AlertType.FAILED,
                      v-> view.performLogout());
            }else {
              view.showPopUpMessage(message,CustomAlertDialog.AlertType.FAILED,null);
            }
          }else {
            view.showPopUpMessage(message,CustomAlertDialog.AlertType.FAILED,null);
          }
        }
      }

      @Override
      protected void showProgressBar() {
        view.showProgress();
      }

      /**
       * Left empty, so hiding the progress relies on the explicit hideProgress calls in onFailed
       * and in the credential-save callbacks.
       */
      @Override
      protected void hideProgressBar() {

      }
    }

    /**
     * The form and the stored password are cleared and the session is set to "HOME" before the
     * redirect, so the dashboard opens with the session already marked.
     */
    private void onLoginSuccess() {
      clearExistingFormData();
      setSessionEnabled();
      view.redirectToDashboard();
      view.visibleLoginBtn(true);
    }
}
