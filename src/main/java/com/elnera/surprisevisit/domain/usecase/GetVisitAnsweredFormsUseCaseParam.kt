/*
 * Holds both lookup keys; execute reads one, per config flag.
 */
package com.elnera.surprisevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetVisitAnsweredFormsUseCaseParam(val taskId: Int, val documentId: String)
