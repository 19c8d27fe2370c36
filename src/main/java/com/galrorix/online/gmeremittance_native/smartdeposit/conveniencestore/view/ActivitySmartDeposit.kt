/*
 * Hosts the convenience-store deposit screen. It sets the toolbar title and back button and builds
 * the deposit view model through the shared factory. When the screen is opened from a
 * notification, it shows a deposit error right away. On destroy it drops the shared deposit-result
 * listener and clears the repository's subscriptions.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view

import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivity
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.databinding.ActivitySmartDepositBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import unnamed.ConvenienceStoreDepositFactory

class ActivitySmartDeposit : BaseBindingActivity<ActivitySmartDepositBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_smart_deposit
    }

    override fun setTitle() {
        findViewById<GmeTextView>(R.id.toolbar_title).text =
            getString(R.string.convenience_store_text)

        /*
        Back Button.
         */
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initializeViewModel() {
        context?.let {
            binding.lifecycleOwner = this
            binding.viewModel = ViewModelProvider(this, ConvenienceStoreDepositFactory(
                    BaseUseCase(it))).get(ConvenienceStoreDepositViewModel::class.java)

            // The extra defaults to false when absent, so only an explicit true from the intent
            // triggers showDepositError below.
            binding.viewModel?.formNotification =
                    intent.getBooleanExtra("put_extra_from_notification", false)
                if (binding.viewModel?.formNotification == true){
                    binding.viewModel?.showDepositError()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // This listener field lives on ListenerFactory rather than on this activity, so it is
        // nulled here to leave nothing registered there once the screen is gone.
        ListenerFactory.storeDepositResultListener = null
        // clear() cancels the repository's pending subscriptions while leaving the container
        // reusable.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
