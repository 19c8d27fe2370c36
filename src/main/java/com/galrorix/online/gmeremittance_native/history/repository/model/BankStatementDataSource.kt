/*
 * Pages a transaction list from the repository into a Paging PageKeyedDataSource, advancing by the
 * trace string the server returns rather than by page number. Each load sends the stored trace to
 * repo.callGetTransactionListApi. When the response's hasNextPage is "Y", the load saves the
 * returned trace and hands back a next key; otherwise it passes null to end paging.
 */
package com.galrorix.online.gmeremittance_native.history.repository.model

import androidx.paging.PageKeyedDataSource

class BankStatementDataSource(
    val repo: BankStatementRepository
): PageKeyedDataSource<Int, TransactionListResponseData>(){

    /**
     * Only reported to Paging as the next key and never read back, since requests depend on the
     * trace; loadAfter returns 0, then 1, and so on.
     */
    private var key = 0
    /**
     * Starts empty, so the first request sends an empty trace until a page reports more.
     */
    private var uploadBeforeInquiryTrace: String = ""
    interface BankStatementResultListener {
        fun onResult(data: TransactionListResponse)
    }

    companion object {
        const val PAGE_SIZE = 25
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, TransactionListResponseData>) {

        // The first initial load is skipped; only later ones call the API
        if (!repo.firstCall) {
            repo.callGetTransactionListApi(repo.scope, uploadBeforeInquiryTrace,
                    object : BankStatementResultListener{
                        override fun onResult(data: TransactionListResponse) {
                            // Matched case-insensitively, so "y" also continues; any other value,
                            // including null-free "N", ends the list.
                            if (data.hasNextPage.equals("Y", true)) {
                                uploadBeforeInquiryTrace = data.beforeInquiryTrace
                                callback.onResult(data.list, null, key)
                            } else {
                                callback.onResult(data.list, null, null)
                            }
                        }
                    })
        }
        // Stored on the repository, so the skip happens once across all data sources sharing it.
        repo.firstCall = false
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TransactionListResponseData>) {
        repo.callGetTransactionListApi(repo.scope, uploadBeforeInquiryTrace,
                object : BankStatementResultListener{
                    override fun onResult(data: TransactionListResponse) {
                        if (data.hasNextPage.equals("Y", true)) {
                            uploadBeforeInquiryTrace = data.beforeInquiryTrace
                            callback.onResult(data.list, key++)
                        } else {
                            callback.onResult(data.list, null)
                        }
                    }
                })
    }

    /**
     * Left empty, so the list grows only by appending pages.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TransactionListResponseData>) {

    }
}
