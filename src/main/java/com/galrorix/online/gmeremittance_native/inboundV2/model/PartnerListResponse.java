/*
 * Gson envelope for the partner list, reading the "Partners" array into PartnerDTO objects. If
 * that key is missing the list stays null rather than empty.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerListResponse {

    @SerializedName("Partners")
    @Expose
    List<PartnerDTO> partnerDTOList;

    public List<PartnerDTO> getPartnerDTOList() {
        return partnerDTOList;
    }

    public void setPartnerDTOList(List<PartnerDTO> partnerDTOList) {
        this.partnerDTOList = partnerDTOList;
    }
}
