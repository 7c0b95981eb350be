/*
 * Room access to stored agents: a suspend query returning all rows and one that clears the table,
 * on top of BaseDao.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapp.data.local.entity.Agent
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface AgentDao : BaseDao<Agent> {
    @Query("")
    suspend fun getAll(): List<Agent>

    @Query("")
    suspend fun deleteAll()
}
