/*
 * Backs the notification list screen with LiveData the view observes: the shown list, an empty
 * flag, the empty-state text and one-shot events. Opening an item marks it read, fires the detail
 * event, then reloads the list on an IO coroutine. The searching flag decides whether that reload
 * keeps the current filtered items or fetches every row.
 */
package com.galrorix.online.gmeremittance_native.notice.list.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.NOTICE_DETAIL
import com.galrorix.online.gmeremittance_native.base.SHOW_DELETE_CONFIRM
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.notice.list.model.NotificationData
import com.galrorix.online.gmeremittance_native.notice.repository.NotificationRepository
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class NotificationListViewModel(val useCase: NoticeUseCase) : ViewModelBase() {

    var searching = false
    var selectNotification = MutableLiveData(GmeNotificationEntity())
    /**
     * Must be set before search is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchType: String

    var beforeSearchWord: String = ""
    var deleteData: GmeNotificationEntity? = null
    /**
     * The non-null assertion makes construction throw if the string lookup returns null.
     */
    var emptyText = MutableLiveData(
        useCase.getStringFromStringId("empty_notice")!!
    )
    var searchWord = MutableLiveData("")
    var locale = MutableLiveData(GmeApplication.getPreferredCountryCode())

    /**
     * Built on first access, receiving this view model.
     */
    val repo: NotificationRepository by lazy {
        NotificationRepository(this)
    }
    var notifications = MutableLiveData(NotificationData(ArrayList()))
    var isEmpty = MutableLiveData<Boolean>(false)


    fun showDetailScreen(data: GmeNotificationEntity) {
        useCase.updateReadState(data.noticeId, true, NoticeUseCase.Type.NOTIFICATION)
        selectNotification.value = data
        // Event id for opening the notification detail screen
        event.value = Event(NOTICE_DETAIL)

        // Reload the list so the read state of the opened notification is reflected
        CoroutineScope(Dispatchers.IO).launch {
            var list: MutableList<GmeNotificationEntity> = ArrayList()
            // While searching, each shown item is re-read by id, so the filtered set stays the
            // same but read states update; e.g. three matches stay three rows.
            if (searching)  {
                notifications.value?.list?.forEach {
                    list.add(useCase.notificationDB.gmeNotificationDao.getDataById(it.noticeId))
                }
                emptyText.postValue(
                    useCase.getStringFromStringId("search_empty_notice")
                )
            } else {
                list = useCase.notificationDB.gmeNotificationDao.all
                emptyText.postValue(
                    useCase.getStringFromStringId("empty_notice")
                )
            }
            // postValue is required because this runs on an IO thread, not the main thread.
            notifications.postValue(NotificationData(list))
            isEmpty.postValue(list.isEmpty())
        }
    }

    suspend fun search(searchWord: String) {
        // Only an exact match with the localized "title" string searches titles; any other value
        // searches contents.
        if (searchType == useCase.getStringFromStringId("title")) {
            coroutineScope {
                val dataJob = async { useCase.notificationDB.gmeNotificationDao.searchByTitle(searchWord) }
                val list = dataJob.await()
                notifications.postValue(NotificationData(list))
                isEmpty.postValue(list.isEmpty())
            }
        } else {
            coroutineScope {
                val dataJob = async { useCase.notificationDB.gmeNotificationDao.searchByContents(searchWord) }
                val list = dataJob.await()
                notifications.postValue(NotificationData(list))
                isEmpty.postValue(list.isEmpty())
            }
        }
    }

    /**
     * No row is removed here; deleteData keeps the target until the confirmation event is handled.
     */
    fun deleteNotification(data: GmeNotificationEntity) {
        deleteData = data
        // Event id for asking the user to confirm the deletion
        event.value = Event(SHOW_DELETE_CONFIRM)
    }

}
