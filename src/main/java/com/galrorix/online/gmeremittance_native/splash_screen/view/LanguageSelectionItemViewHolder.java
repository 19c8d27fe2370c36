/*
 * Holds one row of a language list in a RecyclerView. It exposes the row's flag image for callers
 * to fill and sets the row's language label.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class LanguageSelectionItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.countryFlagImageView)
    ImageView countryFlag;

    @BindView(R.id.countryLanguageText)
    TextView countryName;

    public LanguageSelectionItemViewHolder(View view) {
        super(view);
        // Fills both annotated fields from the row view through ButterKnife. Until this call they
        // are null, so the getters and setters depend on it.
        ButterKnife.bind(this, view);
    }

    public ImageView getImageView() {
        return countryFlag;
    }

    public void setLanguageName(String name) {
        countryName.setText(name);
    }
}
