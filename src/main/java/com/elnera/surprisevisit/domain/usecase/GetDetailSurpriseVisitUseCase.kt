/*
 * Loads a visit detail by integer id through the repository and maps it to the domain model. A
 * missing visit is not treated as a failure: the result is Right(null).
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.data.local.entity.DetailSurpriseVisitModel
import com.elnera.surprisevisit.domain.model.DetailSurpriseVisit
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
@Deprecated("")
class GetDetailSurpriseVisitUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, DetailSurpriseVisit?>(dispatcher) {

    override suspend fun execute(param: Int): Either<SuperAppFailure, DetailSurpriseVisit?> =
        loadDetail(param = param)

    protected suspend fun loadDetail(param: Int): Either<SuperAppFailure, DetailSurpriseVisit?> {
        val visit = repository.getVisitDetail(param)
        return Either.Right(visit?.let { with(DetailSurpriseVisitModel) { it.toDomain() } })
    }

}
