/*
 * Exposes typed references to six views of the fragment_convenience_store layout and the
 * ConvenienceStoreDepositViewModel bound to it, on top of the Android data binding class
 * ViewDataBinding. The constructor only stores views handed in by a subclass. The inflate and bind
 * factories pass the layout id to the library, which creates that subclass and maps the views from
 * the layout. The view model lives in mViewModel, which the subclass's setViewModel writes and
 * getViewModel reads.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel;

public abstract class FragmentConvenienceStoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout afterHowToDeposit;
    @NonNull
    public final GMEFormInputField amountFormInputField;
    @NonNull
    public final LinearLayout howToDeposit;
    @NonNull
    public final GmeTextView krwLabel;
    @NonNull
    public final LinearLayout smartDepositRoot;
    @NonNull
    public final RecyclerView topupDenoListRv;
    @Bindable
    protected ConvenienceStoreDepositViewModel mViewModel;

    protected FragmentConvenienceStoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout afterHowToDeposit, GMEFormInputField amountFormInputField,
        LinearLayout howToDeposit, GmeTextView krwLabel, LinearLayout smartDepositRoot,
        RecyclerView topupDenoListRv) {
        // The local field count tells the base class how many observable values the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        // The views are already inflated and mapped by the subclass; each one must match its
        // parameter position, since all share the LinearLayout type and a swap would not fail to
        // compile.
        this.afterHowToDeposit = afterHowToDeposit;
        this.amountFormInputField = amountFormInputField;
        this.howToDeposit = howToDeposit;
        this.krwLabel = krwLabel;
        this.smartDepositRoot = smartDepositRoot;
        this.topupDenoListRv = topupDenoListRv;
    }

    public abstract void setViewModel(@Nullable ConvenienceStoreDepositViewModel viewModel);

    @Nullable
    public ConvenienceStoreDepositViewModel getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_convenience_store into root; attachToRoot decides
        // whether the result is also added to root.
        return ViewDataBinding.<FragmentConvenienceStoreBinding>inflateInternal(inflater, R.layout.fragment_convenience_store, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent means the root's layout params from the layout are not resolved
        // against any container.
        return ViewDataBinding.<FragmentConvenienceStoreBinding>inflateInternal(inflater, R.layout.fragment_convenience_store, null, false, component);
    }

    @NonNull
    public static FragmentConvenienceStoreBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConvenienceStoreBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from fragment_convenience_store, because the library
        // resolves the binding by that layout id before this cast.
        return (FragmentConvenienceStoreBinding)bind(component, view, R.layout.fragment_convenience_store);
    }
}
