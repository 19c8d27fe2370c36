/*
 * Holds the two text views of one payment source row, bound by ButterKnife from the inflated
 * layout when the holder is built.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.gateway.paymentsources;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class PaymentSourceRvViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_sub_title)
    public TextView tv_sub_title;

    @BindView(R.id.tv_title)
    public TextView tv_title;


    public PaymentSourceRvViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding in the constructor means tv_title and tv_sub_title are set before the adapter's
        // onBindViewHolder writes text into them.
        ButterKnife.bind(this, itemView);
    }
}
