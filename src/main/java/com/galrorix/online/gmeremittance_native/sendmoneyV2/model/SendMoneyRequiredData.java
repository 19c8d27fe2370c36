/*
 * Bundles the chosen recipient and auto-debit account into one Parcelable so the pair can travel
 * together through Android parcels. writeToParcel and the Parcel constructor must handle the two
 * fields in the same order, recipient first, or reading will mismatch them. Android uses CREATOR
 * to rebuild instances.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;

public class SendMoneyRequiredData implements Parcelable {

    /**
     * Fields are package-private with getters only, so nothing outside this package can change
     * them after construction. The no-argument constructor leaves both null.
     */
    RecipientInfoModel recipientInfoModel;
    AutoDebitAccount selectedAutoDebitAccount;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.recipientInfoModel, flags);
        dest.writeParcelable(this.selectedAutoDebitAccount, flags);
    }

    public SendMoneyRequiredData() {
    }

    public SendMoneyRequiredData(RecipientInfoModel recipientInfoModel,
                                 AutoDebitAccount selectedAutoDebitAccount) {
        this.recipientInfoModel = recipientInfoModel;
        this.selectedAutoDebitAccount = selectedAutoDebitAccount;
    }

    protected SendMoneyRequiredData(Parcel in) {
        // Each read uses the class loader of the declared type so the parcel can resolve it, and a
        // null written earlier comes back as null.
        this.recipientInfoModel = in.readParcelable(RecipientInfoModel.class.getClassLoader());
        this.selectedAutoDebitAccount = in.readParcelable(AutoDebitAccount.class.getClassLoader());
    }

    public static final Creator<SendMoneyRequiredData> CREATOR = new Creator<SendMoneyRequiredData>() {
        @Override
        public SendMoneyRequiredData createFromParcel(Parcel source) {
            return new SendMoneyRequiredData(source);
        }

        @Override
        public SendMoneyRequiredData[] newArray(int size) {
            return new SendMoneyRequiredData[size];
        }
    };

    public RecipientInfoModel getRecipientInfoModel() {
        return recipientInfoModel;
    }

    public AutoDebitAccount getSelectedAutoDebitAccount() {
        return selectedAutoDebitAccount;
    }
}
