/*
 * Carries the values the home screen displays: user name, balance, reward points, yearly limit,
 * bank and wallet details, flags for the auto-debit, KJ bank and terms notices, and an optional
 * notification. It is filled once through one of two constructors and read through getters only,
 * since there are no setters. Amounts and points are kept as strings exactly as passed in.
 */
package com.galrorix.online.gmeremittance_native.homeV2.model;

public class HomeViewRelatedDTOV2 {

    private String userName;

    private boolean shouldShowKJBankNotice;
    private String walletNo;
    private String bankName;
    private String availableBalance;
    private String rewardPoint;
    private boolean shouldShowAutoDebitNotice;
    private String autoDebitNoticeTitle;
    /**
     * Set only by the second constructor, and it may still be null if the caller passes null, so
     * readers must check it before use.
     */
    private HomeNotificationViewDTO homeNotificationViewDTO;
    private String autoDebitNoticeBody;

    private String yearlyLimit;
    private boolean shouldShowTermsAndCondition;

    // Several of these parameters are accepted but not stored.
    public HomeViewRelatedDTOV2(boolean shouldShowFirstNotice, String firstNoticeTitle, String firstNoticeBody,
                                boolean shouldShowSecondNotice,
                                String userName, String availableBalance,
                                String rewardPoint, boolean shouldShowThirdNotice, boolean shouldShowFourthNotice,
                                String thirdNoticeTitle, String thirdNoticeBody,
                                boolean shouldShowAutoDebitNotice,
                                String autoDebitNoticeTitle, String autoDebitNoticeBody,
                                boolean shouldShowKJBankNotice) {
        // Only seven of the fifteen arguments are kept. yearlyLimit, bankName, walletNo,
        // homeNotificationViewDTO and shouldShowTermsAndCondition keep their Java defaults of null
        // or false, so their getters return null or false for objects built this way.
        this.userName = userName;
        this.availableBalance = availableBalance;
        this.rewardPoint = rewardPoint;
        this.shouldShowAutoDebitNotice = shouldShowAutoDebitNotice;
        this.shouldShowKJBankNotice = shouldShowKJBankNotice;
        this.autoDebitNoticeTitle = autoDebitNoticeTitle;
        this.autoDebitNoticeBody = autoDebitNoticeBody;

    }

    /**
     * Stores all twelve arguments, with walletNumber going into walletNo. The parameter order is
     * not the field order: yearlyLimit comes third and rewardPoint fourth. Because most parameters
     * are Strings, passing two of them in swapped positions still compiles and quietly shows the
     * wrong values.
     */
    public HomeViewRelatedDTOV2(String userName, String availableBalance, String yearlyLimit, String rewardPoint,
                                boolean shouldShowAutoDebitNotice, String autoDebitNoticeTitle,
                                String autoDebitNoticeBody,
                                boolean shouldShowKJBankNotice,
                                String bankName,
                                String walletNumber,
                                HomeNotificationViewDTO homeNotificationViewDTO,
                                boolean shouldShowTermsAndCondition) {
        this.userName = userName;
        this.availableBalance = availableBalance;
        this.yearlyLimit = yearlyLimit;
        this.rewardPoint = rewardPoint;
        this.shouldShowAutoDebitNotice = shouldShowAutoDebitNotice;
        this.shouldShowKJBankNotice = shouldShowKJBankNotice;
        this.autoDebitNoticeTitle = autoDebitNoticeTitle;
        this.autoDebitNoticeBody = autoDebitNoticeBody;
        this.homeNotificationViewDTO = homeNotificationViewDTO;
        this.bankName = bankName;
        this.walletNo = walletNumber;
        this.shouldShowTermsAndCondition = shouldShowTermsAndCondition;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getRewardPoint() {
        return rewardPoint;
    }

    /**
     * Boolean accessors use a shouldShow prefix instead of is or get, so any code that finds
     * accessors by naming pattern will not see them.
     */
    public boolean shouldShowKJBankNotice() {
        return shouldShowKJBankNotice;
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

    public HomeNotificationViewDTO getHomeNotificationViewDTO() {
        return homeNotificationViewDTO;
    }

    public String getYearlyLimit() {
        return yearlyLimit;
    }

    public String getBankName() {
        return bankName;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public boolean shouldShowTermsAndCondition() {
        return shouldShowTermsAndCondition;
    }
}
