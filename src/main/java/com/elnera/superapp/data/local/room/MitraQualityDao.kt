/*
 * Room access to stored quality metrics. getAll suspends, while getCount and deleteAll are plain
 * functions that block the calling thread.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapp.data.local.entity.MitraQualityEntity
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface MitraQualityDao : BaseDao<MitraQualityEntity> {
    @Query("")
    suspend fun getAll(): List<MitraQualityEntity>

    /**
     * Not suspend, so call it from a background thread.
     */
    @Query("")
    fun getCount(): Int

    @Query("")
    fun deleteAll()
}
