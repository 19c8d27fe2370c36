/*
 * Shows a list of items of any type in a RecyclerView, one row per item, each row showing the
 * item's toString() text in a RecipientCountryListRvViewHolder. Tapping a row hands that item to
 * the dialog listener. setData swaps in a new list and redraws every row. shouldHideflag affects
 * only rows bound after it is called.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.recipientV2.view.RecipientCountryListRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CountryListingRvAdapter<T> extends RecyclerView.Adapter<RecipientCountryListRvViewHolder> {
    private List<T> data;
    /**
     * Read in onBindViewHolder, which sets the flag image GONE while this is true.
     */
    private boolean shouldHideflag;
    private final GenericTextListingDialog.GenericTextListingDialogListener listener;



    /**
     * Starts with an empty list and the flag shown, so getItemCount returns zero until setData is
     * called.
     */
    public CountryListingRvAdapter(GenericTextListingDialog.GenericTextListingDialogListener listener) {
        shouldHideflag = false;
        data = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecipientCountryListRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.countrylist_item_view, parent, false);
        return new RecipientCountryListRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecipientCountryListRvViewHolder holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the holder's position when the click happens rather than the position
                    // it was bound at, so the item passed on matches the row's current place in
                    // the list.
                    listener.onDataSelectedFromDialog(data.get(holder.getAdapterPosition()));
                }
            }
        });
        holder.setCountryName(data.get(position).toString());

        if (shouldHideflag) {
            holder.getCountrFlagImageView().setVisibility(View.GONE);
        }

    }

    public void shouldHideflag(boolean hideflag) {
        this.shouldHideflag = hideflag;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list is ignored and the old data kept; otherwise the given list itself is stored, so
     * later changes to it show up on the next redraw.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }
}
