/*
 * Wraps the single token string passed into the save use case.
 */
package com.elnera.superapp.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SaveFcmTokenUseCaseParam(val fcmToken: String)
