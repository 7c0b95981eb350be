/*
 * Holds the single Soskomlap entity that InsertSoskomlapUseCase passes to the repository's save.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("")
@Instrumented
data class InsertSoskomlapUseCaseParam(
    val soskomlap: Soskomlap
)
