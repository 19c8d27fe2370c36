/*
 * Wires the country name text view and flag image view of a CountryListRvViewHolder to their views
 * in the item layout through ButterKnife, and clears both references again when unbind is called.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class CountryListRvViewHolder_ViewBinding implements Unbinder {
    private CountryListRvViewHolder target;

    public CountryListRvViewHolder_ViewBinding(CountryListRvViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and
        // names the quoted field in that error.
        target.countryNameTxtView = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryNameTxtView'", TextView.class);
        target.countryImageView = Utils.findRequiredViewAsType(source, R.id.countryFlagImageView, "field 'countryImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CountryListRvViewHolder target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryNameTxtView = null;
        target.countryImageView = null;
    }
}
