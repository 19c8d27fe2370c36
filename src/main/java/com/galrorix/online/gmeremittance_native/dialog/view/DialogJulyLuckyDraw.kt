/*
 * Shows a lucky-draw dialog built on a JulyLuckyDrawViewModel. It copies the LuckyDrawData from
 * the arguments into the view model, turns its three title keys into localized texts, plays the
 * lottie animation, and closes when the view model emits FINISH. If binding.lifecycleOwner is
 * still null when initializeEventObserver runs, all of this setup is skipped, so
 * initializeViewModel has to run first.
 */
package com.galrorix.online.gmeremittance_native.dialog.view

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingDialogFragment
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.databinding.FragmentJulyLuckyDrawBinding
import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData
import com.galrorix.online.gmeremittance_native.dialog.viewmodel.JulyLuckyDrawViewModel
import com.galrorix.online.gmeremittance_native.util.lokalise.getLokaliseResources
import com.galrorix.online.gmeremittance_native.utils.Constants

class DialogJulyLuckyDraw : BaseBindingDialogFragment<FragmentJulyLuckyDrawBinding>() {

    override fun getLayoutResId() = R.layout.fragment_july_lucky_draw

    override fun initializeViewModel() {
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = JulyLuckyDrawViewModel()
        }
    }

    override fun initializeEventObserver() {
        binding.run {
            lifecycleOwner?.let {
                // Each event is handled once; values other than FINISH are consumed and ignored.
                viewModel?.event?.observe(
                    it,
                    { event ->
                        event.getContentIfNotHandled()?.let {
                            // FINISH closes the dialog
                            if (event.peekContent() == FINISH) {
                                viewModel?.activityIdHandled()
                                dismiss()
                            }
                        }
                    }
                )

                // Without DIALOG_DATA in the arguments, the view model keeps its defaults; a value
                // of another type makes the cast throw.
                arguments?.let { bdl ->
                    bdl.getSerializable(Constants.DIALOG_DATA)?.let { _data ->
                        binding.viewModel?.let {
                            it.eventData?.value =
                                _data as LuckyDrawData
                        }
                        // Each text is replaced only when getLokaliseResources returns non-null;
                        // otherwise it keeps its initial empty string.
                        getLokaliseResources(context, (_data as LuckyDrawData).titleKey1)?.let {
                            binding.viewModel?.text1?.value = it
                        }
                        getLokaliseResources(context, _data.titleKey2)?.let {
                            binding.viewModel?.text2?.value = it
                        }
                        getLokaliseResources(context, _data.titleKey3)?.let {
                            binding.viewModel?.text3?.value = it
                        }
                    }
                }

                // Runs whether or not arguments were supplied.
                lottie.playAnimation()
            }
        }
    }
}
