/*
 * Holds one row of a transaction list and gives a setter for each text field, so adapters fill a
 * row without reaching into its views. ButterKnife.bind in the constructor fills the annotated
 * fields from the row view, so every setter depends on construction having finished. The status
 * label's background and the agent label's visibility are also set here.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class TransactionItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_date)
    GmeTextView tvDate;

    @BindView(R.id.tv_gme_control_no)
    GmeTextView tv_gme_control_no;

    @BindView(R.id.tv_user_id)
    GmeTextView tv_user_id;

    @BindView(R.id.tv_amount)
    GmeTextView tvAmount;

    @BindView(R.id.tv_payment_mode)
    GmeTextView tv_payment_mode;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * This field is bound to the tv_bank_name view, but adapters write payout agent text into it.
     */
    @BindView(R.id.tv_bank_name)
    TextView tv_payment_agent;

    /**
     * The view must contain every id bound below, or binding fails while the holder is being
     * created.
     */
    public TransactionItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setDate(String date) {
        tvDate.setText(date);
    }

    public void setGMEControlNo(String controlNo) {
        tv_gme_control_no.setText(controlNo);
    }

    public void setAmount(String amount) {
        tvAmount.setText(amount);
    }

    public void setPaymentMode(String paymentMode) {
        tv_payment_mode.setText(paymentMode);
    }

    public void setPaymentAgent(String paymentAgent) {
        tv_payment_agent.setText(paymentAgent);
    }

    public void setUserId(String userId) {
        tv_user_id.setText(userId);
    }

    public void setStatus(String status) {
        tvStatus.setText(status);
    }

    /**
     * Despite the parameter name, this takes a drawable resource id; the adapters pass rounded
     * background drawables.
     */
    public void setPayStatusBackground(int colorResourceid){
        tvStatus.setBackgroundResource(colorResourceid);
    }

    /**
     * false uses GONE rather than INVISIBLE, so the row also collapses the space the label took.
     */
    public void showPayoutAgent(boolean visibility){
        if(visibility){
            tv_payment_agent.setVisibility(View.VISIBLE);
        } else{
            tv_payment_agent.setVisibility(View.GONE);
        }
    }

}
