/*
 * Wraps the bank validation request that ValidateBankAccountUseCase hands to the repository.
 */
package com.elnera.uk.domain.usecase

import com.elnera.uk.data.remote.model.request.BankValidationRequest
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ValidateBankAccountUseCaseParam(
    val bankValidationRequest: BankValidationRequest
)
