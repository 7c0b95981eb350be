/*
 * Carries a nullable task id and TaskType together with a non-null documentId string.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SendSurveyUseCaseParam(
    val taskId: Int?,
    val taskType: TaskType?,
    val documentId: String
)
