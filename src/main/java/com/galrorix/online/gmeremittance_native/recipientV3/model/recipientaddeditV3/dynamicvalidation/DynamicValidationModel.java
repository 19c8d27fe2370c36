/*
 * Gson fills this model from one JSON response whose keys differ from the field names, such as
 * DynamicField for the rule list and Reason for transfer reasons. Besides plain getters and
 * setters it offers lookups that turn a stored id back into its entry, each matching ids ignoring
 * case and returning the first hit or null. District lookups go through their province, so a
 * district is found only under the province that lists it.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//model class holding the dynamic configuration for the recipient form:
//validation rules, dropdown lists (transfer reasons, relations, id types),
//payment bank list and provinces with their districts
public class DynamicValidationModel {

    /**
     * A single payout partner string for the whole response, separate from the one each bank entry
     * carries.
     */
    @SerializedName("PayoutPartner")
    @Expose
    String payoutPartner;
    @SerializedName("DynamicField")
    @Expose
    List<ValidationRuleModel> validationRuleList;
    /**
     * Transfer reasons, relations and receiver id types share DropDownDTO, so the same id matching
     * applies to all three.
     */
    @SerializedName("Reason")
    @Expose
    List<DropDownDTO> transferReasonList;
    @SerializedName("Relations")
    @Expose
    List<DropDownDTO> relationsList;
    @SerializedName("ReceiverIdType")
    @Expose
    List<DropDownDTO> receiverIdTypeList;
    @SerializedName("BankList")
    @Expose
    List<PaymentBankModel> paymentBankList;
    /**
     * Each province holds its own district list, read by the district lookups below.
     */
    @SerializedName("Provinces")
    @Expose
    List<PayoutProvincesModel> proviences;


    public List<ValidationRuleModel> getValidationRuleList() {
        return validationRuleList;
    }

    public void setValidationRuleList(List<ValidationRuleModel> validationRuleList) {
        this.validationRuleList = validationRuleList;
    }

    public List<DropDownDTO> getTransferReasonList() {
        return transferReasonList;
    }

    public void setTransferReasonList(List<DropDownDTO> transferReasonList) {
        this.transferReasonList = transferReasonList;
    }

    public List<DropDownDTO> getRelationsList() {
        return relationsList;
    }

    public void setRelationsList(List<DropDownDTO> relationsList) {
        this.relationsList = relationsList;
    }

    public List<DropDownDTO> getReceiverIdTypeList() {
        return receiverIdTypeList;
    }

    public void setReceiverIdTypeList(List<DropDownDTO> receiverIdTypeList) {
        this.receiverIdTypeList = receiverIdTypeList;
    }

    public List<PaymentBankModel> getPaymentBankList() {
        return paymentBankList;
    }

    public void setPaymentBankList(List<PaymentBankModel> paymentBankList) {
        this.paymentBankList = paymentBankList;
    }

    public List<PayoutProvincesModel> getProviences() {
        return proviences;
    }

    public void setProviences(List<PayoutProvincesModel> proviences) {
        this.proviences = proviences;
    }

    public String getPayoutPartner() {
        return payoutPartner;
    }

    public void setPayoutPartner(String payoutPartner) {
        this.payoutPartner = payoutPartner;
    }

    /**
     * Returns the matched province's own district list; unlike the other lookups it does not check
     * that proviences is set, so that list must be loaded before a non-empty id is passed.
     */
    public List<DropDownDTO> getAvailableDistrictFromSelectedProvinceId(String selectedProvinceId) {
        if (selectedProvinceId != null && selectedProvinceId.length() >= 1) {
            for (PayoutProvincesModel model : proviences) {
                if (selectedProvinceId.equalsIgnoreCase(model.getId())) {
                    return model.getDistricts();
                }
            }
        }
        return null;
    }


    /**
     * Like the lookups after it, a null or empty id or an unset list gives null; with entries "r1"
     * and "R1" both matching "r1", the earlier one is returned.
     */
    public DropDownDTO getTransferReasonFromId(String reasonId) {
        if (reasonId != null && reasonId.length() >= 1 && transferReasonList != null) {
            for (DropDownDTO transferReason : transferReasonList) {
                if (reasonId.equalsIgnoreCase(transferReason.getId())) {
                    return transferReason;
                }
            }
        }
        return null;
    }

    public DropDownDTO getRelationFromId(String relationId) {
        if (relationId != null && relationId.length() >= 1 && relationsList != null) {
            for (DropDownDTO relation : relationsList) {
                if (relationId.equalsIgnoreCase(relation.getId())) {
                    return relation;
                }
            }
        }
        return null;
    }

    public PaymentBankModel getBankFromId(String bankId) {
        if (bankId != null && bankId.length() >= 1 && paymentBankList != null) {
            for (PaymentBankModel bank : paymentBankList) {
                if (bankId.equalsIgnoreCase(bank.getId())) {
                    return bank;
                }
            }
        }
        return null;
    }

    /**
     * Also used by getDistrictFromId to find the province before searching its districts.
     */
    public PayoutProvincesModel getProvinceFromId(String provinceId) {
        if (provinceId != null && provinceId.length() >= 1 && proviences != null) {
            for (PayoutProvincesModel province : proviences) {
                if (provinceId.equalsIgnoreCase(province.getId())) {
                    return province;
                }
            }
        }
        return null;
    }

    public DropDownDTO getIDTypeFromId(String idTypeId) {
        if (idTypeId != null && idTypeId.length() >= 1 && receiverIdTypeList != null) {
            for (DropDownDTO relation : receiverIdTypeList) {
                if (idTypeId.equalsIgnoreCase(relation.getId())) {
                    return relation;
                }
            }
        }
        return null;
    }

    public DropDownDTO getDistrictFromId(String provinceId, String districtId) {
        // Both ids must be non-empty; for province "p1" and district "d7", only d7 entries inside
        // p1's districts count, so d7 listed under another province gives null.
        if (provinceId != null && provinceId.length() >= 1 && districtId != null && districtId.length() >= 1 && proviences != null) {

            PayoutProvincesModel temp = getProvinceFromId(provinceId);
            if (temp != null) {
                for (DropDownDTO district : temp.getDistricts()) {
                    if (districtId.equalsIgnoreCase(district.getId())) {
                        return district;
                    }
                }
            }
        }
        return null;
    }
}
