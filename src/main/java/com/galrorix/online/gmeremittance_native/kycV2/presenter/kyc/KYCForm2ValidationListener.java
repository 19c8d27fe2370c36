/*
 * Callback reporting whether the second KYC form's fields passed validation.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc;

public interface KYCForm2ValidationListener {
    void onKYCForm2ValidationResult(boolean isValid);
}
