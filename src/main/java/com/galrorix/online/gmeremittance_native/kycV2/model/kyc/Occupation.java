package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

/**
 * An occupation in the KYC form's lookup lists.
 */
public class Occupation extends KYCLookupItem {
}
