/*
 * Shows recipients as RecyclerView rows, each with a full name and two-letter initials, and passes
 * taps, long presses and the emptied-list event to the RecipientSelectionListener given at
 * construction. The list starts empty. setData swaps in the caller's list itself, not a copy, and
 * only when that list is non-empty. removeRecipientFromList then deletes matching entries from
 * that same list in place, notifying each removed row, and reports when nothing remains.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;
import com.galrorix.online.gmeremittance_native.recipientV2.view.recipientlisting.RecipientListRVViewholder;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecipientListingRvAdapter extends RecyclerView.Adapter<RecipientListRVViewholder> {
    /**
     * Points at whatever list setData last received, so removals here also change the caller's
     * list.
     */
    private List<RecipientInfoModel> data;
    private final RecipientSelectionListener listener;

    //region Constructor
    public RecipientListingRvAdapter(RecipientSelectionListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }
    //endregion

    //region Overridden methods
    @Override
    public RecipientListRVViewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View newView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recipient_list_item, viewGroup, false);
        return new RecipientListRVViewholder(newView);
    }

    @Override
    public void onBindViewHolder(RecipientListRVViewholder viewholder, int position) {
        // The row is read by the holder's current adapter position, and the click handlers capture
        // that record for this binding.
        final RecipientInfoModel recipientInfo = this.data.get(viewholder.getAdapterPosition());
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRecipientSelected(recipientInfo);
            }
        });

        viewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onRecipientLongPressed(recipientInfo);
                // Returning true marks the long press as consumed, so it is not also delivered as
                // a normal click.
                return true;
            }
        });
        // The middle name and a trailing space are added only when it is non-null and not exactly
        // one space, so ("John", "K", "Doe") gives "John K Doe" and ("John", " ", "Doe") gives
        // "John Doe".
        String middleName = (recipientInfo.getMiddleName() != null && !recipientInfo.getMiddleName().equalsIgnoreCase(" ")) ? recipientInfo.getMiddleName() + " " : "";
        viewholder.setUserName(recipientInfo.getFirstName() + " " + middleName + recipientInfo.getLastName());
        String firstNameInitial = Utils.capitalizeAndTrimFirstLetterFromWord(recipientInfo.getFirstName());
        String lastNameInitial = Utils.capitalizeAndTrimFirstLetterFromWord(recipientInfo.getLastName());
        // The first-name initial comes before the last-name initial, both taken through Utils.
        viewholder.setUserInitial(firstNameInitial + lastNameInitial);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    //endregion

    //region Public Methods
    public void setData(List<RecipientInfoModel> data) {
        // A null or empty list is ignored, so the rows already shown stay in place.
        if (data != null && data.size() > 0) {
            Log.d("GMEEXCEPTION", "Recipient Size" + data.size());
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every entry whose recipient id matches, ignoring case. A null or empty id does
     * nothing.
     */
    public void removeRecipientFromList(String receiverId) {
        if (receiverId != null && receiverId.length() > 0) {
            int index = 0;
            // The Iterator's remove lets entries be dropped while scanning. index advances only
            // past kept entries, so it always equals the current entry's position in the shrinking
            // list: removing B from [A, B, C] notifies position 1 and leaves C at 1.
            for (Iterator<RecipientInfoModel> iterator = data.iterator(); iterator.hasNext(); ) {
                RecipientInfoModel temp = iterator.next();
                if (temp.getRecipientId().equalsIgnoreCase(receiverId)) {
                    iterator.remove();
                    notifyItemRemoved(index);
                } else {
                    ++index;
                }
            }
            // This runs whenever the list is empty after the scan, including when it was already
            // empty before the call.
            if (data.size() < 1) {
                listener.onAllRecipientDeleted();
            }
        }
    }
    //endregion

    //region Interface
    public interface RecipientSelectionListener {
        void onRecipientSelected(RecipientInfoModel recipientInfo);

        void onRecipientLongPressed(RecipientInfoModel recipientInfo);

        void onAllRecipientDeleted();
    }
    //endregion
}
