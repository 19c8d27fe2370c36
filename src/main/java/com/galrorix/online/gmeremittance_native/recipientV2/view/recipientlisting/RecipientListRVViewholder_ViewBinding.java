/*
 * Binds the row's two TextViews into a RecipientListRVViewholder and clears them on unbind(). Its
 * only constructor takes an explicit source view, the row's item view. Each lookup throws if its
 * id is absent or is not a TextView, and unbind() throws on a second call.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view.recipientlisting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class RecipientListRVViewholder_ViewBinding implements Unbinder {
  private RecipientListRVViewholder target;

  @UiThread
  public RecipientListRVViewholder_ViewBinding(RecipientListRVViewholder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.letterInitialTxtView = Utils.findRequiredViewAsType(source, R.id.letterInitialTxtView, "field 'letterInitialTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientListRVViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.letterInitialTxtView = null;
  }
}
