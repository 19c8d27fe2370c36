/*
 * Data-binding adapters for the international top-up screen push view-model data into the form's
 * views and write validation results back into the same ViewModelInternationalTopUp. A country
 * selection stores the phone prefix and country code on the view model. The phone number check
 * sets validatePhoneNumber and then nextBtnEnable, which also needs validateCountry. The amount
 * binding sets validatePayment before calling checkValidate. Phone numbers must be 6 to 14
 * characters long, inclusive.
 */
package com.galrorix.online.gmeremittance_native.topup.international.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel
import com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData
import com.galrorix.online.gmeremittance_native.topup.international.model.ProductData
import com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp
import com.galrorix.online.gmeremittance_native.utils.Utils

@BindingAdapter("viewModel", "top_up_account_list")
fun RecyclerView.setAccountList(viewModel: ViewModelInternationalTopUp, data: AccountListData) {
    // The adapter and the selection decoration are created only on the first binding; later
    // bindings just swap the list and redraw. Doing this every time would stack another decoration
    // on each rebind.
    val adapter = this.adapter
    if (adapter == null) {
        val adapter = TopUpAccountListAdapter(viewModel)
        adapter.accountData = data.list
        this.addItemDecoration(SelectedRedBorderWithTickDecoration(this.context))
        this.isNestedScrollingEnabled = true
        this.adapter = adapter
    } else {
        // If a different adapter type is already attached, the new list is silently ignored.
        if (adapter is TopUpAccountListAdapter) {
            (adapter as TopUpAccountListAdapter).accountData = data.list
            (adapter as TopUpAccountListAdapter).notifyDataSetChanged()
        }
    }
}

@BindingAdapter("viewModel", "countryData")
fun GMEFormInputField.setSelectCountryName(
    viewModel: ViewModelInternationalTopUp,
    selectCountryData: CountryServiceModel?
) {
    selectCountryData?.let {
        // All three fields must be non-empty; otherwise the field text and the view model's prefix
        // and country code keep their earlier values.
        if (!selectCountryData.countryId.isNullOrEmpty() && !selectCountryData.countryCode.isNullOrEmpty() && !selectCountryData.countryName.isNullOrEmpty()) {
            this.editTextView.setText(Utils.formatToUpperCaseSafely(selectCountryData.countryName))
            viewModel.phoneNumberPreFix.value =
                viewModel.repo.getMobilePrefixFromCountryCode(selectCountryData.countryCode)
            viewModel.selectedCountryCode.value = selectCountryData.countryCode

        }
    }
}

@BindingAdapter("carrierData")
fun GMEFormInputField.setSelectCarrier(
    selectCarrierData: CarrierData?
) {
    // A null carrier leaves the field untouched, while a carrier with an empty name clears it.
    selectCarrierData?.let {
        if (!selectCarrierData.name.isNullOrEmpty()) {
            this.editTextView.setText(Utils.formatToUpperCaseSafely(selectCarrierData.name))
        } else {
            this.editTextView.setText("")
        }
    }
}

@BindingAdapter("productData")
fun GMEFormInputField.setSelectProduct(
    selectProductData: ProductData?
) {
    // Same rule as the carrier: null keeps the text, an empty name clears it.
    selectProductData?.let {
        if (!selectProductData.name.isNullOrEmpty()) {
            this.editTextView.setText(Utils.formatToUpperCaseSafely(selectProductData.name))
        } else {
            this.editTextView.setText("")
        }
    }
}

@BindingAdapter("set_select_country_flag")
fun ImageView.setSelectCountryFlag(data: CountryServiceModel?) {
    data?.let {
        if (!TextUtils.isEmpty(it.countryCode)) {
            // This only ever reveals the flag; a null model or empty code never hides an already
            // visible flag.
            if (this.visibility == View.GONE) {
                this.visibility = View.VISIBLE
            }
            val flag = CountryFlagMapper.getFlagFromCountryCode(it.countryCode)
            this.setImageResource(flag)
        }
    }
}

