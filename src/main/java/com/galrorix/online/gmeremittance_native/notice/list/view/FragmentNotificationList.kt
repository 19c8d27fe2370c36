/*
 * Keeps a list of stored notifications from a local database, filters it by a typed search word,
 * opens a notice in a detail screen, and deletes one after a confirmation dialog.
 * initializeViewModel builds the view model around a NoticeUseCase and loads every row.
 * initializeEventObserver then handles one-shot view-model events and typing in the search box.
 * Database reads run in coroutines on Dispatchers.IO and publish with postValue, which may be
 * called off the main thread. The view model on the binding is the shared state: its searching,
 * beforeSearchWord and deleteData fields carry values between the text watcher, the event handler
 * and the delete callback.
 */
package com.galrorix.online.gmeremittance_native.notice.list.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.NOTICE_DETAIL
import com.galrorix.online.gmeremittance_native.base.SHOW_DELETE_CONFIRM
import com.galrorix.online.gmeremittance_native.base.listener.GmePushMessageRefreshListener
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.databinding.FragmentNotificationListBinding
import com.galrorix.online.gmeremittance_native.dialog.model.DialogData
import com.galrorix.online.gmeremittance_native.dialog.view.DialogFragmentCommonGme
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail
import com.galrorix.online.gmeremittance_native.notice.list.model.NotificationData
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase
import com.galrorix.online.gmeremittance_native.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FragmentNotificationList() :
    BaseBindingFragment<FragmentNotificationListBinding>(), GmePushMessageRefreshListener {

    override fun getLayoutResId(): Int = R.layout.fragment_notification_list

    /**
     * Holds the latest search coroutine so that the next text change can cancel it before starting
     * another.
     */
    private var searchJob: Job? = null
    /**
     * Serialises search calls; a cancelled job still suspended waiting for the lock is cancelled
     * there and never runs its search.
     */
    private val searchMutex = Mutex()

    /**
     * Reads all rows on IO and posts them with an empty flag; if any link in the view model, use
     * case or DAO chain is null, nothing is posted.
     */
    fun reFresh() {
        CoroutineScope(Dispatchers.IO).launch {
            binding.viewModel?.useCase?.notificationDB?.gmeNotificationDao?.getAll()?.let {
                binding.viewModel?.notifications?.postValue(NotificationData(it))
                binding.viewModel?.isEmpty?.postValue(it.isEmpty())
            }
        }

        // Runs as soon as launch returns, so the search type is reset before the database read has
        // finished.
        binding.viewModel?.searchType = getString(R.string.title)
    }

    fun setSearchWordDefault() {
        // If the box held text, clearing it fires the text watcher below, which sets searching to
        // false and runs a search for the empty word.
        binding.search.setText("")
    }

    fun setSearchTypeDefault() {
        // Only the label inside the search-type view is reset; the view model's searchType is
        // reset in reFresh.
        binding.notificationSearchType.findViewById<TextView>(R.id.text).text =
            getString(R.string.title)
    }

    /**
     * Without a context nothing is created, the view model stays null and every later
     * binding.viewModel call does nothing.
     */
    override fun initializeViewModel() {
        context?.also {
            // initializeEventObserver reads this owner, so this must run first or no observer or
            // text watcher is registered.
            binding.lifecycleOwner = this
            val nuc = NoticeUseCase(it)
            binding.viewModel = NotificationListViewModel(nuc)

            reFresh()
        }
    }

    override fun initializeEventObserver() {
        // Skips all registration when no lifecycle owner has been set.
        binding.lifecycleOwner?.also { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // The block runs only when getContentIfNotHandled returned content, so each
                    // event is acted on once; the branch is picked with peekContent.
                    when (event.peekContent()) {
                        // list item clicked: open the notice detail
                        NOTICE_DETAIL -> {
                            binding.viewModel?.activityIdHandled()


                            // With no selected notification, no screen is opened.
                            binding.viewModel?.selectNotification?.value?.let {

                                startActivity(Intent(activity, ActivityNoticeDetail::class.java).apply {
                                    // The selected item's fields are copied into a
                                    // GmeNoticeEntity; the detail screen must read it under this
                                    // same key.
                                    putExtra("put_extra_notice_detail", GmeNoticeEntity(
                                        it.noticeId,
                                        it.title,
                                        it.message,
                                        it.sendDate,
                                        it.imageUrl,
                                        it.isRead
                                    ))
                                })
                            }
                        }

                        // list item delete requested: ask for confirmation
                        SHOW_DELETE_CONFIRM -> {
                            binding.viewModel?.activityIdHandled()

                            // The dialog is shown only while the fragment has a context, and that
                            // context is cast to FragmentActivity.
                            context?.also { ctx ->
                                val dialogDatum = DialogData(
                                    getString(R.string.check),
                                    getString(R.string.notification_delete_msg),
                                    getString(R.string.no),
                                    getString(R.string.yes)
                                )

                                val bundle = Bundle()
                                // The dialog receives its title, message and button texts through
                                // its arguments bundle.
                                bundle.putSerializable(Constants.DIALOG_DATA, dialogDatum)

                                val dialog = DialogFragmentCommonGme(object : DialogFragmentCommonGme.PositiveClickListener {
                                    override fun onClick() {

                                        // deleteData is asserted non-null here, so confirming with
                                        // no pending delete throws.
                                        binding.viewModel?.repo?.deleteNotification(
                                            binding.viewModel?.deleteData?.noticeId!!,
                                            object : RefreshFinishedListener {
                                                override fun finished() {
                                                    // Once the repository reports the delete finished,
                                                    // the list is rebuilt on IO.
                                                    CoroutineScope(Dispatchers.IO).launch {

                                                        var result: List<GmeNotificationEntity> = listOf()

                                                        // While a search is active, each currently shown id
                                                        // is looked up again; ids whose lookup returns null
                                                        // are left out, so the filter is kept without
                                                        // searching again. If three are shown and one id
                                                        // yields null, two are posted.
                                                        if (binding.viewModel?.searching!!) {
                                                            val list = mutableListOf<GmeNotificationEntity>()

                                                            binding.viewModel?.notifications?.value?.list?.forEach {
                                                                binding.viewModel?.useCase?.notificationDB?.gmeNotificationDao?.getDataById(it.noticeId)?.let {
                                                                    list.add(it)
                                                                }
                                                            }

                                                            result = list

                                                            binding.viewModel?.emptyText?.let {
                                                                it.postValue(binding.viewModel?.useCase?.getStringFromStringId("search_empty_notice"))
                                                            }
                                                        } else {
                                                            // Without a search the whole table is reloaded; the
                                                            // non-null assertion throws if the chain is null.
                                                            result = binding.viewModel?.useCase?.notificationDB?.gmeNotificationDao?.getAll()!!

                                                            binding.viewModel?.emptyText?.let {
                                                                it.postValue(binding.viewModel?.useCase?.getStringFromStringId("empty_notice"))
                                                            }
                                                        }

                                                        // Posting both values together keeps the list and
                                                        // the empty state in step.
                                                        binding.viewModel?.notifications?.postValue(NotificationData(result))
                                                        binding.viewModel?.isEmpty?.postValue(result.isEmpty())
                                                    }
                                                }
                                            }
                                        )
                                    }
                                })

                                dialog.setArguments(bundle)

                                // Full-screen with cancel disabled, so the dialog closes only
                                // through its buttons.
                                dialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                                dialog.isCancelable = false

                                (ctx as FragmentActivity).supportFragmentManager.beginTransaction().let {
                                    it.add(dialog, "dialog")
                                    // Lets the dialog be added even after the activity saved its
                                    // state, at the cost of the add possibly not surviving a
                                    // restore.
                                    it.commitAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
            })

            binding.search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Keeps the text before the edit so afterTextChanged can ignore edits that
                    // leave the text the same.
                    binding.viewModel?.beforeSearchWord = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    val currentWord = s.toString()

                    if (binding.viewModel?.beforeSearchWord != currentWord) {
                        // An empty word ends searching, so a later delete reloads the full table
                        // instead of the filtered ids.
                        binding.viewModel?.searching = currentWord.isNotEmpty()
                        // Set directly on the main thread, even when the word is empty.
                        binding.viewModel?.emptyText?.value = getString(R.string.search_empty_notice)

                        // Cancelling first means a stale search still waiting for the lock never
                        // runs.
                        searchJob?.cancel()
                        searchJob = CoroutineScope(Dispatchers.IO).launch {
                            // The search runs on IO, like the other database reads, one at a time.
                            searchMutex.withLock {
                                // Uses currentWord captured when the text changed, not the box's
                                // contents when the job runs.
                                binding.viewModel?.search(currentWord)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * After the repository finishes fetching, reFresh posts all rows, which replaces any filtered
     * list even though the search box keeps its text.
     */
    override fun onPushMessageRefresh() {
        binding.viewModel?.repo?.getNotification(object : RefreshFinishedListener {
            override fun finished() {
                reFresh()
            }
        })
    }
}
