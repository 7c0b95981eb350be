/*
 * Carries the uuid whose raw detail JSON is fetched.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetRawByUuidUseCaseParam(
    val uuid: String,
)
