/*
 * Binds the flag and name fields of a LanguageSelectionDialogItemHolder to views inside its row,
 * and nulls them on unbind.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class LanguageSelectionDialogItemHolder_ViewBinding implements Unbinder {
  private LanguageSelectionDialogItemHolder target;

  public LanguageSelectionDialogItemHolder_ViewBinding(LanguageSelectionDialogItemHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if the row layout lacks the id or has a view of another type.
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.countryFlagImageView, "field 'countryFlag'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryName'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageSelectionDialogItemHolder target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryFlag = null;
    target.countryName = null;
  }
}
