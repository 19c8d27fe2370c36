package com.galrorix.online.gmeremittance_native.notice.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity;

import java.util.List;

/**
 * Reads and writes the stored notices; every call blocks, so callers run it off the main thread.
 */
@Dao
public interface GmeNoticeDao {

    /**
     * A row with the same id is replaced, so a refreshed list overwrites the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GmeNoticeEntity entity);

    @Query("SELECT * FROM GME_NOTICE ORDER BY SEND_DATE DESC")
    List<GmeNoticeEntity> getAll();

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM GME_NOTICE WHERE NOTICE_ID = :id")
    GmeNoticeEntity getDataById(String id);

    @Query("SELECT * FROM GME_NOTICE WHERE TITLE LIKE '%' || :word || '%' ORDER BY SEND_DATE DESC")
    List<GmeNoticeEntity> searchByTitle(String word);

    @Query("SELECT * FROM GME_NOTICE WHERE MESSAGE LIKE '%' || :word || '%' ORDER BY SEND_DATE DESC")
    List<GmeNoticeEntity> searchByContents(String word);

    @Query("SELECT COUNT(*) FROM GME_NOTICE WHERE IS_READ = :isRead")
    int unReadCount(boolean isRead);

    @Query("UPDATE GME_NOTICE SET IS_READ = :isRead WHERE NOTICE_ID = :id")
    void updateIsRead(String id, boolean isRead);

    @Query("DELETE FROM GME_NOTICE WHERE NOTICE_ID = :id")
    void delete(String id);

    @Query("DELETE FROM GME_NOTICE")
    void deleteAll();
}
