/*
 * Shows a list of language entries, each with a country flag and a name, and reports a tapped
 * entry to one optional listener. The list starts empty and is replaced whole by setData, which
 * then redraws every row; taps made before a listener is set are dropped.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;
import com.galrorix.online.gmeremittance_native.splash_screen.view.LanguageSelectionItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionRVAdapter extends RecyclerView.Adapter<LanguageSelectionItemViewHolder> {

    /**
     * Starts as an empty list so getItemCount is zero before data arrives; setData then keeps the
     * caller's list itself, not a copy.
     */
    private List<LanguageModel> languageModels;
    private LanguageSelectionListener languageSelectionListener;


    public LanguageSelectionRVAdapter() {
        languageModels = new ArrayList<>();
        languageSelectionListener = null;
    }

    @NonNull
    @Override
    public LanguageSelectionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_language_selection_item_view,parent,false);
        return new LanguageSelectionItemViewHolder(viewRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSelectionItemViewHolder holder, int position) {
        LanguageModel model = languageModels.get(holder.getAdapterPosition());

        // loading country flag using glide

        int imageId = CountryFlagMapper.getFlagFromCountryCode(model.getCountryCode());
        // A code with no mapped flag gives -1. The image view is then cleared.
        if(imageId != -1)
        Glide.with(holder.getImageView().getContext()).load(imageId).into(holder.getImageView());
        else {
            // Clearing the Glide request first stops a pending load for a recycled row from later
            // filling the view with the previous entry's flag.
            Glide.with(holder.getImageView().getContext()).clear(holder.getImageView());
            holder.getImageView().setImageDrawable(null);
        }

        // updating the language name
        holder.setLanguageName(model.getCountryName());


        // setting onclick listener that reports the selected language

        holder.itemView.setOnClickListener(
               view-> {
                    // The lambda captures this row's model, so the listener gets the entry shown
                    // at bind time; with a null listener the tap does nothing.
                    if(languageSelectionListener != null){
                        languageSelectionListener.onLangugageSelected(model);
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return languageModels.size();
    }

    public void setLanguageSelectionListener(LanguageSelectionListener languageSelectionListener){
        this.languageSelectionListener = languageSelectionListener;
    }

    public void setData(List<LanguageModel> languageModels){
        // Null or empty input is ignored, so the adapter keeps its current rows instead of being
        // emptied.
        if(languageModels== null || languageModels.size() < 1){
            return;
        }

        this.languageModels = languageModels;
        notifyDataSetChanged();
    }


    /**
     * Implemented by the screen hosting the list; it is called from the row's click handler on the
     * main thread.
     */
    public interface LanguageSelectionListener{
        void onLangugageSelected(LanguageModel languageModel);
    }
}
