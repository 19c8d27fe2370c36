package com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of the branch list (v2/reward/branchInfo): where a reward can be picked up. The
 * selection dialog lists it by its toString(), the branch name.
 */
public class BranchInfoModel {

    @Expose
    @SerializedName("agentId")
    private String agentId;

    @Expose
    @SerializedName("agentName")
    private String agentName;

    @Expose
    @SerializedName("agentAddress")
    private String agentAddress;

    @Expose
    @SerializedName("agentPhone")
    private String agentPhone;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentAddress() {
        return agentAddress;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    @Override
    public String toString() {
        return agentName;
    }
}
