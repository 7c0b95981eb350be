/*
 * Holds an agent with area, region and branch, all non-null; the mapper turns missing entity
 * values into 0 or empty text.
 */
package com.elnera.monitoringpublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AgentMonitoringDomain (
    val agentId: Long,
    val agentName: String,
    val areaId: Int,
    val areaName: String,
    val regionId: Int,
    val regionName: String,
    val branchId: Int,
    val branchName: String
)
