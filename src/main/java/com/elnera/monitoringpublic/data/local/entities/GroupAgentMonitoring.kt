/*
 * Room entity for one monitored group, keyed by groupId, with its name, address and optional
 * location.
 */
package com.elnera.monitoringpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData

@Entity
data class GroupAgentMonitoring(
    @PrimaryKey
    var groupId: Long? = null,
    var groupName: String? = null,
    var groupAddress: String? = null,
    var location: LocationData? = null
)
