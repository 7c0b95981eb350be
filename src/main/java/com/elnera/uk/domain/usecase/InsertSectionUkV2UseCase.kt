/*
 * Writes sections to a remote task document only when that document has none yet. It fetches the
 * task by documentId and reads sectionsUk from its payload. If the list is null or empty, it saves
 * a new TaskFirestore that holds the given sections; otherwise nothing is written. The result is
 * always Right(null).
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

class InsertSectionUkV2UseCase(
    private val ukRepositoryPublicV2: UkRepositoryPublicV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<InsertSectionUkV2UseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: InsertSectionUkV2UseCaseParam): Either<SuperAppFailure, Nothing?> {
        val firestoreModel = ukRepositoryPublicV2.getTaskByDocumentId(
            documentId = param.documentId
        )
        // A missing document or a null payload leaves sectionsUk null, which counts as empty, so
        // the task is created.
        val sectionsUk = (firestoreModel?.payload as PayloadUkFirestoreModel?)?.sectionsUk
        val isSectionsUkEmpty = sectionsUk.isNullOrEmpty()

        if (isSectionsUkEmpty) {
            // Only documentId and the payload are passed, so every other field takes its
            // constructor default.
            val newFirestoreModel = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
                documentId = param.documentId,
                payload = PayloadUkFirestoreModel(
                    sectionsUk = param.sectionUkDomains
                )
            )
            ukRepositoryPublicV2.saveTask(
                task = newFirestoreModel
            )
        }

        return Either.Right(null)
    }
}
