/*
 * Lists recipient currencies in a RecyclerView. Each row shows the country name with its currency
 * code, the country flag when one is mapped, and a banner only for CN rows. A tap hands that row's
 * RecipientCurrencyModel to the listener given at construction. The list starts empty and setData
 * replaces it wholesale.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.RecipientCurrencyModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail.AmountDetailExRateCountryListingDialog;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail.ExRateCountryListRvViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExRateCurrencyListingAmountDetailRvAdapter extends RecyclerView.Adapter<ExRateCountryListRvViewHolder> {
    /**
     * setData stores the caller's list reference rather than a copy, so later changes to that list
     * show up here only after a notify.
     */
    private List<RecipientCurrencyModel> data;
    private final AmountDetailExRateCountryListingDialog.ExRateCurrencySelectionListener listener;

    public ExRateCurrencyListingAmountDetailRvAdapter(AmountDetailExRateCountryListingDialog.ExRateCurrencySelectionListener listener){
        this.data = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExRateCountryListRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.countrylist_item_view, parent, false);
        return new ExRateCountryListRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExRateCountryListRvViewHolder holder, int position) {
       // Reads the holder's position at click time instead of the bound position, so the tap maps
       // to the item the row shows now. A null listener or NO_POSITION, as for a row being
       // removed, makes the tap do nothing.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if(listener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                   listener.onCurrencySelected(data.get(holder.getAdapterPosition()));
               }
           }
       });
        RecipientCurrencyModel recipientCountryResponseModel = data.get(position);
        // For a country named Nepal with code NPR the row reads "Nepal (NPR)".
        holder.setCountryName(recipientCountryResponseModel.getCountryName()+" ("+recipientCountryResponseModel.getCurrencyCode()+")");
        int countryFlagId = CountryFlagMapper.getFlagFromCountryCode(recipientCountryResponseModel.getCountryCode());
        // -1 is the mapper's result for a country code it has no flag for; no image load starts
        // then.
        if (countryFlagId != -1) {
           Glide.with(holder.getCountryImageView().getContext()).load(countryFlagId).into(holder.getCountryImageView());
        }

        // The match ignores case, so "cn" also shows the banner. Both branches set visibility
        // because holders are reused across rows.
        if(recipientCountryResponseModel.getCountryCode().equalsIgnoreCase("CN")){
            holder.getAliPayBanner().setVisibility(View.VISIBLE);
        }else{
            holder.getAliPayBanner().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null list is ignored and the current rows stay; any other list, empty included, replaces
     * the data and redraws every row.
     */
    public void setData(List<RecipientCurrencyModel> data){
        if( data!= null){
            this.data = data;
            notifyDataSetChanged();
        }
    }
}
