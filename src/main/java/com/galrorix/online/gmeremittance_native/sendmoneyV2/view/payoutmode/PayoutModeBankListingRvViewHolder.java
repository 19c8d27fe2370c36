/*
 * Row holder for one bank name in the bank-listing dialog. ButterKnife binds the name label in the
 * constructor. setName writes text only when given a non-null value; otherwise the row keeps its
 * previous text.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class PayoutModeBankListingRvViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.generalName)
  TextView generalName;

  public PayoutModeBankListingRvViewHolder(View view) {
    super(view);
    ButterKnife.bind(this,itemView);
  }

  public void setName(String value){
    if(value != null){
      generalName.setText(value);
    }
  }

}
