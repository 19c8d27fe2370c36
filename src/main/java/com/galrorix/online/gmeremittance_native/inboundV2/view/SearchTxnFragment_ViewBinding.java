/*
 * Connects SearchTxnFragment's annotated fields and click methods to views in an inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id and assigns it to
 * the fragment's field. For the three clickable views it also keeps the view and installs a
 * listener that forwards to the fragment method. unbind nulls the fields and listeners and may run
 * only once per binding.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;

public class SearchTxnFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-cleared marker.
   */
  private SearchTxnFragment target;

  /**
   * Held so unbind can detach the click listeners installed below.
   */
  private View copyBtnView;
  private View txtDetailsView;
  private View proceedBtnView;

  public SearchTxnFragment_ViewBinding(final SearchTxnFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not of the given class, naming the
    // field in the message.
    target.txnInputField = Utils.findRequiredViewAsType(source, R.id.txnInputField, "field 'txnInputField'", GMEFormInputField.class);
    target.txt_fullname = Utils.findRequiredViewAsType(source, R.id.txt_fullname, "field 'txt_fullname'", TextView.class);
    target.txt_recLimit = Utils.findRequiredViewAsType(source, R.id.txt_recLimit, "field 'txt_recLimit'", TextView.class);
    target.txt_exrate = Utils.findRequiredViewAsType(source, R.id.txt_exrate, "field 'txt_exrate'", TextView.class);
    target.txt_primaryBank = Utils.findRequiredViewAsType(source, R.id.txt_primaryBank, "field 'txt_primaryBank'", TextView.class);
    target.txt_primaryBankAccNo = Utils.findRequiredViewAsType(source, R.id.txt_primaryBankAccNo, "field 'txt_primaryBankAccNo'", TextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", TextView.class);
    // Found first as a plain View so the same reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.copyBtn, "field 'copyBtn' and method 'onDetailCopied'");
    target.copyBtn = Utils.castView(view, R.id.copyBtn, "field 'copyBtn'", TextView.class);
    copyBtnView = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a rapid double tap calls onDetailCopied once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDetailCopied();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_details, "field 'txt_details' and method 'showPdfinBrowser'");
    target.txt_details = Utils.castView(view, R.id.txt_details, "field 'txt_details'", TextView.class);
    txtDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPdfinBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.proceedBtn, "field 'proceedBtn' and method 'showTxnDetailScreen'");
    target.proceedBtn = Utils.castView(view, R.id.proceedBtn, "field 'proceedBtn'", Button.class);
    proceedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTxnDetailScreen();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTxnFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding the old hierarchy.
    target.txnInputField = null;
    target.txt_fullname = null;
    target.txt_recLimit = null;
    target.txt_exrate = null;
    target.txt_primaryBank = null;
    target.txt_primaryBankAccNo = null;
    target.txt_mobile = null;
    target.copyBtn = null;
    target.txt_details = null;
    target.proceedBtn = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    txtDetailsView.setOnClickListener(null);
    txtDetailsView = null;
    proceedBtnView.setOnClickListener(null);
    proceedBtnView = null;
  }
}
