/*
 * Builds a Document for display from Firestore data. It looks up the task by its string id, then
 * the task's loan, then that loan's customer and group. It copies selected fields from each into a
 * new Document and returns it as Right, or returns Left when no task is found.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.data.local.entities.Document
import com.elnera.document.domain.repository.DocumentRepositoryV2
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDetailDocumentFirestoreUseCase(
    private val repositoryV2: DocumentRepositoryV2,
    private val collectionRepository: CollectionFirestoreRepository,
    dispatcher : CoroutineDispatcher
) : BaseUseCase<String, Document>(dispatcher) {
    override suspend fun execute(param: String): Either<SuperAppFailure, Document> {
       val task = repositoryV2.getTaskById(param)
        // The lookups chain: the loan id comes from the task, and the customer number and group id
        // come from the loan. Each id is passed through toString() before the lookup.
        val loan = collectionRepository.getLoanById(task?.targetId.toString())
        val customer = collectionRepository.getCustomerById(loan?.customerNumber.toString())
        val group = collectionRepository.getGroupById(loan?.kindAttribute?.groupId.toString())

        // Only a missing task ends in Left. A missing loan, customer or group just leaves the
        // matching fields null or empty.
        if (task == null) {
            return Either.Left(
                SuperAppFailure(
                    message = "Task tidak ditemukan"
                )
            )
        }

        // taskId parses documentId as an Int and falls back to 0. For example, "42" gives 42,
        // while a null or non-numeric id gives 0. plafond becomes an empty string when the loan
        // has no principal amount.
        val document = Document(
            taskId = task.documentId?.toIntOrNull() ?:0,
            loanId = task.targetId,
            updatedAt = task.startDateTime,
            plafond = loan?.principal?.amount ?: "",
            address = customer?.address,
            majelisName = group?.name,
            name = customer?.geotagBusiness?.name,
            borrowerJobAddressGeotagging = customer?.geotagBusiness,
        )


        return Either.Right(document)

    }
}
