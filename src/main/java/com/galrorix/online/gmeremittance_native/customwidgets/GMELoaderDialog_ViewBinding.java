/*
 * Binds the loader dialog's image view from an inflated layout and clears the reference again on
 * unbind.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class GMELoaderDialog_ViewBinding implements Unbinder {
  private GMELoaderDialog target;

  public GMELoaderDialog_ViewBinding(GMELoaderDialog target, View source) {
    this.target = target;

    // Throws if the source layout has no imageView of that type.
    target.gmeLoaderImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'gmeLoaderImageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GMELoaderDialog target = this.target;
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmeLoaderImageView = null;
  }
}
