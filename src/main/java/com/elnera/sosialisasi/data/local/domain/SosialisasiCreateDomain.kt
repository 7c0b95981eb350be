/*
 * Groups the same five values that updateTaskSchedule takes: a task id, an area name and a date
 * with start and end times, all as strings. The companion dummy is one fixed shared instance.
 */
package com.elnera.sosialisasi.data.local.domain

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiCreateDomain(
    val taskId: Int,
    val areaName: String,
    val scheduleDate: String,
    val startTime: String,
    val endTime: String
) {
    companion object {
        val dummy = SosialisasiCreateDomain(
            taskId = 4723,
            areaName = "Marlon Quist",
            scheduleDate = "taciti",
            startTime = "nascetur",
            endTime = "mea",
        )
    }
}
