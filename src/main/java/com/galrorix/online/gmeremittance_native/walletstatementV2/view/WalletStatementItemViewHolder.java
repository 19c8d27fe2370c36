/*
 * Holds the views of one statement row, bound by ButterKnife when the holder is built, and offers
 * setters that write text, a text color and visibility into those views.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class WalletStatementItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_date)
    GmeTextView tvDate;

    @BindView(R.id.tv_particular)
    GmeTextView tv_particular;

    @BindView(R.id.tv_amount)
    GmeTextView tvAmount;

    @BindView(R.id.tv_wallet_status)
    TextView tv_wallet_status;

    public WalletStatementItemViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the @BindView fields from itemView, and every setter below relies
        // on it having run.
        ButterKnife.bind(this, itemView);
    }

    public void setDate(String date) {
        tvDate.setText(date);
    }

    public void setAmount(String amount) {
        tvAmount.setText(amount);
    }

    public void setParticular(String particular) {
        tv_particular.setText(particular);
    }

    public void setWalletStatus(String wallet_status) {
        tv_wallet_status.setText(wallet_status);
    }

    /**
     * color is a color resource id. It is resolved against the view's context and applied as the
     * text color.
     */
    public void setWalletStatusBackground(int color) {
        tv_wallet_status.setTextColor(ContextCompat.getColor(tv_wallet_status.getContext(), color));
    }

    /**
     * true makes the status INVISIBLE, which keeps its layout space so row widths stay the same;
     * false shows it.
     */
    public void setWalletStatusInVisible(boolean status) {
        if (status) {
            tv_wallet_status.setVisibility(View.INVISIBLE);
        } else {
            tv_wallet_status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true sets the date INVISIBLE and false sets it VISIBLE, the same way as the status setter
     * above.
     */
    public void setDateVisible(boolean status) {
        if (status) {
            tvDate.setVisibility(View.INVISIBLE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
        }
    }
}
