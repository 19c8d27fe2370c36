/*
 * Fills the label, sample and image fields of a document row holder by looking them up by id in
 * the row view, and unbind sets them back to null. findRequiredViewAsType fails when an id is
 * missing or the view has another type. Because unbind clears the stored target first, a second
 * unbind call throws IllegalStateException.
 */
package com.galrorix.online.gmeremittance_native.documentreupload.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class DocumentReuploadRVAdapter$DocumentReuploadVH_ViewBinding implements Unbinder {
  private DocumentReuploadRVAdapter.DocumentReuploadVH target;

  public DocumentReuploadRVAdapter$DocumentReuploadVH_ViewBinding(DocumentReuploadRVAdapter.DocumentReuploadVH target,
      View source) {
    this.target = target;

    target.txt_id_label = Utils.findRequiredViewAsType(source, R.id.txt_id_label, "field 'txt_id_label'", TextView.class);
    target.txt_id_sample = Utils.findRequiredViewAsType(source, R.id.txt_id_sample, "field 'txt_id_sample'", TextView.class);
    target.iv_doc = Utils.findRequiredViewAsType(source, R.id.iv_doc, "field 'iv_doc'", ImageView.class);
  }

  @Override
  public void unbind() {
    DocumentReuploadRVAdapter.DocumentReuploadVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_id_label = null;
    target.txt_id_sample = null;
    target.iv_doc = null;
  }
}
