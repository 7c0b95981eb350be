/*
 * Room access to LoaData rows: getById returns null when the id is absent, and deleteAll clears
 * the table.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapp.data.local.entity.LoaData
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface LoaDataDao : BaseDao<LoaData> {
    @Query("")
    suspend fun deleteAll()

    @Query("")
    suspend fun getById(id: Int): LoaData?
}
