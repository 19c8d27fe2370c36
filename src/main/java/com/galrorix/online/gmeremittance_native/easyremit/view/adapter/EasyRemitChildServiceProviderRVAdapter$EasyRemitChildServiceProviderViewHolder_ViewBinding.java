/*
 * Fills a child service provider row's holder with its title text and icon views, found by id in
 * the inflated row, and clears them again in unbind. Both lookups are required, so a row layout
 * missing either id makes construction throw.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EasyRemitChildServiceProviderRVAdapter$EasyRemitChildServiceProviderViewHolder_ViewBinding implements Unbinder {
  private EasyRemitChildServiceProviderRVAdapter.EasyRemitChildServiceProviderViewHolder target;

  public EasyRemitChildServiceProviderRVAdapter$EasyRemitChildServiceProviderViewHolder_ViewBinding(EasyRemitChildServiceProviderRVAdapter.EasyRemitChildServiceProviderViewHolder target,
      View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.iconImgView = Utils.findRequiredViewAsType(source, R.id.iconImgView, "field 'iconImgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    EasyRemitChildServiceProviderRVAdapter.EasyRemitChildServiceProviderViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.iconImgView = null;
  }
}
