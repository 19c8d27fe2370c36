/*
 * Connects a list row holder to its text view and later releases it. The constructor looks up the
 * required TextView in the given row view and stores it on the holder, and unbind clears that
 * reference again.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class GenericTextListingDialog$GenericTextListingRVViewholder_ViewBinding implements Unbinder {
  private GenericTextListingDialog.GenericTextListingRVViewholder target;

  @UiThread
  public GenericTextListingDialog$GenericTextListingRVViewholder_ViewBinding(GenericTextListingDialog.GenericTextListingRVViewholder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericTextListingDialog.GenericTextListingRVViewholder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
  }
}
