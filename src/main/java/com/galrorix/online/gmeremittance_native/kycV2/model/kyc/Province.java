package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

/**
 * A province in the KYC form's lookup lists.
 */
public class Province extends KYCLookupItem {
}
