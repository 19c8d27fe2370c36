/*
 * Shows the withdraw price options in a RecyclerView as a single-choice list and reports the
 * chosen ERWithdrawPriceDTO to a DenoSelectionListener. The selection is kept only as an index
 * into denoList, where -1 means none. A tap or selectItem stores the index, redraws every row so
 * only that row gets the selected colours, then passes the matching item to the listener. setData
 * swaps the list, and reset clears the selection without touching the data.
 */
package com.galrorix.online.gmeremittance_native.easyremit.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERWithdrawRelatedResponseDTO;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DenoListRvAdapter extends RecyclerView.Adapter<DenoListRvAdapter.DenoListVH>{
    /**
     * setData replaces this reference without resetting currentlySelectedIndex, so an earlier
     * selection index carries over to a new list.
     */
    List<ERWithdrawRelatedResponseDTO.ERWithdrawPriceDTO> denoList = new ArrayList<>();
    private final DenoSelectionListener listener;
    private int currentlySelectedIndex;

    public DenoListRvAdapter(DenoSelectionListener listener) {
        this.listener = listener;
        currentlySelectedIndex = -1;
    }

    @Override
    public DenoListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deno_item_view_holder, parent, false);
        return new DenoListVH(view);
    }

    @Override
    public void onBindViewHolder(DenoListVH denoListVH, int position) {
        ERWithdrawRelatedResponseDTO.ERWithdrawPriceDTO deno = denoList.get(position);
        denoListVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, because rows may
                // have moved since binding. NO_POSITION means the holder no longer maps to an
                // item, so the tap is ignored.
                int clickedPosition = denoListVH.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                currentlySelectedIndex = clickedPosition;
                // A full refresh rebinds every row, so the previously selected row also goes back
                // to the unselected look.
                notifyDataSetChanged();
                if(listener !=null){
                    listener.onDenoSelected(denoList.get(currentlySelectedIndex));
                }
            }
        });

        // Example: with index 2 selected, row 2 gets white text on deno_selected_bg and rows 0, 1
        // and 3 get black text on deno_unselected_bg. Both branches set colour and background
        // because holders are recycled.
        if(currentlySelectedIndex!=-1 && currentlySelectedIndex == position){
            denoListVH.denoTxtView.setTextColor(Color.WHITE);
            denoListVH.denoTxtView.setBackgroundResource(R.drawable.deno_selected_bg);
        } else{
            denoListVH.denoTxtView.setTextColor(Color.BLACK);
            denoListVH.denoTxtView.setBackgroundResource(R.drawable.deno_unselected_bg);
        }

        denoListVH.denoTxtView.setText(String.format("%s %s", Constants.KOREAN_WON, Utils.formatCurrencyWithoutTruncatingDecimal(deno.getPrice())));
    }

    @Override
    public int getItemCount() {
        return denoList.size();
    }

    public void setData(List<ERWithdrawRelatedResponseDTO.ERWithdrawPriceDTO> data){
        // Null or empty input is ignored and the current rows stay. A non-empty list is kept by
        // reference.
        if(data!=null && data.size()>0){
            this.denoList = data;
            notifyDataSetChanged();
        }
    }

    public void reset() {
        // Clears the selection only visually and in state; the listener is not called.
        currentlySelectedIndex = -1;
        notifyDataSetChanged();
    }

    public void selectItem(int idx) {
        // Only an empty list is guarded. Callers must pass idx within 0..size-1, since the
        // listener call reads denoList.get(idx).
        if(denoList.size() <1){
            return;
        }
        currentlySelectedIndex = idx;
        notifyDataSetChanged();
        if (listener!=null){
            listener.onDenoSelected(denoList.get(currentlySelectedIndex));
        }
    }

    public static class DenoListVH extends RecyclerView.ViewHolder{
        @BindView(R.id.denoTxtView)
        TextView denoTxtView;

        public DenoListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the chosen item for both tap selections and selectItem calls.
     */
    public interface DenoSelectionListener{
        void onDenoSelected(ERWithdrawRelatedResponseDTO.ERWithdrawPriceDTO deno);
    }
}
