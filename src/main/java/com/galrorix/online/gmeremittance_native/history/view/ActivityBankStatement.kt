/*
 * Hosts the bank statement screen. It gives the layout a view model built on a
 * BankStatementUseCase for this activity, then attaches a paged transaction adapter fed from the
 * view model's LiveData. The statement is requested again on every resume, and repository
 * subscriptions are cleared on destroy.
 */
package com.galrorix.online.gmeremittance_native.history.view

import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivity
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView
import com.galrorix.online.gmeremittance_native.databinding.ActivityBankStatementBinding
import com.galrorix.online.gmeremittance_native.history.viewmodel.ActivityBankStatementViewModel

class ActivityBankStatement : BaseBindingActivity<ActivityBankStatementBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_bank_statement

    override fun initializeViewModel() {
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = ActivityBankStatementViewModel(BankStatementUseCase(this))
        // This must run after the view model is assigned, because initAdapter casts
        // binding.viewModel to a non-null type.
        initAdapter()
    }

    private fun initAdapter() {
        val transactionListAdapter = TransactionListAdapter(binding.viewModel as ActivityBankStatementViewModel)
        binding.transactionList.layoutManager = LinearLayoutManager(this)
        // Each PagedList emitted while the activity is at least started goes to submitList. There
        // it is diffed with TransactionListAdapter.DIFF_CALLBACK.
        binding.viewModel?.getTransactionPagedList()?.observe(
            this,
            Observer { transactionListAdapter.submitList(it) }
        )
        binding.transactionList.adapter = transactionListAdapter
    }

    override fun onResume() {
        super.onResume()
        // The statement is fetched each time the activity returns to the foreground, not only on
        // the first start.
        binding.viewModel?.repo?.getBankStatement()
    }

    override fun setTitle() {
        // The !! throws if the layout has no toolbar_title or iv_back view.
        val title = findViewById<GmeTextView>(R.id.toolbar_title)!!
        title.setText(getString(R.string.account_transaction_history_text))
        val backButton = findViewById<ImageView>(R.id.iv_back)!!
        backButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the pending subscriptions but leaves the container usable.
        binding.viewModel?.repo?.compositeDisposable?.clear()
    }
}
