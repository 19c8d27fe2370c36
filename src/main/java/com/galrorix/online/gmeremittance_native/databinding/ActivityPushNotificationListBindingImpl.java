/*
 * Keeps the push-notification list screen's views in step with its PushMessageListViewModel.
 * Setting a model or invalidating marks dirty bits and schedules executeBindings. That pass hands
 * the model to setNoticePager, passes the pagerFinished value to setNoticeTab and wires the back
 * button. The binding observes pagerFinished as local field 0, so each value it posts sets bit 0x1
 * and reruns only the tab step. A click on back comes back through _internalCallbackOnClick, which
 * calls finish on whichever model is set at that moment.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hands the view model to the pager adapter and, once the pager has its pages
 * (pagerFinished), sets up the tabs from it. The back button calls the model's finish.
 */
public class ActivityPushNotificationListBindingImpl extends ActivityPushNotificationListBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag: 0x1 pagerFinished, 0x2 view model replaced, 0x4 full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPushNotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 4 bound views: index 0 is the root, 1 the tabs, 2 the pager and 3 the
        // back image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPushNotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots; only pagerFinished uses one, at local field
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeTabLayout.setTag(null);
        this.noticeViewPager.setTag(null);
        this.back.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the first executeBindings pass, which sees bit 0x4,
        // attaches a non-null listener to back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7, 0x6 and 0x4
                // checks in executeBindings, so every step reruns.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.notice.list.viewmodel.PushMessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.list.viewmodel.PushMessageListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass fetch pagerFinished from the new model and call
        // setNoticePager with that model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagerFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPagerFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPagerFinished, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.notice.list.viewmodel.PushMessageListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPagerFinished = null;
        boolean viewModelPagerFinishedGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelPagerFinished = viewModel.getPagerFinished();
                }
                // Registering again on each pass moves the observer to the current model's
                // LiveData; with a null model it passes null and stops observing.
                updateLiveDataRegistration(0, viewModelPagerFinished);

                // safeUnbox turns a missing LiveData or a null value into false, so the tabs get
                // false until the pager posts true.
                viewModelPagerFinishedGetValue = ViewDataBinding.safeUnbox(viewModelPagerFinished != null ? viewModelPagerFinished.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 skips this when only pagerFinished changed. With flags 0x1, 0x1 & 0x6 = 0,
            // so setNoticePager is not called again, while 0x1 & 0x7 still runs the tab step
            // below.
            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setNoticePager(this.noticeViewPager, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setNoticeTab(this.noticeTabLayout, viewModelPagerFinishedGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation reaches this, and mCallback1 is final, so the same listener
            // is set each time.
            this.back.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.galrorix.online.gmeremittance_native.notice.list.viewmodel.PushMessageListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The model is read when the click happens, so a click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
}
