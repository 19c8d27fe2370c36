/*
 * Looks up the province row's name label by id when constructed and stores it in the holder,
 * failing if the label is absent or not a TextView. unbind clears the field.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RecipientProvinceListRvViewHolder_ViewBinding implements Unbinder {
  private RecipientProvinceListRvViewHolder target;

  public RecipientProvinceListRvViewHolder_ViewBinding(
      RecipientProvinceListRvViewHolder target, View source) {
    this.target = target;

    target.generalName = Utils.findRequiredViewAsType(source,
        R.id.generalName, "field 'generalName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipientProvinceListRvViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalName = null;
  }
}
