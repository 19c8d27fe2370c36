/*
 * Shows payout modes as rows of an image and a title and tracks one selected position. It exposes
 * that position to SelectedRedBorderDecoration through the interface it implements. A tap or
 * setSelectedItem records the position and reports the matching PayoutMode to the listener.
 * setDataWithDefaultSelectedValue loads a list with a preselected position and reports it the same
 * way.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.exrate.model.PaymentModeMapper;
import com.galrorix.online.gmeremittance_native.exrate.view.SelectedRedBorderDecoration;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutMode;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode.SendMoneyPayoutModeRVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SendMoneyPayoutModeRvAdapter extends RecyclerView.Adapter<SendMoneyPayoutModeRVViewHolder> implements SelectedRedBorderDecoration.RedItemSelectionListener {
    private List<PayoutMode> payoutModeList;
    private final SendMoneyPayoutModeListener listener;
    /**
     * Index into payoutModeList, -1 while nothing is selected; setData leaves it unchanged.
     */
    private int selectedItemPosition;

    public SendMoneyPayoutModeRvAdapter(SendMoneyPayoutModeListener listener){
        this.listener = listener;
        this.payoutModeList = new ArrayList<>();
        this.selectedItemPosition = -1;
    }

    @NonNull
    @Override
    public SendMoneyPayoutModeRVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_paymentmode_rv_viewholder, parent, false);
        return new SendMoneyPayoutModeRVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SendMoneyPayoutModeRVViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Passes the position at click time; setSelectedItem drops NO_POSITION.
                    setSelectedItem(holder.getAdapterPosition());
            }
        });
            // The image comes from PaymentModeMapper keyed by the mode's id, and the title from
            // its description.
            holder.setImage(PaymentModeMapper.getPaymentModeImageFromId(payoutModeList.get(holder.getAdapterPosition()).getId()));
            holder.setTitle(payoutModeList.get(holder.getAdapterPosition()).getModeDescription());
    }

    @Override
    public int getItemCount() {
        return payoutModeList.size();
    }

    @Override
    public int getSelectedRedItemPosition(){
        return  selectedItemPosition;
    }

    /**
     * The position must lie within payoutModeList or get throws. It is stored even with no
     * listener, but the row refresh and the callback happen only when a listener exists.
     */
    public void setSelectedItem(int selectedItemPosition){
        if(selectedItemPosition != RecyclerView.NO_POSITION) {
            this.selectedItemPosition = selectedItemPosition;
            if(listener != null) {
                notifyItemChanged(selectedItemPosition);
                this.listener.onPayoutModeSelected(payoutModeList.get(this.selectedItemPosition));
            }
        }
    }

    public void setData(List<PayoutMode> payoutModeList){
        // Both null and empty lists are ignored and the current rows stay; the selected position
        // is not reset.
        if(payoutModeList != null && payoutModeList.size()>0){
            this.payoutModeList = payoutModeList;
            notifyDataSetChanged();
        }
    }

    public void setDataWithDefaultSelectedValue(List<PayoutMode> payoutModeList, int defaultPayoutModeValuePosition){
        if(payoutModeList != null && payoutModeList.size()>=1){
            this.payoutModeList = payoutModeList;
            PayoutMode selectedPayoutMode = null;
            // A negative default keeps the earlier selection and reports nothing. With a list of 3
            // and a default of 1, position 1 is stored and the listener gets the second mode. A
            // default of 3 or more throws from get, after the list and position have already been
            // replaced and before any redraw.
            if(defaultPayoutModeValuePosition >=0) {
                selectedItemPosition = defaultPayoutModeValuePosition;
                selectedPayoutMode = payoutModeList.get(defaultPayoutModeValuePosition);
            }
            // Redraws before the callback, so the listener runs while the adapter already holds
            // the new list.
            notifyDataSetChanged();

            if(selectedPayoutMode != null && listener != null) {
                this.listener.onPayoutModeSelected(selectedPayoutMode);
            }
        }
    }

    public interface SendMoneyPayoutModeListener{
        void onPayoutModeSelected(PayoutMode payoutMode);
    }
}
