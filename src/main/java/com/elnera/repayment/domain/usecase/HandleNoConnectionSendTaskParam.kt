/*
 * Holds a task id and task type, passed together as one parameter value.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HandleNoConnectionSendTaskParam(
    val taskId: Int,
    val type: TaskType,
)
