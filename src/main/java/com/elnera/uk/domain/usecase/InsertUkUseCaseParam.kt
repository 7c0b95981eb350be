/*
 * Wraps the UkDomain that InsertUkUseCase stamps and then saves.
 */
package com.elnera.uk.domain.usecase

import com.elnera.ukpublic.domain.model.UkDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertUkUseCaseParam(
  val ukDomain: UkDomain
)
