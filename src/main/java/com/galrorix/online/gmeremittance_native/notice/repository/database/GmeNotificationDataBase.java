/*
 * Room database for the GME_NOTIFICATION table, kept apart from the notice database in its own
 * file. A single instance is built on the first getInstance call and reused after that, and
 * callers reach the table through getGmeNotificationDao.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galrorix.online.gmeremittance_native.notice.repository.dao.GmeNotificationDao;
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity;

/**
 * The device's copy of the notification list, one instance for the process.
 */
@Database(entities = {GmeNotificationEntity.class}, version = 1, exportSchema = false)
public abstract class GmeNotificationDataBase extends RoomDatabase {

    // Null until the first getInstance call, and held for the rest of the process after that.
    private static GmeNotificationDataBase instance;

    public abstract GmeNotificationDao getGmeNotificationDao();

    // The lock keeps concurrent first calls from opening the file twice. Destructive fallback
    // means that a schema version bump without a migration wipes every stored notification,
    // including the read flags the device keeps.
    public static synchronized GmeNotificationDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    GmeNotificationDataBase.class, "gme_notification.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
