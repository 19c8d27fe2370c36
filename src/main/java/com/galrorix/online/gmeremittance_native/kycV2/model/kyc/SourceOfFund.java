package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

/**
 * A source of fund in the KYC form's lookup lists.
 */
public class SourceOfFund extends KYCLookupItem {
}
