/*
 * Stores server-fetched notice and notification lists in two local databases and tracks which
 * entries the user has read. Each set method maps incoming items to entities, carrying over the
 * stored read flag by id, or clears the table when the list is null or empty, then calls the
 * listener. updateReadState changes one row's flag in the table chosen by Type. Both databases are
 * opened lazily from the shared context on first use.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.useCase

import android.content.Context
import com.galrorix.online.gmeremittance_native.base.BaseUseCase
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.notice.repository.database.GmeNoticeDataBase
import com.galrorix.online.gmeremittance_native.notice.repository.database.GmeNotificationDataBase
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity
import com.galrorix.online.gmeremittance_native.notice.repository.model.NoticeItem
import com.galrorix.online.gmeremittance_native.notice.repository.model.NotificationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoticeUseCase(private val _context: Context) : BaseUseCase(_context) {

    /**
     * Opened on first access, so constructing the use case touches no database.
     */
    val noticeDB: GmeNoticeDataBase by lazy {
        GmeNoticeDataBase.getInstance(_context)
    }

    val notificationDB: GmeNotificationDataBase by lazy {
        GmeNotificationDataBase.getInstance(_context)
    }

    /**
     * Returns at once, because the update runs in a new IO coroutine that is not tied to any
     * lifecycle, so callers cannot await it.
     */
    fun updateReadState(id: String, isRead: Boolean, type: Type) {
        when (type) {
            Type.NOTICE -> {
                CoroutineScope(Dispatchers.IO).launch {
                    noticeDB.gmeNoticeDao.updateIsRead(id, isRead)
                }
            }
            Type.NOTIFICATION -> {
                CoroutineScope(Dispatchers.IO).launch {
                    notificationDB.gmeNotificationDao.updateIsRead(id, isRead)
                }
            }
        }
    }

    suspend fun setNoticeDataBase(data: ArrayList<NoticeItem>?, listener: RefreshFinishedListener) {
        // A null list is handled like an empty one: the table is cleared, and the listener fires
        // only after the deletion finishes, while the caller is still suspended.
        if (data == null) {
            coroutineScope {
                async {
                    noticeDB.gmeNoticeDao.deleteAll()
                }.await()
                listener.finished()
            }
            return
        }
        if (data.isNotEmpty()) {
            // Launched without being awaited, so this function returns before any row is written
            // and the listener fires later from an IO thread.
            CoroutineScope(Dispatchers.IO).launch {
                data.forEach {
                    // Looks up the existing row so a re-fetched item keeps its read state: id A
                    // stored as read stays read, while a new id B starts unread. Rows whose ids
                    // are absent from data are left in place.
                    val item: GmeNoticeEntity? = noticeDB.gmeNoticeDao.getDataById(it.masterId)
                    noticeDB.gmeNoticeDao.insert(GmeNoticeEntity(
                            it.masterId,
                            it.title,
                            it.message,
                            it.sendDate,
                            it.imageUrl,
                            item?.isRead ?: false))
                }
                // The listener is called half a second after the last insert.
                delay(500)
                listener.finished()
            }
        } else {
            coroutineScope {
                async {
                    noticeDB.gmeNoticeDao.deleteAll()
                }.await()
                listener.finished()
            }
        }
    }

    suspend fun setNotificationDataBase(data: ArrayList<NotificationItem>?,
                                        listener: RefreshFinishedListener) {
        if (data == null) {
            coroutineScope {
                async {
                    notificationDB.gmeNotificationDao.deleteAll()
                }.await()
                listener.finished()
            }
            return
        }
        // Same flow as setNoticeDataBase, except that the listener fires straight after the final
        // insert with no delay.
        if (data.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                data.forEach {
                    val item: GmeNotificationEntity? = notificationDB.gmeNotificationDao.getDataById(it.masterId)
                    notificationDB.gmeNotificationDao.insert(GmeNotificationEntity(
                            it.masterId,
                            it.title,
                            it.message,
                            it.sendDate,
                            it.imageUrl,
                            item?.isRead ?: false))
                }
                listener.finished()
            }
        } else {
            coroutineScope {
                async {
                    notificationDB.gmeNotificationDao.deleteAll()
                }.await()
                listener.finished()
            }
        }
    }

    /**
     * Chooses which table updateReadState writes to.
     */
    enum class Type {
        NOTICE,
        NOTIFICATION
    }
}
