/*
 * Reads and writes the GMEPAY_CATEGORY table that caches fetched categories. None of these methods
 * suspend, and the builder does not allow main-thread queries, so callers must run them on a
 * background thread, as the repository does with Dispatchers.IO.
 */
package com.galrorix.online.gmeremittance_native.gmepay.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrorix.online.gmeremittance_native.gmepay.repository.entity.GmePayCategoryEntity

@Dao
interface GmePayCategoryDao {
    /**
     * A row whose primary key already exists is overwritten, so refetching refreshes the cache
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<GmePayCategoryEntity>)

    /**
     * Returns an empty list when no row has this id.
     */
    @Query("SELECT * FROM GMEPAY_CATEGORY WHERE CATEGORY_ID = :id")
    fun getDataById(id: String): List<GmePayCategoryEntity>

    @Query("SELECT * FROM GMEPAY_CATEGORY")
    fun getAll(): List<GmePayCategoryEntity>

    @Query("DELETE FROM GMEPAY_CATEGORY")
    fun deleteAll()
}
