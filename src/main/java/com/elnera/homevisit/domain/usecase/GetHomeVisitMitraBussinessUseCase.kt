/*
 * Exposes the repository's observation of one task's business visit as a flow of nullable
 * BussinessMitraHomeVisit. execute does not suspend and always returns a Right holding that flow,
 * so execute itself never produces a Left.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetHomeVisitMitraBussinessUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetHomeVisitMitraBussinessUseCaseParam, Flow<BussinessMitraHomeVisit?>>(dispatcher) {
    override fun execute(param: GetHomeVisitMitraBussinessUseCaseParam): Either<SuperAppFailure, Flow<BussinessMitraHomeVisit?>> = Either.Right(
        repository.observeBusinessVisit(
            param.taskId
        )
    )
}
