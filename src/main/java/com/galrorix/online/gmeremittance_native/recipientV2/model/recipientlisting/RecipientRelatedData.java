/*
 * Gson-mapped object that pairs the recipients under "Receivers" with the auto-debit accounts
 * under "AccountList" from the same JSON object. Neither field has a default, so each list stays
 * null when its key is missing, and callers must check for that before use.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipientRelatedData {

    @SerializedName("Receivers")
    @Expose
    private List<RecipientInfoModel> recipientList;
    @SerializedName("AccountList")
    @Expose
    private List<AutoDebitAccount> accountList;

    //region Public Methods
    public List<RecipientInfoModel> getRecipientList() {
        return recipientList;
    }

    public void setRecipientList(List<RecipientInfoModel> recipientList) {
        this.recipientList = recipientList;
    }

    public List<AutoDebitAccount> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AutoDebitAccount> accountList) {
        this.accountList = accountList;
    }
    //endregion
}
