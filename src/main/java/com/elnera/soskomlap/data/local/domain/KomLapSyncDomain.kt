/*
 * Immutable data-class value for one synced task, with its ids, task and target kinds, area, start
 * and end times as strings, a list of PIC contact entries, incoming status and update time.
 */
package com.elnera.soskomlap.data.local.domain

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class KomLapSyncDomain(
    val sosialisasiId: Int,
    val taskId: Int,
    val taskType: TaskType,
    val targetType: TargetType,
    val targetId: Int,
    val agentId: Int,
    val branchId: Int,
    val areaId: Int,
    val areaName: String,
    val startDateTime: String,
    val endDateTime: String,
    val picInfo: List<KomLapSyncPicInfoDomain>,
    val incomingStatus: TaskStatus,
    val updatedAt: String
)
