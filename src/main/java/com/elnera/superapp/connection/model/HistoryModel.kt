/*
 * Describes one task entry by type, plafond, installment and member size; only the start and end
 * time strings can be reassigned after construction.
 */
package com.elnera.superapp.connection.model

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HistoryModel(
    val type: TaskType? = null,
    val plafond: Int = 0,
    val installment: Int = 0,
    var startDateTime: String = "",
    var endDateTime: String = "",
    val memberSize: Int = 0,
)
