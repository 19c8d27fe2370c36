/*
 * Chooses at most one home-screen notice from a snapshot of the user's registration state taken at
 * construction, and logs analytics events while deciding. The public path first checks the
 * terms-agreement value, then the auto-debit redirect, then the KYC, penny-test and verification
 * states in a fixed order. Each branch ends in a single builder that turns a notice type into a
 * HomeNotificationViewDTO with localized text. A static factory uses that builder alone, without
 * any user state.
 */
package com.galrorix.online.gmeremittance_native.homeV2.presenter;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.homeV2.model.HomeNotificationViewDTO;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;

public class HomeNotificationHandler {

  private boolean kycSubmit;
  private boolean isVerified;
  private String redirectTo;
  private String pennyTestStatus;
  private String hasAgreedToTermsAndCondition;
  /**
   * Starts false in both public constructors, so the document re-upload branch is reached only if
   * this field becomes true.
   */
  private boolean hasDocumentReuploadRequested;
  private final GmeApplication.StringExtractor stringExtractor;

  public HomeNotificationHandler(GmeApplication.StringExtractor stringExtractor, boolean kycStatus,
                                 boolean isVerifiedStatus,
                                 String pennyTestStatus,
                                 String redirectTo,
                                 String agreeYn) {
    this.kycSubmit = kycStatus;
    this.isVerified = isVerifiedStatus;
    this.redirectTo = redirectTo;
    this.stringExtractor = stringExtractor;
    this.pennyTestStatus = pennyTestStatus;
    this.hasAgreedToTermsAndCondition = agreeYn;
    hasDocumentReuploadRequested = false;
  }

  /**
   * Reads the same five values as the other constructor from the model; a null model throws
   * NullPointerException on the first getter call.
   */
  public HomeNotificationHandler(GmeApplication.StringExtractor stringExtractor, UserInfoModelV2 userInfoModel) {
    kycSubmit = userInfoModel.getKyc();
    isVerified = userInfoModel.isVerified();
    redirectTo = userInfoModel.getRedirectTo();
    this.stringExtractor = stringExtractor;
    pennyTestStatus = userInfoModel.getPennyTestStatus();
    this.hasAgreedToTermsAndCondition = userInfoModel.getAgreeYn();
    this.hasDocumentReuploadRequested = false;
  }

  /**
   * Leaves every state field at its default (false or null). This is fine only because the static
   * factory that uses it calls the builder, which reads stringExtractor alone.
   */
  private HomeNotificationHandler(GmeApplication.StringExtractor stringExtractor){
    this.stringExtractor = stringExtractor;
  }

  /**
   * Builds a notice for a type the caller already knows, skipping all state checks and analytics
   * logging.
   */
  public static HomeNotificationViewDTO generateNotificationFromType(GmeApplication.StringExtractor stringExtractor, HomeNoticeViewTypeEnum noticeViewTypeEnum){
    HomeNotificationHandler homeNotificationHandler = new HomeNotificationHandler(stringExtractor);
    return homeNotificationHandler.generateHomeNotificaationViewExplicitlyFromType(noticeViewTypeEnum);
  }

  /**
   * Gets title and body through stringExtractor and sets focus per type: true for
   * KYC_NOT_SUBMITTED, PENNY_TEST_REQUIRED and AUTO_DEBIT_FILLUP_REQUIRED, false for the other
   * two. Every enum constant has a case, so a non-null type always gives a non-null result; a null
   * type throws NullPointerException when the switch runs.
   */
  private HomeNotificationViewDTO generateHomeNotificaationViewExplicitlyFromType(HomeNoticeViewTypeEnum noticeViewTypeEnum) {
    HomeNotificationViewDTO homeNotificationViewDTO = null;
    switch (noticeViewTypeEnum){
      case KYC_NOT_SUBMITTED :
        homeNotificationViewDTO = new HomeNotificationViewDTO(stringExtractor.getStringFromStringId(R.string.kyc_verify_pending_text),
            stringExtractor.getStringFromStringId(R.string.kyc1_fail_home_message_text),
            HomeNoticeViewTypeEnum.KYC_NOT_SUBMITTED);
        homeNotificationViewDTO.setFocused(true);

        break;
      case KYC_NOT_VERIFIED:
        homeNotificationViewDTO = new HomeNotificationViewDTO(stringExtractor.getStringFromStringId(R.string.kyc_verify_pending_text),
            stringExtractor.getStringFromStringId(R.string.waiting_for_verify_message_text),
            HomeNoticeViewTypeEnum.KYC_NOT_VERIFIED);
        break;
      case PENNY_TEST_REQUIRED:
        homeNotificationViewDTO = new HomeNotificationViewDTO(stringExtractor.getStringFromStringId(R.string.kyc_verify_pending_text),
            stringExtractor.getStringFromStringId(R.string.pennytest_fail_home_message_text),
            HomeNoticeViewTypeEnum.PENNY_TEST_REQUIRED);
        homeNotificationViewDTO.setFocused(true);
        break;
      case AUTO_DEBIT_FILLUP_REQUIRED:
        homeNotificationViewDTO = new HomeNotificationViewDTO(stringExtractor.getStringFromStringId(R.string.add_auto_debit_account_text),
            stringExtractor.getStringFromStringId(R.string.autodebit_account_required_message),
            HomeNoticeViewTypeEnum.AUTO_DEBIT_FILLUP_REQUIRED);
        homeNotificationViewDTO.setFocused(true);
        break;
      case DOCUMENT_UPDATE_REQUIRED:
        homeNotificationViewDTO = new HomeNotificationViewDTO(stringExtractor.getStringFromStringId(R.string.invalid_documents),
            stringExtractor.getStringFromStringId(R.string.document_invalid_text),
            HomeNoticeViewTypeEnum.DOCUMENT_UPDATE_REQUIRED);
        homeNotificationViewDTO.setFocused(false);
        break;
    }
    return homeNotificationViewDTO;
  }


