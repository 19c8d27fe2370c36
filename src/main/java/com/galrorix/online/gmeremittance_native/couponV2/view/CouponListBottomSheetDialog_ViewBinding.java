/*
 * ButterKnife binding for the coupon bottom sheet. The constructor looks up the list, the empty
 * view and the apply button in the inflated layout, stores them in the sheet's fields and wires
 * the apply and close clicks; unbind undoes all of it and may run only once.
 */
package com.galrorix.online.gmeremittance_native.couponV2.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class CouponListBottomSheetDialog_ViewBinding implements Unbinder {
  private CouponListBottomSheetDialog target;

  private View applyButtonView;

  private View closeButtonView;

  @UiThread
  public CouponListBottomSheetDialog_ViewBinding(final CouponListBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type.
    target.couponListRv = Utils.findRequiredViewAsType(source, R.id.couponListRv, "field 'couponListRv'", RecyclerView.class);
    target.noDataFoundTextView = Utils.findRequiredView(source, R.id.noDataFoundTextView, "field 'noDataFoundTextView'");
    // One lookup serves both the field and the click handler, so the error text names both uses if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onApplyButtonClicked'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    applyButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap applies
    // and dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyButtonClicked();
      }
    });
    // The close icon has no field; it is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponListBottomSheetDialog target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponListRv = null;
    target.noDataFoundTextView = null;
    target.applyButton = null;

    // Detaching the listeners drops their references to the sheet.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
