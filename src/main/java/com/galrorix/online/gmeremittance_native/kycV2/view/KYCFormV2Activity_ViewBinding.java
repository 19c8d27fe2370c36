/*
 * Binds the KYC form activity's pager, tab layout, title and back button to their views by id, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks any of these ids
 * makes binding fail instead of leaving a field null.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.tabs.TabLayout;

public class KYCFormV2Activity_ViewBinding implements Unbinder {
    private KYCFormV2Activity target;

    public KYCFormV2Activity_ViewBinding(KYCFormV2Activity target) {
        // Given only the activity, views are looked up under its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public KYCFormV2Activity_ViewBinding(KYCFormV2Activity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.kycFormViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.kycTabLayout, "field 'tabLayout'", TabLayout.class);
        target.kycTitleTxtView = Utils.findRequiredViewAsType(source, R.id.kycTitleTxtView, "field 'kycTitleTxtView'", TextView.class);
        target.backButton = Utils.findRequiredView(source, R.id.btn_backArrow, "field 'backButton'");
    }

    @Override
    public void unbind() {
        KYCFormV2Activity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.kycTitleTxtView = null;
        target.backButton = null;
    }
}
