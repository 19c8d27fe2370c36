package com.galrorix.online.gmeremittance_native.homeV2.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener;
import com.galrorix.online.gmeremittance_native.homeV2.model.HomeNotificationViewDTO;
import com.galrorix.online.gmeremittance_native.homeV2.model.HomeViewRelatedDTOV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem;
import com.galrorix.online.gmeremittance_native.notice.repository.model.NoticeItem;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Declares what the home screen presenter offers its view: LiveData streams for home data,
 * document renewal requests and loading state, an Observable for fragment data, and commands to
 * load remote or cached data. It also covers KYC and penny-test notices, app-update decisions and
 * persisted notification counts. The nested contract lists the callbacks the presenter can make on
 * the view.
 */
public interface HomeV2PresenterInterface extends BasePresenterInterface {


  /**
   * The view observes this stream to receive built HomeViewRelatedDTOV2 objects, while
   * getRequiredData and getRequiredCachedData start the loads.
   */
  LiveData<HomeViewRelatedDTOV2> subscribeToHomeRelatedDataEvent();

  Observable<HomeV2Presenter.HomeViewRelatedDTO> subscribeToHomeFragmentDataFetchEvent();

  boolean checkIfShouldShowKJNotice();

  String getUserEmailID();

  String getUserDob();

  /**
   * Returns a ready notice object for the view to show directly, like the one
   * HomeNotificationHandler builds for a known type.
   */
  HomeNotificationViewDTO constructKYCVerificationRequiredViewNotification();

  String checkIfUserVerified();

  HomeNotificationViewDTO constructPennyTestViewNotification();

  /**
   * Paired with persistNotificationCount, which stores the count as a String; this method returns
   * the stored value.
   */
  String getPersistedRecentNotification();

  void persistNotificationCount(String noticeCountString);

  void clearAllData();

  LiveData<ArrayList<UserInfoModelV2.DocumentReUploadRequest>> getDocumentRenewRequestLiveData();

  void postPondDocumentRenew();

  void checkIfFingerprintPromptShouldBeShown();

  void donotPromptAutoDebitRenewalForThisSession();

  LiveData<Boolean> subscribeToDataLoadingEventEvent();

  void getEventData();

  /**
   * Paired with storeAppUpdateDecision, which records the user's choice that this method later
   * reads back.
   */
  boolean shouldNotPromptAppUpdate();

  void storeAppUpdateDecision(boolean appUpdateDecision);;

  /**
   * Both manual KYC updates mark KYC as submitted on the client side; this one also moves on to
   * the penny-test prompt.
   */
  void manullyUpdateKYCToSubmittedAndShowPennyTest();

  void manuallyUpdateKYCForStatusToSubmitted();

  void getRequiredData();

  void getRequiredCachedData();

  void skipKJBankNoticeForToday();

  /**
   * Callbacks the presenter makes on the home view: drawer info, notices, KYC and penny-test
   * prompts, logout, the update screen and the fingerprint prompt.
   */
  interface HomeV2ContractInterface extends BaseContractInterface {

    void showInfoInDrawer(String username, String balance,
                          String points, String limit,
                          String bankName,
                          String walletNo);

    void showAutoDebitAccountAddingScreen();

    void showAutoDebitListingScreen();

    void showNotiUnReadCount();

    @Override
    Context getContext();

    void getNotice(RefreshFinishedListener listener);

    void getNotiDetail(String noticeId);

    void setShowNotice(boolean isShowNotice);

    void showNotice(ArrayList<EventItem> ListData);

    void noticeTask(RefreshFinishedListener listener);

    void refreshNotice(ArrayList<EventItem> temp);

    void showNoticeDetail(NoticeItem item);

    void showPennyTestViewIfRequired(boolean shouldShowNotice, String title, String message);

    /**
     * The Runnable is handed in so the caller can run its own code when the dialog closes.
     */
    void showKYCVerifiedIfRequired(boolean shouldShow, String dateMessage,
                                   String emailMessage, boolean isKYCRequired, Runnable daialogDismiss);
    void showPrivilegedOperationView(Boolean showNotice);

    void performLogout();

    void startStoreDepositNotificationProcess();

    /**
     * isCritical is a boolean here, while AppUpdateModel holds Critical as a String, so callers
     * must convert it.
     */
    void showUpdateScreen(String oS, String build, boolean isCritical);

    void showFingerprintAvailablityToUser();
  }
}
