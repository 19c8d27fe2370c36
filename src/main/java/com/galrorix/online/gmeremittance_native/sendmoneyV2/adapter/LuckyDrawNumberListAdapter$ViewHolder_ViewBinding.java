/*
 * Binds the two text views of a lucky-draw row holder and releases them again under ButterKnife's
 * Unbinder contract. The constructor looks both views up in the row, and unbind clears them along
 * with its own target.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class LuckyDrawNumberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyDrawNumberListAdapter.ViewHolder target;

  public LuckyDrawNumberListAdapter$ViewHolder_ViewBinding(LuckyDrawNumberListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if the id is missing from source or the view is not a GmeTextView; the string names
    // the field in that error.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.lucky_draw_name, "field 'nameView'", GmeTextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.lucky_draw_number, "field 'numberView'", GmeTextView.class);
  }

  @Override
  public void unbind() {
    LuckyDrawNumberListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.numberView = null;
  }
}
