/*
 * Binds a list row viewholder's name text, image and banner fields to views found by id in a row
 * view, and nulls those fields again on unbind.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class GenericImageWithTextListingDialog$GenericImageWithTextListingRVViewholder_ViewBinding implements Unbinder {
  private GenericImageWithTextListingDialog.GenericImageWithTextListingRVViewholder target;

  @UiThread
  public GenericImageWithTextListingDialog$GenericImageWithTextListingRVViewholder_ViewBinding(GenericImageWithTextListingDialog.GenericImageWithTextListingRVViewholder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view is not of the given type;
    // the quoted string names the field in that failure.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.aliPayBanner = Utils.findRequiredViewAsType(source, R.id.alipay_banner, "field 'aliPayBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericImageWithTextListingDialog.GenericImageWithTextListingRVViewholder target = this.target;
    // Clearing target first makes a second unbind throw rather than silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageView = null;
    target.aliPayBanner = null;
  }
}
