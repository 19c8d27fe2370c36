/*
 * Drives the home screen: it loads the signed-in user's profile from the server, falling back to
 * the locally cached copy, and turns it into drawer details, notices and a view DTO published
 * through LiveData. getRequiredData starts three independent loads: payment categories, notices
 * followed by notifications, and user data. It hides the progress indicator only when a shared
 * completion record shows all four flags set. UserInfoObserver handles each user-info result on
 * the main thread, deciding which popups, dialogs and banners to show, and feeds document
 * re-upload requests into their own LiveData. Per-presenter flags keep some prompts from
 * repeating, and Rx subscriptions are collected so onViewDestroyed can dispose them.
 */
package com.galrorix.online.gmeremittance_native.homeV2.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.AppRelatedMetaData;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.AccountListingV2Activity;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory;
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.documentreupload.gateway.DocumentReuploadGateway;
import com.galrorix.online.gmeremittance_native.gmepay.repository.GmePayRepository;
import com.galrorix.online.gmeremittance_native.home.model.HomeRestApiCompleted;
import com.galrorix.online.gmeremittance_native.homeV2.model.AppUpdateModel;
import com.galrorix.online.gmeremittance_native.homeV2.model.HomeNotificationViewDTO;
import com.galrorix.online.gmeremittance_native.homeV2.model.HomeViewRelatedDTOV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpConstantsKt;
import com.galrorix.online.gmeremittance_native.https.SessionObserverResponse;
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventResponse;
import com.galrorix.online.gmeremittance_native.notice.view.FragmentPreventingViolation;
import com.galrorix.online.gmeremittance_native.phonebook.model.PhoneBook;
import com.galrorix.online.gmeremittance_native.security.utils.SecurityUtils;
import com.galrorix.online.gmeremittance_native.util.lokalise.LokaliseUtilKt;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.HTTPConstants;
import com.galrorix.online.gmeremittance_native.utils.https.SessionExpiredException;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as both presenter and interactor for the home view, and also receives privileged-gateway
 * data updates; the home DTO and document LiveData are set on the main thread, while the loading
 * flag is posted.
 */
