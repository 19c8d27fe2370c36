/*
 * Fills and clears the two view fields of a language row holder, looking up each one by id in the
 * given row view. The holder's constructor creates this binding through ButterKnife.bind.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class LanguageSelectionItemViewHolder_ViewBinding implements Unbinder {
    private LanguageSelectionItemViewHolder target;

    public LanguageSelectionItemViewHolder_ViewBinding(LanguageSelectionItemViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the row layout lacks either id or holds a view of
        // another type there.
        target.countryFlag = Utils.findRequiredViewAsType(source, R.id.countryFlagImageView, "field 'countryFlag'", ImageView.class);
        target.countryName = Utils.findRequiredViewAsType(source, R.id.countryLanguageText, "field 'countryName'", TextView.class);
    }

    @Override
    public void unbind() {
        LanguageSelectionItemViewHolder target = this.target;
        // A second unbind throws, since the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryFlag = null;
        target.countryName = null;
    }
}
