/*
 * Lists bank branches by name for a selection dialog, using the same row layout as the bank list.
 * A row tap passes that row's BankBranchDTO to the BranchSelectionListener. The list starts empty
 * and setData replaces it wholesale.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode.PayoutModeBranchListingDialog;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode.PayoutModeBranchListingRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayoutModeBranchListingRvAdapter extends RecyclerView.Adapter<PayoutModeBranchListingRvViewHolder> {
    private List<BankBranchDTO> data;
    private final PayoutModeBranchListingDialog.BranchSelectionListener listener;

    public PayoutModeBranchListingRvAdapter(PayoutModeBranchListingDialog.BranchSelectionListener listener){
        this.data = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public PayoutModeBranchListingRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banklist_item_view, parent, false);
        return new PayoutModeBranchListingRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayoutModeBranchListingRvViewHolder holder, int position) {
       // The position is read when the row is clicked, not when it is bound, so the tap follows
       // the item the row shows now. Taps with no listener or with NO_POSITION, as for a row being
       // removed, are dropped.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(listener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                   listener.onBranchSelected(data.get(holder.getAdapterPosition()));
               }
           }
       });
        // Only the branch name is shown on the row.
        holder.setName(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Keeps the caller's list reference; null is ignored, and an empty list leaves the list with
     * no rows.
     */
    public void setData(List<BankBranchDTO> data){
        if( data!= null){
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        if( data!= null && data.size()>0){
            this.notifyItemMoved(0, data.size()-1);
        }
    }
}
