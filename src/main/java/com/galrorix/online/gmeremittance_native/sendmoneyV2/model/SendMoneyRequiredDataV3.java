/*
 * Pairs a recipient and an auto-debit account as SendMoneyRequiredData does, but the recipient is
 * a ReceiverInfoV3Model. There is no no-argument constructor, so an instance comes only from the
 * two-argument constructor or from a parcel. Write and read orders match, recipient before
 * account, and must stay that way.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;

public class SendMoneyRequiredDataV3 implements Parcelable {

    /**
     * Package-private with getters only, and a null passed to the constructor is written and read
     * back as null.
     */
    ReceiverInfoV3Model recipientInfoModel;
    AutoDebitAccount selectedAutoDebitAccount;

    public SendMoneyRequiredDataV3(ReceiverInfoV3Model recipientInfoModel,
                                   AutoDebitAccount selectedAutoDebitAccount) {
        this.recipientInfoModel = recipientInfoModel;
        this.selectedAutoDebitAccount = selectedAutoDebitAccount;
    }

    public ReceiverInfoV3Model getRecipientInfoModel() {
        return recipientInfoModel;
    }

    public AutoDebitAccount getSelectedAutoDebitAccount() {
        return selectedAutoDebitAccount;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.recipientInfoModel, flags);
        dest.writeParcelable(this.selectedAutoDebitAccount, flags);
    }

    protected SendMoneyRequiredDataV3(Parcel in) {
        // Reads in the order written, recipient then account, each with its declared type's class
        // loader.
        this.recipientInfoModel = in.readParcelable(ReceiverInfoV3Model.class.getClassLoader());
        this.selectedAutoDebitAccount = in.readParcelable(AutoDebitAccount.class.getClassLoader());
    }

    public static final Parcelable.Creator<SendMoneyRequiredDataV3> CREATOR = new Parcelable.Creator<SendMoneyRequiredDataV3>() {
        @Override
        public SendMoneyRequiredDataV3 createFromParcel(Parcel source) {
            return new SendMoneyRequiredDataV3(source);
        }

        @Override
        public SendMoneyRequiredDataV3[] newArray(int size) {
            return new SendMoneyRequiredDataV3[size];
        }
    };
}
