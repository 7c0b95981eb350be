/*
 * Holds the nullable bank name to look up.
 */
package com.elnera.uk.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ValidateBankExistenceUseCaseParam(
    val bankName: String?
)
