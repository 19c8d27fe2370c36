/*
 * Shows top-up denominations as price buttons and keeps one selected index. The selected row is
 * painted white on the selected background and the others black on the unselected one. A tap or a
 * selectItem call stores the index, rebinds every row to repaint the highlight, and passes the
 * chosen item to the listener.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.regular;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.ButtonsGrid;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DenoListRvAdapter extends RecyclerView.Adapter<DenoListVH> {

    List<ButtonsGrid> denoList = new ArrayList<>();
    private final DenoSelectionListener listener;

    /**
     * -1 means nothing is selected; it is not reset when setData replaces the list.
     */
    private int currentlySelectedIndex;

    public DenoListRvAdapter(DenoSelectionListener listener) {
        this.listener = listener;
        currentlySelectedIndex = -1;
    }

    @Override
    public DenoListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deno_item_view_holder, parent, false);
        return new DenoListVH(view);
    }

    @Override
    public void onBindViewHolder(DenoListVH denoListVH, int position) {
        ButtonsGrid data = denoList.get(position);
        View.OnClickListener originalToSourceClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's position at click time rather than the bound position,
                // because rows can move after binding. A holder being removed reports NO_POSITION,
                // and the tap is dropped.
                int clickedPosition = denoListVH.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) return;
                currentlySelectedIndex = clickedPosition;
                // A full rebind is used so the previously selected row also loses its highlight.
                notifyDataSetChanged();
                if (listener != null) listener.onDenoSelected(denoList.get(currentlySelectedIndex));
            }
        };
        denoListVH.itemView.setOnClickListener(originalToSourceClickListener);
        if (currentlySelectedIndex != -1 && currentlySelectedIndex == position) {
            denoListVH.denoTxtView.setTextColor(Color.WHITE);
            denoListVH.denoTxtView.setBackgroundResource(R.drawable.deno_selected_bg);
        } else {
            denoListVH.denoTxtView.setTextColor(Color.BLACK);
            denoListVH.denoTxtView.setBackgroundResource(R.drawable.deno_unselected_bg);
        }
        // The price follows the won constant and a space, formatted without cutting off decimals.
        denoListVH.denoTxtView.setText(Constants.KOREAN_WON + " " + Utils.formatCurrencyWithoutTruncatingDecimal(data.getPrice()));
    }

    @Override
    public int getItemCount() {
        return denoList.size();
    }

    public void setData(List<ButtonsGrid> denoList) {
        // A null or empty list is ignored, so the previous list and selection stay on screen;
        // otherwise the caller's list is kept by reference.
        if (denoList == null || denoList.size() <= 0) return;
        this.denoList = denoList;
        notifyDataSetChanged();

    }


    public interface DenoSelectionListener {
        void onDenoSelected(ButtonsGrid selectedDeno);
    }

    /**
     * Works like a tap, including notifying the listener; with an empty list it does nothing.
     */
    public void selectItem(int index) {
        if (denoList.size() < 1) return;
        this.currentlySelectedIndex = index;
        notifyDataSetChanged();
        if (listener != null) listener.onDenoSelected(denoList.get(currentlySelectedIndex));
    }
}
