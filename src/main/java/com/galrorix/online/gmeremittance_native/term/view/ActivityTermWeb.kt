/*
 * Hosts a terms web page whose URL, title and sign-up flag arrive as intent extras and are written
 * into TermViewModel's LiveData. It then reacts to one-shot Int codes from the view model's event
 * stream. FINISH closes the screen, TERM_MORE reveals the delete-account button in place of the
 * more button, and DELETE_GME_ACCOUNT opens ActivityWithdrawal for a result. When withdrawal
 * returns RESULT_OK, this screen also returns RESULT_OK and finishes, and ActivityTerms passes
 * that on in turn.
 */
package com.galrorix.online.gmeremittance_native.term.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.DELETE_GME_ACCOUNT
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.TERM_MORE
import com.galrorix.online.gmeremittance_native.databinding.ActivityWebBinding
import com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel
import com.galrorix.online.gmeremittance_native.withdrawal.view.ActivityWithdrawal

class ActivityTermWeb : BaseBindingActivityV2<ActivityWebBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_web
    }

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        // ViewModelProvider scopes TermViewModel to this activity, so it outlives configuration
        // changes.
        binding.viewModel = ViewModelProvider(this)[TermViewModel::class.java]
        // Each value is written only when its extra is present; otherwise the view model keeps its
        // own value.
        if (intent.hasExtra("put_extra_web_url")) {
            binding.viewModel?.termUrl?.value = intent.getStringExtra("put_extra_web_url")
        }
        if (intent.hasExtra("put_extra_web_title")) {
            binding.viewModel?.title?.value = intent.getStringExtra("put_extra_web_title")
        }
        if (intent.hasExtra("put_extra_from_sign_up")) {
            // This is false when the extra holds no boolean.
            binding.viewModel?.formSignUp?.value =
                intent.getBooleanExtra("put_extra_from_sign_up", false)
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, object : Observer<Event<Int>> {
                override fun onChanged(checkAppVersionEvent: Event<Int>) {
                    // Acts only when getContentIfNotHandled returns a value. Codes other than
                    // FINISH, DELETE_GME_ACCOUNT and TERM_MORE are ignored.
                    checkAppVersionEvent.getContentIfNotHandled()?.let {
                        when (checkAppVersionEvent.peekContent()) {
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }

                            DELETE_GME_ACCOUNT -> {
                                binding.viewModel?.activityIdHandled()
                                val intent = Intent(
                                    this@ActivityTermWeb, ActivityWithdrawal::class.java
                                )
                                // Reusing TERM_WEB as the request code lets onActivityResult
                                // recognise the withdrawal result.
                                startActivityForResult(intent, TERM_WEB)
                            }

                            TERM_MORE -> {
                                binding.viewModel?.activityIdHandled()
                                // Swaps the more button for the delete-account button.
                                binding.deleteGmeAccount.visibility = View.VISIBLE
                                binding.more.visibility = View.GONE
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user backing out of withdrawal, leaves this screen open.
        if (requestCode == TERM_WEB && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * ActivityTerms shares this request code and uses it to launch this screen.
         */
        const val TERM_WEB = 9000
    }
}
