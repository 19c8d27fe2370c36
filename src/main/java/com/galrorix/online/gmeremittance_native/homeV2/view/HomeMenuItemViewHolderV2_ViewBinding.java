/*
 * Assigns the row's image and title views to HomeMenuItemViewHolderV2 and nulls them on unbind. A
 * missing id or a view of the wrong class makes the lookup throw. A second unbind throws because
 * target is cleared first.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class HomeMenuItemViewHolderV2_ViewBinding implements Unbinder {
  private HomeMenuItemViewHolderV2 target;

  /**
   * source is the row's item view, so both ids are searched only within that single row.
   */
  public HomeMenuItemViewHolderV2_ViewBinding(HomeMenuItemViewHolderV2 target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMenuItemViewHolderV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
  }
}
