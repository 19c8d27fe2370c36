/*
 * Describes a transaction authentication request: payment source, amount, an optional kftcId, a
 * countdown value, a fallback flag and the auth type. Factories preset the auth type, and
 * withCountdownTimer and enableFallbackAuth return this, so settings can be chained after
 * construction, for example forPasswordAuth().withCountdownTimer(30000).enableFallbackAuth().
 */
package com.galrorix.online.gmeremittance_native.security.model;

public class GMETxnParam {
    private String paymentSource;
    private String selectedAmount;
    private String kftcId;
    private long countDownValue;
    private boolean enableFallbackOption;

    public enum GMETxnAuthType{BIOMETRIC, PASSWORD,OTP}
    private GMETxnAuthType gmeTxnAuthType;

    public GMETxnParam(String paymentSource, String selectedAmount, String kftcId){
        this.paymentSource = paymentSource;
        this.selectedAmount = selectedAmount;
        this.kftcId = kftcId;
        // 12 * 1000 gives a default countdown of 12000 unless withCountdownTimer or
        // setCountDownValue replaces it.
        this.countDownValue = 12 * 1000;
        this.enableFallbackOption = false;
    }

    /**
     * Leaves kftcId and gmeTxnAuthType null; callers must call setGmeTxnAuthType themselves or
     * getGmeTxnAuthType returns null.
     */
    public GMETxnParam(String paymentSource, String selectedAmount){
        this.paymentSource = paymentSource;
        this.selectedAmount = selectedAmount;
        this.countDownValue = 12 * 1000;
        this.enableFallbackOption = false;
    }

    /**
     * Returns the same instance so it can be chained; the value is stored as given, with no range
     * check.
     */
    public GMETxnParam withCountdownTimer(long timerValue){
        this.countDownValue = timerValue;
        return this;
    }

    public GMETxnParam enableFallbackAuth(){
        this.enableFallbackOption = true;
        return this;
    }

    public boolean isFallbackAuthEnabled(){
        return this.enableFallbackOption;
    }

    /**
     * All three factories pass null amount and kftcId, so those getters return null for
     * factory-built params.
     */
    public static GMETxnParam forBiometricAuth(){
        GMETxnParam param = new GMETxnParam(null,null, null);
        param.setGmeTxnAuthType(GMETxnAuthType.BIOMETRIC);
        return param;
    }

    public static GMETxnParam forPasswordAuth(){
        GMETxnParam param = new GMETxnParam(null,null,null);
        param.setGmeTxnAuthType(GMETxnAuthType.PASSWORD);
        return param;
    }

    public static  GMETxnParam forWalletBasedPaymentSource(){
        // The literal "wallet" is what isPaymentSourceWallet looks for.
        GMETxnParam param = new GMETxnParam("wallet",null,null);
        param.setGmeTxnAuthType(GMETxnAuthType.PASSWORD);
        return param;
    }

    public String getSelectedAmount() {
        return selectedAmount;
    }

    public String getKftcId() {
        return kftcId;
    }

    public long getCountDownValue() {
        return countDownValue;
    }

    public void setCountDownValue(long countDownValue) {
        this.countDownValue = countDownValue;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public boolean isPaymentSourceWallet(){
        // Calling equalsIgnoreCase on the constant gives false for a null source instead of
        // throwing, and matches "Wallet" or "WALLET" as well.
        return "wallet".equalsIgnoreCase(paymentSource);
    }

    public GMETxnAuthType getGmeTxnAuthType() {
        return gmeTxnAuthType;
    }

    public void setGmeTxnAuthType(GMETxnAuthType gmeTxnAuthType) {
        this.gmeTxnAuthType = gmeTxnAuthType;
    }
}
