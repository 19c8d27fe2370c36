/*
 * Supplies country rows to a RecyclerView from a list of CountryPaymentService entries. Each row
 * shows the country and its currency, a flag loaded with Glide, and an Alipay banner only for the
 * code "cn". A tapped entry is passed to the selection listener. The whole list is replaced
 * through setData.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentService;

import java.util.ArrayList;
import java.util.List;

public class CountryListingRvAdapter extends RecyclerView.Adapter<CountryListRvViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData receives a list.
     */
    private List<CountryPaymentService> data = new ArrayList<>();

    /**
     * This is the listener type nested in the dialog class, not the top-level interface of the
     * same name in this package.
     */
    private final ExchangeRateCurrencyListingDialog.CountrySelectionListener listener;

    public CountryListingRvAdapter(ExchangeRateCurrencyListingDialog.CountrySelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CountryListRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.countrylist_item_view, parent, false);

        return new CountryListRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CountryListRvViewHolder holder, int position) {
        // The position is read when the row is clicked, so clicks match the current list. Clicks
        // with NO_POSITION, or with no listener, are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onCountrySelected(data.get(adapterPosition));
                }
            }
        });

        CountryPaymentService countryPaymentService = data.get(position);
        // -1 means the country code has no flag, and the image is cleared instead of loaded.
        int flagImageId = CountryFlagMapper.getFlagFromCountryCode(countryPaymentService.getCountryCode());

        // Clearing the image when there is no flag matters because holders are reused; otherwise a
        // row could keep the flag of the country it showed before.
        if (flagImageId != -1) {
            Glide.with(holder.countryImageView.getContext()).load(flagImageId).into(holder.countryImageView);
        } else {
            Glide.with(holder.countryImageView.getContext()).clear(holder.countryImageView);
        }

        // The Alipay banner is shown only for China
        holder.aliPayBanner.setVisibility(
               countryPaymentService.getCountryCode().equalsIgnoreCase("cn") ? View.VISIBLE : View.GONE
        );

        // Example: country "Nepal" with currency "NPR" gives "Nepal (NPR)". A null part appears as
        // the text "null".
        holder.setCountryName(
                countryPaymentService.getCountry() + " (" + countryPaymentService.getCurrency() + ")"
        );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the given list itself and redraws every row. A null list is ignored.
     */
    public void setData(List<CountryPaymentService> data) {
        if (null != data) {
            this.data = data;
            notifyDataSetChanged();
        }
    }
}
