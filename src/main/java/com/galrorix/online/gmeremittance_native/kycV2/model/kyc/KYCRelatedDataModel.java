package com.galrorix.online.gmeremittance_native.kycV2.model.kyc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The lookup lists that the KYC form pages offer: native countries, occupations and provinces for
 * page 1, banks, ID types and sources of fund for page 2.
 */
public class KYCRelatedDataModel {

    @SerializedName("NativeCountry")
    @Expose
    private List<NativeCountry> nativeCountry;

    @SerializedName("Occupation")
    @Expose
    private List<Occupation> occupation;

    @SerializedName("Province")
    @Expose
    private List<Province> provinceList;

    @SerializedName("Bank")
    @Expose
    private List<Bank> bank;

    @SerializedName("IdType")
    @Expose
    private List<IdType> idType;

    @SerializedName("SourceOfFund")
    @Expose
    private List<SourceOfFund> sourceOfFund;

    public List<NativeCountry> getNativeCountry() {
        return nativeCountry;
    }

    public List<Occupation> getOccupation() {
        return occupation;
    }

    public List<Province> getProvinceList() {
        return provinceList;
    }

    public List<Bank> getBank() {
        return bank;
    }

    public List<IdType> getIdType() {
        return idType;
    }

    public List<SourceOfFund> getSourceOfFund() {
        return sourceOfFund;
    }
}
