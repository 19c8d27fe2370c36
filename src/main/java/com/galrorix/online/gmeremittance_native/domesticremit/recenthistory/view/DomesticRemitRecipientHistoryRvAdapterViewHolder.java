/*
 * Holds one history row's name, bank and account text views and its bank icon, found by ID when
 * the holder is built, with setters for the texts and a getter that exposes the icon view to the
 * caller.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class DomesticRemitRecipientHistoryRvAdapterViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.nameTxtView)
    TextView nameTxtView;
    @BindView(R.id.bankTxtView)
    TextView bankTxtView;
    @BindView(R.id.accNoTxtView)
    TextView accNoTxtView;
    @BindView(R.id.bankIcoImageView)
    ImageView bankIcoImageView;

    public DomesticRemitRecipientHistoryRvAdapterViewHolder(View itemView) {
        super(itemView);
        // Binding happens in the constructor, so the setters are usable right after creation.
        ButterKnife.bind(this, itemView);
    }

    public void setName(String name) {
        nameTxtView.setText(name);
    }

    public void setBankName(String bankName) {
        bankTxtView.setText(bankName);
    }


    /**
     * The parameter named provider is written to the account number view.
     */
    public void setAccNo(String provider) {
        accNoTxtView.setText(provider);
    }

    public ImageView getBankIcoImageView() {
        return bankIcoImageView;
    }

}
