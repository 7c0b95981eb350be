/*
 * Holds the task id and target type for GetDisbDetailAndHomeInitialUseCase, which destructures
 * them in declaration order.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.data.local.enums.TargetType
import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated(message = "Masih dipakai except withdraw (group disb)")
@Instrumented
data class GetDisbDetailAndHomeInitialUseCaseParam(
    val taskId: Int,
    val type: TargetType,
)
