/*
 * Holds both keys that GetUkByUuidUseCase can look a task up by.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetUkByUuidUseCaseParam(
    val uuid : String, val documentId: String
)
