/*
 * Base activity that inflates its layout through data binding in onCreate, then calls
 * initializeViewModel and setTitle in that order, so both hooks can already use binding.
 */
package com.galrorix.online.gmeremittance_native.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<T : ViewDataBinding>: BaseActivity(){

    protected lateinit var binding : T
        private set

    abstract fun setTitle()

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists only after this line; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        initializeViewModel()
        setTitle()
    }


    abstract fun initializeViewModel()

}
