package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of the KYC form-load call (v1/mobile/loadform/kyc): the lookup lists under "KycRelatedData".
 */
public class KYCRelatedDataResponse {

    @SerializedName("KycRelatedData")
    @Expose
    private KYCRelatedDataModel kycRelatedDataModel;

    public KYCRelatedDataModel getKycRelatedDataModel() {
        return kycRelatedDataModel;
    }
}
