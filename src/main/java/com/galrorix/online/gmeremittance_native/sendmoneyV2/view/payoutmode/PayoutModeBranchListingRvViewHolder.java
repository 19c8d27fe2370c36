package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Holds the single name label for one branch row.
 */
public class PayoutModeBranchListingRvViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.generalName)
    TextView generalName;

    public PayoutModeBranchListingRvViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null name clears the label, so a reused row does not keep the text it last showed.
     */
    public void setName(String name) {
        if (name != null) {
            generalName.setText(name);
        } else {
            generalName.setText("");
        }
    }
}
