/*
 * Feeds the RecyclerView in the language selection dialog, where each row shows a flag and a name
 * and reports the tapped LanguageModel to a listener. setData replaces the backing list and
 * redraws every row. The listener can be passed to the constructor or swapped later. Rows look up
 * the field only when tapped, so a swap also applies to rows that are already bound.
 */
package com.galrorix.online.gmeremittance_native.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.settings.view.LanguageSelectionDialogItemHolder;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionDialogRVAdapter extends RecyclerView.Adapter<LanguageSelectionDialogItemHolder> {


    /**
     * Callback that receives the LanguageModel of the row the user tapped.
     */
    public interface LanguageSelectionListener {
        void onLangugageSelected(LanguageModel languageModel);
    }
    /**
     * List of language data
     */
    private List<LanguageModel> languageModels = new ArrayList<>();

    /**
     * Listens to user action when they select a language
     */
    private LanguageSelectionListener languageSelectionListener;



    public LanguageSelectionDialogRVAdapter(final LanguageSelectionListener languageSelectionListener) {
        this.languageSelectionListener = languageSelectionListener;
    }


    @Override
    public LanguageSelectionDialogItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_selection_dialog_item_view, parent, false);

        LanguageSelectionDialogItemHolder languageSelectionDialogItemHolder = new LanguageSelectionDialogItemHolder(view);

        return languageSelectionDialogItemHolder;
    }

    @Override
    public void onBindViewHolder(LanguageSelectionDialogItemHolder holder, int position) {

        // The holder's adapter position is used to pick the model, so the lookup follows the row's
        // current slot in the list.
        LanguageModel languageModel = languageModels.get(holder.getAdapterPosition());

        // -1 means the country code has no flag. Then no image is loaded, and the view is
        // cleared so a recycled row shows no flag.
        int flagId = CountryFlagMapper.getFlagFromCountryCode(languageModel.getCountryCode());
        if(flagId != -1) {
            Glide.with(holder.getImageView().getContext())
                    .load(flagId).into(holder.getImageView());
        } else {
            Glide.with(holder.getImageView().getContext()).clear(holder.getImageView());
            holder.getImageView().setImageDrawable(null);
        }


        // The row label comes from the model's country name field.
        holder.setLanguageName(languageModel.getCountryName());


        // The listener field is read at click time, and the null check lets the adapter run with
        // no listener set.
        holder.itemView.setOnClickListener(view -> {
            if(languageSelectionListener != null) {
                languageSelectionListener.onLangugageSelected(languageModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageModels.size();
    }


    public void setLanguageSelectionListener(LanguageSelectionListener languageSelectionListener) {
        this.languageSelectionListener = languageSelectionListener;
    }


    public void setData(final List<LanguageModel> languageModels) {

        // A null or empty list is ignored, and the rows already shown stay. For example, setData
        // with an empty list does not clear the dialog.
        if(languageModels != null && languageModels.size() > 0) {
            // The caller's list is kept by reference, not copied. Later edits to it change what
            // the adapter reads, but they are not redrawn without another notify.
            this.languageModels = languageModels;

            notifyDataSetChanged();
        }
    }
}
