package com.galrorix.online.gmeremittance_native.recipientV2.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Row holder for the province list, showing a single name per row.
 */
public class RecipientProvinceListRvViewHolder  extends RecyclerView.ViewHolder {
    @BindView(R.id.generalName)
    TextView generalName;
    public RecipientProvinceListRvViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setName(String nameToShow){
        // A null name clears the text, so a recycled row shows nothing from an earlier item.
        if(nameToShow != null){
            generalName.setText(nameToShow);
        } else {
            generalName.setText("");
        }
    }
}
