/*
 * Base fragment that inflates its layout through data binding in onCreateView. It then calls
 * initializeViewModel before initializeEventObserver and marks itself initialized.
 */
package com.galrorix.online.gmeremittance_native.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    lateinit var binding: T
        private set

    /**
     * Set to true only after both hooks in onCreateView have run. No code here sets it back to
     * false, so it stays true when the view is recreated.
     */
    protected var initialize : Boolean = false

    @LayoutRes
    abstract fun getLayoutResId(): Int


    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        initializeViewModel()
        initializeEventObserver()
        initialize = true
        return binding.root
    }

    abstract fun initializeViewModel()

    abstract fun initializeEventObserver()

}
