/*
 * Connects the activity's annotated fields to views found under a root view and wires the back and
 * submit buttons through DebouncingOnClickListener. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.galrorix.online.gmeremittance_native.documentreupload.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class DocumentReuploadActivity_ViewBinding implements Unbinder {
  private DocumentReuploadActivity target;

  private View ivBackView;

  private View btnSubmitView1;

  public DocumentReuploadActivity_ViewBinding(DocumentReuploadActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentReuploadActivity_ViewBinding(final DocumentReuploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method for
    // that error message.
    target.documentReuploadRv = Utils.findRequiredViewAsType(source, R.id.documentReuploadRv, "field 'documentReuploadRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClicked'");
    target.iv_back = view;
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit3, "field 'btn_submit3' and method 'onSubmitClicked'");
    // castView checks that the found view really is a Button before it is stored.
    target.btn_submit3 = Utils.castView(view, R.id.btn_submit3, "field 'btn_submit3'", Button.class);
    btnSubmitView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentReuploadActivity target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentReuploadRv = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.toolbar_title = null;
    target.btn_submit3 = null;

    // Listeners are cleared so the views no longer hold closures that refer to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView1.setOnClickListener(null);
    btnSubmitView1 = null;
  }
}
