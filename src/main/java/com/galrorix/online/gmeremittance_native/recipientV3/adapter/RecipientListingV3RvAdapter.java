/*
 * Shows a list of recipient records as RecyclerView rows, each with an uppercased name, up to five
 * optional detail lines and a country flag. Row, edit and delete taps go to a
 * RecipientSelectionListener given at construction. setData swaps or empties the backing list and
 * redraws every row. removeRecipientFromList removes matching records one notification at a time
 * and calls onAllRecipientDeleted once nothing is left. Rows are recycled, so binding resets every
 * view it touches instead of relying on its earlier state.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.view.recipientlistingV3.RecipientListRVViewholderV3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecipientListingV3RvAdapter extends RecyclerView.Adapter<RecipientListRVViewholderV3> {
    private final RecipientSelectionListener listener;
    /**
     * Starts as an empty ArrayList; setData may replace it with the caller's own list, so later
     * removals change that list as well.
     */
    private List<ReceiverInfoV3Model> data;

    public RecipientListingV3RvAdapter(RecipientSelectionListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    @Override
    public RecipientListRVViewholderV3 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipient_list_item_v3, parent, false);
        return new RecipientListRVViewholderV3(view);
    }

    @Override
    public void onBindViewHolder(RecipientListRVViewholderV3 holder, int position) {
        // The record is read at bind time and captured by the row tap listener below, so a row tap
        // reports this record until the row is bound again.
        final ReceiverInfoV3Model recipientInfo = data.get(holder.getAdapterPosition());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecipientSelected(recipientInfo);
            }
        });

        // Edit and delete re-read the holder's position when tapped, so they act on whatever
        // record the row shows after earlier removals shifted positions, and they ignore taps once
        // the holder has no adapter position.
        holder.getDeleteButton().setOnClickListener(v -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.proceedToDeleteRecipient(data.get(holder.getAdapterPosition()));
            }
        });

        holder.getEditButton().setOnClickListener(v -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.proceedToEditRecipient(data.get(holder.getAdapterPosition()));
            }
        });

        String fullName = recipientInfo.getFullName();

        String paymentMethod = null, bankName = null, accountNumber = null, address = null,
                receiverPhoneNumber = null;

        // An empty or missing full name falls back to first, middle and last name joined by single
        // spaces; with first "Ana", an empty middle and last "Lee" the result is "Ana  Lee" with
        // two spaces.
        if (fullName == null || (fullName != null && fullName.length() < 1)) {
            fullName = recipientInfo.getFirstName() + " " + recipientInfo.getMiddleName() + " " + recipientInfo.getLastName();
        }

        if (recipientInfo.getPaymentMethod() != null) {
            paymentMethod = recipientInfo.getPaymentMethod().getName();
        }

        if (recipientInfo.getAgent() != null) {
            bankName = recipientInfo.getAgent().getName();
            accountNumber = recipientInfo.getAgent().getAccountNo();
        }

        address = recipientInfo.getAddress();

        receiverPhoneNumber = recipientInfo.getMobile();

        holder.getReceiverNameTxtView().setText(fullName.toUpperCase());

        // Each detail view follows one rule: a non-empty value is shown uppercased, otherwise the
        // text is cleared and the view is GONE, so a recycled row keeps no earlier value and takes
        // no space; the views hold payment method, agent name, address, agent account number and
        // mobile, in that order.
        if (paymentMethod != null && paymentMethod.length() > 0) {
            holder.getDetail1TxtView().setText(paymentMethod.toUpperCase());
            holder.getDetail1TxtView().setVisibility(View.VISIBLE);
        } else {
            holder.getDetail1TxtView().setText("");
            holder.getDetail1TxtView().setVisibility(View.GONE);
        }

        if (bankName != null && bankName.length() > 0) {
            holder.getDetail2TxtView().setText(bankName.toUpperCase());
            holder.getDetail2TxtView().setVisibility(View.VISIBLE);
        } else {
            holder.getDetail2TxtView().setText("");
            holder.getDetail2TxtView().setVisibility(View.GONE);
        }

        if (address != null && address.length() > 0) {
            holder.getDetail3TxtView().setText(address.toUpperCase());
            holder.getDetail3TxtView().setVisibility(View.VISIBLE);
        } else {
            holder.getDetail3TxtView().setText("");
            holder.getDetail3TxtView().setVisibility(View.GONE);
        }

        if (accountNumber != null && accountNumber.length() > 0) {
            holder.getDetail4TxtView().setText(accountNumber.toUpperCase());
            holder.getDetail4TxtView().setVisibility(View.VISIBLE);
        } else {
            holder.getDetail4TxtView().setText("");
            holder.getDetail4TxtView().setVisibility(View.GONE);
        }

        if (receiverPhoneNumber != null && receiverPhoneNumber.length() > 0) {
            holder.getDetail5TxtView().setText(receiverPhoneNumber.toUpperCase());
            holder.getDetail5TxtView().setVisibility(View.VISIBLE);
        } else {
            holder.getDetail5TxtView().setText("");
            holder.getDetail5TxtView().setVisibility(View.GONE);
        }

        // -1 means the country code has no flag. In that case the flag image view is cleared.
        int resource = CountryFlagMapper.getFlagFromCountryCode(recipientInfo.getCountryCode());
        // Clearing through Glide also cancels any load still pending for this recycled image view,
        // so an earlier row's flag cannot appear later.
        if (resource != -1) {
            Glide.with(holder.getReceiverNativeCountryFlagImageView().getContext()).load(resource).into(holder.getReceiverNativeCountryFlagImageView());
        } else {
            Glide.with(holder.getReceiverNativeCountryFlagImageView().getContext()).clear(holder.getReceiverNativeCountryFlagImageView());
        }
    }

    /**
     * A non-empty list is kept by reference; null or an empty list empties the current list in
     * place instead; either way every row is redrawn.
     */
    public void setData(List<ReceiverInfoV3Model> data) {
        if (data != null && data.size() > 0) {
            this.data = data;
        } else {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Removes every record whose receiver id matches ignoring case; a null or empty id does
     * nothing.
     */
    public void removeRecipientFromList(String receiverId) {
        if (receiverId != null && (receiverId != null && receiverId.length() > 0)) {
            // index only advances past kept records, so it is the removed record's position in the
            // list as already shortened; for [A, B, B, C], removing B notifies position 1 twice.
            int index = 0;
            Iterator<ReceiverInfoV3Model> it = data.iterator();
            while (it.hasNext()) {
                if (it.next().getReceiverId().equalsIgnoreCase(receiverId)) {
                    it.remove();
                    notifyItemRemoved(index);
                    continue;
                }
                index++;
            }

            // Fires whenever the list ends up empty, including when it was already empty before
            // the call.
            if (data.size() < 1) {
                listener.onAllRecipientDeleted();
            }
        }
    }

    /**
     * Callbacks from the rows: a row tap, the edit and delete buttons, and the list becoming empty
     * after a removal.
     */
    public interface RecipientSelectionListener {
        void onRecipientSelected(ReceiverInfoV3Model receiverInfoV3Model);

        void proceedToEditRecipient(ReceiverInfoV3Model receiverInfoV3Model);

        void proceedToDeleteRecipient(ReceiverInfoV3Model receiverInfoV3Model);

        void onAllRecipientDeleted();
    }
}
