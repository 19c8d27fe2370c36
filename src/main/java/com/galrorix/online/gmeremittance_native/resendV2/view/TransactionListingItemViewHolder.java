/*
 * Holds one row of the transaction list. The constructor binds seven views from the row layout,
 * and each setter writes one value into its view, so a caller fills a row by calling the setters
 * it needs.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class TransactionListingItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_date) GmeTextView tvDate;
    @BindView(R.id.tv_gme_control_no) GmeTextView tv_gme_control_no;
    @BindView(R.id.tv_user_id) GmeTextView tv_user_id;
    @BindView(R.id.tv_amount) GmeTextView tvAmount;
    @BindView(R.id.tv_payment_mode) GmeTextView tv_payment_mode;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_bank_name) TextView tvBankName;

    public TransactionListingItemViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder; when the list reuses the holder for another row, each
        // view keeps its last value until a setter replaces it.
        ButterKnife.bind(this, itemView);
    }

    public void setDate(String date) {
        this.tvDate.setText(date);
    }

    public void setGMEControlNo(String gmeControlNo) {
        this.tv_gme_control_no.setText(gmeControlNo);
    }

    public void setAmount(String amount) {
        this.tvAmount.setText(amount);
    }

    public void setPaymentMode(String paymentMode) {
        this.tv_payment_mode.setText(paymentMode);
    }

    public void setUserId(String userId) {
        this.tv_user_id.setText(userId);
    }

    public void setStatus(String status) {
        this.tvStatus.setText(status);
    }

    /**
     * Takes a drawable resource id and replaces the status view's background; setStatus sets its
     * text separately.
     */
    public void setPayStatusBackground(int payStatusBackground) {
        this.tvStatus.setBackgroundResource(payStatusBackground);
    }

    public void setBankName(String bankName) {
        this.tvBankName.setText(bankName);
    }

}
