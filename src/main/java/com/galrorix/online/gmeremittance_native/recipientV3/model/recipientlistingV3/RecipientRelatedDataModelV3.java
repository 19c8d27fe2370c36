/*
 * Gson data holder for a recipient listing response: the "Receivers" array maps to recipientList
 * and the "accounts" array to accountList. Either list stays null when its key is absent, and the
 * setters replace the list reference.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipientRelatedDataModelV3 {

    @SerializedName("Receivers")
    @Expose
    private List<ReceiverInfoV3Model> recipientList;

    @SerializedName("accounts")
    @Expose
    private List<AutoDebitAccount> accountList;

    public List<ReceiverInfoV3Model> getRecipientList() {
        return recipientList;
    }

    public void setRecipientList(List<ReceiverInfoV3Model> recipientList) {
        this.recipientList = recipientList;
    }

    public List<AutoDebitAccount> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AutoDebitAccount> accountList) {
        this.accountList = accountList;
    }
}
