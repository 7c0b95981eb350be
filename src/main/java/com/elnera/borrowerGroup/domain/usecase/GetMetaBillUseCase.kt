/*
 * Fetches the meta bill class for one customer by passing the parameter's customer number to the
 * repository, whose Either result, failure or success, is returned unchanged.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.MetaBillClassDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetMetaBillUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetMetaBillUseCaseParam, MetaBillClassDomain>(dispatcher) {
    /**
     * No mapping or error wrapping happens here, so any failure comes from the repository itself.
     */
    override suspend fun execute(param: GetMetaBillUseCaseParam): Either<SuperAppFailure, MetaBillClassDomain> =
        repository.fetchMetaBillClass(param.customerNumber)
}
