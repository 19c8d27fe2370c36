package com.galrorix.online.gmeremittance_native.dialog.view

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingDialogFragment
import com.galrorix.online.gmeremittance_native.base.DLG_POSITIVE_BTN_PROCESS
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.CommonGmeDlgBinding
import com.galrorix.online.gmeremittance_native.dialog.model.DialogData
import com.galrorix.online.gmeremittance_native.dialog.viewmodel.CommonDialogViewModel

/**
 * this is full reusable foundation dialog which has just OK button
 * and single time response
 * **/
class DialogFragmentCommonGme(val listener: PositiveClickListener) :
    BaseBindingDialogFragment<CommonGmeDlgBinding>() {


    override fun getLayoutResId(): Int {
        return R.layout.common_gme_dlg
    }

    override fun initializeViewModel() {
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = CommonDialogViewModel()
        }
    }

    override fun initializeEventObserver() {
        binding.run {
            // The observer and the argument loading both run only when a lifecycle owner is set,
            // which happens only if the fragment had a context when the view model was created.
            lifecycleOwner?.let { lifecycleOwner ->
                viewModel?.event?.observe(
                    lifecycleOwner,
                    { event ->
                        event.getContentIfNotHandled()?.let {
                            // getContentIfNotHandled consumes the event once, so a re-delivered
                            // value is ignored. Values other than DLG_POSITIVE_BTN_PROCESS and
                            // FINISH are consumed but do nothing.
                            when (event.peekContent()) {
                                // positive button pressed
                                DLG_POSITIVE_BTN_PROCESS -> {
                                    viewModel?.activityIdHandled()
                                    // The listener runs before dismiss, while the dialog is still
                                    // attached.
                                    listener.onClick()
                                    dismiss()
                                }
                                // close without notifying the listener
                                FINISH -> {
                                    viewModel?.activityIdHandled()
                                    dismiss()
                                }
                            }
                        }
                    })

                arguments?.let { bdl ->
                    binding.viewModel?.let {
                        // data starts as a non-null LiveData, so this block always runs.
                        it.data?.let {
                            // The arguments must carry a DialogData under DIALOG_DATA. If it is
                            // missing, or a value of another type, the cast throws.
                            it.value =
                                bdl.getSerializable(com.galrorix.online.gmeremittance_native.utils.Constants.DIALOG_DATA) as DialogData
                        }
                    }
                }
            }
        }


    }

    interface PositiveClickListener {
        fun onClick()
    }
}
