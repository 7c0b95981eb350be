/*
 * Room access interface for stored agent monitoring rows, adding two suspend lookups by agent id
 * to the shared BaseDao operations.
 */
package com.elnera.monitoringpublic.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity

@Dao
interface AgentMonitoringDao : BaseDao<AgentMonitoringEntity> {
    /**
     * Returns null when no row matches, while findByAgentId below declares a non-null result.
     */
    @Query("")
    suspend fun findAgentMonitoring(agentId: Long): AgentMonitoringEntity?

    @Query("")
    suspend fun findByAgentId(agentId: Long): AgentMonitoringEntity
}
