/*
 * Wires the country row's name label and flag image from the item view into the holder's fields
 * when it is constructed. Construction fails if either id is missing or has the wrong view type,
 * and unbind nulls both fields again.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RecipientCountryListRvViewHolder_ViewBinding implements Unbinder {
  private RecipientCountryListRvViewHolder target;

  public RecipientCountryListRvViewHolder_ViewBinding(
      RecipientCountryListRvViewHolder target, View source) {
    this.target = target;

    target.countryNameTxtView = Utils.findRequiredViewAsType(source,
        R.id.countryName, "field 'countryNameTxtView'", TextView.class);
    target.countryImageView = Utils.findRequiredViewAsType(source,
        R.id.countryFlagImageView, "field 'countryImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecipientCountryListRvViewHolder target = this.target;
    // unbind may run only once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryNameTxtView = null;
    target.countryImageView = null;
  }
}
