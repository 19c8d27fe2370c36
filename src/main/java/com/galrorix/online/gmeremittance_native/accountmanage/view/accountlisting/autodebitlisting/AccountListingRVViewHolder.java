/*
 * Wraps one account row. ButterKnife fills five view fields from the row layout in the
 * constructor. Two setters write the bank name and account number text, and three getters expose
 * the image views for the bank icon, the link action and the remove action.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class AccountListingRVViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.bankNameTxtView)
    TextView bankName;

    @BindView(R.id.accNo)
    TextView accNo;

    @BindView(R.id.iv_passport_id)
    ImageView iv_front_image;

    @BindView(R.id.iv_remove_acc)
    ImageView iv_remove;

    @BindView(R.id.iv_link_acc)
    ImageView iv_add_inbound;

    public AccountListingRVViewHolder(@NonNull View itemView) {
        super(itemView);
        // Every setter and getter below reads these bound fields, so they stay null until this
        // call has run.
        ButterKnife.bind(this, itemView);
    }

    public void setBankName(String bankNameValue){
        bankName.setText(bankNameValue);
    }

    public void setAccNo(String accNoValue){
        accNo.setText(accNoValue);
    }

    public ImageView getBankIconImageView(){
        return iv_front_image;
    }

    public ImageView getLinkAsInboundImageView(){
        return iv_add_inbound;
    }

    public ImageView getRemoveAccountImageView(){
        return iv_remove;
    }

}
