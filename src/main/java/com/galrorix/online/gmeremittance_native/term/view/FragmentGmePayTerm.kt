/*
 * Shows the terms dialog, binds it to TermViewModel and turns that view model's one-shot Event
 * codes into UI actions: FINISH closes the dialog, and START_WEB_ACTIVITY opens ActivityTermWeb
 * with the URL and title held in the view model. The observer reaches the view model and lifecycle
 * owner through the binding, so if initializeViewModel has not run first, the null-safe calls skip
 * observing entirely.
 */
package com.galrorix.online.gmeremittance_native.term.view

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingDialogFragment
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.START_WEB_ACTIVITY
import com.galrorix.online.gmeremittance_native.databinding.FragmentGmePayTermBinding
import com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel

class FragmentGmePayTerm : BaseBindingDialogFragment<FragmentGmePayTermBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_gme_pay_term
    }

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = ViewModelProvider(this).get(TermViewModel::class.java)

        // The checkbox state is only pushed into neverSeeAgainChecked; nothing here reads it back.
        binding.neverSeeAgainCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.viewModel?.neverSeeAgainChecked?.value = isChecked
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer { rawEventData: Event<Int> ->
                rawEventData.getContentIfNotHandled()?.let {
                    when (rawEventData.peekContent()) {
                        FINISH -> {
                            binding.viewModel?.activityIdHandled()
                            dismiss()
                        }
                        // START_WEB_ACTIVITY is what TermViewModel.startTerm emits, after termUrl
                        // and title are already set.
                        START_WEB_ACTIVITY -> {
                            binding.viewModel?.activityIdHandled()
                            val intent =
                                Intent(context, ActivityTermWeb::class.java)
                            // Both extras come through a null-safe chain, so they are null if the
                            // view model is not bound.
                            intent.putExtra(
                                "put_extra_web_url",
                                binding.viewModel?.termUrl?.value
                            )
                            intent.putExtra(
                                "put_extra_web_title",
                                binding.viewModel?.title?.value
                            )
                            // If the fragment has no context, no activity is started.
                            context?.startActivity(intent)
                        }
                    }
                }
            })
        }
    }
}
