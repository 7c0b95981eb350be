/*
 * Seeds a task document with its visit payload and participant list, unless participants are
 * already stored. It loads the task, builds the payload from task fields and current user data,
 * maps the given participants to request objects, then writes both through the repository. A
 * missing task, a missing document id or any thrown exception becomes Left with a message, while
 * success and the skip case return Right(Unit).
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.firestore.model.MvPayloadFirestore
import com.elnera.majelisVisitPublic.data.firestore.model.MvTaskMetadataFirestore
import com.elnera.majelisVisitPublic.data.remote.model.request.MvParticipantRequest
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class InitializeMvPayloadFirestoreUseCase(
    private val userRepositoryPublic: UserRepositoryPublic,
    private val mvRepositoryV2: MvRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<InitializeMvPayloadFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: InitializeMvPayloadFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        try {
            // Source.DEFAULT lets Firestore read from the server and fall back to its local cache
            // when offline.
            val taskFirestore: TaskFirestore<MvPayloadFirestore, MvTaskMetadataFirestore> = mvRepositoryV2.getTaskById(param.taskId, Source.DEFAULT)
                ?: return Either.Left(SuperAppFailure(message = "Task not found for taskId: ${param.taskId}"))

            val documentId = taskFirestore.documentId
                ?: return Either.Left(SuperAppFailure(message = "Document ID not found for taskId: ${param.taskId}"))

            // Check if payload already has participants
            val existingPayload = taskFirestore.payload
            // Only a non-empty list counts as initialized; a null payload, null participants or an
            // empty list all lead to a full write, so repeat calls after success do nothing.
            if (existingPayload?.participants?.isNotEmpty() == true) {
                Timber.d("Payload already exists for task ${param.taskId}, skipping initialization")
                return Either.Right(Unit)
            }

            // Initialize payload with participants
            val unreadCount = userRepositoryPublic.getUnreadCount()
            // Stored as assigneeId on the payload.
            val ranId = userRepositoryPublic.getUserId()

            val payload = MvPayloadFirestore(
                branchId = unreadCount,
                taskType = TaskType.MAJELIS_VISIT,
                taskId = param.taskId,
                targetType = taskFirestore.targetType,
                targetId = taskFirestore.targetId,
                scheduledLocation = LocationData(
                    taskFirestore.scheduledLat.toDoubleOrZero(),
                    taskFirestore.scheduledLong.toDoubleOrZero()
                ),
                assigneeId = ranId
            )

            // A null customer number is sent as an empty string.
            val participantRequests = param.participants.map { participant ->
                MvParticipantRequest(
                    id = participant.id.toIntOrZero(),
                    borrowerId = participant.borrowerId.toLongOrZero(),
                    customerNumber = participant.customerNumber ?: ""
                )
            }

            val updates = mapOf<String, Any>(
                "payload" to payload
            )

            // The payload and its participants go out in two update calls on the task document.
            mvRepositoryV2.update(documentId, updates)
            // The dotted key addresses the participants field nested inside payload; running it
            // after the first write keeps that write from replacing the list.
            mvRepositoryV2.update(documentId, mapOf<String, Any>("payload.participants" to participantRequests))

            Timber.d("Initialized payload for task ${param.taskId} with ${participantRequests.size} participants")
            return Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Error initializing payload in Firestore")
            // Exceptions from both reads and writes end here, so a failure after the first update
            // leaves the payload stored without participants.
            return Either.Left(SuperAppFailure(message = e.message ?: "Unknown error"))
        }
    }
}