  public HomeNotificationViewDTO generateAppropriateHomeNotificationViewDTO() {
    // Returns no notice unless agreeYn is exactly "1" or "2"; null or any other value stops here.
    // For example, "0" returns null even if KYC was never submitted.
    if( (!"1".equalsIgnoreCase(hasAgreedToTermsAndCondition) && !"2".equalsIgnoreCase(hasAgreedToTermsAndCondition)) ){
      return null;
    }
    // The redirect is checked before any registration state. For example, agreeYn "1", redirectTo
    // "AUTODEBIT" and kycSubmit false give the auto-debit notice, not the KYC one.
    if ("autoDebit".equalsIgnoreCase(redirectTo)) {
      return generateHomeNotificaationViewExplicitlyFromType(HomeNoticeViewTypeEnum.AUTO_DEBIT_FILLUP_REQUIRED);
    } else {
      return generateApproriateRegistrationRelatedNotification();
    }
  }

  /**
   * Priority order: KYC not submitted, then penny test not passed, then not verified, then
   * re-upload requested, else no notice. For example, kycSubmit true with pennyTestStatus null
   * gives the penny-test notice, because "2".equalsIgnoreCase(null) is false.
   */
  private HomeNotificationViewDTO generateApproriateRegistrationRelatedNotification() {
    HomeNotificationViewDTO homeNotificationViewDTO;
    if (!kycSubmit) {
      homeNotificationViewDTO = generateHomeNotificaationViewExplicitlyFromType(HomeNoticeViewTypeEnum.KYC_NOT_SUBMITTED);
    } else {
      if (!"2".equalsIgnoreCase(pennyTestStatus)) {
        // The REGISTER_PENNY events are logged on every call that reaches this branch, so repeated
        // calls log them repeatedly.
        FirebaseAnalyticsUtil.getInstance().logEvent(AnalyticsEnum.REGISTER_PENNY.getItemName());
        FaceBookPixelUtil.INSTANCE.logEvent(AnalyticsEnum.REGISTER_PENNY.getItemName());
        homeNotificationViewDTO = generateHomeNotificaationViewExplicitlyFromType(HomeNoticeViewTypeEnum.PENNY_TEST_REQUIRED);
      } else {
        if (!isVerified) {
          homeNotificationViewDTO = generateHomeNotificaationViewExplicitlyFromType(HomeNoticeViewTypeEnum.KYC_NOT_VERIFIED);
        }else if(hasDocumentReuploadRequested){
          homeNotificationViewDTO = generateHomeNotificaationViewExplicitlyFromType(HomeNoticeViewTypeEnum.DOCUMENT_UPDATE_REQUIRED);
        }
        else {
          // Null here means the user has cleared every check, and the dashboard events are logged
          // instead.
          homeNotificationViewDTO = null;
          FirebaseAnalyticsUtil.getInstance().logEvent(AnalyticsEnum.DASHBOARD.getItemName());
          FaceBookPixelUtil.INSTANCE.logEvent(AnalyticsEnum.DASHBOARD.getItemName());
        }
      }
    }
    return homeNotificationViewDTO;
  }


  /**
   * Each constant needs a matching case in the builder. A new constant without one makes the
   * builder return null, and for KYC_NOT_SUBMITTED, PENNY_TEST_REQUIRED and
   * AUTO_DEBIT_FILLUP_REQUIRED the later setFocused call depends on that case existing.
   */
  public enum HomeNoticeViewTypeEnum {
    KYC_NOT_SUBMITTED,
    KYC_NOT_VERIFIED,
    PENNY_TEST_REQUIRED,
    AUTO_DEBIT_FILLUP_REQUIRED,
    DOCUMENT_UPDATE_REQUIRED
  }
}
