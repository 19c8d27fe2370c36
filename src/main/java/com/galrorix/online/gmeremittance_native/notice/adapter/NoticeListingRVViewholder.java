/*
 * Holds the title, status marker and date views of one notice row, found by id and assigned when
 * the holder is constructed.
 */
package com.galrorix.online.gmeremittance_native.notice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class NoticeListingRVViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_notification_title)
    TextView notice_title;
    @BindView(R.id.tv_status)
    TextView notice_status;
    @BindView(R.id.tv_notification_date)
    TextView notice_date;

    public NoticeListingRVViewholder(View itemView) {
        super(itemView);
        // Binding here fills the fields before the adapter's first bind.
        ButterKnife.bind(this, itemView);
    }
}
