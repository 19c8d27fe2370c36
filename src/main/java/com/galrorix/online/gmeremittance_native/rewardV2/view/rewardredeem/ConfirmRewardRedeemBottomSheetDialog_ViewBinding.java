/*
 * Connects the confirmation sheet to its inflated layout. The constructor looks up nine text views
 * by id, stores them in the sheet's fields, and wires the continue and close views to the sheet's
 * click methods. unbind reverses this by nulling those fields and detaching both click listeners,
 * and it may run only once per binding.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ConfirmRewardRedeemBottomSheetDialog_ViewBinding implements Unbinder {
  private ConfirmRewardRedeemBottomSheetDialog target;

  private View continueButtonView;

  private View closeButtonView;

  /**
   * source must be the sheet's inflated root. Each lookup throws if the id is missing or the view
   * is not a TextView, naming the quoted field or method in the message.
   */
  public ConfirmRewardRedeemBottomSheetDialog_ViewBinding(
      ConfirmRewardRedeemBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.txtReceiverNameTitle = Utils.findRequiredViewAsType(source, R.id.txt_reciever_name_title, "field 'txtReceiverNameTitle'", TextView.class);
    target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txt_reciever_name, "field 'txtReceiverName'", TextView.class);
    target.txtReceiverMobileTitle = Utils.findRequiredViewAsType(source, R.id.txt_reciever_mobile_title, "field 'txtReceiverMobileTitle'", TextView.class);
    target.txtReceiverMobile = Utils.findRequiredViewAsType(source, R.id.txt_reciever_mobile, "field 'txtReceiverMobile'", TextView.class);
    target.txtReceiverLocationTitle = Utils.findRequiredViewAsType(source, R.id.txt_reciever_location_title, "field 'txtReceiverLocationTitle'", TextView.class);
    target.txtReceiverLocation = Utils.findRequiredViewAsType(source, R.id.txt_reciever_location, "field 'txtReceiverLocation'", TextView.class);
    target.txtProductNameTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_name_title, "field 'txtProductNameTitle'", TextView.class);
    target.txtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txtProductName'", TextView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onConfirmationDone'");
    continueButtonView = view;
    // The debouncing listener drops rapid repeat taps, so they do not each reach
    // onConfirmationDone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmationDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of touching the
    // views again.
    ConfirmRewardRedeemBottomSheetDialog target = this.target;
    if (target == null) {
		throw new IllegalStateException("Bindings already cleared.");
	}
    this.target = null;

    target.txtReceiverNameTitle = null;
    target.txtReceiverName = null;
    target.txtReceiverMobileTitle = null;
    target.txtReceiverMobile = null;
    target.txtReceiverLocationTitle = null;
    target.txtReceiverLocation = null;
    target.txtProductNameTitle = null;
    target.txtProductName = null;
    target.txtHeader = null;

    // The click listeners capture the sheet, so they are removed here along with the held views.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
