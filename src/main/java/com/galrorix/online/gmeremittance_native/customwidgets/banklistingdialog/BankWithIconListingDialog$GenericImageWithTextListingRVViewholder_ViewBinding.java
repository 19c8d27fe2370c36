/*
 * Binds a list row's holder to its name text and image views, and clears those references on
 * unbind; unbind works once per binding and only after the constructor has run.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;


public class BankWithIconListingDialog$GenericImageWithTextListingRVViewholder_ViewBinding implements Unbinder {
  private BankWithIconListingDialog.GenericImageWithTextListingRVViewholder target;

  public BankWithIconListingDialog$GenericImageWithTextListingRVViewholder_ViewBinding(
      BankWithIconListingDialog.GenericImageWithTextListingRVViewholder target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the row layout lacks the id
    // or the view has a different type.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankWithIconListingDialog.GenericImageWithTextListingRVViewholder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageView = null;
  }
}
