/*
 * Looks up one mitra's detail by a string id and a product type, passing the repository's Either
 * straight through so that its failures reach the caller unchanged.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDetailMitraUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetDetailMitraUseCaseParam, DetailMitraDomain>(dispatcher) {

    override suspend fun execute(param: GetDetailMitraUseCaseParam): Either<SuperAppFailure, DetailMitraDomain> {
       // No right() wrapping is needed here because the return type shows fetchDetailMitra already
       // yields an Either; the named arguments map the param's id to mitraId.
       return repository.fetchDetailMitra(
           mitraId = param.id,
           productType = param.productType
       )
    }
}
