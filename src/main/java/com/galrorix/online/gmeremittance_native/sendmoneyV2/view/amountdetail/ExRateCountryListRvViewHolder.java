/*
 * Row holder for one entry in a country list. ButterKnife binds the name label, the flag image and
 * the banner image at construction. The setters skip invalid input, and getters expose both images
 * so callers can change them directly.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class ExRateCountryListRvViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.countryName)
    TextView countryNameTxtView;

    @BindView(R.id.countryFlagImageView)
    ImageView countryImageView;

    @BindView(R.id.alipay_banner)
    ImageView aliPayBanner;

    public ExRateCountryListRvViewHolder(View view) {
        super(view);
        // This binds against itemView, which the RecyclerView.ViewHolder constructor has already
        // set to view.
        ButterKnife.bind(this,itemView);
    }

    public void setFlagImage(int resId){
        // -1 is treated as "no flag"; the current background is left unchanged.
        if(resId != -1){
            countryImageView.setBackgroundResource(resId);
        }

    }

    public void setCountryName(String countryName){
        // A null name leaves the existing text in place.
        if(countryName != null){
            countryNameTxtView.setText(countryName);
        }
    }

    public ImageView getCountryImageView() {
        return countryImageView;
    }


    public ImageView getAliPayBanner() {
        return aliPayBanner;
    }
}
