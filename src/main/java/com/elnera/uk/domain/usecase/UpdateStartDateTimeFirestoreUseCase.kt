/*
 * Saves start and end date-time strings on a Firestore task identified by documentId, with no
 * feature-flag check and no local-repository fallback.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateStartDateTimeFirestoreUseCase(
    private val repository: UkRepositoryPublicV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateStartDateTimeFirestoreUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateStartDateTimeFirestoreUseCaseParam): Either<Nothing, Nothing?> {
        // The task is built from the id and the two dates only. No payload is passed, and the
        // strings are stored as given without parsing.
        repository.saveTask(TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
            documentId = param.documentId,
            startDateTime = param.startDateTime,
            endDateTime = param.endDateTime
        ))
        return Either.Right(null)
    }

}
