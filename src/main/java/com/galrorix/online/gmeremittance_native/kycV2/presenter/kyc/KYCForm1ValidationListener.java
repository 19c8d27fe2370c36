/*
 * Callback reporting whether the first KYC form's fields passed validation.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc;

public interface KYCForm1ValidationListener {
    void onKYCForm1ValidationResult(boolean isValid);
}
