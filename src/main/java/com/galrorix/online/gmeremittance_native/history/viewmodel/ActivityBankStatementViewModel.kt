/*
 * Drives the bank statement screen by holding LiveData flags, the selected account and a paged
 * transaction list for the view. getTransactionPagedList builds a paged list from
 * ItemDataSourceFactory and keeps the factory's data-source LiveData, which getTransactionList
 * later invalidates to reload. getTransactionList only shows a confirmation dialog, and its branch
 * depends on availablePackageCount. Dialogs, strings, finishing and the reward screen all go
 * through the injected useCase.
 */
package com.galrorix.online.gmeremittance_native.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.CommonViewModel
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData
import com.galrorix.online.gmeremittance_native.history.repository.model.AccountListResponse
import com.galrorix.online.gmeremittance_native.history.repository.model.BankStatementRepository
import com.galrorix.online.gmeremittance_native.history.repository.model.ItemDataSourceFactory
import com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponse
import com.galrorix.online.gmeremittance_native.history.repository.model.TransactionListResponseData
import com.galrorix.online.gmeremittance_native.history.view.BankStatementUseCase

class ActivityBankStatementViewModel(val useCase: BankStatementUseCase) : CommonViewModel() {

    /**
     * Created on first access, so onCleared creates a repository just to dispose it if nothing
     * used it earlier.
     */
    val repo by lazy { BankStatementRepository(this) }

    var isEmpty: MutableLiveData<Boolean> = MutableLiveData(true)
    var isShowingListProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    var accountList: MutableLiveData<AccountListData?> = MutableLiveData(AccountListData())

    var transactionData: MutableLiveData<TransactionListResponse?> = MutableLiveData(TransactionListResponse())
    var bankStatementLiveDataSource : LiveData<PageKeyedDataSource<Int, TransactionListResponseData>>? = null

    /**
     * Held as a string; both empty and "0" count as having no packages in getTransactionList.
     */
    var availablePackageCount: String = "0"

    var selectAccountData: AccountListResponse = AccountListResponse()

    override fun finish() {
        useCase.finish()
    }

    override fun onCleared() {
        repo.compositeDisposable.dispose()
    }

    /**
     * Each call makes a new factory and replaces bankStatementLiveDataSource, so only the most
     * recently built list can be reloaded by getTransactionList.
     */
    fun getTransactionPagedList(): LiveData<PagedList<TransactionListResponseData>> {

        // Pages hold 25 items with no placeholders, and the next page loads once the list is
        // within 1 item of the end.
        val pagedListConfig = (PagedList.Config.Builder())
            .setEnablePlaceholders(false)
            .setPrefetchDistance(1)
            .setInitialLoadSizeHint(25)
            .setPageSize(25).build()

        val bankStatementFactory = ItemDataSourceFactory(this)
        bankStatementLiveDataSource = bankStatementFactory.itemLiveDataSource

        return LivePagedListBuilder(bankStatementFactory, pagedListConfig)
            .build()
    }


    fun getTransactionList(scope: String) {
        // The scope is stored before any dialog is shown, so the data source created after
        // invalidation reads the new scope.
        repo.scope = scope
        // With a count of "3", the coupon dialog shows the transaction_coupon_text string filled
        // with 3; with "" or "0", the dialog offering the reward screen is shown.
        if(availablePackageCount.isNotEmpty() && availablePackageCount != "0"){
            useCase.showTwoBtnDlg(useCase.getStringFromStringId("cancel")!!, useCase.getStringFromStringId("ok_text")!!,
                CustomAlertDialog.Param(useCase.getString(
                        R.string.transaction_coupon_text, availablePackageCount)!!,
                        CustomAlertDialog.AlertType.ALERT, object : CustomAlertDialog.CustomDialogActionListener {
                        override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                            // Invalidating makes the paged list request a new data source from the
                            // factory, which reloads the statement; this does nothing if
                            // getTransactionPagedList has not been called.
                            bankStatementLiveDataSource?.value?.invalidate()
                        }
                    })
            )
        }else{
            useCase.showTwoBtnDlg(useCase.getStringFromStringId("cancel")!!, useCase.getStringFromStringId("ok_text")!!,
                CustomAlertDialog.Param(useCase.getStringFromStringId("without_transaction_coupon_detail_text")!!,
                    CustomAlertDialog.AlertType.ALERT, object : CustomAlertDialog.CustomDialogActionListener {
                        override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                            useCase.startReward()
                        }
                    })
            )
        }
    }

    /**
     * Keys for the account range filters of one week, one month or three months.
     */
    companion object {
        const val ACCOUNT_RANGE_TYPE_ONE_MONTH = "one_month"
        const val ACCOUNT_RANGE_TYPE_THREE_MONTH = "three_month"
        const val ACCOUNT_RANGE_TYPE_ONE_WEEK = "one_week"
    }
}
