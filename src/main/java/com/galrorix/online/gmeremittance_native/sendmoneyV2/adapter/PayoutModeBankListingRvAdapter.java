/*
 * Lists payout banks by name for a selection dialog. A row tap passes that row's BankList to the
 * BankSelectionListener, looked up by the holder's position at tap time. The list starts empty and
 * setData replaces it wholesale.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankList;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode.PayoutModeBankListingDialog;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode.PayoutModeBankListingRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayoutModeBankListingRvAdapter extends RecyclerView.Adapter<PayoutModeBankListingRvViewHolder> {
    private List<BankList> data;
    private final PayoutModeBankListingDialog.BankSelectionListener listener;

    public PayoutModeBankListingRvAdapter(PayoutModeBankListingDialog.BankSelectionListener listener){
        this.data = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public PayoutModeBankListingRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banklist_item_view, parent, false);
        return new PayoutModeBankListingRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayoutModeBankListingRvViewHolder holder, int position) {
       // Uses the position at click time rather than the bound one, so a tap maps to the item the
       // row shows now. With no listener, or while the position is NO_POSITION, a tap does
       // nothing.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(listener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                   listener.onBankSelected(data.get(holder.getAdapterPosition()));
               }
           }
       });
        // Only the bank name is shown; the holder's setName puts it on the row.
        holder.setName(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Stores the caller's list itself rather than a copy. null leaves the current rows, while an
     * empty list clears every row.
     */
    public void setData(List<BankList> data){
        if( data!= null){
            this.data = data;
            notifyDataSetChanged();
        }
    }
}
