/*
 * Shows the user's recipients for sending money, and leaves the choices to a
 * RecipientListingV3Presenter built over a RecipientListingV3Gateway. The presenter calls back
 * through the contract overrides to fill the list, toggle the empty view, open prompts and offer
 * payment accounts. onViewCreated builds the presenter, search watcher and adapter, then loads the
 * unfiltered list. onStart wires the search box, calendar and add button, and onStop unwires them.
 * Add and edit both start RecipientAddEditV3Activity for a result, and a successful result passes
 * the updated id back to the presenter.
 */
package com.galrorix.online.gmeremittance_native.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountListingRvAdapter
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AutoDebitAccountListingDialog
import com.galrorix.online.gmeremittance_native.base.BaseFragment
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog
import com.galrorix.online.gmeremittance_native.recipientV2.view.recipientadd.RecipientAddV2Activity
import com.galrorix.online.gmeremittance_native.recipientV3.adapter.RecipientListingV3RvAdapter
import com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientlistingV3.RecipientListingV3Gateway
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3.RecipientListingV3Presenter
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3.RecipientListingV3PresenterInterface
import com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3.RecipientAddEditV3Activity
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2Activity
import com.google.android.material.appbar.AppBarLayout
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder

/**
 * Acts as the presenter's view and as the adapter's selection listener, so presenter results and
 * recipient taps both arrive on this instance.
 */
class FragmentSendMoney : BaseFragment(), RecipientListingV3PresenterInterface.RecipientListingV3ContractInterface, RecipientListingV3RvAdapter.RecipientSelectionListener {
    /**
     * Assigned in init from onViewCreated; any presenter call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: RecipientListingV3PresenterInterface
    /**
     * Created on first use in showPaymentSourceSelection and then kept, so later calls reuse the
     * same dialog and only replace its data and listener.
     */
    private var autoDebitAccountListingDialog: AutoDebitAccountListingDialog? = null
    private lateinit var recipientListingRvAdapter: RecipientListingV3RvAdapter
    /**
     * Created in init, which runs in onViewCreated before onStart attaches it, so it is ready when
     * onStart uses it.
     */
    private lateinit var searchEditTextTextWatcher: SearchEditTextTextWatcher

    // The views of fragment_send_money.
    private val searchEditText: EditText get() = requireView().findViewById(R.id.searchEditText)!!
    /**
     * Each getter runs findViewById on every access; requireView() throws if the fragment has no
     * view, and the !! throws if the id is missing from the inflated layout.
     */
    private val iv_calendar: View get() = requireView().findViewById(R.id.iv_calendar)!!
    private val addReceipient: View get() = requireView().findViewById(R.id.addReceipient)!!
    private val tv_from_date: TextView get() = requireView().findViewById(R.id.tv_from_date)!!
    private val tv_to_date: TextView get() = requireView().findViewById(R.id.tv_to_date)!!
    private val dateContainer: View get() = requireView().findViewById(R.id.dateContainer)!!
    private val recipientListRv: RecyclerView get() = requireView().findViewById(R.id.recipientListRv)!!
    private val noDataFoundTextView: View get() = requireView().findViewById(R.id.noDataFoundTextView)!!
    private val recipientHintTextViewContainer: View get() = requireView().findViewById(R.id.recipientHintTextViewContainer)!!
    private val recipientListContainer: View get() = requireView().findViewById(R.id.recipientListContainer)!!
    private val collapsingToolbar: View get() = requireView().findViewById(R.id.collapsingToolbar)!!

