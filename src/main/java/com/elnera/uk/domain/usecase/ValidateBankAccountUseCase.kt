/*
 * Use case that validates a bank account by passing the request held in its parameter to
 * UkRepository. The dispatcher is handed to BaseUseCase.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.base.BaseUseCase
import com.elnera.uk.domain.model.BankValidationDomainModel
import com.elnera.uk.domain.repository.UkRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class ValidateBankAccountUseCase(
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<ValidateBankAccountUseCaseParam, BankValidationDomainModel>(dispatcher) {
    /**
     * The repository's result is returned as-is, with no mapping here.
     */
    override suspend fun execute(param: ValidateBankAccountUseCaseParam) =
        repository.validateBankAccount(param.bankValidationRequest)
}
