/*
 * Binds the views of an ActivityMain layout into that activity's fields and later clears them. The
 * constructor looks up each view by resource id inside a source view, which defaults to the
 * window's decor view, and stores it in a package-visible field of the target. unbind then drops
 * the target reference and nulls the same fields. A binding can be unbound once; a second call
 * finds the target already null and throws.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityMain_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind clears it, and unbind
   * uses the null value to detect a repeated call.
   */
  private ActivityMain target;

  /**
   * Searches the whole decor view of the activity's window, so the content layout must already be
   * set when this runs or the required lookups fail.
   */
  public ActivityMain_ViewBinding(ActivityMain target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException naming the field
   * when an id is missing, and the AsType variant also checks the view's class. A layout change
   * that removes or retypes any of these views therefore fails here, not later.
   */
  public ActivityMain_ViewBinding(ActivityMain target, View source) {
    this.target = target;

    target.exRateViewContainer = Utils.findRequiredViewAsType(source, R.id.exRateViewContainer, "field 'exRateViewContainer'", ConstraintLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Field names and ids differ in places: btn_rgstr fills btn_new_user and btn_lgn fills
    // btn_login, so renaming either side means editing this line. Plain findRequiredView returns a
    // View without a type check.
    target.btn_new_user = Utils.findRequiredView(source, R.id.btn_rgstr, "field 'btn_new_user'");
    target.btn_login = Utils.findRequiredView(source, R.id.btn_lgn, "field 'btn_login'");
    target.selectedLanguageText = Utils.findRequiredViewAsType(source, R.id.selectedLanguageText, "field 'selectedLanguageText'", TextView.class);
    target.selectLangBg = Utils.findRequiredView(source, R.id.selectLangBg, "field 'selectLangBg'");
    target.languageRv = Utils.findRequiredViewAsType(source, R.id.languageRv, "field 'languageRv'", RecyclerView.class);
    target.selectedLanguageIcon = Utils.findRequiredViewAsType(source, R.id.selectedLanguageIcon, "field 'selectedLanguageIcon'", ImageView.class);
    target.appVersionTxtView = Utils.findRequiredViewAsType(source, R.id.appVersionTxtView, "field 'appVersionTxtView'", TextView.class);
    target.fab_chat = Utils.findRequiredView(source, R.id.fab_chat, "field 'fab_chat'");
    target.paymentModeRV = Utils.findRequiredViewAsType(source, R.id.paymentModeRV, "field 'paymentModeRV'", RecyclerView.class);
    target.sendAmountEdTxt = Utils.findRequiredViewAsType(source, R.id.sendAmountEdTxt, "field 'sendAmountEdTxt'", EditText.class);
    target.receiveAmountEdTxt = Utils.findRequiredViewAsType(source, R.id.receiveAmountEdTxt, "field 'receiveAmountEdTxt'", EditText.class);
    // The flag and currency-code fields read the ids spelled recepient, exactly as they appear in
    // the resources.
    target.receivingCountryFlagImageView = Utils.findRequiredViewAsType(source, R.id.recepientFlagImageView, "field 'receivingCountryFlagImageView'", ImageView.class);
    target.receivingCurrencyCodeTxtView = Utils.findRequiredViewAsType(source, R.id.recepientCurrencyTextView, "field 'receivingCurrencyCodeTxtView'", TextView.class);
    target.transferFeeTxtView = Utils.findRequiredViewAsType(source, R.id.transferFeeTxtView, "field 'transferFeeTxtView'", TextView.class);
    target.exchangeRateTxtView = Utils.findRequiredViewAsType(source, R.id.exchangeRateTxtView, "field 'exchangeRateTxtView'", TextView.class);
    target.notificationCounterTxtView = Utils.findRequiredViewAsType(source, R.id.notificationCounterTxtView, "field 'notificationCounterTxtView'", TextView.class);
    target.gmeExratePC = Utils.findRequiredViewAsType(source, R.id.gmeExratePC, "field 'gmeExratePC'", TextView.class);
    target.countrySelectionSpinner = Utils.findRequiredView(source, R.id.countrySelectionSpinner, "field 'countrySelectionSpinner'");
    target.receiveMoneyViewContainer = Utils.findRequiredView(source, R.id.receiveMoneyViewContainer, "field 'receiveMoneyViewContainer'");
    target.sendMoneyViewContainer = Utils.findRequiredView(source, R.id.sendMoneyViewContainer, "field 'sendMoneyViewContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // imageView2 is the id behind the gmeLogo field.
    target.gmeLogo = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'gmeLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityMain target = this.target;
    // Rejects a second unbind, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity whether or not the
    // field resets below complete.
    this.target = null;

    // Nulls each field the constructor set, so the activity keeps no view references after
    // unbinding. Any field added to the constructor needs a matching line here.
    target.exRateViewContainer = null;
    target.rootLayout = null;
    target.iv_back = null;
    target.btn_new_user = null;
    target.btn_login = null;
    target.selectedLanguageText = null;
    target.selectLangBg = null;
    target.languageRv = null;
    target.selectedLanguageIcon = null;
    target.appVersionTxtView = null;
    target.fab_chat = null;
    target.paymentModeRV = null;
    target.sendAmountEdTxt = null;
    target.receiveAmountEdTxt = null;
    target.receivingCountryFlagImageView = null;
    target.receivingCurrencyCodeTxtView = null;
    target.transferFeeTxtView = null;
    target.exchangeRateTxtView = null;
    target.notificationCounterTxtView = null;
    target.gmeExratePC = null;
    target.countrySelectionSpinner = null;
    target.receiveMoneyViewContainer = null;
    target.sendMoneyViewContainer = null;
    target.progressBar = null;
    target.gmeLogo = null;
  }
}
