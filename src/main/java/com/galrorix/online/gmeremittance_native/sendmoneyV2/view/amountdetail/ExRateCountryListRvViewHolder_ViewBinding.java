/*
 * Binds and clears the three view fields of the country-list row holder. The constructor finds
 * each required view by id inside source and casts it to the field's type. unbind nulls those
 * fields and throws IllegalStateException if it is called twice.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ExRateCountryListRvViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ExRateCountryListRvViewHolder target;

  public ExRateCountryListRvViewHolder_ViewBinding(ExRateCountryListRvViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, and
    // names the field in the message.
    target.countryNameTxtView = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryNameTxtView'", TextView.class);
    target.countryImageView = Utils.findRequiredViewAsType(source, R.id.countryFlagImageView, "field 'countryImageView'", ImageView.class);
    target.aliPayBanner = Utils.findRequiredViewAsType(source, R.id.alipay_banner, "field 'aliPayBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExRateCountryListRvViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryNameTxtView = null;
    target.countryImageView = null;
    target.aliPayBanner = null;
  }
}
