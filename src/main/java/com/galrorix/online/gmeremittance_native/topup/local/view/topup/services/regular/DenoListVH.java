/*
 * Holds the single text view of one denomination row, bound from the item view when the holder is
 * created so the adapter can style and fill it.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.regular;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class DenoListVH extends RecyclerView.ViewHolder {
    @BindView(R.id.denoTxtView)
    TextView denoTxtView;

    public DenoListVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
