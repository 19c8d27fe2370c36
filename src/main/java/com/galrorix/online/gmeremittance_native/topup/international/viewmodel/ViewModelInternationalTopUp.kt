/*
 * Keeps the state of an international mobile top-up form in LiveData: the chosen account, country,
 * phone number, carrier and product, plus the flags that enable the next and submit buttons. The
 * repository gets a reference to this view model and is asked for accounts at construction and for
 * carriers, products and balance on demand. When an earlier choice changes after the second page
 * is visible, each later selection and total is cleared. checkValidate then recomputes the submit
 * state. requestTransaction runs in order: the confirmation sheet, then authentication, then
 * repo.postTransaction, with the use case showing every UI element.
 */
package com.galrorix.online.gmeremittance_native.topup.international.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierListData
import com.galrorix.online.gmeremittance_native.topup.international.model.CountryData
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductData
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductListData
import com.galrorix.online.gmeremittance_native.topup.international.model.RequestTopUpData
import com.galrorix.online.gmeremittance_native.topup.international.repository.InternationalTopUpRepository
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog

class ViewModelInternationalTopUp(var useCase: UseCaseInternationalTopUp) : ViewModelBase() {
    /**
     * Lazy, but first touched by the init block, so the repository is built along with the view
     * model.
     */
    val repo: InternationalTopUpRepository by lazy { InternationalTopUpRepository(this) }

    var isVisibleNextPage = false
    var countryListData = MutableLiveData<CountryData>(CountryData(arrayListOf()))
    var carrierListData = MutableLiveData<CarrierListData>(CarrierListData(arrayListOf()))
    var productListData = MutableLiveData<ProductListData>(ProductListData(arrayListOf()))

    var selectedCountryLiveData = MutableLiveData<CountryServiceModel>(
        CountryServiceModel()
    )
    var selectedCarrierLiveData = MutableLiveData<CarrierData>(CarrierData())
    var selectedProductLiveData = MutableLiveData<ProductData>(ProductData())
    /**
     * Starts with thirteen positional blanks; requestTransaction fills mobileCode and mobile just
     * before confirmation.
     */
    var requestTopUpData = RequestTopUpData("", "", "", false, "", "", "", "", "", "", "", "", "")

    var phoneNumberPreFix = MutableLiveData<String>("")
    var phoneNumber = MutableLiveData<String>("")
    var selectedCountryCode = MutableLiveData<String>("")
    var isEmptyPhoneNumber = true

    var validateCountry = false
    var validatePhoneNumber = false
    var validateCarrier = false
    var validateProduct = false
    var validatePayment = false

    var selectAccountData = AccountListResponse()
    var accountBalance = MutableLiveData<String>("")
    /**
     * Raw balance string used in the comparison in checkValidate; empty means no balance loaded,
     * which keeps submit disabled.
     */
    var originalAccountBalance = ""
    var balanceVisible = MutableLiveData<Boolean>(false)
    var nextBtnEnable = MutableLiveData<Boolean>(false)
    var submitBtnEnable = MutableLiveData<Boolean>(false)

    /**
     * Private and only set to true here, when a transaction is requested.
     */
    private var isStartTransaction = MutableLiveData<Boolean>(false)
    var needRefresh = MutableLiveData<Boolean>(false)
    var accountList = MutableLiveData<AccountListData>(AccountListData())

    var transactionId = ""
    var totalAmount = MutableLiveData<String>("")

    init {
        repo.getAccountList()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the disposables stops pending repository requests from delivering results into
        // a cleared view model.
        repo.compositeDisposable.clear()
    }

    fun updateSelectAccountData(data: AccountListResponse) {
        // The next button depends only on the phone and country flags, so changing the account
        // never disables it.
        nextBtnEnable.value = validatePhoneNumber && validateCountry
        // A different account invalidates the carrier and product already chosen
        if (data.accountNumMasked != selectAccountData.accountNumMasked) {
            // Before the next page is visible, nothing downstream is reset and only the stored
            // account is replaced.
            if (isVisibleNextPage) {
                needRefresh.value = true
                carrierListData.value = CarrierListData(arrayListOf())
                selectedCarrierLiveData.value = CarrierData()
                validateCarrier = false

                productListData.value = ProductListData(arrayListOf())
                selectedProductLiveData.value = ProductData()
                totalAmount.value = ""
                validateProduct = false
                validatePayment = false
            }
        }
        // Stored after the comparison, so the masked-number check above sees the previous account.
        selectAccountData = data
    }

