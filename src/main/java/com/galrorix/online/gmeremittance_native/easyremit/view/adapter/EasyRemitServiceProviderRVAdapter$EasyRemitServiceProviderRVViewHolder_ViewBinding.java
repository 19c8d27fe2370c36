/*
 * Binds a service provider row's holder. The expand arrow, root container, nested ATM list, title
 * and icon are each looked up by id in the row view and cast to their declared types, and unbind
 * sets them all back to null. Every lookup is required, so a missing id or a view of another type
 * makes the constructor throw with the field name in the message.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EasyRemitServiceProviderRVAdapter$EasyRemitServiceProviderRVViewHolder_ViewBinding implements Unbinder {
  private EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderRVViewHolder target;

  public EasyRemitServiceProviderRVAdapter$EasyRemitServiceProviderRVViewHolder_ViewBinding(EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderRVViewHolder target,
      View source) {
    this.target = target;

    target.expandIcoImg = Utils.findRequiredViewAsType(source, R.id.expandIcoImg, "field 'expandIcoImg'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // subListRv is the nested list that the parent adapter fills with an
    // EasyRemitChildServiceProviderRVAdapter and shows or hides on tap.
    target.subListRv = Utils.findRequiredViewAsType(source, R.id.subListRv, "field 'subListRv'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.iconImgView = Utils.findRequiredViewAsType(source, R.id.iconImgView, "field 'iconImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderRVViewHolder target = this.target;
    // Guards against a double unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandIcoImg = null;
    target.rootView = null;
    target.subListRv = null;
    target.titleTxt = null;
    target.iconImgView = null;
  }
}
