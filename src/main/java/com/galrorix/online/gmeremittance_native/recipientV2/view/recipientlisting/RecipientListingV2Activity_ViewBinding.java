/*
 * Binds the recipient-listing activity's toolbar, list, hint text and add-recipient views to its
 * fields, and clears them on unbind(). The one-argument constructor looks up ids under the
 * window's decor view, so the layout must already be set.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view.recipientlisting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class RecipientListingV2Activity_ViewBinding implements Unbinder {
  private RecipientListingV2Activity target;

  @UiThread
  public RecipientListingV2Activity_ViewBinding(RecipientListingV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipientListingV2Activity_ViewBinding(RecipientListingV2Activity target, View source) {
    this.target = target;

    target.recipientListRv = Utils.findRequiredViewAsType(source, R.id.recipientListRv, "field 'recipientListRv'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    // iv_back, iv_cancel and addRecipientView are bound as plain View without a cast, since they
    // are used only for clicks or visibility.
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    // The field recipientHintTxt maps to the layout id recipientHintTextView; the two names
    // differ.
    target.recipientHintTxt = Utils.findRequiredViewAsType(source, R.id.recipientHintTextView, "field 'recipientHintTxt'", TextView.class);
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.addRecipientView = Utils.findRequiredView(source, R.id.addRecipientView, "field 'addRecipientView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientListingV2Activity target = this.target;
    // A second unbind() throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientListRv = null;
    target.toolbarTitle = null;
    target.iv_back = null;
    target.recipientHintTxt = null;
    target.iv_cancel = null;
    target.addRecipientView = null;
  }
}
