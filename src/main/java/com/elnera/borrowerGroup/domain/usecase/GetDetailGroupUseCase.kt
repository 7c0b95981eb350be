/*
 * Fetches one group's detail by id and an optional params list from the borrower group repository
 * and reports it as a success.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.borrowerGroup.domain.model.GroupDetailDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDetailGroupUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetDetailGroupUseCaseParam, GroupDetailDomain>(dispatcher) {

    override suspend fun execute(param: GetDetailGroupUseCaseParam): Either<SuperAppFailure, GroupDetailDomain> {
       // The repository's value is wrapped with right(), so execute itself never produces a Left;
       // only fetchGroupDetail throwing can keep a Right from reaching the caller.
       return repository.fetchGroupDetail(
           param.id,
           param.params
       ).right()
    }
}
