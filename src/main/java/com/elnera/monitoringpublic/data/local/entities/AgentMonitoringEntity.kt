/*
 * Room entity holding one agent's monitoring record: the agent's name and its area, region and
 * branch ids and names, plus a nested list of monitored groups. The companion supplies a filled-in
 * sample instance.
 */
package com.elnera.monitoringpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData

@Entity
data class AgentMonitoringEntity(
    @PrimaryKey
    var agentId: Long? = null,
    var agentName: String? = null,
    var areaId: Int? = null,
    var areaName: String? = null,
    var regionId: Int? = null,
    var regionName: String? = null,
    var branchId: Int? = null,
    var branchName: String? = null,
    var groups: List<GroupAgentMonitoring>? = null
) {
    companion object {
        /**
         * The getter builds a new instance on every access, so callers may change its fields
         * without affecting later reads; all ids are zero and it holds a single group whose
         * location comes from LocationData.getDummy().
         */
        val dummy: AgentMonitoringEntity
            get() {
                return AgentMonitoringEntity(
                    agentId = 0L,
                    agentName = "Nama Agent",
                    areaId = 0,
                    areaName = "Nama Area",
                    regionId = 0,
                    regionName = "Nama Region",
                    branchId = 0,
                    branchName = "Nama Branch",
                    groups = listOf(
                        GroupAgentMonitoring(
                            groupId = 0L,
                            groupName = "group",
                            groupAddress = "",
                            location = LocationData.getDummy()
                        )
                    )
                )
            }
    }
}
