/*
 * The view pushes each field into the presenter as the user edits, and the validators set or clear
 * that field's error on the view. registerUser reruns all four validators on the stored values
 * and, if they pass, posts the sign-up. RegisterObserver receives the answer; for error code "0"
 * it records the credentials and starts loginRegisteredUser. That login saves the profile, sets
 * the session and sends the view to the terms screen. compositeDisposable holds both requests
 * until onViewDestroyed disposes it.
 */
package com.galrorix.online.gmeremittance_native.registerV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;
import com.galrorix.online.gmeremittance_native.registerV2.gateway.RegisterV2Gateway;
import com.galrorix.online.gmeremittance_native.service.ad.GoogleAdService;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the sign-up form's values, validates them, registers the user, then signs the new user in
 * so that the terms agreement and KYC that follow run with the user's session.
 */
public class RegisterV2Presenter extends BasePresenter implements RegisterV2PresenterInterface, RegisterV2InteractorInterface {

    private final RegisterV2ContractInterface view;
    private final RegisterV2Gateway gateway;
    private final LoginV2Gateway loginGateway;
    private final CompositeDisposable compositeDisposable;

    /**
     * These start empty rather than null, so the validators can run before the user types
     * anything.
     */
    private String userId = "";
    private String encPassword = "";
    /**
     * The length is reported by the view alongside encPassword. A length of 0 fails validation
     * even when encPassword has text.
     */
    private int passwordLength = 0;
    private String mobileNumber = "";
    /**
     * Null until a country is picked. registerUser only reads its id after validateNativeCountry
     * has passed.
     */
    private NativeCountry selectedNativeCountry;
    private List<NativeCountry> nativeCountryList = new ArrayList<>();

    /**
     * Set only when the server accepts a registration, and kept even if the login then fails, so
     * the view can read the last accepted credentials.
     */
    private String lastRegisteredUserId;
    private String lastRegisteredUserPwd;

    /**
     * The country list loads synchronously here from the bundled asset, so getNativeCountryList
     * has data as soon as the presenter exists.
     */
    public RegisterV2Presenter(RegisterV2ContractInterface view, RegisterV2Gateway gateway, LoginV2Gateway loginGateway) {
        this.view = view;
        this.gateway = gateway;
        this.loginGateway = loginGateway;
        this.compositeDisposable = new CompositeDisposable();
        view.registerUserIdNumberListeners(true);
        loadNativeCountries();
    }

    private void loadNativeCountries() {
        // The countries come with the app: there is no session before signing up.
        nativeCountryList = gateway.getNativeCountryList(view.getContext());
    }

    @Override
    public void updateId(String userId) {
        // Null becomes "" and spaces are trimmed, so "  ab " is stored as "ab" and an id of only
        // spaces as "".
        this.userId = userId == null ? "" : userId.trim();
    }

    @Override
    public void updatePassword(String encPassword, int passwordLength) {
        this.encPassword = encPassword;
        this.passwordLength = passwordLength;
        // Unlike the id and mobile setters, this one validates at once, so the password error
        // follows each change.
        validatePassword();
    }

    @Override
    public void updateMobileNumber(String mobileNumber) {
        // Trims the same way as updateId. No validation runs until registerUser.
        this.mobileNumber = mobileNumber == null ? "" : mobileNumber.trim();
    }

    @Override
    public void updateSelectedNativeCountry(NativeCountry nativeCountry) {
        this.selectedNativeCountry = nativeCountry;
        // A null country clears the shown text, and the validation then sets the missing-country
        // error.
        view.setSelectedNativeCountry(nativeCountry == null ? null : nativeCountry.getText());
        validateNativeCountry();
    }

    @Override
    public List<NativeCountry> getNativeCountryList() {
        return nativeCountryList;
    }

    @Override
    public boolean validateUserIdRealtime(String userId) {
        // Stores the id before checking it, so registerUser later sends the same value that was
        // checked.
        updateId(userId);
        return validateUserId();
    }

    private boolean validateUserId() {
        if (!checkStringNotEmpty(userId)) {
            view.setUserIdError(getStringfromStringId(view.getContext(), "user_id_empty_error"));
            return false;
        }
        view.setUserIdError(null);
        return true;
    }

    private boolean validatePassword() {
        // Needs both a non-empty encPassword and a length of at least 1.
        if (!checkStringNotEmpty(encPassword) || passwordLength < 1) {
            view.setPasswordError(getStringfromStringId(view.getContext(), "password_empty_error"));
            return false;
        }
        view.setPasswordError(null);
        return true;
    }

