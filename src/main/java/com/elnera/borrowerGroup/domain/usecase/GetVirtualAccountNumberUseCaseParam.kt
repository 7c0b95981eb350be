/*
 * Carries the account number whose virtual accounts are fetched.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetVirtualAccountNumberUseCaseParam(
    val accountNumber: String
)
