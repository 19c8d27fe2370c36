/*
 * Holds one row of a payout-mode list in a RecyclerView and shows a title in it.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class PayoutModeSelectionItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.paymentModeTitleTxt)
  TextView paymentModeTitle;

  public PayoutModeSelectionItemViewHolder(View view) {
    super(view);
    // Must run before setTitle, which would otherwise dereference a null paymentModeTitle.
    ButterKnife.bind(this, view);
  }

  public void setTitle(String title) {
    this.paymentModeTitle.setText(title);
  }
}
