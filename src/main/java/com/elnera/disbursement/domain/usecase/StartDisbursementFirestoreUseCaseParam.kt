/*
 * Task document id plus its current status; IN_PROGRESS makes the start use case skip all work.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class StartDisbursementFirestoreUseCaseParam(
    val documentId: String,
    val currentStatus: TaskStatus
)
