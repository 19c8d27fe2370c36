/*
 * Row holder for one coupon: ButterKnife binds its three text views when it is built, and the
 * setters write the coupon name, type and date into them.
 */
package com.galrorix.online.gmeremittance_native.couponV2.view;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class CouponListRvViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.tv_coupon_type)
    TextView tv_coupon_type;
    @BindView(R.id.tv_coupon_date)
    TextView tv_coupon_date;

    /**
     * Binding here means the fields are ready as soon as the holder exists, before any setter
     * runs.
     */
    public CouponListRvViewholder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setCouponName(String couponName) {
        tv_coupon_name.setText(couponName);
    }

    /**
     * Takes a Spanned, so any styling the caller put into the type text is kept.
     */
    public void setCounponType(Spanned couponType) {
        tv_coupon_type.setText(couponType);
    }

    public void setCouponDate(String couponDate) {
        tv_coupon_date.setText(couponDate);
    }
}
