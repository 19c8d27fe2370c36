/*
 * Row holder for a country list. It binds a name label and a flag image through ButterKnife and
 * updates them only when given usable input.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class RecipientCountryListRvViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.countryName)
    TextView countryNameTxtView;
    @BindView(R.id.countryFlagImageView)
    ImageView countryImageView;

    public RecipientCountryListRvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setFlagImage(int imageLocation){
        // -1 means there is no flag resource. The background is then left as it was, so a recycled
        // row keeps its earlier flag.
        if(imageLocation!= -1){
            countryImageView.setBackgroundResource(imageLocation);
        }
    }

    public void setCountryName(String nameToShow){
        // A null name leaves the previous text in place instead of clearing it.
        if(nameToShow != null) {
            countryNameTxtView.setText(nameToShow);
        }
    }

    public ImageView getCountrFlagImageView(){
        return  countryImageView;
    }
}
