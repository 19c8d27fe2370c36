/*
 * Lists payment modes in a RecyclerView and tracks which row is selected for the red border
 * decoration. setData replaces the list. Each bound row gets a click handler that records its
 * position and passes the PaymentMode to the listener. The decoration reads the chosen row through
 * getSelectedRedItemPosition.
 */
package com.galrorix.online.gmeremittance_native.exrate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.exrate.model.PaymentModeMapper;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentMode;
import com.galrorix.online.gmeremittance_native.exrate.view.PaymentModeViewHolder;
import com.galrorix.online.gmeremittance_native.exrate.view.SelectedRedBorderDecoration;

import java.util.ArrayList;
import java.util.List;

public class PaymentModeRvAdapter extends RecyclerView.Adapter<PaymentModeViewHolder>
        implements SelectedRedBorderDecoration.RedItemSelectionListener {

    private final OnPaymentModeSelectionListener listener;
    private List<PaymentMode> data;
    /**
     * Starts at -1, meaning no row is selected, and changes only through setSelectedItem.
     */
    private int selectedItemPosition;

    public PaymentModeRvAdapter(OnPaymentModeSelectionListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
        this.selectedItemPosition = -1;
    }

    @Override
    public PaymentModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exchange_paymentmode_rv_viewholder, parent, false);
        return new PaymentModeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PaymentModeViewHolder holder, int position) {
        // The handler is set again on every bind, so a recycled holder always points at its
        // current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, not at bind time, so rows moved since binding
                // still report their current index; NO_POSITION means the holder is being removed
                // and the click is dropped.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                setSelectedItem(clickedPosition);
                if (listener != null) {
                    listener.onPaymentModeSelected(data.get(clickedPosition));
                }
            }
        });
        // The image comes from PaymentModeMapper, which returns -1 for an id it does not know.
        holder.setImage(PaymentModeMapper.getPaymentModeImageFromId(data.get(holder.getAdapterPosition()).getId()));
        holder.setTitle(data.get(holder.getAdapterPosition()).getDescription());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A NO_POSITION argument leaves the current selection unchanged.
     */
    public void setSelectedItem(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        selectedItemPosition = position;


        // The row is redrawn only when a listener was supplied; without one the position is still
        // stored.
        if (listener != null) {
            notifyItemChanged(position);
        }
    }

    public void setData(List<PaymentMode> paymentModeList) {
        // A null or empty list is ignored, so the earlier rows stay on screen; a non-empty list is
        // kept by reference, not copied.
        if (paymentModeList != null && paymentModeList.size() > 0) {
            this.data = paymentModeList;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getSelectedRedItemPosition() {
        return selectedItemPosition;
    }

    public interface OnPaymentModeSelectionListener {
        void onPaymentModeSelected(PaymentMode paymentMode);
    }
}
