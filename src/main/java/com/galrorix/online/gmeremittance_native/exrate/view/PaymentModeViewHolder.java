/*
 * Holds one payment-mode row's logo, title and description views, bound from the row's own item
 * view, and updates them through small setters.
 */
package com.galrorix.online.gmeremittance_native.exrate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class PaymentModeViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.paymentModeLogo) ImageView paymentModeLogo;
    @BindView(R.id.paymentModeTitleTxt) TextView paymentModeTitle;
    @BindView(R.id.paymentModeDescTxt) TextView paymentModeDescTxt;

    public PaymentModeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void setImage(int imageResourceId) {
        // -1 means no image: the call leaves whatever logo the view already shows.
        if(imageResourceId != -1)  paymentModeLogo.setImageResource(imageResourceId);
    }

    public void setTitle( String title) {
        paymentModeTitle.setText(title);
    }

    public void setDesc(String desc) {
        // A null description becomes a single space instead of being passed to setText.
        if(desc == null)desc = " ";
        paymentModeDescTxt.setText(desc);
    }
}
