/*
 * Maps a transaction-listing response that holds past transactions under "Transactions" and
 * auto-debit accounts under "Accounts". Either list stays null when its key is absent, so callers
 * must check before use.
 */
package com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionListingModel {

    @SerializedName("Transactions")
    @Expose
    private List<TransactionModel> transactions = null;
    @SerializedName("Accounts")
    @Expose
    private List<AutoDebitAccount> accounts = null;

    public List<TransactionModel> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<TransactionModel> transactions) {
        this.transactions = transactions;
    }

    public List<AutoDebitAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AutoDebitAccount> accounts) {
        this.accounts = accounts;
    }

}
