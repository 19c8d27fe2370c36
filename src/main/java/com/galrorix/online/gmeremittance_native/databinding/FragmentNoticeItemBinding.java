/*
 * Declares the binding type for the fragment_notice_item layout. It exposes the item's title text
 * view as eventText and holds the bindable NoticeItemViewModel that a subclass sets. The static
 * inflate and bind methods all reach ViewDataBinding with R.layout.fragment_notice_item, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeItemViewModel;

public abstract class FragmentNoticeItemBinding extends ViewDataBinding {

    @NonNull
    public final GmeTextView eventText;

    /**
     * Assigned only by the subclass's setViewModel; null until then.
     */
    @Bindable
    protected NoticeItemViewModel mViewModel;

    /**
     * The subclass passes 2 as _localFieldCount, one slot for each observed LiveData.
     */
    protected FragmentNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        GmeTextView eventText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventText = eventText;
    }

    public abstract void setViewModel(@Nullable NoticeItemViewModel viewModel);

    @Nullable
    public NoticeItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is added to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentNoticeItemBinding>inflateInternal(inflater, R.layout.fragment_notice_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned view.
        return ViewDataBinding.<FragmentNoticeItemBinding>inflateInternal(inflater, R.layout.fragment_notice_item, null, false, component);
    }

    public static FragmentNoticeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_notice_item for the cast to this type to hold.
        return (FragmentNoticeItemBinding) bind(component, view, R.layout.fragment_notice_item);
    }
}
