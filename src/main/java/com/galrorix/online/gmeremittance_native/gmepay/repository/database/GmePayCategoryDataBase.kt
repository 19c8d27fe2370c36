/*
 * Room database holding the single category table, opened as one shared instance per process.
 * getInstance uses double-checked locking on the class with a volatile field, so concurrent first
 * calls build it only once and later calls skip the lock. The Brand list column is stored through
 * GmePayCategoryConverter.
 */
package com.galrorix.online.gmeremittance_native.gmepay.repository.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.galrorix.online.gmeremittance_native.gmepay.repository.converter.GmePayCategoryConverter
import com.galrorix.online.gmeremittance_native.gmepay.repository.dao.GmePayCategoryDao
import com.galrorix.online.gmeremittance_native.gmepay.repository.entity.GmePayCategoryEntity

/**
 * Raising the version without a migration triggers fallbackToDestructiveMigration, which drops and
 * recreates the table and loses the cached categories.
 */
@Database(
    entities = [GmePayCategoryEntity::class],
    version = 1,
    exportSchema = false)
@TypeConverters(GmePayCategoryConverter::class)
abstract class GmePayCategoryDataBase : RoomDatabase() {

    abstract fun gmePayCategoryDao(): GmePayCategoryDao

    companion object {
        @Volatile
        var instance: GmePayCategoryDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): GmePayCategoryDataBase {
            if (instance == null) {
                synchronized(GmePayCategoryDataBase::class) {
                    // The second null check inside the lock stops a thread that was waiting on it
                    // from building another database.
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        GmePayCategoryDataBase::class.java,
                        "gme_pay_category.db"
                    ).fallbackToDestructiveMigration().build()

                }
            }
            return instance!!
        }

    }
}
