/*
 * Shows a full-screen dialog that offers local and international top-up, and routes the user by
 * the event ids its ViewModelTopUpService emits. For each of the two start ids, the observer reads
 * the module check from remote config. If that service is under a check, it shows an alert with
 * the check time; otherwise it starts the matching activity and dismisses the dialog. FINISH only
 * dismisses. The alert goes through the lazily built useCase.
 */
package com.galrorix.online.gmeremittance_native.topup.international.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingDialogFragment
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.START_DOMESTIC_TOP_UP_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.START_INTERNATIONAL_TOP_UP_ACTIVITY
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.FragmentDialogTopUpServiceBinding
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelTopUpService
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.LocalTopUpActivity
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigModuleSystemCheck

class FragmentDialogTopUpService : BaseBindingDialogFragment<FragmentDialogTopUpServiceBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_dialog_top_up_service
    }

    override fun initializeViewModel() {
        // Events are observed against this fragment's lifecycle, so they end when it is destroyed.
        binding.lifecycleOwner = this
        // The view model is built directly rather than through a ViewModelProvider, so a new
        // instance is made each time this runs.
        binding.viewModel = ViewModelTopUpService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }


    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner,
                Observer<Event<Int>> { t ->

                    val check: RemoteConfigModuleSystemCheck? =
                        if (RemoteConfigUtil.data != null) {
                            RemoteConfigUtil.data!!.configModuleSystemCheckData
                        } else {
                            null
                        }

                    t.contentIfNotHandled?.let {
                        when (it) {
                            // local top-up
                            START_DOMESTIC_TOP_UP_ACTIVITY -> {
                                binding.viewModel?.activityIdHandled()
                                // With no remote config, check is null and a local top-up tap does
                                // nothing beyond marking the event handled.
                                if (check != null) {
                                    // While topUpChecking is set, an alert shows the check time
                                    // through the module_check_msg string instead of opening the
                                    // local top-up screen.
                                    if (check.topUpChecking) {
                                        useCase.showPopUpDialog(
                                            CustomAlertDialog.Param(
                                                context?.getString(
                                                    R.string.module_check_msg,
                                                    check.checkTime
                                                ),
                                                CustomAlertDialog.AlertType.ALERT, null
                                            )
                                        )
                                    } else {
                                        binding.viewModel?.activityIdHandled()
                                        val intent = Intent(
                                            context,
                                            LocalTopUpActivity::class.java
                                        )
                                        context?.startActivity(intent)
                                        dismiss()
                                    }
                                }
                            }
                            // international top-up
                            START_INTERNATIONAL_TOP_UP_ACTIVITY -> {
                                binding.viewModel?.activityIdHandled()
                                if (check != null) {
                                    // Same gating as local top-up, but keyed on
                                    // internationalTopUpChecking; a null check again leaves the
                                    // tap without effect.
                                    if (check.internationalTopUpChecking) {
                                        useCase.showPopUpDialog(
                                            CustomAlertDialog.Param(
                                                context?.getString(
                                                    R.string.module_check_msg,
                                                    check.checkTime
                                                ),
                                                CustomAlertDialog.AlertType.ALERT, null
                                            )
                                        )
                                    } else {
                                        val intent = Intent(
                                            context,
                                            ActivityInternationalTopUp::class.java
                                        )
                                        context?.startActivity(intent)
                                        dismiss()
                                    }

                                }
                            }

                            // FINISH closes the dialog without consulting the module check or
                            // starting any screen.
                            FINISH -> {
                                binding.viewModel?.activityIdHandled()
                                dismiss()
                            }
                        }
                    }
                }
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    /**
     * Built once, on first use, from whatever context the fragment holds at that moment.
     */
    val useCase: BaseUseCase by lazy { BaseUseCase(context) }


}