public class HomeV2Presenter extends BaseViewModel implements HomeV2PresenterInterface,
        HomeV2InteractorInterface,
        PrivilegedGateway.PrivilegedGatewayDataObserver {

    /**
     * Upper bound, in days, on the remaining validity of the auto-debit token at which the renewal
     * notice is shown; 30 or fewer days left shows it, and the fallback value of 31 keeps it
     * hidden.
     */
    private static final long AUTO_DEBIT_RENEWAL_TIME_LIMIT_IN_DAYS = 30;
    private final HomeV2ContractInterface view;
    private final HomeV2GatewayInterface gateway;
    private final CompositeDisposable compositeDisposable;
    /**
     * Returned by subscribeToHomeFragmentDataFetchEvent; being a BehaviorSubject, it replays its
     * latest item to each new subscriber.
     */
    private final BehaviorSubject<HomeViewRelatedDTO> homeFragmentRelatedSubject;
    /**
     * Held in memory only, so it is null until persistNotificationCount is called and is lost when
     * the presenter is recreated.
     */
    private String recentNotificationCount = null;
    /**
     * Set once the fraud-prevention dialog has been added, so later user-info results during this
     * presenter's life do not add it again.
     */
    private boolean isShowing = false;
    /**
     * Set after the token-expired popup is shown, so repeated refreshes show that popup at most
     * once per presenter.
     */
    private boolean isShowingExpireDate = false;
    /**
     * Written only by storeAppUpdateDecision and read back by shouldNotPromptAppUpdate.
     */
    private boolean shouldNotPromptAppUpdate = false;
    /**
     * Once true, onSuccess keeps the auto-debit renewal notice hidden for the rest of this
     * presenter's life, however few days remain.
     */
    private boolean shouldNotPromptAutoDebitAccountRenew = false;
    /**
     * When false, checkIfFingerprintPromptShouldBeShown returns at once.
     */
    private final boolean shouldCheckFingerprintPrompt;
    /**
     * Receives one HomeViewRelatedDTOV2 for each user-info result with error code "0" that is not
     * a withdrawn account.
     */
    private MutableLiveData<HomeViewRelatedDTOV2> homeRelatedMutableLiveData;
    /**
     * True when getUserData subscribes and false when that stream ends or is disposed; postValue
     * lets it be set from the io thread.
     */
    private final MutableLiveData<Boolean> isDataLoadingLiveData;
    private final DocumentReuploadGateway documentReuploadGateway;
    /**
     * Set with the server's document re-upload requests only when no other home notice applies and
     * any stored postponement has passed.
     */
    private final MutableLiveData<ArrayList<UserInfoModelV2.DocumentReUploadRequest>> documentRenewLiveData;

    /**
     * Records which of the four home loads have finished; it is replaced by a fresh instance once
     * all four are done.
     */
    private HomeRestApiCompleted homeRestApiCompleted;


    /**
     * The presenter owns its CompositeDisposable, so every subscription added to it ends when
     * onViewDestroyed runs.
     */
    public HomeV2Presenter(HomeV2ContractInterface view,
                           HomeV2GatewayInterface homeV2Gateway,
                           boolean shouldCheckFingerprintPrompt,
                           DocumentReuploadGateway documentReuploadGateway) {
        this.view = view;
        gateway = homeV2Gateway;
        compositeDisposable = new CompositeDisposable();
        //kyc details fetch events
        homeFragmentRelatedSubject = BehaviorSubject.create();
        this.shouldCheckFingerprintPrompt = shouldCheckFingerprintPrompt;
        homeRelatedMutableLiveData = new MutableLiveData<>();
        isDataLoadingLiveData = new MutableLiveData<>();
        this.documentReuploadGateway = documentReuploadGateway;
        this.documentRenewLiveData = new MutableLiveData<>();
        homeRestApiCompleted = new HomeRestApiCompleted();
    }

    /**
     * concat subscribes to the cache source only after the server source completes, and take(1)
     * keeps just the first item, so a successful server response wins and the cache is read only
     * when the server path yields nothing. A 25-second timeout or any error other than a session
     * problem becomes an empty stream, which moves on to the cache. The listener is called by
     * UserInfoObserver on success or failure.
     */
    private void getUserData(RefreshFinishedListener listener) {
        /*
         * server data first; on timeout or a non-session error the cached user info is used instead */
        Disposable disposable = Observable.concat(
                getDataFromServerAndSaveIt()
                        .timeout(25L, TimeUnit.SECONDS)
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends UserInfoModelV2>>() {
                            @Override
                            public ObservableSource<? extends UserInfoModelV2> apply(Throwable throwable) throws Exception {
                                // Session expiry must reach the observer as an error so it can log
                                // the user out rather than show cached data.
                                if (throwable instanceof SessionExpiredException) {
                                    return Observable.error(throwable);
                                }
                                if (throwable instanceof retrofit2.HttpException) {
                                    retrofit2.HttpException exception = (retrofit2.HttpException) throwable;
                                    // An HTTP 401 is rewritten as SessionExpiredException with the
                                    // message mapped from the code, so the observer treats it like
                                    // any other expired session.
                                    if (exception.code() == 401) {
                                        return Observable.error(new SessionExpiredException(HTTPConstants.getErrorMessageFromCode(exception.code())));
                                    }
                                }
                                // Any other failure, including the timeout, completes empty so
                                // concat carries on with the cached user info.
                                return Observable.empty();
                            }
                        }),
                gateway.getCachedUserInfoFromDB())
                .doOnSubscribe(disposable1 -> {
                    // Runs at subscription, which happens on the io scheduler because of
                    // subscribeOn.
                    isDataLoadingLiveData.postValue(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal; take(1) disposes upstream after the
                    // first item, which also triggers it.
                    isDataLoadingLiveData.postValue(false);
                })
                .take(1)
                .subscribeWith(new UserInfoObserver(view.getContext(), listener));
        compositeDisposable.add(disposable);

    }

    @Override
    public void checkIfFingerprintPromptShouldBeShown() {
        // The fingerprint offer is shown only when checking was requested, the user has not been
        // prompted before, the device reports a usable fingerprint sensor, fingerprint login is
        // not yet enabled, and both a user id and a password are stored; any failed condition
        // returns without showing anything.
        if (!shouldCheckFingerprintPrompt) {
            return;
        }
        boolean hasPromptedUserForFingerprintAuthSetupInFirstSession = gateway.hasPromptedUserForFingerprintFirstTime();
        if (hasPromptedUserForFingerprintAuthSetupInFirstSession) {
            return;
        }
        boolean hasDeviceFingerprintAvailable = SecurityUtils.checkFingerPrintUsablity(view.getContext());
        if (hasDeviceFingerprintAvailable) {
            boolean isFingerPrintAuthEnabled = gateway.isFingerPrintAuthEnabled();
            if (isFingerPrintAuthEnabled) {
                return;
            }
        } else {
            return;
        }

        boolean isUserAndPassWordAvailableInStorage = gateway.getPersistedUserId() != null
                && gateway.getPersistedUserPwd() != null;
        if (isUserAndPassWordAvailableInStorage) {
            /*since phone has fingerprint scanner, and user already entered
             * username and password once*/
            view.showFingerprintAvailablityToUser();
        }
    }

    @Override
    public void donotPromptAutoDebitRenewalForThisSession() {
        // Only the flag changes; the DTO already published keeps its notice until the next
        // user-info result is processed.
        shouldNotPromptAutoDebitAccountRenew = true;
    }

    /**
     * Sends the push token and device metadata with the user request; on error code "0" the user
     * info is saved through the gateway and whatever saveUserInfo emits is passed on. Any other
     * code becomes SessionExpiredException with the server message, which getUserData passes
     * through instead of falling back to the cache.
     */
    private Observable<UserInfoModelV2> getDataFromServerAndSaveIt() {
        String fcmToken = null;
        // The token lookup may throw; the exception is swallowed so the request can still be made.
        try {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            // falls back to the last known token below
        }
        // A null or empty token is replaced by the last token the gateway knows, which may itself
        // be null.
        if (fcmToken == null || fcmToken.length() < 1) {
            fcmToken = gateway.getLastKnownFcmId();
        }

        final String finalFcmToken = fcmToken;
        final AppRelatedMetaData appMetaData = GmeApplication.getAppRelatedMetaData(view.getContext());
        return gateway.getUserRelatedData(gateway.getAuth(),
                gateway.getUserID(),
                finalFcmToken,
                appMetaData.getAppVersion(),
                appMetaData.getPhoneBrand(),
                appMetaData.getOsName(),
                appMetaData.getDeviceId(),
                appMetaData.getOsVersion())
                .flatMap(data -> {
                    if (data.getErrorCode().equalsIgnoreCase("0")) {
                        return gateway.saveUserInfo(data.getData());
                    } else {
                        return Observable.error(new SessionExpiredException(data.getMsg()));
                    }
                });
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // After disposal, RxJava disposes anything later added to the same CompositeDisposable at
        // once, so calls made after destruction start no lasting work.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onUserRelatedDataUpdated() {
        // Re-reads the cached user info so the home view reflects data changed through the
        // privileged gateway without another server call.
        getRequiredCachedData();
    }

    @Override
    public boolean checkIfShouldShowKJNotice() {
        // Returns false, so the KJ bank deposit notice flag placed in the home DTO is false.
        return false;
    }

    @Override
    public void skipKJBankNoticeForToday() {
        Calendar currentDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; the result is month/day/year without zero
        // padding, so the fifth day of the third month gives "3/5/" followed by the four-digit
        // year.
        String noticeSkipDay = (currentDate.get(Calendar.MONTH) + 1) + "/" + currentDate.get(Calendar.DATE) +
                "/" + currentDate.get(Calendar.YEAR);
        gateway.updateKJBankNoticeSkipDay(noticeSkipDay);
    }

    @Override
    public void persistNotificationCount(String recentNotificationCount) {
        this.recentNotificationCount = recentNotificationCount;
    }

    @Override
    public String getPersistedRecentNotification() {
        return recentNotificationCount;
    }

    @Override
    public LiveData<HomeViewRelatedDTOV2> subscribeToHomeRelatedDataEvent() {
        return homeRelatedMutableLiveData;
    }

    @Override
    public LiveData<Boolean> subscribeToDataLoadingEventEvent() {
        return isDataLoadingLiveData;
    }

    @Override
    public HomeNotificationViewDTO constructPennyTestViewNotification() {
        // Builds a notice of the penny-test type from the app's string extractor alone,
        // independent of any user data.
        return HomeNotificationHandler.generateNotificationFromType(GmeApplication.getStringExtractor(),
                HomeNotificationHandler.HomeNoticeViewTypeEnum.PENNY_TEST_REQUIRED);
    }

    @Override
    public HomeNotificationViewDTO constructKYCVerificationRequiredViewNotification() {
        return HomeNotificationHandler.generateNotificationFromType(GmeApplication.getStringExtractor(),
                HomeNotificationHandler.HomeNoticeViewTypeEnum.KYC_NOT_VERIFIED);
    }

    @Override
    public void postPondDocumentRenew() {

        // Stores a moment one day from now, formatted from the local Calendar in the same pattern
        // UserInfoObserver parses; until that moment passes, user-info results do not publish the
        // re-upload request list.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(Calendar.DAY_OF_MONTH, 1);
        String postponeDate = simpleDateFormat.format(currentDate.getTime());
        documentReuploadGateway.savePostpondedDocumentReuploadDate(postponeDate);

    }

    @Override
    public LiveData<ArrayList<UserInfoModelV2.DocumentReUploadRequest>> getDocumentRenewRequestLiveData() {
        return documentRenewLiveData;
    }

    /**
     * Callback for handing over a list of phone book entries once fetching finishes.
     */
    public interface FetchContactsListener {
        void onComplete(ArrayList<PhoneBook> contactName);
    }

    /**
     * Handles the response of getEventData; its progress hooks do nothing, so it shows no progress
     * of its own.
     */
    public class EventObserver extends CommonObserverResponse<EventResponse> {
        public EventObserver(Context context) {
            super(context);
        }

        @Override
        public void onFailed(int errorCode, String message) {
            // A 401 or the app's session-expired code leads to logout after the alert; any other
            // failure closes the view after the alert.
            if (errorCode == 401 || errorCode == HttpConstantsKt.HTTP_SESSION_EXPIRED) {
                //session expired
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT,
                        alertType -> view.performLogout());
            } else {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED,
                        alertType -> view.exitView());
            }
        }


        @Override
        protected Type getDataType() {
            // Gives the base observer the runtime type of EventResponse for parsing the body.
            return TypeToken.getParameterized(EventResponse.class).getType();
        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }

        @Override
        protected void onSuccess(GenericResponseDataModel<EventResponse> data) {
            // Notices are shown only for error code "0"; other codes are ignored without any
            // message.
            if (data != null && data.getErrorCode().equals("0")) {
                view.showNotice(data.getData().getList());
                view.setShowNotice(true);
            }
        }


    }


    /**
     * Used both for the server-or-cache load and for the cache-only load; the listener tells the
     * caller that the load ended, whether it succeeded or failed.
     */
    public class UserInfoObserver extends SessionObserverResponse<UserInfoModelV2> {
        private RefreshFinishedListener listener;

        public UserInfoObserver(Context context, RefreshFinishedListener listener) {
            super(context);
            this.listener = listener;
        }

        /**
         * Returns false when either time is empty; otherwise true when the expiry time in
         * milliseconds is at or before the server's current time, so equal times count as expired.
         */
        private boolean accountExpired(String currentTimeFromServerInYmd
                , String accessTimeExpTime) {
            long exp = 0;
            if (TextUtils.isEmpty(currentTimeFromServerInYmd) || TextUtils.isEmpty(accessTimeExpTime))
                return false;

            exp = DateUtils.getMillisecond(currentTimeFromServerInYmd);

            return DateUtils.getMillisecond(accessTimeExpTime) - exp <= 0;
        }

        private String getExpiredMsg() {
            return view.getContext().getString(R.string.token_already_expired);
        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }

        @Override
        protected void onSuccess(UserInfoModelV2 data) {

            // Called before any checks so the caller's refresh or progress indicator ends even for
            // a null result.
            listener.finished();

            if (null == data) {
                return;
            }

            // A withdrawn account only gets the logout popup; none of the other home updates run.
            if (data.isWithdrawUserAccount()) {
                view.showPopUpMessage(LokaliseUtilKt.getLokaliseResources(view.getContext(),
                        "withdrawal_customer_msg"),
                        CustomAlertDialog.AlertType.ALERT,
                        alertType -> view.performLogout());
            } else {
                // Tell the KJ Bank deposit guide listener whether the guide should be visible
                if(ListenerFactory.INSTANCE.getKJBankDepositGuideListener()!=null)
                    ListenerFactory.INSTANCE.getKJBankDepositGuideListener().isKjBankGuideVisible(data.isDeposit());
                // The remaining steps run only for error code "0"; a null or non-zero code leaves
                // the home view unchanged.
                if (data.getErrorCode() != null && data.getErrorCode().equalsIgnoreCase("0")) {
                    // Persists the contact flag in the app's shared storage for other screens to
                    // read.
                    GmeApplication.getStorage().edit().putBoolean("CHECK_IS_CONTACT", data.checkIsContact()).apply();
                    // Confirming the popup opens the account listing screen with screen id 1 in
                    // the extras.
                    if (accountExpired(data.currentServerTime(), data.getAccessTokenExpTime()) && !isShowingExpireDate) {
                        view.showPopUpMessage(getExpiredMsg(),
                                CustomAlertDialog.AlertType.TOKEN_RENEW,
                                alertType -> {
                                    Intent mIntent = new Intent(view.getContext(), AccountListingV2Activity.class);
                                    mIntent.putExtra("SCREEN_ID_BUNDLE_KEY", 1);
                                    view.getContext().startActivity(mIntent);
                                });
                        isShowingExpireDate = true;
                    }

                    // With a default of true, the fraud-prevention dialog keeps showing until this
                    // key is stored as false.
                    if (GmeApplication.getVoicePhishingStorage().getBoolean(
                            "SHOW_AGAIN_PREVENTING_VIOLATION", true)) {
                        showPreventingViolation();
                    }

                    String firstNameFromRequest = data.getFirstName();
                    view.showInfoInDrawer(firstNameFromRequest,
                            data.getCustomerEmail(),
                            data.getYearlyLimit(), data.getWalletNumber(), data.getPrimaryBankName(),
                            data.getMobileNumber());
                    // Days left before the auto-debit token's one-year term ends; 0 to 30 turns
                    // the notice on unless the user dismissed it for this session. For example, 12
                    // days left turns it on and the body gets "12" in place of each "xx".
                    long kftcNumberOfDaysForTokenRenewalRemaining = checkIfAutoDebitRenewIsRequired(data.getAccessTokenRegTime(),
                            data.getAccessTokenExpTime());
                    String title = getStringfromStringId(R.string.token_renewal_confirm_text);
                    String desc = getStringfromStringId(R.string.kftc_token_remind_message_text);
                    // replaceAll reads "xx" as a regex, which matches each literal pair of x
                    // characters.
                    desc = desc.replaceAll("xx", kftcNumberOfDaysForTokenRenewalRemaining + "");
                    boolean shouldShowAutoDebitNotice = !shouldNotPromptAutoDebitAccountRenew && kftcNumberOfDaysForTokenRenewalRemaining <= AUTO_DEBIT_RENEWAL_TIME_LIMIT_IN_DAYS;
                    boolean shouldShowKjBankDepositNotice = checkIfShouldShowKJNotice();
                    // Picks at most one home notice from KYC, verification, penny-test, redirect
                    // and agreement state; null means none applies.
                    HomeNotificationHandler homeNotificationHandler = new HomeNotificationHandler(GmeApplication.getStringExtractor(),
                            data.getKyc(), data.isVerified(), data.getPennyTestStatus(), data.getRedirectTo(), data.getAgreeYn());
                    HomeNotificationViewDTO notification = homeNotificationHandler.generateAppropriateHomeNotificationViewDTO();
                    // Document re-upload requests are published only when no other home notice is
                    // chosen.
                    if (notification == null && data.isDocumentReuploadRequested()) {

                        String postponedDocumentReuploadDate = documentReuploadGateway.getPostpondedDocumentReuploadDate();

                        // With no stored postponement the list is published at once; otherwise it
                        // waits until the current time reaches the stored time.
                        if (Utils.isStringNotNullOrEmpty(postponedDocumentReuploadDate)) {
                            Date currentDate = Calendar.getInstance().getTime();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                            Date postponedDate = null;

                            try {
                                postponedDate = simpleDateFormat.parse(postponedDocumentReuploadDate);
                                int res = currentDate.compareTo(postponedDate);
                                // compareTo gives zero or more when now is at or after the
                                // postponed time.
                                if (res >= 0) {
                                    documentRenewLiveData.setValue(data.getDocumentReUploadRequestList());
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            documentRenewLiveData.setValue(data.getDocumentReUploadRequestList());
                        }

                    }
                    // Only Android entries are checked, in list order, so each matching entry can
                    // trigger the update screen on its own.
                    if (data.getAppUpdate() != null) {
                        for (AppUpdateModel appUpdateModel : data.getAppUpdate()) {
                            String os = appUpdateModel.getOS();
                            if ("ANDROID".equalsIgnoreCase(os)) {
                                checkIfUpdateIsRequired(appUpdateModel);
                            }
                        }
                    }

                    // The agreement banner is visible when the agree flag is "0".
                    boolean agreeVisibility = "0".equalsIgnoreCase(data.getAgreeYn());

                    HomeViewRelatedDTOV2 dto = new HomeViewRelatedDTOV2(firstNameFromRequest,
                            data.getAvailableBalance(),
                            data.getYearlyLimit(),
                            data.getRewardPoint(),
                            shouldShowAutoDebitNotice,
                            title, desc,
                            shouldShowKjBankDepositNotice,
                            data.getPrimaryBankName(), data.getWalletNumber(),
                            notification, agreeVisibility);
                    homeRelatedMutableLiveData.setValue(dto);
                    // The privileged operation view shows when there is no notice, or when the
                    // chosen notice allows it.
                    view.showPrivilegedOperationView(notification == null || notification.shouldShowPrivilegedView());
                    view.startStoreDepositNotificationProcess();
                }
            }

        }

        @Override
        public void onFailed(int errorCode, String message) {
            // Called first so the caller's progress indicator ends before any popup appears.
            listener.finished();
            // Same split as EventObserver: session codes log the user out after the alert, other
            // failures close the view and are logged.
            if (errorCode == 401 || errorCode == HttpConstantsKt.HTTP_SESSION_EXPIRED) {
                //session expired
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT,
                        alertType -> view.performLogout());
            } else {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED,
                        alertType -> view.exitView());
                Log.d("DashBoardError", "Recieved Error : " + message);
            }
        }

        public void showPreventingViolation() {
            // Adds the full-screen, non-cancelable dialog at most once per presenter; the view's
            // context must be a FragmentActivity for the cast to work.
            if (view.getContext() == null)
                return;

            if (isShowing)
                return;

            FragmentPreventingViolation fragmentPreventingViolation = new FragmentPreventingViolation();
            fragmentPreventingViolation.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            fragmentPreventingViolation.setCancelable(false);
            FragmentTransaction ft = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
            ft.add(fragmentPreventingViolation, "dialog");
            // commitAllowingStateLoss lets the transaction go through even if the activity has
            // already saved its state.
            ft.commitAllowingStateLoss();
            isShowing = true;
        }
    }

    /**
     * Adds one year to the registration date and counts days from now until then, turning a past
     * date into 0. For example, a token registered 350 days ago has roughly 15 days left. If the
     * date can't be read, 31 is returned, one more than the notice limit, so no notice appears.
     */
    private long checkIfAutoDebitRenewIsRequired(String accessTokenRegDate,
                                                 String accessTimeExpTime) {
        try {
            Calendar tokenExpdate = Utils.getDateFromString(accessTokenRegDate);
            tokenExpdate.add(Calendar.YEAR, 1);
            Calendar kftcRegistrationDate = Calendar.getInstance();
            Date currentDate = kftcRegistrationDate.getTime();
            Date kftcExpirationDate = tokenExpdate.getTime();
            long kftcRemainingDaySinceKftcRenew = Utils.daysBetween(currentDate, kftcExpirationDate);
            if (kftcRemainingDaySinceKftcRenew < 0) {
                kftcRemainingDaySinceKftcRenew = 0;
                return kftcRemainingDaySinceKftcRenew;
            } else {
                return kftcRemainingDaySinceKftcRenew;
            }
        } catch (Exception e) {
            //fallback beyond the renewal limit when the date can't be read
            return 31;
        }
    }

    /**
     * Acts only when the entry's build number parses, is greater than 81 and is marked critical
     * with "Y", and then shows a forced update screen; an empty info string is turned into null
     * first. A parse failure, or a null critical flag throwing an exception, is caught and shows
     * nothing, and non-critical entries show nothing either.
     */
    private void checkIfUpdateIsRequired(AppUpdateModel updateModal) {

        if (updateModal == null) {
            return;
        }
        try {
            int currentVersionInt = Integer.parseInt(updateModal.getBuild());
            if (currentVersionInt > 81) {
                if (updateModal.getInfo() != null && updateModal.getInfo().length() < 1) {
                    updateModal.setInfo(null);

                }
                if (updateModal.getCritical().equalsIgnoreCase("Y")) {
                    view.showUpdateScreen(updateModal.getBuild(), updateModal.getInfo(), true);
                    return;
                }

            }
        } catch (Exception e) {
            return;
        }
    }


    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    public void getRequiredData() {
        // Progress stays visible until whichever of the three branches finishes last sees all four
        // flags set.
        view.showProgress();

        GmePayRepository gmePayRepository = new GmePayRepository((BaseActivity) view);
        gmePayRepository.getGmePayCategory(() -> {
            homeRestApiCompleted.setGmePay(true);
            if (checkAllApiCompleted()) {
                view.hideProgress();
                clearApiCompletedData();
            }
        });

        // Notifications load only after notices finish, so this branch sets the notice flag and
        // then the notification flag.
        view.getNotice(() -> {

            homeRestApiCompleted.setNotice(true);

            view.noticeTask(() -> {

                homeRestApiCompleted.setNotification(true);

                // The unread count is refreshed as soon as notifications are loaded, whether or
                // not the other branches are done.
                view.showNotiUnReadCount();

                if (checkAllApiCompleted()) {
                    view.hideProgress();
                    clearApiCompletedData();
                }

            });

        });

        getUserData(() -> {

            homeRestApiCompleted.setUserData(true);

            if (checkAllApiCompleted()) {
                view.hideProgress();
                clearApiCompletedData();
            }

        });

    }

    /**
     * Returns true only when all four flags are set; a null record counts as complete.
     */
    private boolean checkAllApiCompleted() {

        if (homeRestApiCompleted == null) {
            return true;
        }

        if (!homeRestApiCompleted.getGmePay()
                || !homeRestApiCompleted.getNotice()
                || !homeRestApiCompleted.getNotification()
                || !homeRestApiCompleted.getUserData()) {


            return false;
        }
        return true;
    }

    /**
     * A fresh record means the next getRequiredData call waits for all four loads again.
     */
    private void clearApiCompletedData() {

        homeRestApiCompleted = new HomeRestApiCompleted();

    }

    @Override
    public void getEventData() {
        // Results reach EventObserver on the main thread, and the subscription ends with
        // onViewDestroyed.
        Disposable disposable = gateway.getEventData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new EventObserver(view.getContext()));

        compositeDisposable.add(disposable);

    }

    @Override
    public void getRequiredCachedData() {
        view.showProgress();
        // Reads only the cache; the progress shown here is hidden through the listener on success
        // or failure.
        Disposable disposable = gateway.getCachedUserInfoFromDB()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UserInfoObserver(view.getContext(), new RefreshFinishedListener() {
                    @Override
                    public void finished() {
                        view.hideProgress();
                    }
                }));
        compositeDisposable.add(disposable);

    }

    @Override
    public void clearAllData() {
        gateway.clearAllUserData();
    }

    @Override
    public void manuallyUpdateKYCForStatusToSubmitted() {
        // Shows the approval-pending KYC view without changing any cached state.
        String message = getStringfromStringId(R.string.verification_in_aproval_process_text);
        String title = getStringfromStringId(R.string.kyc_verify_pending_text);
        view.showKYCVerifiedIfRequired(true, message, title, true, null);
    }

    @Override
    public void manullyUpdateKYCToSubmittedAndShowPennyTest() {
        // The cache is marked KYC-submitted and unverified before the views are shown; the
        // penny-test view appears through the KYC view's callback.
        gateway.updateSubmittedKycInCache(true);
        gateway.updateVerifiedUserInCache(false);
        String title = getStringfromStringId(R.string.penny_test_pending_text);
        String buttonText = getStringfromStringId(R.string.complete_penny_test);
        view.showKYCVerifiedIfRequired(false, "", "",
                true, () -> view.showPennyTestViewIfRequired(true, title, buttonText));
    }

    @Override
    public String checkIfUserVerified() {
        // Returns null when no prompt is needed. Without submitted KYC the user is asked to
        // complete registration; with an empty penny-test status or status "2", the
        // approval-pending message appears only if KYC is not yet verified; any other status asks
        // for the penny test.
        String pennyStatus = gateway.getPennyTestStatus();
        String message = null;
        if (!gateway.hasUserSubmittedKYC()) {
            message = getStringfromStringId(R.string.complete_your_registration_text);
        } else if (pennyStatus == null || pennyStatus.length() < 1 || pennyStatus.equalsIgnoreCase("2")) {
            if (!gateway.isUserKYCVerified()) {
                message = getStringfromStringId(R.string.verification_in_aproval_process_text);
            }
        } else {
            message = getStringfromStringId(R.string.complete_penny_test);
        }
        return message;
    }

    @Override
    public String getUserEmailID() {
        return gateway.getUserEmailID();
    }

    @Override
    public String getUserDob() {
        return gateway.getUserDob();
    }


    @Override
    public Observable<HomeViewRelatedDTO> subscribeToHomeFragmentDataFetchEvent() {
        // Returns the subject itself, so subscribers receive its latest item and any later ones.
        return homeFragmentRelatedSubject;
    }

    @Override
    public void storeAppUpdateDecision(boolean shouldNotPromptAppUpdate) {
        this.shouldNotPromptAppUpdate = shouldNotPromptAppUpdate;
    }

    @Override
    public boolean shouldNotPromptAppUpdate() {
        return this.shouldNotPromptAppUpdate;
    }

    /**
     * Holder of home-screen values; every field is set in the constructor and only read through
     * getters, so an instance does not change after creation.
     */
    public static class HomeViewRelatedDTO {
        private boolean shouldShowKycView;
        private String kycMessage;
        private String kycTitle;
        private boolean disableKYCViewClick;
        private String userName;
        private String yearlyLimit;
        private String rewardPoint;
        private boolean isPennyTestPending;
        private boolean hasRequestedPennyTest;
        private String pennyTestTitle;
        private String pennyTestMessage;
        //kftc token request
        private boolean shouldShowAutoDebitNotice;
        private String autoDebitNoticeTitle;
        private String autoDebitNoticeBody;

        private boolean shouldShowKJBankNotice;

        public HomeViewRelatedDTO(boolean shouldShowKycView,
                                  String kycMessage,
                                  String kycTitle,
                                  boolean disableKYCViewClick,
                                  String userName,
                                  String yearlyLimit,
                                  String rewardPoint,
                                  boolean isPennyTestPending,
                                  boolean hasRequestedPennyTest,
                                  String pennyTestTitle,
                                  String pennyTestMessage,
                                  boolean shouldShowAutoDebitNotice,
                                  String autoDebitNoticeTitle,
                                  String autoDebitNoticeBody,
                                  boolean shouldShowKJBankNotice) {
            this.shouldShowKycView = shouldShowKycView;
            this.kycMessage = kycMessage;
            this.kycTitle = kycTitle;
            this.disableKYCViewClick = disableKYCViewClick;
            this.userName = userName;
            this.yearlyLimit = yearlyLimit;
            this.rewardPoint = rewardPoint;
            this.isPennyTestPending = isPennyTestPending;
            this.hasRequestedPennyTest = hasRequestedPennyTest;
            this.pennyTestTitle = pennyTestTitle;
            this.pennyTestMessage = pennyTestMessage;
            this.shouldShowAutoDebitNotice = shouldShowAutoDebitNotice;
            this.autoDebitNoticeTitle = autoDebitNoticeTitle;
            this.autoDebitNoticeBody = autoDebitNoticeBody;
            this.shouldShowKJBankNotice = shouldShowKJBankNotice;
        }

        public boolean isShouldShowKycView() {
            return shouldShowKycView;
        }

        public String getKycMessage() {
            return kycMessage;
        }

        public String getKycTitle() {
            return kycTitle;
        }

        public boolean isDisableKYCViewClick() {
            return disableKYCViewClick;
        }

        public String getUserName() {
            return userName;
        }

        public String getYearlyLimit() {
            return yearlyLimit;
        }

        public String getRewardPoint() {
            return rewardPoint;
        }

        public boolean isPennyTestPending() {
            return isPennyTestPending;
        }

        public boolean hasRequestedPennyTest() {
            return hasRequestedPennyTest;
        }

        public String getPennyTestTitle() {
            return pennyTestTitle;
        }

        public String getPennyTestMessage() {
            return pennyTestMessage;
        }

        public boolean shouldShowAutoDebitNotice() {
            return shouldShowAutoDebitNotice;
        }

        public String getAutoDebitNoticeTitle() {
            return autoDebitNoticeTitle;
        }

        public String getAutoDebitNoticeBody() {
            return autoDebitNoticeBody;
        }

        public boolean shouldShowKJBankNotice() {
            return shouldShowKJBankNotice;
        }
    }
}
