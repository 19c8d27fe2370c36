/*
 * Declares the binding type for the fragment_notice layout. It exposes the do-not-show-again
 * image, the main container, three page images and a ViewPager as public final fields, and holds
 * the bindable NoticeDialogViewModel that subclasses set through setViewModel. The static inflate
 * and bind methods all go through ViewDataBinding with R.layout.fragment_notice. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel;

public abstract class FragmentNoticeBinding extends ViewDataBinding {

    @NonNull

    public final ImageView doNotShowAgain;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final ImageView page1;
    @NonNull
    public final ImageView page2;
    @NonNull
    public final ImageView page3;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only a subclass's setViewModel assigns this field, so getViewModel returns null until a view
     * model is set.
     */
    @Bindable
    protected NoticeDialogViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass watches. The
     * subclass passes the views in already cast from its mapped array.
     */
    protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView doNotShowAgain, LinearLayout mainView, ImageView page1, ImageView page2, ImageView page3, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doNotShowAgain = doNotShowAgain;
        this.mainView = mainView;
        this.page1 = page1;
        this.page2 = page2;
        this.page3 = page3;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable NoticeDialogViewModel viewModel);

    @Nullable
    public NoticeDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is added to root only when attachToRoot is true. root may be null.
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
    }

    public static FragmentNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in is expected to be the root of a fragment_notice layout, because the
        // result is cast to this type.
        return (FragmentNoticeBinding) bind(component, view, R.layout.fragment_notice);
    }
}
