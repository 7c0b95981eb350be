/*
 * Holds the date string that GetSoskomlapSendingTaskUseCase passes to getSoskomlapsByDocument.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSoskomlapSendingTaskUseCaseParam(
    var todayDate: String
)
