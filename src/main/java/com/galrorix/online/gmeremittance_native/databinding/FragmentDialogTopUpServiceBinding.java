/*
 * Abstract binding for the fragment_dialog_top_up_service layout. It exposes the toolbar
 * container, the back image, the cancel text view and the title as public final fields, and holds
 * a bindable ViewModelTopUpService. Every static inflate and bind overload ends at that one layout
 * resource and casts the result to this type. setViewModel is left to the concrete subclass, which
 * also supplies the views to the constructor.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelTopUpService;

public abstract class FragmentDialogTopUpServiceBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout genericToolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final GmeTextView ivCancel;

    @NonNull
    public final GmeTextView toolbarTitle;

    /**
     * Protected so that the subclass's setViewModel can assign it. getViewModel returns it as it
     * is, and may return null.
     */
    @Bindable
	protected ViewModelTopUpService mViewModel;

    /**
     * The views come from the subclass, which has already found them. _localFieldCount is the
     * number of observed fields that the base class keeps registration slots for.
     */
    protected FragmentDialogTopUpServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout genericToolbar
        , ImageView ivBack
        , GmeTextView ivCancel
        , GmeTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericToolbar = genericToolbar;
        this.ivBack = ivBack;
        this.ivCancel = ivCancel;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(@Nullable ViewModelTopUpService viewModel);
    @Nullable
    public ViewModelTopUpService getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil. When attachToRoot is true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static FragmentDialogTopUpServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogTopUpServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by resource id and returns the binding attached to
        // it.
        return (FragmentDialogTopUpServiceBinding)ViewDataBinding.<FragmentDialogTopUpServiceBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.fragment_dialog_top_up_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogTopUpServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogTopUpServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view is not attached to anything.
        return (FragmentDialogTopUpServiceBinding)ViewDataBinding.<FragmentDialogTopUpServiceBinding>inflateInternal(inflater, com.galrorix.online.gmeremittance_native.R.layout.fragment_dialog_top_up_service, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated, under the default component. The view is expected to
     * be the root of fragment_dialog_top_up_service.
     */
    @NonNull
    public static FragmentDialogTopUpServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogTopUpServiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDialogTopUpServiceBinding)bind(bindingComponent, view, com.galrorix.online.gmeremittance_native.R.layout.fragment_dialog_top_up_service);
    }
}
