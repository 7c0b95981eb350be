/*
 * Holds one agent's monitoring record as Gson parses it from JSON. SerializedName ties each
 * property to a fixed key, so renaming a property leaves the wire format unchanged.
 */
package com.elnera.monitoringpublic.data.remote.model

import com.elnera.monitoringpublic.data.local.entities.GroupAgentMonitoring
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * groups becomes empty when its key is absent, because every parameter has a default. An explicit
 * JSON null still leaves it null.
 */
@Instrumented
data class AgentMonitoringResponse (
    @SerializedName("agentId")
    var agentId: Long? = null,
    @SerializedName("agentName")
    var agentName: String? = null,
    @SerializedName("areaId")
    var areaId: Int? = null,
    @SerializedName("areaName")
    var areaName: String? = null,
    @SerializedName("regionId")
    var regionId: Int? = null,
    @SerializedName("regionName")
    var regionName: String? = null,
    @SerializedName("branchId", )
    var branchId: Int? = null,
    @SerializedName("branchName")
    var branchName: String? = null,
    @SerializedName("groups")
    var groups: List<GroupAgentMonitoring>? = emptyList()
)
