/*
 * Holds the views of one country row. ButterKnife fills the name text, the flag image and the
 * Alipay banner in the constructor, and the two setters write into these views while skipping
 * absent values.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class CountryListRvViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.countryName)
    TextView countryNameTxtView;

    @BindView(R.id.countryFlagImageView)
    ImageView countryImageView;
    
    @BindView(R.id.alipay_banner)
    ImageView aliPayBanner;

    public CountryListRvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setFlagImage(int imageResourceInt) {
        // -1 means no flag, and the previous background is then kept.
        if (imageResourceInt != -1) {
            countryImageView.setBackgroundResource(imageResourceInt);
        }
    }

    public void setCountryName(String countryName) {
        // A null name leaves the text unchanged.
        if (null != countryName) {
            countryNameTxtView.setText(countryName);
        }
    }
}
