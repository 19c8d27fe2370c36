/*
 * Shows payment sources in a RecyclerView, one row per source, with the masked account number as
 * the title and the bank name as the subtitle. It also tracks one selected row index. A tap, or a
 * call to setCurrentSelectableItem, stores that index and passes the matching PaymentSourceDTO to
 * the PaymentSourceSelectionListener. The index is exposed through getSelectedRedItemPosition,
 * which is the hook of SelectedRedBorderWithTickDecoration's selection listener interface. Rows
 * are replaced as a whole through updateDataList.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.adapter.paymentsources;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.gateway.paymentsources.PaymentSourceRvViewHolder;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration;

import java.util.ArrayList;
import java.util.List;

public class PaymentSourceListAdapter extends RecyclerView.Adapter<PaymentSourceRvViewHolder> implements SelectedRedBorderWithTickDecoration.RedItemWithTickSelectionListener {

    private final PaymentSourceSelectionListener listener;
    private ArrayList<PaymentSourceDTO> data;

    /**
     * A value of -1 means no row is selected. It is what getSelectedRedItemPosition returns until
     * a tap or setCurrentSelectableItem sets a real index.
     */
    private int selectedItemIndex;

    public PaymentSourceListAdapter(PaymentSourceSelectionListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
        this.selectedItemIndex = -1;
    }

    @NonNull
    @Override
    public PaymentSourceRvViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PaymentSourceRvViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.payment_source_select_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentSourceRvViewHolder paymentSourceRvViewHolder, int i) {
        // The handler reads the holder's adapter position at tap time rather than capturing i, so
        // a recycled holder reports the row it currently shows.
        paymentSourceRvViewHolder.itemView.setOnClickListener(v -> {

            this.selectedItemIndex = paymentSourceRvViewHolder.getAdapterPosition();

            if (listener != null) {
                listener.onPaymentSourceSelected(this.data.get(this.selectedItemIndex));
            }

            // notifyItemChanged rebinds the tapped row so its appearance can follow the new
            // selection.
            notifyItemChanged(this.selectedItemIndex);
        });

        paymentSourceRvViewHolder.tv_sub_title.setText(this.data.get(i).getBankName());
        paymentSourceRvViewHolder.tv_title.setText(this.data.get(i).getAccountNumMasked());

    }

    public void updateDataList(List<PaymentSourceDTO> data) {

        // A null or empty list is ignored, so the previous rows stay on screen. Otherwise the
        // items are copied into the adapter's own ArrayList and every row is rebound.
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public int getSelectedRedItemPosition() {
        return selectedItemIndex;
    }

    /**
     * The index must lie within the current data, because data.get throws
     * IndexOutOfBoundsException otherwise (for example, index 0 on an empty list). The listener is
     * called, but no redraw is requested here.
     */
    public void setCurrentSelectableItem(int currentSelectableItem) {

        this.selectedItemIndex = currentSelectableItem;

        if (this.listener != null) {
            listener.onPaymentSourceSelected(this.data.get(this.selectedItemIndex));
        }
    }


    public interface PaymentSourceSelectionListener {
        void onPaymentSourceSelected(PaymentSourceDTO paymentSource);
    }
}
