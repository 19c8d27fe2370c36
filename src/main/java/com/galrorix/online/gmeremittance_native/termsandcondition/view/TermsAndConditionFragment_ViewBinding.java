/*
 * Binds TermsAndConditionFragment's seven checkboxes and agree button to views under a given root.
 * It also attaches debounced click listeners: the agree button calls onAllTermsAndConditionAgreed,
 * and each of the seven term images calls showTerms with the clicked view so the fragment can
 * branch on its id. It keeps a reference to every view that has a listener so unbind can detach
 * them. unbind nulls the fragment's fields and throws if called twice.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class TermsAndConditionFragment_ViewBinding implements Unbinder {
  private TermsAndConditionFragment target;

  /**
   * Kept only so unbind can remove the agree button's listener.
   */
  private View agreeButtonView;

  /**
   * The fragment has no fields for the seven term images, so these references exist solely to
   * remove their listeners on unbind.
   */
  private View term1ImageView;

  private View term2ImageView;

  private View term3ImageView;

  private View term4ImageView;

  private View term5ImageView;

  private View term6ImageView;

  private View term7ImageView;

  /**
   * Takes an explicit root, the fragment's inflated view, instead of a window, because a fragment
   * has no window of its own.
   */
  public TermsAndConditionFragment_ViewBinding(final TermsAndConditionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a CheckBox, and the message names
    // the failing field.
    target.chk_term_1 = Utils.findRequiredViewAsType(source, R.id.chk_term_1, "field 'chk_term_1'", CheckBox.class);
    target.chk_term_2 = Utils.findRequiredViewAsType(source, R.id.chk_term_2, "field 'chk_term_2'", CheckBox.class);
    target.chk_term_3 = Utils.findRequiredViewAsType(source, R.id.chk_term_3, "field 'chk_term_3'", CheckBox.class);
    target.chk_term_4 = Utils.findRequiredViewAsType(source, R.id.chk_term_4, "field 'chk_term_4'", CheckBox.class);
    target.chk_term_5 = Utils.findRequiredViewAsType(source, R.id.chk_term_5, "field 'chk_term_5'", CheckBox.class);
    target.chk_term_6 = Utils.findRequiredViewAsType(source, R.id.chk_term_6, "field 'chk_term_6'", CheckBox.class);
    target.chk_term_7 = Utils.findRequiredViewAsType(source, R.id.chk_term_7, "field 'chk_term_7'", CheckBox.class);
    // The agree button is both a field and a click target, so it is found once, and the message
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton' and method 'onAllTermsAndConditionAgreed'");
    // The cast fails with a message naming agreeButton if the view is not a Button.
    target.agreeButton = Utils.castView(view, R.id.agreeButton, "field 'agreeButton'", Button.class);
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllTermsAndConditionAgreed();
      }
    });
    // All seven images share one handler, and the clicked view is passed through so showTerms can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.img_term_1, "method 'showTerms'");
    term1ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_term_2, "method 'showTerms'");
    term2ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_term_3, "method 'showTerms'");
    term3ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_term_4, "method 'showTerms'");
    term4ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_term_5, "method 'showTerms'");
    term5ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_term_6, "method 'showTerms'");
    term6ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_term_7, "method 'showTerms'");
    term7ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndConditionFragment target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's checkbox and button fields are null, so nothing in the fragment
    // may touch them once unbound.
    target.chk_term_1 = null;
    target.chk_term_2 = null;
    target.chk_term_3 = null;
    target.chk_term_4 = null;
    target.chk_term_5 = null;
    target.chk_term_6 = null;
    target.chk_term_7 = null;
    target.agreeButton = null;

    // Removing every listener releases the anonymous classes that reference the fragment.
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;
    term1ImageView.setOnClickListener(null);
    term1ImageView = null;
    term2ImageView.setOnClickListener(null);
    term2ImageView = null;
    term3ImageView.setOnClickListener(null);
    term3ImageView = null;
    term4ImageView.setOnClickListener(null);
    term4ImageView = null;
    term5ImageView.setOnClickListener(null);
    term5ImageView = null;
    term6ImageView.setOnClickListener(null);
    term6ImageView = null;
    term7ImageView.setOnClickListener(null);
    term7ImageView = null;
  }
}
