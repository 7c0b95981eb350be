package com.elnera.uk.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Outcome of the bank account duplication check: the server's message for the account.
 */
@Instrumented
data class BankValidationDomainModel(
    val message: String?
)
