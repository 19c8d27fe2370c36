/*
 * Lists payment modes as tappable titles and remembers one selected position, which it exposes
 * through getSelectedRedItemPosition from SelectedRedBorderDecoration.RedItemSelectionListener. A
 * tap first records the position as selected and then passes that row's PaymentMode to the
 * listener given at construction. setData swaps in a whole new list, while null or empty input
 * leaves the old one.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentMode;
import com.galrorix.online.gmeremittance_native.exrate.view.SelectedRedBorderDecoration;
import com.galrorix.online.gmeremittance_native.splash_screen.view.PayoutModeSelectionItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayoutModeSelectionRVAdapter extends RecyclerView.Adapter<PayoutModeSelectionItemViewHolder> implements SelectedRedBorderDecoration.RedItemSelectionListener {

    /**
     * Called after the tapped row has been stored as selected, with that row's PaymentMode.
     */
    public interface OnPaymentModeSelectionListener{
        void onPaymentModeSelected(PaymentMode paymentMode);
    }

    private final OnPaymentModeSelectionListener listener;

    private List<PaymentMode> data;
    /**
     * -1 means nothing is selected yet; any other value is an index into data.
     */
    private int selectedItemPosition;

    public PayoutModeSelectionRVAdapter(OnPaymentModeSelectionListener listener){

        this.listener = listener;
        data = new ArrayList<>();
        selectedItemPosition = -1;
    }

    @NonNull
    @Override
    public PayoutModeSelectionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_exchange_paymentmode_rv_viewholder,parent,false);

        return new PayoutModeSelectionItemViewHolder(viewRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull PayoutModeSelectionItemViewHolder payoutModeSelectionItemViewHolder, int position) {

        // setting btn click listener to each payment model item

        payoutModeSelectionItemViewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A row that is being removed or not yet laid out has no adapter position,
                        // and reading data at NO_POSITION (-1) would throw, so the tap is ignored.
                        if(payoutModeSelectionItemViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION)
                            return;

                        // marking the card as the selected one

                        setSelectedItem(payoutModeSelectionItemViewHolder.getAdapterPosition());

                        // doing call back
                        if(listener != null){
                            listener.onPaymentModeSelected(data.get(payoutModeSelectionItemViewHolder.getAdapterPosition()));
                        }
                    }
                }
        );

        payoutModeSelectionItemViewHolder.setTitle(data.get(payoutModeSelectionItemViewHolder.getAdapterPosition()).getDescription());
    }

    public void setSelectedItem(int position){
        // -1, the same value as NO_POSITION, is rejected, so this method never clears the stored
        // selection.
        if(position == -1)
            return;

        selectedItemPosition = position;

        if(listener != null)
            notifyItemChanged(position);
    }

    @Override
    public int getSelectedRedItemPosition() {
        return selectedItemPosition;
    }

    public void setData(List<PaymentMode> _payModels){
        if(_payModels == null || _payModels.size() <= 0)
            return;

        // Keeps the caller's list and leaves selectedItemPosition as it is, so the index picked in
        // the previous list stays selected.
        data = _payModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
