/*
 * Data-class value for one task's group, start and end times as strings, working status, nullable
 * message list and optional document id.
 */
package com.elnera.soskomlap.data.local.domain

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SoskomlapTugasDomain(
    val taskId: Int,
    val groupName: String,
    val startTime: String,
    val endTime: String,
    val workingStatus: TaskStatus,
    val message: List<String>?,
    val documentId: String? = null
) {
    companion object {
        /**
         * The message list is empty rather than null, and documentId stays at its null default.
         */
        val dummy = SoskomlapTugasDomain(
            taskId = 1417,
            groupName = "Eddy Tyler",
            startTime = "mnesarchum",
            endTime = "latine",
            workingStatus = TaskStatus.REJECT,
            message = listOf()
        )

        /**
         * Three samples that differ only in taskId: 1, 2 and 3.
         */
        val dummies = (1..3).map {
            dummy.copy(taskId = it)
        }
    }
}
