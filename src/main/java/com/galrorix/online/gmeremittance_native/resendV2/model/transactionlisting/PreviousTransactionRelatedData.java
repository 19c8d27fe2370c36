/*
 * Carries the chosen auto-debit account and the chosen transaction together as one Parcelable, so
 * both can pass between Android components, for example in an Intent or a Bundle. Each part is
 * written as a nested Parcelable. The Parcel constructor reads them back in the same order
 * writeToParcel wrote them.
 */
package com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;

/**
 * This model is used to persist the selected transaction and auto debit account for resend money
 */
public class PreviousTransactionRelatedData implements Parcelable {

    private AutoDebitAccount selectedAutoDebitAccount;
    private TransactionModel selectedTransaction;

    public PreviousTransactionRelatedData(AutoDebitAccount selectedAutoDebitAccount, TransactionModel selectedTransaction) {
        this.selectedAutoDebitAccount = selectedAutoDebitAccount;
        this.selectedTransaction = selectedTransaction;
    }

    public AutoDebitAccount getSelectedAutoDebitAccount() {
        return selectedAutoDebitAccount;
    }

    public void setSelectedAutoDebitAccount(AutoDebitAccount selectedAutoDebitAccount) {
        this.selectedAutoDebitAccount = selectedAutoDebitAccount;
    }

    public TransactionModel getSelectedTransaction() {
        return selectedTransaction;
    }

    public void setSelectedTransaction(TransactionModel selectedTransaction) {
        this.selectedTransaction = selectedTransaction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the account first and then the transaction, matching the reads in the Parcel
        // constructor; reordering either side would load each value into the wrong field.
        dest.writeParcelable(this.selectedAutoDebitAccount, flags);
        dest.writeParcelable(this.selectedTransaction, flags);
    }

    /**
     * Leaves both fields null. writeParcelable and readParcelable carry a null through, so such an
     * instance survives a round trip with its null fields intact.
     */
    public PreviousTransactionRelatedData() {
    }

    protected PreviousTransactionRelatedData(Parcel in) {
        // Each read passes the class loader of the expected type so that the nested object's
        // CREATOR can be found.
        this.selectedAutoDebitAccount = in.readParcelable(AutoDebitAccount.class.getClassLoader());
        this.selectedTransaction = in.readParcelable(TransactionModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Parcelable.Creator<PreviousTransactionRelatedData> CREATOR = new Parcelable.Creator<PreviousTransactionRelatedData>() {
        @Override
        public PreviousTransactionRelatedData createFromParcel(Parcel source) {
            return new PreviousTransactionRelatedData(source);
        }

        @Override
        public PreviousTransactionRelatedData[] newArray(int size) {
            return new PreviousTransactionRelatedData[size];
        }
    };
}
