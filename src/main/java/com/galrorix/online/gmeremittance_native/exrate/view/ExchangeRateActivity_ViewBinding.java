/*
 * Copies each view of ExchangeRateActivity's layout into the matching field by id and type, and on
 * unbind sets each of those fields back to null. The one-argument constructor looks the views up
 * under the window's decor view, so setContentView must already have run. A missing id, or a view
 * of the wrong type, makes the lookup throw instead of leaving a null field.
 */
package com.galrorix.online.gmeremittance_native.exrate.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class ExchangeRateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it to detect a second call.
   */
  private ExchangeRateActivity target;

  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target) {
    // Delegates with the decor view as the root, so views anywhere in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so an error points to the view that
    // could not be bound.
    target.sendAmountEdTxt = Utils.findRequiredViewAsType(source, R.id.sendAmountEdTxt, "field 'sendAmountEdTxt'", EditText.class);
    target.receiveAmountEdTxt = Utils.findRequiredViewAsType(source, R.id.receiveAmountEdTxt, "field 'receiveAmountEdTxt'", EditText.class);
    target.paymentModeRv = Utils.findRequiredViewAsType(source, R.id.paymentModeRV, "field 'paymentModeRv'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
    // Fields declared as plain View use findRequiredView, which checks only that the id exists and
    // does no type cast.
    target.countrySelectionSpinner = Utils.findRequiredView(source, R.id.countrySelectionSpinner, "field 'countrySelectionSpinner'");
    target.recepientFlagImageView = Utils.findRequiredViewAsType(source, R.id.recepientFlagImageView, "field 'recepientFlagImageView'", ImageView.class);
    target.aliPayBanner = Utils.findRequiredViewAsType(source, R.id.alipay_banner, "field 'aliPayBanner'", ImageView.class);
    target.recepientCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.recepientCurrencyTextView, "field 'recepientCurrencyTextView'", TextView.class);
    target.transferFeeTxtView = Utils.findRequiredViewAsType(source, R.id.transferFeeTxtView, "field 'transferFeeTxtView'", TextView.class);
    target.exchangeRateTxtView = Utils.findRequiredViewAsType(source, R.id.exchangeRateTxtView, "field 'exchangeRateTxtView'", TextView.class);
    target.paymentModeViewContainer = Utils.findRequiredViewAsType(source, R.id.paymentModeViewContainer, "field 'paymentModeViewContainer'", ViewGroup.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ScrollView.class);
    target.receiveMoneyViewContainer = Utils.findRequiredView(source, R.id.receiveMoneyViewContainer, "field 'receiveMoneyViewContainer'");
    target.sendMoneyViewContainer = Utils.findRequiredView(source, R.id.sendMoneyViewContainer, "field 'sendMoneyViewContainer'");
    target.toolbar = Utils.findRequiredView(source, R.id.generic_toolbar, "field 'toolbar'");
    target.exRateCalculateButton = Utils.findRequiredViewAsType(source, R.id.exRateCalculateButton, "field 'exRateCalculateButton'", Button.class);
    target.gmeExratePC = Utils.findRequiredViewAsType(source, R.id.gmeExratePC, "field 'gmeExratePC'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeRateActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding keeps no reference to
    // the activity afterwards.
    this.target = null;

    // Clears the same fields, in the same order, that the constructor set.
    target.sendAmountEdTxt = null;
    target.receiveAmountEdTxt = null;
    target.paymentModeRv = null;
    target.toolbarTitle = null;
    target.countrySelectionSpinner = null;
    target.recepientFlagImageView = null;
    target.aliPayBanner = null;
    target.recepientCurrencyTextView = null;
    target.transferFeeTxtView = null;
    target.exchangeRateTxtView = null;
    target.paymentModeViewContainer = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.rootView = null;
    target.receiveMoneyViewContainer = null;
    target.sendMoneyViewContainer = null;
    target.toolbar = null;
    target.exRateCalculateButton = null;
    target.gmeExratePC = null;
  }
}
