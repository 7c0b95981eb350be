package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Caso de uso para construir y persistir los metadatos iniciales de una Visita Sorpresa (SV).
 *
 * Se encarga de inicializar el objeto vacío en la base de datos local.
 */
@Instrumented
@Deprecated("")
class CreateVisitDataUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateVisitDataUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(
        param: CreateVisitDataUseCaseParam
    ): Either<SuperAppFailure, Any?> {
        // The visit row belongs to param.taskId; the Long returned by insertItem is discarded.
        repository.insertItem(
            ItemSurpriseVisitEntity(
                visitId = param.visitId,
                taskId = param.taskId
            )
        )
        // Right(null) whenever insertItem completes without throwing.
        return Either.Right(null)
    }
}
