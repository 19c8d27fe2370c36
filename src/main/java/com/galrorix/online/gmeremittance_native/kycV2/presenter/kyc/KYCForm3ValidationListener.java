/*
 * Callback reporting whether the third KYC form's fields passed validation.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc;

public interface KYCForm3ValidationListener {
    void onKYCForm3ValidationResult(boolean isValid);
}
