/*
 * Data-binding adapters for a convenience-store deposit screen that fill the price buttons and the
 * store list from view-model data, count down a barcode's remaining time, draw a CODE_128 barcode,
 * tint a layout by deposit state and check the typed amount against the limits. The price listener
 * and validateSendAmount share viewModel.isPlus: a price tap sets it and changes inputAmount, and
 * the rebinding that follows copies the amount into the edit text and clears the flag. A single
 * file-level timer serves every countdown binding. Validation results go back through
 * viewModel.enableBtn and the field's error text.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.ConvenienceStoreDepositPrice
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.GalaxiaPrice
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.PossibleConvenienceStoreStore
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel
import com.galrorix.online.gmeremittance_native.utils.Utils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.util.Locale

/**
 * Holds the latest countdown so that a later binding can cancel it; it is cleared when the view of
 * that timer detaches.
 */
private var countDownTimer: CountDownTimer? = null

@BindingAdapter("viewModel", "PriceButtons")
fun setPriceButtons(
    view: RecyclerView,
    viewModel: ConvenienceStoreDepositViewModel,
    data: ConvenienceStoreDepositPrice
) {
    // An empty price list leaves the RecyclerView untouched, so no adapter or layout manager is
    // created until prices arrive.
    if (data.priceList.isNotEmpty()) {
        val adapter = view.adapter
        if (adapter != null) {
            // Only a PriceListAdapter is refreshed in place; an adapter of any other type is left
            // as it is.
            when (adapter) {
                is PriceListAdapter -> {
                    adapter.priceList = data.priceList
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            val priceAdapter = PriceListAdapter(
                viewModel, object : PriceListAdapter.PriceSelectionListener {
                    override fun onSelected(item: GalaxiaPrice) {
                        // Commas from the formatted display are stripped so that "10,000" parses
                        // as 10000.
                        val input = viewModel.inputAmount.value?.replace(",", "")
                        // A tap does nothing when inputAmount is null, when price data is flagged
                        // absent, or when oneTimeLimit is null.
                        if (input != null && !viewModel.isPriceNull) {
                            viewModel.priceData.value?.oneTimeLimit?.let {
                                // The flag is set before inputAmount changes, so the
                                // validateSendAmount rebinding triggered by the new amount writes
                                // it into the edit text.
                                viewModel.isPlus.value = true
                                // An empty amount takes the tapped price. Otherwise the price is
                                // added only while the current amount is below the limit: for
                                // example, "30,000" plus "10000" gives "40000.0". At or above the
                                // limit the amount stays as it is.
                                if (viewModel.inputAmount.value.isNullOrEmpty()) {
                                    viewModel.inputAmount.value = item.price
                                } else if (viewModel.inputAmount.value?.replace(",", "")?.toDouble()!! < it.toDouble()) {
                                    // Add the selected price to the current amount while below the one-time limit
                                    viewModel.inputAmount.value =
                                        (input.toDouble() + item.price.toDouble()).toString()
                                }
                            }
                        }
                    }
                })
            priceAdapter.priceList = data.priceList
            view.isNestedScrollingEnabled = false
            // The span count equals the number of prices, so all the buttons sit in one row.
            view.layoutManager =
                GridLayoutManager(view.context, priceAdapter.priceList.size)
            view.adapter = priceAdapter
            view.itemAnimator = null
        }
    }
}

@BindingAdapter("viewModel", "remaining_time")
fun setBarcodeRemindTime(
    view: GmeTextView,
    viewModel: ConvenienceStoreDepositViewModel,
    serverTime: String?
) {
    // The countdown runs only after the deposit is checked. A null serverTime changes nothing, and
    // an empty one shows the expired text at once.
    if (viewModel.checkDeposited.value!! && serverTime != null) {
        if (serverTime.isNotEmpty()) {
            // The old timer is stopped and the text cleared before a new timer is built, so the
            // old timer stops writing to the view.
            countDownTimer?.let {
                it.cancel()
                view.text = null
            }
            // serverTime is the remaining time in milliseconds; shown as mm:ss
            countDownTimer = object : CountDownTimer(serverTime.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Worked example: 754000 ms gives 754 s, so hours is 0, minutes is 12, seconds
                    // is 34, and the text is "12:34". Hours are subtracted but not shown.
                    val timeSeconds: Int = (millisUntilFinished / 1000).toInt()
                    val hours = timeSeconds / 3600
                    val minutes = (timeSeconds - hours * 60 * 60) / 60
                    val seconds = timeSeconds - hours * 60 * 60 - minutes * 60
                    val time = "${String.format(Locale.US, "%02d", minutes)}:${
                        String.format(
                            Locale.US,
                            "%02d",
                            seconds
                        )
                    }"
                    view.text = time
                }

                // On expiry the text changes and an alert opens; pressing its action calls
                // useCase.finish().
                override fun onFinish() {
                    view.text = view.context.getString(R.string.barcode_number_has_expired_text)
                    viewModel.useCase.showPopUpDialog(
                        CustomAlertDialog.Param(view.context.getString(R.string.barcode_number_has_expired_text),
                            CustomAlertDialog.AlertType.ALERT,
                            object : CustomAlertDialog.CustomDialogActionListener {
                                override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                                    viewModel.useCase.finish()
                                }
                            }
                        ))
                }
            }
            countDownTimer?.start()
            // A local copy lets the detach listener cancel the timer from this call, even if a
            // later binding has replaced the shared field.
            val timer = countDownTimer
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    timer?.cancel()
                    // The identity check clears the shared field only when no newer timer has been
                    // stored since.
                    if (countDownTimer === timer) countDownTimer = null
                    // The listener removes itself, so it runs once per binding.
                    v.removeOnAttachStateChangeListener(this)
                }
            })
        } else {
            view.text = view.context.getString(R.string.barcode_number_has_expired_text)
        }
    }
}

