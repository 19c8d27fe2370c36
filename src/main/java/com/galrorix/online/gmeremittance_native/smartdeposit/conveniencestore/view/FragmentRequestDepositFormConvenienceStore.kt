/*
 * Runs the convenience-store deposit form: it binds a ConvenienceStoreDepositViewModel, passes
 * typed amounts into it and turns its Int events into navigation. initializeViewModel sets the
 * binding's lifecycle owner and view model, and registers this instance as the shared
 * ListenerFactory.storeDepositResultListener, through which onResult later receives the outcome
 * string. initializeEventObserver needs that lifecycle owner to be set, because it registers
 * nothing when the owner is null. onResume asks the repo to check the deposit and resets the guide
 * button. onDestroy unregisters the listener only if it still points at this instance.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.HOW_TO_SMART_DEPOSIT
import com.galrorix.online.gmeremittance_native.base.START_SMART_DEPOSIT_RESULT_ACTIVITY
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory
import com.galrorix.online.gmeremittance_native.base.listener.StoreDepositResultListener
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField
import com.galrorix.online.gmeremittance_native.databinding.FragmentConvenienceStoreBinding
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.view.ActivitySmartDepositGuide
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import unnamed.ConvenienceStoreDepositFactory

class FragmentRequestDepositFormConvenienceStore : BaseBindingFragment<FragmentConvenienceStoreBinding>(), StoreDepositResultListener {
    override fun getLayoutResId(): Int = R.layout.fragment_convenience_store

    override fun initializeViewModel() {
        // When context is null nothing is bound, so viewModel stays null and every later
        // binding.viewModel?. call in this class does nothing; inside the block, this is the
        // Context handed to BaseUseCase.
        context?.run {
            binding.lifecycleOwner = this@FragmentRequestDepositFormConvenienceStore
            binding.viewModel = ViewModelProvider(
                this@FragmentRequestDepositFormConvenienceStore,
                ConvenienceStoreDepositFactory(BaseUseCase(this))
            )
                .get(ConvenienceStoreDepositViewModel::class.java)
            // The listener slot holds one object, so the latest instance to run this replaces any
            // earlier one.
            ListenerFactory.storeDepositResultListener = this@FragmentRequestDepositFormConvenienceStore
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.apply {
            binding.viewModel?.event?.observe(this, object : Observer<Event<Int>> {
                override fun onChanged(t: Event<Int>) {
                    // The block runs only when getContentIfNotHandled returns non-null, and the
                    // branch is then picked from peekContent; any other event id falls to the
                    // empty else.
                    t.getContentIfNotHandled()?.run {
                        when (t.peekContent()) {
                            // open the smart deposit guide
                            HOW_TO_SMART_DEPOSIT -> {
                                binding.viewModel?.activityIdHandled()
                                val intent = Intent(activity, ActivitySmartDepositGuide::class.java)
                                startActivity(intent)
                            }

                            // show the deposit result
                            START_SMART_DEPOSIT_RESULT_ACTIVITY -> {
                                binding.viewModel?.activityIdHandled()
                                // No back-stack entry is added, so the form is removed for good
                                // and its onDestroy clears the listener; commitAllowingStateLoss
                                // lets this run even after the activity state has been saved, at
                                // the cost that the change can be lost on restore.
                                activity?.supportFragmentManager?.beginTransaction()
                                    ?.replace(R.id.smart_deposit_root, FragmentSmartDepositResult(), "FragmentSmartDepositResult")
                                    ?.commitAllowingStateLoss()
                            }
                            else -> {}
                        }
                    }

                }
            })
        }
    }

    /**
     * Loaded once per view in onViewCreated and reused on each touch of howToDeposit.
     */
    var scale: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initEditText()

        scale = AnimationUtils.loadAnimation(context, R.anim.common_button_scale)

        // ACTION_DOWN plays the scale animation and, 100 ms later, swaps howToDeposit for
        // afterHowToDeposit; ACTION_UP swaps them back and asks the view model to start the guide,
        // whose event then opens ActivitySmartDepositGuide. Returning true consumes every touch
        // event, so no click listener on this view would fire.
        binding.howToDeposit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.startAnimation(scale)
                        view.postDelayed(Runnable {
                            view.clearAnimation()
                            view.visibility = View.GONE
                            binding.afterHowToDeposit.visibility = View.VISIBLE
                        }, 100L)
                    }
                    MotionEvent.ACTION_UP -> {
                        view.clearAnimation()
                        view.visibility = View.VISIBLE
                        binding.afterHowToDeposit.visibility = View.GONE
                        binding.viewModel?.startHowToSmartDeposit()
                    }
                }
                return true
            }
        })
    }

    /**
     * Runs each time the fragment returns to the foreground, including after the guide activity
     * closes, so the button pair is reset to its idle state here.
     */
    override fun onResume() {
        super.onResume()
        binding.viewModel?.repo?.checkGalaxiaDeposit()
        binding.howToDeposit.visibility = View.VISIBLE
        binding.afterHowToDeposit.visibility = View.GONE
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance's registration from being wiped when an older
        // one is destroyed.
        if (ListenerFactory.storeDepositResultListener === this) {
            ListenerFactory.storeDepositResultListener = null
        }
        super.onDestroy()
    }

    /**
     * Inner, so it can reach binding; after the base watcher has handled the edit, the field's
     * current text is copied into inputAmount, so the view model sees the text as the base class
     * left it.
     */
    inner class AmountTextWatcher(editText: EditText?) : CurrencyFormatterTextWatcher(editText) {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            binding.viewModel?.inputAmount?.value = requireView().findViewById<GMEFormInputField>(R.id.amountFormInputField).editTextView.text.toString()
        }
    }


    private fun initEditText() {
        // Number-only keyboard, with at most 13 characters.
        binding.amountFormInputField.editTextView.inputType = InputType.TYPE_CLASS_NUMBER
        binding.amountFormInputField.editTextView.setMaxLength(13)
        // requireView() is valid here because initEditText is called from onViewCreated.
        binding.amountFormInputField.addTextWatchers(AmountTextWatcher(requireView().findViewById<GMEFormInputField>(R.id.amountFormInputField).editTextView as EditText))
    }

    override fun onResult(isSuccess: String) {
        // Only the exact string "true" counts as success; "false", "TRUE" or any other text shows
        // the deposit error. On success, postValue, which works from any thread, resets
        // checkDeposited, and the price list is then reloaded.
        if( "true" == isSuccess ) {
            binding.viewModel?.checkDeposited?.postValue(false)
            binding.viewModel?.repo?.getPriceList()
        } else {
            binding.viewModel?.showDepositError()
        }
    }
}
