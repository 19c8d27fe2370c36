/*
 * One row of the language list, holding a flag image and a name label that ButterKnife binds from
 * the row view in the constructor.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class LanguageSelectionDialogItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.countryFlagImageView)
    ImageView countryFlag;

    @BindView(R.id.countryName)
    TextView countryName;

    public LanguageSelectionDialogItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Gives the caller the flag view to fill; the holder itself only sets the name text.
     */
    public ImageView getImageView() {
        return countryFlag;
    }

    public void setLanguageName(String languageName) {
        countryName.setText(languageName);
    }
}
