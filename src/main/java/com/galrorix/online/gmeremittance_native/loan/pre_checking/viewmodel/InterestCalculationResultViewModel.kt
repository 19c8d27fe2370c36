/*
 * Turns a loan amount, a yearly rate in percent and a month count into an amortization table.
 * calculateEMI gives a fixed monthly payment. makeInterestList walks the months, carrying the
 * remaining balance from each row into the next, and publishes the rows and the summed interest as
 * LiveData for the result screen.
 */
package com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.extensions.formatCurrency
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.CalculationData
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestItem
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestListData
import com.galrorix.online.gmeremittance_native.util.lokalise.getLokaliseResources
import kotlin.math.ceil
import kotlin.math.pow

class InterestCalculationResultViewModel(val useCase: BaseUseCase) : ViewModelBase() {
    var calculationData: MutableLiveData<CalculationData> = MutableLiveData(CalculationData())
    var totalInterest: MutableLiveData<String> = MutableLiveData("")
    var calculationResult: MutableLiveData<InterestListData> = MutableLiveData(InterestListData())

    /**
     * Annuity formula with monthly rate r = rates/100/12, rounded up to a multiple of 1000. For
     * example, 1,200,000 at 12 for 12 months gives about 106,619, published as 107,000. Any null
     * part yields 0.0.
     */
    private fun calculateEMI(): Double {
        val amount = this.calculationData.value?.amount
        val rate = this.calculationData.value?.let { it.rates * 0.01 }
        val period = this.calculationData.value?.period
        return if (amount != null && rate != null && period != null) {
            ceil(((amount * rate / 12) * (1 + rate / 12).pow(period) / ((1 + rate / 12).pow(period) - 1)) / 1000) * 1000
        } else {
            0.0
        }
    }

    private fun addCurrency(value: Double): String {
        return ceil(value).toString().formatCurrency()
    }

    /**
     * Rounds up to the next multiple of n; for example, ceilTo(12000.4, 1.0) is 12001.0.
     */
    private fun ceilTo(value: Double, n: Double): Double {
        return ceil(value / n) * n
    }

    fun makeInterestList() {
        this.calculationData.value?.let {
            val amount = it.amount

            val list = arrayListOf<InterestItem>()
            var interestTotal = 0.0
            // A period of zero or less yields an empty list, and toInt drops any fraction.
            for (i in 0 until it.period.toInt()) {
                val item = InterestItem()
                item.paidPerMonth = calculateEMI()
                item.showPaidPerMonth = "${calculateEMI().toInt().toString().formatCurrency()} ${this.useCase.getStringFromStringId("krw_text")}"
                item.row = "${i + 1} ${getLokaliseResources(this.useCase.context, "month_text2")}"
                // The first month charges interest on the full amount. With the example above that
                // is 12,000 interest, 95,000 principal and 1,105,000 left. Later months use the
                // previous row's remainingAmount.
                if (i == 0) {
                    item.interest = ceilTo(((it.rates * 0.01) * amount) / 12, 1.0)
                    item.principal = item.paidPerMonth - item.interest
                    item.remainingAmount = amount - item.principal
                } else {
                    item.interest = ceilTo((it.rates * 0.01) * list[i - 1].remainingAmount / 12, 1.0)
                    item.principal = item.paidPerMonth - item.interest
                    item.remainingAmount = list[i - 1].remainingAmount - item.principal
                }
                // Negative interest is displayed as 0, but interestTotal still adds the raw value.
                item.showInterest = "${getLokaliseResources(this.useCase.context, "interest")} ${if (item.interest < 0) { "0" } else { addCurrency(item.interest) }} ${getLokaliseResources(this.useCase.context, "krw_text")}"
                interestTotal += item.interest

                // Balances of 50000 or less are displayed as 0, while the stored remainingAmount
                // keeps the exact figure.
                item.showRemainingAmount = "${if (item.remainingAmount > 50000) { addCurrency(item.remainingAmount) } else { "0" }} ${getLokaliseResources(this.useCase.context, "krw_text")}"

                item.showPrincipal = "${getLokaliseResources(this.useCase.context, "principal")} ${addCurrency(item.principal)} ${getLokaliseResources(this.useCase.context, "krw_text")}"

                list.add(item)
            }

            this.totalInterest.value = "${addCurrency(interestTotal)} ${getLokaliseResources(this.useCase.context, "krw_text")}"

            this.calculationResult.value = InterestListData(list)
        }
    }

}
