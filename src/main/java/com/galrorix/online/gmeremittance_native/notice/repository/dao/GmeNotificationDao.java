package com.galrorix.online.gmeremittance_native.notice.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity;

import java.util.List;

/**
 * Reads and writes the stored notifications; every call blocks, so callers run it off the main thread.
 */
@Dao
public interface GmeNotificationDao {

    /**
     * A row with the same id is replaced, so a refreshed list overwrites the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GmeNotificationEntity entity);

    @Query("SELECT * FROM GME_NOTIFICATION ORDER BY SEND_DATE DESC")
    List<GmeNotificationEntity> getAll();

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM GME_NOTIFICATION WHERE NOTICE_ID = :id")
    GmeNotificationEntity getDataById(String id);

    @Query("SELECT * FROM GME_NOTIFICATION WHERE TITLE LIKE '%' || :word || '%' ORDER BY SEND_DATE DESC")
    List<GmeNotificationEntity> searchByTitle(String word);

    @Query("SELECT * FROM GME_NOTIFICATION WHERE MESSAGE LIKE '%' || :word || '%' ORDER BY SEND_DATE DESC")
    List<GmeNotificationEntity> searchByContents(String word);

    @Query("SELECT COUNT(*) FROM GME_NOTIFICATION WHERE IS_READ = :isRead")
    int unReadCount(boolean isRead);

    @Query("UPDATE GME_NOTIFICATION SET IS_READ = :isRead WHERE NOTICE_ID = :id")
    void updateIsRead(String id, boolean isRead);

    @Query("DELETE FROM GME_NOTIFICATION WHERE NOTICE_ID = :id")
    void delete(String id);

    @Query("DELETE FROM GME_NOTIFICATION")
    void deleteAll();
}
