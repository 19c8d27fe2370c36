package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

/**
 * A bank in the KYC form's lookup lists.
 */
public class Bank extends KYCLookupItem {
}
