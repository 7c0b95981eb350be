package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Caso de uso encargado de eliminar los registros de una visita específica de la base de datos local.
 */
@Instrumented
@Deprecated("")
class DeleteVisitDataUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteVisitDataUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(
        param: DeleteVisitDataUseCaseParam
    ): Either<SuperAppFailure, Any?> {
        repository.deleteVisit(param.visitId)
        // No lookup precedes the delete, so this returns Right(null) whether or not a visit with
        // that id existed.
        return Either.Right(null)
    }
}
