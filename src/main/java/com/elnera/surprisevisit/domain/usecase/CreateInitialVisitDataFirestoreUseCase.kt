package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.data.firestore.model.TaskSvModel
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Caso de uso para inicializar los datos de una "Visita Sorpresa" en Firestore.
 */
@Instrumented
class CreateInitialVisitDataFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateInitialVisitDataFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(
        param: CreateInitialVisitDataFirestoreUseCaseParam
    ): Either<SuperAppFailure, Unit> {
        val documentId = param.documentId
        val visitId = param.visitId

        // Default read: the server copy is used when reachable, otherwise the cached one; if
        // neither holds the document, tasks starts empty and the write holds just this visit.
        val document = repository.getTaskById(documentId, Source.DEFAULT)
        val tasks = document?.payload?.tasks?.toMutableList() ?: mutableListOf()
        // No duplicate check, so running twice with one visitId leaves two entries.
        tasks.add(TaskSvModel(uuid = visitId))

        // The dotted path replaces the whole tasks list but leaves other payload fields intact.
        repository.update(
            documentId = documentId,
            payload = mapOf("payload.tasks" to tasks as List<Any>)
        )
        return Either.Right(Unit)
    }
}
