/*
 * Creates a BankStatementDataSource over the view model's repo whenever paging asks, and publishes
 * each one through itemLiveDataSource so observers can reach the current source.
 */
package com.galrorix.online.gmeremittance_native.history.repository.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel

class ItemDataSourceFactory(val viewModel: ActivityBankStatementViewModel) : DataSource.Factory<Int, TransactionListResponseData>() {
    val itemLiveDataSource = MutableLiveData<PageKeyedDataSource<Int, TransactionListResponseData>>()

    override fun create(): DataSource<Int, TransactionListResponseData> {
        val itemDataSource = BankStatementDataSource(viewModel.repo)

        // postValue is used because create may run off the main thread, so observers see the
        // source later on the main thread.
        itemLiveDataSource.postValue(itemDataSource)
        return itemDataSource
    }
}
