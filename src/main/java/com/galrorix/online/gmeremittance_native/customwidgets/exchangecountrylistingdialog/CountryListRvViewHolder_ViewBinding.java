/*
 * Binds the three required views of a country row onto its holder. If the row layout lacks one of
 * the ids, or holds a different view type for it, an error naming the field is raised. unbind sets
 * all three references back to null.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class CountryListRvViewHolder_ViewBinding implements Unbinder {
  private CountryListRvViewHolder target;

  @UiThread
  public CountryListRvViewHolder_ViewBinding(CountryListRvViewHolder target, View source) {
    this.target = target;

    target.countryNameTxtView = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryNameTxtView'", TextView.class);
    target.countryImageView = Utils.findRequiredViewAsType(source, R.id.countryFlagImageView, "field 'countryImageView'", ImageView.class);
    target.aliPayBanner = Utils.findRequiredViewAsType(source, R.id.alipay_banner, "field 'aliPayBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListRvViewHolder target = this.target;
    // The first unbind sets target to null, so the binding can be released only once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryNameTxtView = null;
    target.countryImageView = null;
    target.aliPayBanner = null;
  }
}