@BindingAdapter("phone_number_prefix")
fun GmeTextView.setPhoneNumberPrefix(prefix: String?) {
    // A null prefix both hides the label and clears its text, so a stale prefix cannot remain
    // visible.
    prefix?.let {
        this.visibility = View.VISIBLE
        this.text = it
    } ?: run {
        this.visibility = View.GONE
        this.text = ""
    }

}

@BindingAdapter("phone_number_prefix", "country_code")
fun ImageView.setPhoneNumberFlag(prefix: String, countryCode: String) {
    // The flag is hidden when either value is empty.
    if (!(prefix.isNullOrEmpty() || countryCode.isNullOrEmpty())) {
        this.visibility = View.VISIBLE
        this.setImageResource(CountryFlagMapper.getFlagFromCountryCode(countryCode))
    } else {
        this.visibility = View.GONE
    }
}

@BindingAdapter("view_model", "phone_number")
fun GMEFormInputField.validatePhoneNumber(
    viewModel: ViewModelInternationalTopUp,
    phoneNumber: String
) {
    // While the number is flagged empty, validation is skipped, so the previous flags, error and
    // button state remain.
    if (!viewModel.isEmptyPhoneNumber) {
        val errorMessage = getValidateErrorMessage(phoneNumber)
        if (errorMessage != null) {
            viewModel.validatePhoneNumber = false
            this.updateErrorSafely(errorMessage)
        } else {
            viewModel.validatePhoneNumber = true
            this.updateErrorSafely(null)
        }
        // Next is enabled only when both the phone number and the country have passed validation.
        viewModel.nextBtnEnable.value =
            viewModel.validatePhoneNumber && viewModel.validateCountry
    }
}


/**
 * These two adapters only act on true; a false value never restores the page or hides the button.
 */
@BindingAdapter("needRefreshPage")
fun LinearLayout.refreshPage(needRefresh: Boolean) {
    if (needRefresh) {
        this.visibility = View.GONE
    }
}

@BindingAdapter("needRefreshBtn")
fun GmeButton.refreshBtn(needRefresh: Boolean) {
    if (needRefresh) {
        this.visibility = View.VISIBLE
    }
}

@BindingAdapter("view_model", "amount")
fun GMEFormInputField.setAmount(viewModel: ViewModelInternationalTopUp, sendAmount: String) {
    // validatePayment is set true for any amount, including empty, before checkValidate recomputes
    // the overall state.
    viewModel.validatePayment = true
    if (sendAmount.isNotEmpty()) {
        // Non-empty input is passed through formatCurrency and then gets a " KRW" suffix, while
        // empty input stays empty.
        this.editTextView.setText(Utils.formatToUpperCaseSafely(sendAmount).formatCurrency() + " KRW")
    } else {
        this.editTextView.setText(sendAmount)
    }
    viewModel.checkValidate()
}


/**
 * Trace: null or "" gives the empty-field error, "12345" (5 chars) gives the minimum-length
 * message, "123456" gives null, and a 15-character value gives the maximum-length message.
 */
private fun getValidateErrorMessage(value: String?): String? =
    when {
        value.isNullOrEmpty() -> GmeApplication.getStringExtractor()
            .getStringFromStringId(R.string.empty_field_error_text)
        else -> {
            validateMinLengthAndReturnErrorMessageOnFail(value)
                ?: if (value.length <= 14) {
                    null
                } else {
                    getFieldLengthIsGreaterThanUpperBoundDefinedErrorMessage()
                }
        }
    }

// the length error texts carry an "xxx" placeholder for the bound
private fun validateMinLengthAndReturnErrorMessageOnFail(key: String) =
    if (key.length < 6) {
        val minLengthErrorMessage =
            GmeApplication.getStringExtractor().getStringFromStringId(R.string.min_length_error_text)
        minLengthErrorMessage.replace("xxx", "6")
    } else {
        null
    }

private fun getFieldLengthIsGreaterThanUpperBoundDefinedErrorMessage(): String {
    val maxLengthErrorMessage =
        GmeApplication.getStringExtractor().getStringFromStringId(R.string.max_length_error_text)
    return maxLengthErrorMessage.replace(
        "xxx",
        "14"
    )
}
