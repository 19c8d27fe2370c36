/*
 * Binds one country row, made of a flag image and a name, and fills it through two setters that
 * ignore sentinel input.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class CountryListRvViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.countryFlagImageView)
    ImageView countryImageView;

    @BindView(R.id.countryName)
    TextView countryNameTxtView;

    public CountryListRvViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void setFlagImage(int flagResourceId) {
        // -1 means no flag; the image then keeps whatever background it already had.
        if (!(flagResourceId == -1)) {
            countryImageView.setBackgroundResource(flagResourceId);
        }
    }

    public void setCountryName(String countryName) {
        // A null name leaves the text the view already holds.
        if (countryName != null) {
            countryNameTxtView.setText(countryName);
        }
    }
}
