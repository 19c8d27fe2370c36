/*
 * Holds a recipient's bank as the server sends it under the "agent" key, and carries it between
 * screens as a Parcelable. The four fields go into the parcel in one fixed order: id, name,
 * account number, then the nested branch. The Parcel constructor reads them back in that same
 * order. The setters let the recipient form replace the bank and branch after the model is built.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bank (agent) of a recipient: its id and name, the account number and the branch.
 */
public class AgentV3Model implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    /**
     * Nested model that is null when no branch is known; the parcel writes and reads it as a
     * nested Parcelable.
     */
    @SerializedName("branch")
    @Expose
    private BranchV3Model branch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public BranchV3Model getBranch() {
        return branch;
    }

    public void setBranch(BranchV3Model branch) {
        this.branch = branch;
    }

    public AgentV3Model() {
    }

    /**
     * The reads must follow writeToParcel step for step. The branch's class loader lets the nested
     * CREATOR be found.
     */
    protected AgentV3Model(Parcel in) {
        id = in.readString();
        name = in.readString();
        accountNo = in.readString();
        branch = in.readParcelable(BranchV3Model.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(accountNo);
        // A null branch is written as a null marker and read back as null.
        dest.writeParcelable(branch, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AgentV3Model> CREATOR = new Creator<AgentV3Model>() {
        @Override
        public AgentV3Model createFromParcel(Parcel in) {
            return new AgentV3Model(in);
        }

        @Override
        public AgentV3Model[] newArray(int size) {
            return new AgentV3Model[size];
        }
    };
}
