/*
 * Runs the international mobile top-up screen, where the user types a phone number and picks a
 * country, carrier and product from list dialogs. Each choice goes to ViewModelInternationalTopUp
 * through its update methods. The view model answers with one-shot events that close the screen,
 * reveal the second page or open the receipt. Editing the number once page two is visible resets
 * everything chosen after it. Pending repository work is cleared only when the activity is
 * finished, not when it is recreated.
 */
package com.galrorix.online.gmeremittance_native.topup.international.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.MOVE_NEXT_SCROLL_PAGE
import com.galrorix.online.gmeremittance_native.base.START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityInternationalTopUpBinding
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierListData
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductData
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductListData
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.InternationalTopUpFactory
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.UseCaseInternationalTopUp
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp

/**
 * Binding-based activity whose layout, view model and observers are set up through the overridden
 * BaseBindingActivityV2 hooks below.
 */
class ActivityInternationalTopUp : BaseBindingActivityV2<ActivityInternationalTopUpBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Restricts the phone field to numeric input and routes every edit through
     * PhoneNumberTextWatcher.
     */
    private fun initEditText(){

        binding.phoneNumberInputField.addTextWatchers(PhoneNumberTextWatcher())
        binding.phoneNumberInputField.editTextView.inputType = InputType.TYPE_CLASS_NUMBER
    }

    /**
     * Inner class, so it reaches the activity's binding and therefore the current view model.
     */
    inner class PhoneNumberTextWatcher :TextWatcherAdapter(){
        override fun onTextUpdated(text: String) {
            // Changing the number after the second page is shown resets every later selection
            if (binding.viewModel?.isVisibleNextPage!!){
                binding.viewModel?.needRefresh?.value = true
                binding.viewModel?.carrierListData?.value = CarrierListData(arrayListOf())
                binding.viewModel?.selectedCarrierLiveData?.value = CarrierData()
                binding.viewModel?.validateCarrier = false
                binding.viewModel?.productListData?.value = ProductListData(arrayListOf())
                binding.viewModel?.selectedProductLiveData?.value = ProductData()
                binding.viewModel?.totalAmount?.value = ""
                binding.viewModel?.validateProduct = false
                binding.viewModel?.validatePayment = false
            }

            // Runs on every edit, whether or not page two is shown. It clears the empty-number
            // flag and pushes the new text into the view model.
            binding.viewModel?.isEmptyPhoneNumber = false
            binding.viewModel?.phoneNumber?.value = text

        }

    }

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        // The factory passes this activity to the use case. ViewModelProvider returns the same
        // instance for this owner across configuration changes, so it is handed this activity's
        // use case in place of the destroyed one's.
        val useCase = UseCaseInternationalTopUp(this)
        val factory = InternationalTopUpFactory(useCase)
        binding.viewModel = ViewModelProvider(this,factory).get(ViewModelInternationalTopUp::class.java)
        binding.viewModel?.useCase = useCase
    }

    /**
     * Sets up the phone field first, then observes view model events with the binding's lifecycle
     * owner. It then wires the three picker fields, whose editTextView clicks open the dialogs.
     */
    override fun initializeEventObserver() {
        initEditText()

        binding.lifecycleOwner?.let {
            binding.viewModel?.let { itViewModel ->
                itViewModel.event?.observe(it, Observer {
                        event ->
                    event.getContentIfNotHandled()?.let {value->
                        when(event.peekContent()){
                            FINISH-> {
                                // Each branch marks the event as handled before acting, as FINISH
                                // closes the screen, MOVE_NEXT_SCROLL_PAGE reveals page two and
                                // START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY opens the receipt.
                                binding.viewModel?.activityIdHandled()
                                finish()
                            }
                            MOVE_NEXT_SCROLL_PAGE->{
                                binding.viewModel?.activityIdHandled()
                                // Starting the delayed transition before the visibility changes
                                // animates the button hiding and page two appearing.
                                TransitionManager.beginDelayedTransition(binding.rootView as ViewGroup, AutoTransition())
                                binding.btnNext.visibility = View.GONE
                                binding.pageTwo.visibility = View.VISIBLE
                                // pageTwo.top is read inside the runnable, 700 ms later, so it
                                // reflects the layout with page two visible. The scroll then
                                // animates over 600 ms to bring page two to the top.
                                binding.scroll.postDelayed(
                                    {
                                        ObjectAnimator.ofInt(binding.scroll, "scrollY",
                                            binding.pageTwo.top)
                                            .setDuration(600).start()
                                    },
                                    700
                                )
                            }
                            START_GLOBAL_TOP_UP_RECEIPT_ACTIVITY ->{
                                binding.viewModel?.activityIdHandled()
                                val intent = Intent(context,
                                    ActivityInternationalTopUpReceipt::class.java)
                                // The receipt screen gets the view model's transactionId under
                                // this extra key.
                                intent.putExtra("put_extra_transfer_id", binding.viewModel?.transactionId)
                                context?.startActivity(intent)
                            }
                        }
                    }

                })
            }
        }



        binding.selectCountyBtn.editTextView.setOnClickListener {
            // When the view model's carrier list is empty, the repository first loads country
            // service details, and the dialog opens only from the onFinished callback. Otherwise
            // it opens at once with the data already held.
            if (binding.viewModel?.carrierListData?.value?.list?.isEmpty()!!){
                binding.viewModel?.repo?.getCountryServiceDetail(object :CountryServiceDetailListener{
                    override fun onFinished() {
                        showSelectCountryDlg()
                    }
                })
            }else{
                showSelectCountryDlg()
            }

        }
        // Opens with whatever carrierListData holds, which is an empty list right after the phone
        // number is changed on page two.
        binding.selectCarrierBtn.editTextView.setOnClickListener {
            showSelectCarrierDlg() }
        binding.selectProductBtn.editTextView.setOnClickListener {
           // The product dialog opens only once a carrier with a non-empty name is selected.
           // Otherwise a toast asks for a carrier. After a phone edit the selected carrier is a
           // fresh CarrierData, so this check applies again.
           if (!binding.viewModel?.selectedCarrierLiveData?.value?.name?.isNotEmpty()!!){
               showToastMessage(getString(R.string.select_carrier_text))
           }else{
               showSelectProductDlg()
           }
        }

    }

    /**
     * Builds a new dialog on each call, filled from countryListData. Picking an entry passes it to
     * updateSelectCountryData and then dismisses the dialog. Public because the repository
     * callback at the country field calls it.
     */
    fun showSelectCountryDlg(){
        val vm = binding.viewModel
        hideKeyBoard()
        val countryDlg = GenericImageWithTextListingDialog<CountryServiceModel>()
        countryDlg.setData(vm?.countryListData?.value?.data)
        countryDlg.setListener(object :
            GenericImageWithTextListingDialog.GenericImageWithTextListingDialogListener<CountryServiceModel> {
            override fun onDataSelectedFromDialog(countryServiceModel: CountryServiceModel) {
                vm?.updateSelectCountryData(countryServiceModel)
                countryDlg.dismiss()
            }
        })
        countryDlg.setHintAndTitle(getString(R.string.search_payout_country_text),
            getString(R.string.payout_country_placeholder_text),
            getString(R.string.no_payout_country_found_text))
        countryDlg.disableSearch(false)
        if (!countryDlg.isAdded){
            // Shown on the activity's support fragment manager, tagged with this class's simple
            // name, like the carrier and product dialogs.
            countryDlg.show((context as FragmentActivity).supportFragmentManager,ActivityInternationalTopUp::class.java.simpleName)
        }
    }

    /**
     * Same pattern as the country dialog, but over carrierListData, with each pick sent to
     * updateSelectCarrierData.
     */
    private fun showSelectCarrierDlg(){
        val vm = binding.viewModel
        hideKeyBoard()
        val carrierDialog = GenericImageWithTextListingDialog<CarrierData>()
        carrierDialog.setData(vm?.carrierListData?.value?.list)
        carrierDialog.setListener(object :
            GenericImageWithTextListingDialog.GenericImageWithTextListingDialogListener<CarrierData> {
            override fun onDataSelectedFromDialog(data: CarrierData) {
                vm?.updateSelectCarrierData(data)
                carrierDialog.dismiss()
            }
        })
        carrierDialog.setHintAndTitle(getString(R.string.search_carrier_text),
            getString(R.string.select_carrier_text),
            getString(R.string.no_carrier_found_text))
        carrierDialog.disableSearch(false)
        if (!carrierDialog.isAdded){
            carrierDialog.show((context as FragmentActivity).supportFragmentManager,ActivityInternationalTopUp::class.java.simpleName)
        }
    }

    /**
     * Same pattern over productListData, with each pick sent to updateSelectProductData. It is
     * only reached through the carrier check on the product field.
     */
    private fun showSelectProductDlg(){
        val vm = binding.viewModel
        hideKeyBoard()
        val productDlg = GenericImageWithTextListingDialog<ProductData>()
        productDlg.setData(vm?.productListData?.value?.list)
        productDlg.setListener(object :
            GenericImageWithTextListingDialog.GenericImageWithTextListingDialogListener<ProductData> {
            override fun onDataSelectedFromDialog(data: ProductData) {
                vm?.updateSelectProductData(data)
                productDlg.dismiss()
            }
        })
        productDlg.setHintAndTitle(getString(R.string.search_product_text),
            getString(R.string.select_product_text),
            getString(R.string.no_product_found_text))
        productDlg.disableSearch(false)
        if (!productDlg.isAdded){
            productDlg.show((context as FragmentActivity).supportFragmentManager,ActivityInternationalTopUp::class.java.simpleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unless the screen is only being recreated, clearing drops pending repository requests
        // so their callbacks do not reach this destroyed screen, and the container stays usable.
        if (!isChangingConfigurations) {
            binding.viewModel?.repo?.compositeDisposable?.clear()
        }
    }

    /**
     * Callback given to the repository's getCountryServiceDetail. onFinished is where the country
     * dialog is opened once loading ends.
     */
    interface CountryServiceDetailListener{
        fun onFinished()
    }

    /**
     * Layout the base class inflates into the ActivityInternationalTopUpBinding used throughout.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_international_top_up
    }
}
