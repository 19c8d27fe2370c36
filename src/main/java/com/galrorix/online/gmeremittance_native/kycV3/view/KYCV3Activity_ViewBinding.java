/*
 * Connects KYCV3Activity's view pager, header, two page-index labels, toolbar title, back button
 * and support icon to the activity's fields and click handlers. One constructor searches the
 * window's decor view, and the other searches any root view it is given. Both page-index labels
 * call the same onPageIndextClicked, so that handler tells them apart by the View it receives. Any
 * required view that is missing or of the wrong type makes construction throw. unbind() nulls the
 * activity's fields, removes every listener, and can run only once.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class KYCV3Activity_ViewBinding implements Unbinder {
    private KYCV3Activity target;
    /**
     * The raw clicked views are kept so unbind can detach their listeners, including btn_back and
     * iv_support, which have no field on the activity.
     */
    private View viewPage1TxtView;
    private View viewPage2TxtView;
    private View viewBackButton;
    private View viewCsSupport;

    @UiThread
    public KYCV3Activity_ViewBinding(KYCV3Activity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // can be found, but only after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KYCV3Activity_ViewBinding(final KYCV3Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the given description, when
        // the id is absent or the view is not a ViewPager.
        target.kycFormViewPager = Utils.findRequiredViewAsType(source, R.id.kycFormViewPager, "field 'kycFormViewPager'", ViewPager.class);
        target.kyc_header_view = Utils.findRequiredViewAsType(source, R.id.kyc_header_view, "field 'kyc_header_view'", ConstraintLayout.class);
        // A view that is both a field and a click target is looked up once, then cast for the
        // field and kept untyped for later listener removal.
        view = Utils.findRequiredView(source, R.id.page1TxtView, "field 'page1TxtView' and method 'onPageIndextClicked'");
        target.page1TxtView = Utils.castView(view, R.id.page1TxtView, "field 'page1TxtView'", TextView.class);
        viewPage1TxtView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap cannot trigger the page
        // switch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPageIndextClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.page2TxtView, "field 'page2TxtView' and method 'onPageIndextClicked'");
        target.page2TxtView = Utils.castView(view, R.id.page2TxtView, "field 'page2TxtView'", TextView.class);
        viewPage2TxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPageIndextClicked(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
        // Only the click is bound here, with no field, so the activity never holds a reference to
        // this button.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonPressed'");
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_support, "method 'onCsSupportPressed'");
        viewCsSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCsSupportPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and nulled first, so a second unbind call hits the null
        // check and throws instead of running twice.
        KYCV3Activity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kycFormViewPager = null;
        target.kyc_header_view = null;
        target.page1TxtView = null;
        target.page2TxtView = null;
        target.toolbarTitle = null;

        // Clearing each listener releases the anonymous class, which captures target, so the views
        // stop referencing the activity.
        viewPage1TxtView.setOnClickListener(null);
        viewPage1TxtView = null;
        viewPage2TxtView.setOnClickListener(null);
        viewPage2TxtView = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
        viewCsSupport.setOnClickListener(null);
        viewCsSupport = null;
    }
}
