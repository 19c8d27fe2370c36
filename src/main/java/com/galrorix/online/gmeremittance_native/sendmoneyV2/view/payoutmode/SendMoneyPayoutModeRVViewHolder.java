/*
 * Holds one payout-mode row's logo and title views, bound by id when the holder is created, with
 * setters that fill them for each item.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class SendMoneyPayoutModeRVViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.paymentModeLogo)
    ImageView paymentModeLogo;

    @BindView(R.id.paymentModeTitleTxt)
    TextView paymentModeTitle;

    public SendMoneyPayoutModeRVViewHolder(View itemView) {
        super(itemView);
        // The views are bound in the constructor, so they are ready before any setter runs.
        ButterKnife.bind(this,itemView);
    }

    public void setImage(int imageResourceId) {
        // -1 means no logo, and the image view is cleared.
        if(imageResourceId!=-1) {
            paymentModeLogo.setImageResource(imageResourceId);
        } else {
            paymentModeLogo.setImageDrawable(null);
        }
    }

    public void setTitle(String title) {
        // The text is replaced on every call, so a recycled row shows the new title.
        paymentModeTitle.setText(title);
    }
}