    private boolean validateMobileNumber() {
        if (!checkStringNotEmpty(mobileNumber)) {
            view.setMobileError(getStringfromStringId(view.getContext(), "mobile_empty_error"));
            return false;
        }
        view.setMobileError(null);
        return true;
    }

    private boolean validateNativeCountry() {
        if (selectedNativeCountry == null) {
            view.setNativeCountryError(getStringfromStringId(view.getContext(), "kyc_native_country_error"));
            return false;
        }
        view.setNativeCountryError(null);
        return true;
    }

    @Override
    public void registerUser() {
        // Every validator runs so that all the errors show at once.
        boolean isUserIdValid = validateUserId();
        boolean isPasswordValid = validatePassword();
        boolean isMobileValid = validateMobileNumber();
        boolean isNativeCountryValid = validateNativeCountry();
        if (!(isUserIdValid && isPasswordValid && isMobileValid && isNativeCountryValid)) {
            return;
        }
        // Captured so the observer and the follow-up login use the values that were sent, even if
        // the fields change while the request is in flight.
        final String registeringUserId = userId;
        final String registeringPassword = encPassword;
        // Disabled to stop a second request. The failure branches and the end of the login turn it
        // back on.
        view.enableSubmitButton(false);
        compositeDisposable.add(gateway.registerUser(gateway.getBasicAuth(view.getContext()), registeringUserId, registeringPassword,
                mobileNumber, selectedNativeCountry.getId(), GoogleAdService.getGoogleAdId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RegisterObserver(view.getContext(), registeringUserId, registeringPassword)));
    }

    /**
     * Signs the registered user in and stores the profile and the session, as the login screen does.
     */
    private void loginRegisteredUser(String registeredUserId, String registeredPassword) {
        // Uses the login gateway's own basic auth and the same advertising id as the sign-up.
        compositeDisposable.add(loginGateway.loginUser(loginGateway.getBasicAuth(view.getContext()), registeredUserId, registeredPassword, GoogleAdService.getGoogleAdId())
                .subscribeOn(Schedulers.io())
                .flatMap(dataApiResponse -> {
                    // Only error code "0" goes on to save the user info. The save is chained
                    // before observeOn, so only its result is moved to the main thread.
                    if ("0".equalsIgnoreCase(dataApiResponse.getErrorCode())) {
                        return loginGateway.saveUserInfo(dataApiResponse.getData());
                    }
                    // Any other code becomes an error carrying the server message, which onError
                    // then shows.
                    return Observable.error(new Exception(dataApiResponse.getMsg()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object user) {
                        // Runs for each item that saveUserInfo emits, marking the session as home
                        // before onComplete redirects.
                        loginGateway.setSession("HOME");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.enableSubmitButton(true);
                        // The account already exists by now, so closing the message sends the user
                        // to the login screen.
                        view.showPopUpMessage(e.getMessage(), CustomAlertDialog.AlertType.FAILED, alertType -> view.redirectToLogin());
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                        view.enableSubmitButton(true);
                        view.redirectToTermsAndConditionScreen();
                    }
                }));
    }

    @Override
    public String getLastRegisteredUserId() {
        return lastRegisteredUserId;
    }

    @Override
    public String getLastRegisteredUserPwd() {
        return lastRegisteredUserPwd;
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing cancels pending requests. RxJava disposes anything added to a disposed
        // CompositeDisposable at once, so a login started after this does not run.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * An inner class, so it can write lastRegisteredUserId and lastRegisteredUserPwd and start the
     * login. It carries the credentials that registerUser captured.
     */
    public class RegisterObserver extends CommonObserverResponse<MessageResponseDataModel> {

        private final String registeringUserId;
        private final String registeringPassword;

        public RegisterObserver(Context context, String registeringUserId, String registeringPassword) {
            super(context);
            this.registeringUserId = registeringUserId;
            this.registeringPassword = registeringPassword;
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> data) {
            // Error code "0" means the server accepted the sign-up. Any other code shows the
            // server's message and lets the user submit again.
            if ("0".equalsIgnoreCase(data.getErrorCode())) {
                lastRegisteredUserId = registeringUserId;
                lastRegisteredUserPwd = registeringPassword;
                loginRegisteredUser(registeringUserId, registeringPassword);
            } else {
                view.enableSubmitButton(true);
                view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }

        @Override
        protected void onFailed(int responseCode, String responseMessages) {
            view.enableSubmitButton(true);
            // The submit button comes back on so the user can retry after the network dialog.
            view.showNetworkErrorDlg(responseCode, responseMessages);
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