    companion object {
        private var TAG = RecipientAddEditV3Activity::class.java.simpleName
        /**
         * Extra read from the result Intent in onActivityResult to get the id of the recipient
         * that was added or edited.
         */
        private const val RECIPIENT_UPDATED_ID_BUNDLE_KEY = "RECIPIENT_UPDATED_ID_BUNDLE_KEY"
        /**
         * Shared by the add button and proceedToEditRecipient, so both results take the same
         * branch in onActivityResult.
         */
        private const val RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE = 19134
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_send_money, container, false)
    }

    /**
     * Listeners are set here and cleared in onStop; without the removal each restart would add the
     * same watcher again and fire presenter searches twice per keystroke.
     */
    override fun onStart() {
        super.onStart()
        searchEditText.addTextChangedListener(searchEditTextTextWatcher)
        iv_calendar.setOnClickListener {
            promptCalendarPicker()
        }

        addReceipient.setOnClickListener {
            val intent = Intent(activity, RecipientAddEditV3Activity::class.java)
            startActivityForResult(intent, RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE)
        }

    }

    override fun onStop() {
        super.onStop()
        searchEditText.removeTextChangedListener(searchEditTextTextWatcher)
        addReceipient.setOnClickListener(null)
        iv_calendar.setOnClickListener(null)
    }

    /**
     * init must run first because performDefaultAction calls the presenter it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        performDefaultAction(savedInstanceState)
    }

    private fun init() {
        presenter = RecipientListingV3Presenter(this, RecipientListingV3Gateway())
        searchEditTextTextWatcher = SearchEditTextTextWatcher()
        setupRecyclerView()

    }

    /**
     * The callbacks add one to monthOfYear, so the month arguments given to this builder count
     * from zero.
     */
    fun promptCalendarPicker() {
        SpinnerDateRangePickerDialogBuilder()
            .context(activity)
            .spinnerTheme(R.style.NumberPickerStyle)
            .showTitle(true)
            .showDaySpinner(true)
            .defaultDate(1990, 0, 1)
            .setCurrentDateAsMaxDate()
            .minDate(2017, 9, 10)
            .dialogTheme(R.style.DatePickerTheme)
            .setTitle(getString(R.string.filter_by_date_text))
            .setFromTitle("${getString(R.string.from_text)} :")
            .setToTitle("${getString(R.string.to_text)} :")
            .setPositiveButtonText(getString(R.string.ok_text))
            .setNegativeButtonText(getString(R.string.cancel_text))
            .callback(object : DateRangePickerDialog.OnRangeDateSetListener {
                // Kept in the listener object so the values set by the from/to callbacks are still
                // there when onDateRangeReceivedSucess reloads; a new pair starts empty each time
                // the picker opens.
                private var startDate = "";
                private var endDate = "";
                override fun onFromDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // Zero-pads to two digits, e.g. monthOfYear 8 gives i = 9 and "09",
                    // monthOfYear 10 gives "11", and dayOfMonth 7 gives "07".
                    val i =monthOfYear + 1
                    val monthOfYearStr = if (i < 10) "0$i" else i.toString()
                    val dayOfMonthStr =if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                    startDate = "$year-$monthOfYearStr-$dayOfMonthStr"
                    tv_from_date.text= startDate
                }

                // Same formatting as the from date, shown in tv_to_date.
                override fun onToDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    val i = monthOfYear + 1
                    val monthOfYearStr = if (i < 10) "0$i" else i.toString()
                    val dayOfMonthStr =if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                    endDate = "$year-$monthOfYearStr-$dayOfMonthStr"
                    tv_to_date.text= endDate
                }

                override fun onInvalidRangeSelected() {
                     // The qualified this is needed inside the anonymous listener object to reach
                     // the fragment's toast helper.
                     this@FragmentSendMoney.showToastMessage(getString(R.string.invalid_date_range_selected))
                }

                override fun onDateRangeReceivedSucess() {
                    // The range row stays hidden until the first valid range, then the list
                    // reloads with the chosen dates where the default load passes empty strings.
                    if(dateContainer.visibility!=View.VISIBLE){
                        dateContainer.visibility = View.VISIBLE
                    }
                    presenter.getAllRecipientList(startDate, endDate, null)
                }
            })
            .build()
            .show()
    }

    private fun setupRecyclerView() {
        // Passing this as the listener routes recipient taps to onRecipientSelected.
        recipientListingRvAdapter = RecipientListingV3RvAdapter(this)
        recipientListRv.adapter = recipientListingRvAdapter
        // A new RecyclerView comes with each view creation, so this decoration is added once per
        // view rather than stacking.
        recipientListRv.addItemDecoration(
            LineDividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )

    }

    /**
     * Loads the list with empty strings for both dates and null as the third argument.
     */
    private fun performDefaultAction(bundle:Bundle?){
        presenter.getAllRecipientList("", "", null)
    }

    override fun showPaymentSourceSelection(autoDebitAccountList: List<AutoDebitAccount>?) {
        // The elvis binds tighter than >=, so a null list gives 0 and no dialog; a list of one or
        // more accounts opens it.
        if (autoDebitAccountList?.size ?: 0 >= 1) {
            if (autoDebitAccountListingDialog == null) {
                autoDebitAccountListingDialog = AutoDebitAccountListingDialog()
            }
            autoDebitAccountListingDialog?.setAccountData(autoDebitAccountList)
            autoDebitAccountListingDialog?.setListener(object :
                AccountListingRvAdapter.AccountSelectionListener {
                override fun onAddAccount() {

                }

                override fun onAllAccountDeleted() {

                }

                override fun onAccountLongPressed(recipientInfoModel: AutoDebitAccount) {

                }


                // The presenter turns the chosen account into the extra for SendMoneyV2Activity,
                // and the dialog is dismissed only if it is still attached.
                override fun onAccountSelected(selectedAccount: AutoDebitAccount) {
                    val sendMoneyRequiredData =
                        presenter.getSendMoneyRequiredData(selectedAccount)

                    val intent = Intent(context, SendMoneyV2Activity::class.java)
                    intent.putExtra(
                        RecipientAddV2Activity.RECIPIENT_INFO_BUNDLE_KEY,
                        sendMoneyRequiredData
                    )
                    startActivity(intent)
                    if (autoDebitAccountListingDialog?.isAdded == true)
                        autoDebitAccountListingDialog?.dismiss()
                }
            })
            autoDebitAccountListingDialog?.disableSearch(true)

            // The isAdded check keeps the reused dialog from being shown twice; the cast throws if
            // the context is null or is not a FragmentActivity.
            if (autoDebitAccountListingDialog?.isAdded != true) {
                autoDebitAccountListingDialog?.show(
                    (context as FragmentActivity).supportFragmentManager, "COUNTRY CHOOSER"
                )
            }
        }
    }

    /**
     * true hides the list with INVISIBLE, so it keeps its space, and shows the no-data text; false
     * does the reverse.
     */
    override fun showNoRecipientFoundView(action: Boolean) {
        if(action==true){
            recipientListRv.visibility = View.INVISIBLE
            noDataFoundTextView.visibility = View.VISIBLE
        }else{
            recipientListRv.visibility = View.VISIBLE
            noDataFoundTextView.visibility = View.INVISIBLE
        }
    }


    /**
     * Builds a new prompt each call, with the presenter's message as the body and the presenter's
     * listener to receive the user's answer, under the tag "RECIPIENTEDITPROMPT".
     */
    override fun promptToEditRecipient(
        genericDialogPromptListener: GenericPromptDialog.GenericDialogPromptListener?,
        message: String?
    ) {

        val genericDialog = GenericPromptDialog()
        genericDialog.setTitleMessage(getString(R.string.important_text))
        genericDialog.setBodyMessage(message)
        genericDialog.setIconsRes(-1)
        genericDialog.setCancellable(true)
        genericDialog.setListener(genericDialogPromptListener)
        if (genericDialog.isAdded != true) {
            genericDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                "RECIPIENTEDITPROMPT"
            )
        }
    }

    /**
     * The possibly null model is handed straight to the presenter, which keeps all selection
     * logic.
     */
    override fun onRecipientSelected(recipientInfoModel: ReceiverInfoV3Model?) {
        presenter.saveSelectedRecipientInfomation(recipientInfoModel)
    }


    /**
     * A null model opens nothing; the edit result comes back through onActivityResult under the
     * shared request code.
     */
    override fun proceedToEditRecipient(receiverInfoV3Model: ReceiverInfoV3Model?) {
        // open the recipient edit activity
        receiverInfoV3Model?.let {
            val intent = Intent(activity, RecipientAddEditV3Activity::class.java)
            intent.putExtra(RecipientAddEditV3Activity.RECIPIENT_INFO_BUNDLE_KEY, it)
            startActivityForResult(intent, RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE)

        }
    }

    override fun proceedToDeleteRecipient(receiverInfoV3Model: ReceiverInfoV3Model?) {
        // The !! throws NullPointerException if the model is null.
        presenter.deleteRecipient(receiverInfoV3Model!!.receiverId)
    }

    /**
     * With changeLayoutBehavior false only the data is replaced and the scroll setup stays as it
     * was.
     */
    override fun showAllRecipientToUser(
        recipientInfoModelList: List<ReceiverInfoV3Model>?,
        changeLayoutBehavior: Boolean
    ) {
        if (changeLayoutBehavior == true) {
            // Non-empty list: ScrollingViewBehavior on the list container plus SCROLL and
            // ENTER_ALWAYS flags let the toolbar collapse as the list scrolls and come back on any
            // downward scroll; an empty or null list (size ?: 0 gives 0) clears the behavior and
            // flags so the toolbar stays fixed.
            if (recipientInfoModelList?.size ?: 0 > 0) {
                recipientHintTextViewContainer.visibility = View.VISIBLE
                val layoutParams = recipientListContainer.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.behavior = AppBarLayout.ScrollingViewBehavior(
                    recipientListContainer.getContext(),
                    null
                )

                val collapsingTooBarLayoutParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                collapsingTooBarLayoutParams.scrollFlags =
                    (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
                // requestLayout is needed because changing fields of the existing LayoutParams in
                // place does not trigger a new layout.
                collapsingToolbar.requestLayout()


            } else {
                recipientHintTextViewContainer.visibility = View.GONE
                val layoutParams = recipientListContainer.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.behavior = null

                val collapsingTooBarLayoutParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                collapsingTooBarLayoutParams.scrollFlags = 0
                collapsingToolbar.requestLayout()
            }
        }
        // Runs in every case, so the adapter always gets the latest list, null included.
        recipientListingRvAdapter.setData(recipientInfoModelList)
    }

    override fun promptToSendMoney(
        listener: GenericPromptDialog.GenericDialogPromptListener?,
        message: String?
    ) {
        // Same prompt as promptToEditRecipient but under the tag "PROMPTSENDMONEY", and with the
        // listener the presenter passed for sending money.
        val genericDialog = GenericPromptDialog()
        genericDialog.setTitleMessage(getString(R.string.important_text))
        genericDialog.setBodyMessage(message)
        genericDialog.setIconsRes(-1)
        genericDialog.setCancellable(true)
        genericDialog.setListener(listener)
        if (genericDialog.isAdded != true)
            genericDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                "PROMPTSENDMONEY"
            )
    }

    override fun onRecipientDeletedSuccessfully(recipientToBeDeleted: String?) {

    }


    override fun onAllRecipientDeleted() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK reaches the presenter; a cancelled result is
        // ignored, and a missing extra is passed on as null.
        when (requestCode) {
            RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE -> {
                if (Activity.RESULT_OK == resultCode) {
                    presenter.onRecipentUpdatedSucesss(
                        data?.getStringExtra(
                            RECIPIENT_UPDATED_ID_BUNDLE_KEY
                        )
                    )
                }
            }

        }
    }

    /**
     * Inner so it can reach the fragment's presenter; each text passed to onTextUpdated goes to
     * searchForReciever in full.
     */
    inner class SearchEditTextTextWatcher : TextWatcherAdapter() {
        override fun onTextUpdated(text: String) {
            presenter.searchForReciever(text)
        }
    }

}
