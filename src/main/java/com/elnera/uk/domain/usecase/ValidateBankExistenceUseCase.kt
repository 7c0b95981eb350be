/*
 * Checks whether a bank name appears in the available bank list, ignoring case. The list comes
 * from getBanks() when the UK payment bank config is enabled, and from getBankDomains() otherwise.
 * The result is always a Right holding the match outcome.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isTrue
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.BankDomain
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class ValidateBankExistenceUseCase(
    private val configManager: ConfigManager,
    private val multiBankRepository: MultiBankRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<ValidateBankExistenceUseCaseParam, Boolean>(dispatcher) {


    private suspend fun fetchBankList(): List<BankDomain> {
        return if (configManager.getPaymentBankUKConfig().enable.isTrue()) {
            multiBankRepository.getBanks()
        } else {
            multiBankRepository.getBankDomains()
        }.orEmpty()
    }

    override suspend fun execute(param: ValidateBankExistenceUseCaseParam): Either<SuperAppFailure, Boolean> {
        val bankList = fetchBankList()
        // The match ignores case, so "Abc" in the param matches a bank named "abc".
        return Either.Right(bankList.any { it.bankName.equals(param.bankName, true) })
    }
}
