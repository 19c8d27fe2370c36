/*
 * Holds typed references to the back button and the title bar of the common_gme_title_white_type
 * layout, plus the ViewModelBase bound to it, on top of ViewDataBinding. Instances come from the
 * inflate or bind factories, which hand the layout id to the library so it builds the subclass
 * that implements setViewModel. The view model is stored in mViewModel by that subclass and read
 * by getViewModel.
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

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.ViewModelBase;

public abstract class CommonGmeTitleWhiteTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout title;
    @Bindable
    protected ViewModelBase mViewModel;

    protected CommonGmeTitleWhiteTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back, RelativeLayout title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable ViewModelBase viewModel);

    @Nullable
    public ViewModelBase getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static CommonGmeTitleWhiteTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default component and lets the four-argument overload inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonGmeTitleWhiteTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonGmeTitleWhiteTypeBinding>inflateInternal(inflater, R.layout.common_gme_title_white_type, root, attachToRoot, component);
    }

    @NonNull
    public static CommonGmeTitleWhiteTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must place the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonGmeTitleWhiteTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CommonGmeTitleWhiteTypeBinding>inflateInternal(inflater, R.layout.common_gme_title_white_type, null, false, component);
    }

    @NonNull
    public static CommonGmeTitleWhiteTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonGmeTitleWhiteTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from common_gme_title_white_type, because the library
        // resolves the binding by that layout id before the cast.
        return (CommonGmeTitleWhiteTypeBinding)bind(component, view, R.layout.common_gme_title_white_type);
    }
}
