/*
 * Shows a dialog with an animated alert icon and a customer checkbox, copies the checkbox state
 * into PreventingViolationViewModel and closes when the view model emits FINISH. The view model
 * comes from ViewModelProvider, so it is scoped to this fragment and kept across configuration
 * changes rather than recreated each time.
 */
package com.galrorix.online.gmeremittance_native.notice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingDialogFragment
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.FragmentPreventingVilationBinding
import com.galrorix.online.gmeremittance_native.notice.viewmodel.PreventingViolationViewModel

class FragmentPreventingViolation:BaseBindingDialogFragment<FragmentPreventingVilationBinding>(){

    override fun initializeViewModel() {
        binding.lifecycleOwner =  this
        binding.viewModel =  ViewModelProvider(this).get(PreventingViolationViewModel::class.java)
        // The checkbox is cleared before the listener is attached, so this reset is not written to
        // checkFromCustomer; only later changes by the user reach the view model.
        binding.checkCustomer.isChecked =  false
        binding.checkCustomer.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                binding.viewModel?.checkFromCustomer?.value = isChecked
            }
        })
    }

    override fun initializeEventObserver() {

        context?.let {context->
            val animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_alert_transition)
            // create returns null when the drawable cannot be loaded, and then the icon is left as
            // it is; the isRunning check avoids calling start on an animation that is already
            // running.
            animatedVectorDrawableCompat?.let {
                binding.imgStatus.setImageDrawable(it)
                if (!it.isRunning) {
                    it.start()
                }
            }
        }
        binding.lifecycleOwner?.let { owner->
            binding.viewModel?.event?.observe(owner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // Only FINISH is handled, closing the dialog; other values do nothing.
                    when(event.peekContent()){
                        // close the dialog
                        FINISH ->{
                            // Unlike the notice dialog, nothing marks the event handled on the
                            // view model before dismissing.
                            dismiss()
                        }
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_preventing_vilation
    }
}
