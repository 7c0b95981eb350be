/*
 * Looks up the virtual accounts for an account number by delegating straight to the repository,
 * returning its Either result unchanged.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.VirtualAccountsDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetVirtualAccountNumberUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetVirtualAccountNumberUseCaseParam, VirtualAccountsDomain>(dispatcher) {
    /**
     * Failures are those the repository reports; this use case adds no mapping or checks of its
     * own.
     */
    override suspend fun execute(
        param: GetVirtualAccountNumberUseCaseParam
    ): Either<SuperAppFailure, VirtualAccountsDomain> =
        repository.fetchVirtualAccounts(param.accountNumber)

}
