/*
 * Carries the uuid whose submitted state is checked.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetIsOcrByUuidUseCaseParam(
    val uuid: String
)
