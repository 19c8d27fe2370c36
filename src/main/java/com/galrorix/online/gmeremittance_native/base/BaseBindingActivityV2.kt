/*
 * Variant of the data-binding base activity whose binding has a public getter. It inflates
 * getLayoutResId() in onCreate, then calls initializeViewModel before initializeEventObserver, so
 * observers can rely on the view model already being set up.
 */
package com.galrorix.online.gmeremittance_native.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivityV2<T : ViewDataBinding> : BaseActivity() {

    abstract fun initializeEventObserver()

    lateinit var binding : T
        private set

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        initializeViewModel()
        initializeEventObserver()
    }


    abstract fun initializeViewModel()

}