    fun updateSelectCountryData(data: CountryServiceModel) {
        validateCountry = true
        nextBtnEnable.value = validatePhoneNumber && validateCountry
        // Compared against the previous value before the new one is stored at the end, so picking
        // the same country code keeps the carrier and product.
        if (data.countryCode != selectedCountryLiveData.value?.countryCode  && isVisibleNextPage) {
            needRefresh.value = true
            carrierListData.value = CarrierListData(arrayListOf())
            selectedCarrierLiveData.value = CarrierData()
            validateCarrier = false

            productListData.value = ProductListData(arrayListOf())
            selectedProductLiveData.value = ProductData()
            totalAmount.value = ""
            validateProduct = false
            validatePayment = false
            // Unlike the account reset, this path recomputes the submit state right away, which
            // disables submit.
            checkValidate()
        }
        selectedCountryLiveData.value = data
    }

    fun updateSelectCarrierData(data: CarrierData) {
        validateCarrier = true
        selectedCarrierLiveData.value = data

        // A new carrier invalidates the old product and total, and a fresh product list is
        // requested at the end.
        selectedProductLiveData.value = ProductData()
        totalAmount.value = ""
        validateProduct = false
        validatePayment = false
        checkValidate()
        repo.getProductList()
    }

    fun checkValidate() {
        submitBtnEnable.value = validateCountry && validatePhoneNumber
                            && validateCarrier && validateProduct
                            && validatePayment
                            && originalAccountBalance.isNotEmpty()
                            && totalAmount.value!!.isNotEmpty()
                            && originalAccountBalance.toDouble() >= totalAmount.value?.toDouble()!!
    }

    fun updateSelectProductData(data: ProductData) {
        validateProduct = true
        selectedProductLiveData.value = data
        // If krw or fee is null the total becomes 0. For example, krw 10000 and fee 300 give
        // "10300".
        val krw = selectedProductLiveData.value?.krw?.toInt()
        val fee = selectedProductLiveData.value?.fee?.toInt()
        val localTotalAmount = if (fee != null && krw != null) krw + fee else 0
        totalAmount.value = localTotalAmount.toString()
        checkValidate()
    }

    fun showAccountBalance() {
        balanceVisible.value = true
    }

    fun getAccountBalance(type: String) {
        // The balance is cleared first, so submit stays disabled until the repository supplies the
        // new balance.
        originalAccountBalance = ""
        repo.getAccountBalance(type)
    }

    fun goNextPage() {
        // Only starts the carrier fetch; isVisibleNextPage is not changed in this class.
        repo.getCarrierList()
    }

    fun requestTransaction() {
        isStartTransaction.value = true
        // The prefix is stored without its plus sign, so "+977" becomes "977".
        requestTopUpData.mobileCode = phoneNumberPreFix.value?.replace("+", "")!!
        requestTopUpData.mobile = phoneNumber.value!!
        // The confirmation sheet shows the current balance, the total and a payment source built
        // by the repository.
        val dto = LocalTopUpPresenter.PaymentConfirmationDTO.create(
            originalAccountBalance,
            totalAmount.value,
            repo.makePaymentSource()
        )

        useCase.showBottomSheet(dto, object : ConfirmRechargePaymentBottomSheetDialog.RechargeConfirmationListener {
            override fun onPaymentConfirmed() {
                // Authentication runs only after the user confirms the sheet, and it receives the
                // selected account and the total as text.
                useCase.showGMEAuth(selectAccountData, totalAmount.value.toString(), object : GMEAuthManager.GMEAuthListener {
                    override fun onGMEAuthSuccess(successResult: GMEAuthSuccessResult) {
                        // The transaction is posted only on successful authentication, with the
                        // auth result and whether biometrics were used.
                        repo.postTransaction(successResult.result, successResult.isBiometricUsed)
                    }

                    override fun onGMEAuthFailed(failedResult: GMEAuthFailedResult) {
                        // The progress indicator is hidden on both failure and cancel; only
                        // failure shows the reason in a FAILED alert.
                        useCase.showGMEProgress(false)
                        useCase.showPopUpDialog(CustomAlertDialog.Param(failedResult.failedReason, CustomAlertDialog.AlertType.FAILED, null))
                    }

                    override fun onGMEAuthCancelled() {
                        useCase.showGMEProgress(false)
                    }
                })
            }
        })
    }
}