@BindingAdapter("check_deposit")
fun changeBackgroundColor(view: LinearLayout, checkDeposit: Boolean) {
    if (checkDeposit)
        view.setBackgroundResource(R.color.title_line)
    else
        view.setBackgroundResource(R.color.white)
}

@BindingAdapter("barcode_number")
fun createBarcode(view: ImageView, number: String) {
    try {
        // The width is the display width and the height is a third of it, for example 1080x360.
        // The context must be an Activity; a failed cast is caught below.
        val widthPix = Utils.getDisplayWidth(view.context as Activity)
        val heightPix: Int = Utils.getDisplayWidth(view.context as Activity) / 3
        val bitMatrix = MultiFormatWriter().encode(
            number,
            BarcodeFormat.CODE_128,
            widthPix,
            heightPix
        )
        val bmpDigit = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
        // Each matrix cell is copied pixel by pixel: a set bit becomes black and an unset bit
        // becomes white.
        for (x in 0 until widthPix) {
            for (y in 0 until heightPix) {
                bmpDigit.setPixel(
                    x,
                    y,
                    if (bitMatrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE
                )
            }
        }
        view.setImageBitmap(bmpDigit)
        view.invalidate()
    } catch (e: Exception) {
        // Any failure, in encoding or in the cast, is only logged, and the image keeps its
        // previous content.
        e.printStackTrace()
    }
}

@BindingAdapter("viewModel", "send_amount")
fun validateSendAmount(view: GMEFormInputField, viewModel: ConvenienceStoreDepositViewModel, inputAmount: String?){
    // Both limits are parsed from the priceData strings and stay null when the data or the field
    // is missing.
    var oneDatLitmit: Double? = null
    var oneTimeLimit: Double? = null

    // Without price data nothing is validated, and neither enableBtn nor the error changes.
    if (!viewModel.isPriceNull) {
        if (viewModel.isPlus.value!!) {
            // The tapped amount is shown formatted, and the flag is reset so that later typed
            // edits are not overwritten.
            view.editTextView.setText(viewModel.inputAmount.value.formatCurrency())
            viewModel.isPlus.value = false
        }
        viewModel.priceData.value?.let { data ->
            oneDatLitmit = data.oneDayLimit?.toDouble()
        }
        viewModel.priceData.value?.let { data ->
            oneTimeLimit = data.oneTimeLimit?.toDouble()
        }
        if (!inputAmount.isNullOrEmpty() && inputAmount.isNotEmpty()) {
            // A positive daily limit is required before the per-transaction checks run; otherwise
            // the else branch reports an error.
            if (oneDatLitmit != null && oneDatLitmit!! > 0.0) {
                val standAmount = Utils.formatCurrencyForComparision(inputAmount)
                // Amounts under 10,000 are rejected whatever the limits are.
                if (standAmount < 10_000.0) {
                    view.updateErrorSafely(view.context.getString(R.string.smart_deposit_less_than_per_txn_text))
                    viewModel.enableBtn.value = false
                }
                else {
                    oneTimeLimit?.let { onetimeLimit ->
                        if (standAmount <= onetimeLimit) {
                            // The amount must be a multiple of 10,000: 30000 within the limit
                            // passes, while 35000 shows smartwithdraw_limit_text.
                            if (standAmount % 10_000.0 == 0.0) {
                                // Stored back as a Double string, for example "30000.0"; only when it
                                // changes, as each write rebinds this adapter.
                                if (viewModel.inputAmount.value != standAmount.toString())
                                    viewModel.inputAmount.value = standAmount.toString()
                                view.updateErrorSafely(null)
                                viewModel.enableBtn.value = true
                            } else {
                                view.updateErrorSafely(view.context.getString(R.string.smartwithdraw_limit_text))
                                viewModel.enableBtn.value = false
                            }
                        } else {
                            // The message includes the one-time limit formatted as currency.
                            view.updateErrorSafely(view.context.getString(R.string.smart_deposit_exceed_per_txn_text,onetimeLimit.toString().formatCurrency()))
                            viewModel.enableBtn.value = false
                        }
                    } ?: run {
                        view.updateErrorSafely(view.context.getString(R.string.request_available_deposit_amount_per_txn_text))
                        viewModel.enableBtn.value = false

                    }
                }
            }
            else {
                // A daily limit of zero or less shows the one-day message with that limit; a null
                // daily limit shows the generic amount error.
                oneDatLitmit?.let {
                    view.updateErrorSafely(
                        view.context.getString(
                            R.string.smart_deposit_exceed_one_day_text,
                            it.toString().formatCurrency()
                        ))
                    viewModel.enableBtn.value = false
                } ?: run {
                    viewModel.enableBtn.value = false
                    view.updateErrorSafely(
                        view.context.getString(
                            R.string.receiving_amount_error
                        )
                    )
                }
            }
        }
        else {
            // Empty input disables the button and shows the generic amount error.
            view.updateErrorSafely(view.context.getString(R.string.receiving_amount_error))
            viewModel.enableBtn.value = false
        }
    }
}

@BindingAdapter("viewModel", "smart_deposit_convenience_store_list")
fun setPossibleConvenienceStoreList(view: RecyclerView, viewModel: ConvenienceStoreDepositViewModel, data: PossibleConvenienceStoreStore){
    val adapter = view.adapter
    if (adapter != null) {
        when (adapter) {
            is PossibleConvenienceStoreListAdapter -> {
                // The list is replaced and redrawn as a whole, with no per-item diffing.
                adapter.convenienceStoreList = data.list
                adapter.notifyDataSetChanged()
            }
        }
    } else {
        // Unlike the price buttons, the adapter is created even for an empty list; the list
        // scrolls horizontally.
        val posibleConvenienceStoreListAdapter = PossibleConvenienceStoreListAdapter(viewModel)
        posibleConvenienceStoreListAdapter.convenienceStoreList = data.list
        view.isNestedScrollingEnabled = true
        view.layoutManager = LinearLayoutManager(view.context)
        val layoutManager = view.layoutManager as LinearLayoutManager
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.adapter = posibleConvenienceStoreListAdapter
    }
}

@BindingAdapter("convenience_logo_id")
fun setConvenienceLogo(logo: ImageView, id: Int){
    // id is used directly as a drawable resource id.
    logo.setImageResource(id)
}
