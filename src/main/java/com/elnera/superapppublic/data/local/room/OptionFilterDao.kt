/*
 * Queries and clears option_filter, with writes inherited from BaseDao.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.OptionFilterEntity

@Dao
interface OptionFilterDao : BaseDao<OptionFilterEntity> {
    /**
     * Exact match on name; an unknown name yields an empty list.
     */
    @Query("SELECT * FROM option_filter WHERE name = :name")
    suspend fun getOptionFiltersByName(name: String): List<OptionFilterEntity>

    @Query("DELETE FROM option_filter")
    suspend fun deleteAll()

    /**
     * Not suspend, so the count runs on and blocks the calling thread.
     */
    @Query("SELECT COUNT(*) FROM option_filter")
    fun getCount(): Int

}
