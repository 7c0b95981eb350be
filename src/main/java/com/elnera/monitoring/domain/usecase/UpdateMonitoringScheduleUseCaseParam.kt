/*
 * Task id and reschedule request handed together to rescheduleTask.
 */
package com.elnera.monitoring.domain.usecase

import com.elnera.monitoring.data.remote.model.MonitoringRescheduleRequest

data class UpdateMonitoringScheduleUseCaseParam(
    val taskId: Int,
    val request: MonitoringRescheduleRequest
)
