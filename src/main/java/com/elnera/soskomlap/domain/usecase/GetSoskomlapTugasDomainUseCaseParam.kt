/*
 * Carries the date string passed unchanged to the repository's task-group query.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSoskomlapTugasDomainUseCaseParam(
    val todayDate: String,
)
