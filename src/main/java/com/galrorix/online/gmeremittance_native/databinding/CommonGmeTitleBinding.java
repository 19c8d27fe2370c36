/*
 * Holds typed references to the back button and the title bar of the common_gme_title layout, plus
 * the ViewModelBase bound to it, on top of the Android data binding class ViewDataBinding. Callers
 * get an instance only through the inflate or bind factories. These pass the layout id to the
 * library, which builds the concrete subclass that implements setViewModel. That subclass writes
 * the view model into mViewModel, and getViewModel reads it back.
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

public abstract class CommonGmeTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout title;
    @Bindable
    protected ViewModelBase mViewModel;

    protected CommonGmeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back, RelativeLayout title) {
        // The local field count tells the base class how many observable values the subclass will
        // watch.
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
    public static CommonGmeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the library's default binding component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonGmeTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonGmeTitleBinding>inflateInternal(inflater, R.layout.common_gme_title, root, attachToRoot, component);
    }

    @NonNull
    public static CommonGmeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonGmeTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CommonGmeTitleBinding>inflateInternal(inflater, R.layout.common_gme_title, null, false, component);
    }

    @NonNull
    public static CommonGmeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonGmeTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the common_gme_title layout, because the library looks up the
        // binding by that layout id and the cast relies on it.
        return (CommonGmeTitleBinding)bind(component, view, R.layout.common_gme_title);
    }
}
