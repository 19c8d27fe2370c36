/*
 * Room database holding the single GME_NOTICE table. It is opened lazily by getInstance and then
 * shared by every later caller, each of which gets its DAO from getGmeNoticeDao.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galrorix.online.gmeremittance_native.notice.repository.dao.GmeNoticeDao;
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity;

/**
 * The device's copy of the notice list, one instance for the process.
 */
@Database(entities = {GmeNoticeEntity.class}, version = 1, exportSchema = false)
public abstract class GmeNoticeDataBase extends RoomDatabase {

    private static GmeNoticeDataBase instance;

    public abstract GmeNoticeDao getGmeNoticeDao();

    // Synchronized so that two threads calling at the same time cannot build two databases. The
    // application context keeps the instance from holding on to an Activity. With destructive
    // fallback, a version change without a migration drops and recreates the table, which loses
    // stored notices and their read flags.
    public static synchronized GmeNoticeDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    GmeNoticeDataBase.class, "gme_notice.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
