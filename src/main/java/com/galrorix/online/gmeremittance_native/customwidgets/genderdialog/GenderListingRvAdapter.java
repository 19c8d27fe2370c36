/*
 * Binds a list of Gender entries to rows that reuse the recipient province row layout and its view
 * holder. Each row shows the entry's text, and tapping a row passes that entry to the listener
 * fixed at construction.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.genderdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.recipientV2.view.RecipientProvinceListRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GenderListingRvAdapter extends RecyclerView.Adapter<RecipientProvinceListRvViewHolder> {
    private List<Gender> data=new ArrayList<>();
    /**
     * May be null. Rows still show, but taps do nothing.
     */
    private final GenderListingDialog.GenderSelectionListener listener;

    public GenderListingRvAdapter(GenderListingDialog.GenderSelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecipientProvinceListRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.provincelist_item_view,parent,false);
        return new RecipientProvinceListRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecipientProvinceListRvViewHolder holder, int position) {
        // A fresh handler is set on every bind. It reads the position at tap time through
        // getAdapterPosition, so it picks the row's current entry even if rows have shifted since
        // the bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) listener.onGender(data.get(holder.getAdapterPosition()));
            }
        });

        holder.setName(data.get(position).getText());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<Gender> data) {
        // A null list is ignored and the previous list stays. The given list is kept as is, not
        // copied, and notifyDataSetChanged redraws every row.
        if (data!=null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }
}
