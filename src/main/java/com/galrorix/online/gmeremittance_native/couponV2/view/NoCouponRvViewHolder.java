/*
 * Row holder with no bound views and no data of its own; it only wraps the item view it is given.
 */
package com.galrorix.online.gmeremittance_native.couponV2.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NoCouponRvViewHolder extends RecyclerView.ViewHolder {
    public NoCouponRvViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
