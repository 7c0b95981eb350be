/*
 * Room access to participant rows by integer id: fetching one row, listing ids, deleting one or
 * several, and clearing the table.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.Participants
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface ParticipantsDao : BaseDao<Participants> {
    /**
     * The return type is not nullable, so callers pass an id known to be stored.
     */
    @Query("")
    suspend fun getById(id: Int): Participants

    @Query("")
    suspend fun deleteByIds(ids: List<Int>)

    @Query("")
    suspend fun getIds(): List<Int>

    @Query("")
    suspend fun deleteById(id: Int)

    @Query("")
    suspend fun deleteAll()
}
