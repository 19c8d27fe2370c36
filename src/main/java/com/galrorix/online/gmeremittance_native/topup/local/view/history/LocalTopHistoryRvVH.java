/*
 * Holds the text views of one history row, bound by ButterKnife in the constructor, for the
 * adapter to fill; setTopStatusBackground changes only the status label's background.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class LocalTopHistoryRvVH extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_date)
    public TextView dateTxt;

    @BindView(R.id.tv_control_id)
    public TextView controlNo;

    @BindView(R.id.tv_mobile_no)
    public TextView mobile;

    @BindView(R.id.tv_amount)
    public TextView amount;

    @BindView(R.id.tv_chargeType)
    public TextView chargeType;

    @BindView(R.id.tv_status)
    public TextView statusTxt;

    @BindView(R.id.tv_desc)
    public TextView description;


    public LocalTopHistoryRvVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * bgDrawable is a drawable resource id; by Android's setBackgroundResource rules, 0 removes
     * the background.
     */
    public void setTopStatusBackground(int bgDrawable) {
        statusTxt.setBackgroundResource(bgDrawable);
    }
}
