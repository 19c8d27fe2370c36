/*
 * Connects KYCView3Fragment to its inflated layout. The constructor looks up six required views
 * into the fragment's fields and attaches click listeners to ten more views, each of which calls
 * one fragment method. It keeps a reference to every clickable view so that unbind can remove the
 * listeners, null the fragment's view fields and drop the target. unbind may run only once; a
 * second call throws IllegalStateException. The submit button gets no listener here, because the
 * fragment attaches its own in onStart.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class KYCView3Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a repeated call.
   */
  private KYCView3Fragment target;

  /**
   * Each clickable view is kept only so that unbind can clear its listener.
   */
  private View viewSelfieImageLayout;

  private View viewFrontImageLayout;

  private View viewBackImageLayout;

  private View viewPassbookImageLayout;

  private View viewPassportImageLayout;

  private View viewPassportIdSample;

  private View viewAnotherIdSample;

  private View viewPassbookExample;

  private View viewPassportExample;

  private View viewSelfieExample;

  /**
   * Must run on the main thread, since it touches views.
   */
  @UiThread
  public KYCView3Fragment_ViewBinding(final KYCView3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.frontRegIdImage = Utils.findRequiredViewAsType(source, R.id.iv_passport_id, "field 'frontRegIdImage'", ImageView.class);
    target.backRegIdImage = Utils.findRequiredViewAsType(source, R.id.iv_alternate_id, "field 'backRegIdImage'", ImageView.class);
    target.passportImage = Utils.findRequiredViewAsType(source, R.id.iv_passport_image, "field 'passportImage'", ImageView.class);
    target.passbookImage = Utils.findRequiredViewAsType(source, R.id.iv_passbook_image, "field 'passbookImage'", ImageView.class);
    target.selfieImage = Utils.findRequiredViewAsType(source, R.id.iv_selfie_image, "field 'selfieImage'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submit'", Button.class);
    // The same pattern repeats for each click target: look up the view, store it for unbind, and
    // set a DebouncingOnClickListener that forwards to the fragment method while filtering out
    // rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.selfieImage_layout, "method 'setSelfieImage'");
    viewSelfieImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSelfieImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.frontImage_layout, "method 'regfrontid'");
    viewFrontImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.regfrontid();
      }
    });
    view = Utils.findRequiredView(source, R.id.backImage_layout, "method 'regbackid'");
    viewBackImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.regbackid();
      }
    });
    view = Utils.findRequiredView(source, R.id.passbookImage_layout, "method 'setPassbookreq'");
    viewPassbookImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPassbookreq();
      }
    });
    view = Utils.findRequiredView(source, R.id.passportImage_layout, "method 'setPassportreq'");
    viewPassportImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPassportreq();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_passport_id_sample, "method 'setFrontExample'");
    viewPassportIdSample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFrontExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_another_id_sample, "method 'setBackExample'");
    viewAnotherIdSample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBackExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.passbook_example, "method 'setPassbookExample'");
    viewPassbookExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPassbookExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.passport_example, "method 'setPassportExample'");
    viewPassportExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPassportExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.selfie_example, "method 'setSelfieExample'");
    viewSelfieExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSelfieExample();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KYCView3Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call stops at the guard.
    this.target = null;

    // Drops the fragment's view references so the view hierarchy can be released.
    target.frontRegIdImage = null;
    target.backRegIdImage = null;
    target.passportImage = null;
    target.passbookImage = null;
    target.selfieImage = null;
    target.submit = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the fragment.
    viewSelfieImageLayout.setOnClickListener(null);
    viewSelfieImageLayout = null;
    viewFrontImageLayout.setOnClickListener(null);
    viewFrontImageLayout = null;
    viewBackImageLayout.setOnClickListener(null);
    viewBackImageLayout = null;
    viewPassbookImageLayout.setOnClickListener(null);
    viewPassbookImageLayout = null;
    viewPassportImageLayout.setOnClickListener(null);
    viewPassportImageLayout = null;
    viewPassportIdSample.setOnClickListener(null);
    viewPassportIdSample = null;
    viewAnotherIdSample.setOnClickListener(null);
    viewAnotherIdSample = null;
    viewPassbookExample.setOnClickListener(null);
    viewPassbookExample = null;
    viewPassportExample.setOnClickListener(null);
    viewPassportExample = null;
    viewSelfieExample.setOnClickListener(null);
    viewSelfieExample = null;
  }
}
