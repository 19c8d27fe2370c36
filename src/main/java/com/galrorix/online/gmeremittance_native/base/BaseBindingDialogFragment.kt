/*
 * Base dialog fragment that inflates its layout through data binding in onCreateView. It clears
 * the window background, runs initializeViewModel and then initializeEventObserver, and returns
 * the binding root as the dialog's content view.
 */
package com.galrorix.online.gmeremittance_native.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : DialogFragment() {

    protected lateinit var binding: T
        private set


    @LayoutRes
    abstract fun getLayoutResId(): Int


    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // The window background becomes transparent, so only the layout's own drawing shows;
        // dialog may be null, for example when the fragment is embedded rather than shown as a
        // dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initializeViewModel()
        initializeEventObserver()
        return binding.root
    }

    abstract fun initializeViewModel()

    abstract fun initializeEventObserver()
}
