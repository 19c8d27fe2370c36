/*
 * Fills the row holder's view fields from a source view and later clears them, implementing
 * ButterKnife's Unbinder. Each field is looked up by its layout id and checked against the
 * expected type. A missing or mistyped view makes findRequiredViewAsType throw, with the quoted
 * field name in its message. unbind nulls its own target reference first, so a second call throws
 * instead of clearing twice.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientlistingV3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RecipientListRVViewholderV3_ViewBinding implements Unbinder {
  private RecipientListRVViewholderV3 target;

  /**
   * The lookups run against source, so source must be the inflated row view that contains all nine
   * ids; the first missing one stops the constructor.
   */
  public RecipientListRVViewholderV3_ViewBinding(RecipientListRVViewholderV3 target, View source) {
    this.target = target;

    target.receiverNameTxtView = Utils.findRequiredViewAsType(source, R.id.receiverNameTxtView, "field 'receiverNameTxtView'", TextView.class);
    target.detail1TxtView = Utils.findRequiredViewAsType(source, R.id.detail1TxtView, "field 'detail1TxtView'", TextView.class);
    target.detail2TxtView = Utils.findRequiredViewAsType(source, R.id.detail2TxtView, "field 'detail2TxtView'", TextView.class);
    target.detail3TxtView = Utils.findRequiredViewAsType(source, R.id.detail3TxtView, "field 'detail3TxtView'", TextView.class);
    target.detail4TxtView = Utils.findRequiredViewAsType(source, R.id.detail4TxtView, "field 'detail4TxtView'", TextView.class);
    target.detail5TxtView = Utils.findRequiredViewAsType(source, R.id.detail5TxtView, "field 'detail5TxtView'", TextView.class);
    target.receiverNativeCountryFlagImageView = Utils.findRequiredViewAsType(source, R.id.receiverNativeCountryFlagImageView, "field 'receiverNativeCountryFlagImageView'", ImageView.class);
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecipientListRVViewholderV3 target = this.target;
    // Guards against a second unbind: the first call set target to null, so this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the holder no longer references the row's views.
    target.receiverNameTxtView = null;
    target.detail1TxtView = null;
    target.detail2TxtView = null;
    target.detail3TxtView = null;
    target.detail4TxtView = null;
    target.detail5TxtView = null;
    target.receiverNativeCountryFlagImageView = null;
    target.iv_remove = null;
    target.iv_edit = null;
  }
}
