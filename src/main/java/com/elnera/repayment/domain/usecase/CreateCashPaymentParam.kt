/*
 * Bundles an integer task id and its TaskType into one data-class parameter with value equality.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreateCashPaymentParam(
    val taskId: Int,
    val type: TaskType,
)
