/*
 * Binds a CommonDialogViewModel to a dialog layout with a title, a message and two text buttons. A
 * single DialogData LiveData is observed in slot 0. Whenever it changes, the view model is
 * replaced or a full refresh is flagged, executeBindings copies title, msg, negativeBtnText and
 * positiveBtnText into the four text views. A click on the negative text calls finish(), and a
 * click on the positive text calls startPositiveBtnProcess(). The bits are 0x1 data changed, 0x2
 * view model set and 0x4 full refresh.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.BR;
import com.galrorix.online.gmeremittance_native.R;

public class CommonGmeDlgBindingImpl extends CommonGmeDlgBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only main_view is found by id, at index 5. Indices 0 to 4 are the root RelativeLayout, the
     * title, the message and the two button texts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * mCallback108 carries id 1 and is set on the negative text (mboundView3). mCallback109
     * carries id 2 and is set on the positive text (mboundView4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CommonGmeDlgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonGmeDlgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means a single observation slot, slot 0, which holds the data LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // The first pass attaches both listeners and sets all four texts, which are null until a
        // view model with data exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 3 is handled, and any other id returns false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.dialog.viewmodel.CommonDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.dialog.viewmodel.CommonDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies within the 0x7 checks, so a new view model re-registers slot 0 on its
            // own data and rewrites all four texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed value, and its object is cast to the DialogData LiveData
        // registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.dialog.model.DialogData>) object, fieldId);
        }
        return false;
    }
    /**
     * Any DialogData replacement arrives as BR._all and sets bit 0x1. Other ids are ignored.
     */
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.dialog.model.DialogData> ViewModelData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so an update posted during the pass leaves
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPositiveBtnText = null;
        com.galrorix.online.gmeremittance_native.dialog.model.DialogData dataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.dialog.model.DialogData> viewModelData = null;
        java.lang.String dataTitle = null;
        java.lang.String dataMsg = null;
        com.galrorix.online.gmeremittance_native.dialog.viewmodel.CommonDialogViewModel viewModel = mViewModel;
        java.lang.String dataNegativeBtnText = null;

        // All four fields come from one DialogData, so any set bit re-reads them together. A null
        // view model, LiveData or value leaves all four as null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    dataGetValue = viewModelData.getValue();
                }


                if (dataGetValue != null) {
                    // read viewModel.data.getValue().title
                    dataTitle = dataGetValue.getTitle();
                    // read viewModel.data.getValue().positiveBtnText
                    dataPositiveBtnText = dataGetValue.getPositiveBtnText();
                    // read viewModel.data.getValue().msg
                    dataMsg = dataGetValue.getMsg();
                    // read viewModel.data.getValue().negativeBtnText
                    dataNegativeBtnText = dataGetValue.getNegativeBtnText();
                }
        }
        // The listeners are set only on a full refresh, and they look up mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback108);
            this.mboundView4.setOnClickListener(mCallback109);
        }
        // For example, posting a DialogData with title "A" and msg "B" sets bit 0x1 and writes "A"
        // to the title and "B" to the message. The listener block is skipped because 0x1 & 0x4 is
        // zero.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataNegativeBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPositiveBtnText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read once per click, so the null check and the call see the same object,
        // and a click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.dialog.viewmodel.CommonDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.dialog.viewmodel.CommonDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startPositiveBtnProcess();
                }
                break;
            }
        }
    }
}
