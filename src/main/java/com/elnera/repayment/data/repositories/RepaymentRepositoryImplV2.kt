/*
 * Implements the repayment repository on top of Firestore. Single-task reads and participant lists
 * go through the data source, while writes go either straight to the repayment collection or
 * through the data source. Live status changes stream from a snapshot listener on the collection.
 * Firestore callbacks are adapted to coroutines: submitRequest wraps a set call in a suspended
 * continuation that its flow emits once, and observeStatusUpdates wraps a listener in a
 * callbackFlow whose close removes the registration. Participant lists are merged with the copies
 * stored in the task payload, matched by id.
 */
package com.elnera.repayment.data.repositories

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.repayment.data.remote.datasource.RepaymentFirestoreDataSource
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestoreParticipant
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestorePayload
import com.elnera.repayment.data.remote.model.request.RepaymentFirestoreRequest
import com.elnera.repayment.data.remote.model.response.RepaymentFirestoreStatusResponse
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * The collection reference is used directly for the request write and the status query, while the
 * data source serves task reads, field updates, live task streams and participant lists.
 */
class RepaymentRepositoryImplV2(
    private val repaymentCollection: CollectionReference,
    private val userManagerPreferences: UserManagerPreferences,
    private val dataSource: RepaymentFirestoreDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
) : RepaymentRepositoryV2 {

    /**
     * Returns null when the data source finds no task. Otherwise it returns a copy with the start
     * and end date-times each passed through trimDate, leaving every other field of the task
     * unchanged.
     */
    override suspend fun getTaskById(
        taskId: Int,
        source: Source,
    ): TaskFirestore<RepaymentFirestorePayload, JsonObject>? =
        dataSource.getTaskById(taskId = taskId, source = source)?.let { task ->
            task.copy(
                startDateTime = dateHelperWrapper.trimDate(task.startDateTime),
                endDateTime = dateHelperWrapper.trimDate(task.endDateTime),
            )
        }

    override fun submitRequest(request: RepaymentFirestoreRequest): Flow<Either<SuperAppFailure, Void?>> = flow {
        // The continuation is resumed with success right after set is issued, without waiting for
        // Firestore to finish the write. A failure reported later to the listener is only logged
        // and never reaches the flow.
        val either = suspendCancellableCoroutine<Either<SuperAppFailure, Void?>> { continuation ->
            try {
                repaymentCollection.document(request.taskId.toString()).set(request).addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(exception: Exception) {
                        Timber.d(exception)
                    }
                })

                // The isActive check keeps a cancelled caller from being resumed.
                if (continuation.isActive) continuation.resume(null.right())
            } catch (e: Exception) {
                // Only exceptions thrown while building or issuing the write land here, for
                // example from document() or from converting the request. They become a left value
                // for the caller.
                e.toSuperAppFailure().left().also { left ->
                    if (continuation.isActive) continuation.resume(left)
                    else e.printStackTrace().also { Timber.e("Error $e") }
                }
            }
        }

        // The flow emits exactly one value and then completes.
        emit(either)
    }

    /**
     * The task id becomes the document id string, and nothing about the outcome of the update is
     * returned to the caller.
     */
    override fun setTaskFields(taskId: Int, data: Map<String, Any>) {
        dataSource.update(taskId.toString(), data)
    }

    /**
     * Only a null snapshot produces a failure, built from the exception argument when one is given.
     */
    private fun handleSnapshot(
        scope: ProducerScope<Either<SuperAppFailure, List<RepaymentFirestoreStatusResponse>>>,
        snapshot: QuerySnapshot?,
        e: FirebaseFirestoreException?,
    ) {
        // toObjects can throw when a document does not map onto the response class. Catching here
        // sends a failure instead of letting the listener callback throw. trySend does not suspend
        // and simply fails if the channel is already closed.
        try {
            val result: Either<SuperAppFailure, List<RepaymentFirestoreStatusResponse>> =
                if (snapshot != null) {
                    // An empty snapshot is not a failure: it yields a right with an empty list.
                    snapshot.toObjects(RepaymentFirestoreStatusResponse::class.java).right()
                } else (e?.toSuperAppFailure() ?: SuperAppFailure(message = "Tidak ada task")).left()

            scope.trySend(result)
        } catch (ex: Exception) {
            scope.trySend(ex.toSuperAppFailure().left())
        }
    }

    override suspend fun observeStatusUpdates(): Flow<Either<SuperAppFailure, List<RepaymentFirestoreStatusResponse>>> =
        callbackFlow {
            val range = TaskSchedule.TODAY.toDateRange(dateHelperWrapper)

            val registration = repaymentCollection
                .whereEqualTo("assigneeId", userManagerPreferences.getUserId())
                .whereIn(
                    "status",
                    listOf(
                        TaskStatus.REJECT.toString(),
                        TaskStatus.COMPLETED.toString(),
                    ),
                ).addSnapshotListener { snapshot, e -> handleSnapshot(this, snapshot, e) }

            // Keeps the callbackFlow open until the collector cancels, then removes the listener
            // so no more snapshots are sent.
            awaitClose(registration::remove)
        }

    override fun getFlowTaskById(
        taskId: Int,
        source: ListenSource,
    ): Flow<TaskFirestore<RepaymentFirestorePayload, JsonObject>?> {
        // Unlike getTaskById, the tasks emitted here are passed through without their dates being
        // trimmed.
        return dataSource.getFlowTaskById(taskId = taskId, listenSource = source)
    }

    override suspend fun getParticipantsByTaskId(
        taskId: Int,
        source: Source,
        type: TaskType,
    ): List<RepaymentFirestoreParticipant> {
        // Makes two reads: the participant list for the task, then the task itself, whose payload
        // carries a second copy of the participants. A missing task or payload leaves allInGroup
        // null, so every participant is returned as read.
        val current = dataSource
            .getParticipantsByTaskId(taskId = taskId, taskType = type)
        val allInGroup = dataSource
            .getTaskById(taskId = taskId, taskType = type)?.payload?.participants

        // Non-null values from the task payload override the participant's own values
        return current.map { participant ->
            val foundParticipant = allInGroup?.firstOrNull {
                // If the payload repeats an id, the first entry wins. Participants absent from the
                // payload are returned unchanged.
                it.id == participant.id
            }

            // For example, suppose the payload entry has isPaid = true and faceUrl = null, while
            // the read participant has isPaid = false and a faceUrl set. The result keeps the read
            // faceUrl and takes isPaid = true. Fields not named in this copy always come from the
            // read participant.
            foundParticipant?.run {
                participant.copy(
                    causeOfAbsence = causeOfAbsence ?: participant.causeOfAbsence,
                    faceUrl = faceUrl ?: participant.faceUrl,
                    borrowerDelegationId = borrowerDelegationId ?: participant.borrowerDelegationId,
                    deathCertificate = deathCertificate ?: participant.deathCertificate,
                    deathDate = deathDate ?: participant.deathDate,
                    dropOutForm = dropOutForm ?: participant.dropOutForm,
                    isFaceMatched = isFaceMatched ?: participant.isFaceMatched,
                    frequency = frequency ?: participant.frequency,
                    paidInstallment = paidInstallment ?: participant.paidInstallment,
                    partialRepayment = partialRepayment ?: participant.partialRepayment,
                    presence = presence ?: participant.presence,
                    presenceLoan = presenceLoan ?: participant.presenceLoan,
                    isQrMatched = isQrMatched ?: participant.isQrMatched,
                    reason = reason ?: participant.reason,
                    paymentLocation = paymentLocation ?: participant.paymentLocation,
                    representativeDetail = representativeDetail ?: participant.representativeDetail,
                    reasonPartnerCondition = reasonPartnerCondition
                        ?: participant.reasonPartnerCondition,
                    reasonBusinessCondition = reasonBusinessCondition
                        ?: participant.reasonBusinessCondition,
                    reasonPartnersAbilityToPay = reasonPartnersAbilityToPay
                        ?: participant.reasonPartnersAbilityToPay,
                    failedInstallment = failedInstallment
                        ?: participant.failedInstallment,
                    isPresence = isPresence ?: participant.isPresence,
                    isPayLater = isPayLater ?: participant.isPayLater,
                    mortalityPath = mortalityPath ?: participant.mortalityPath,
                    isMortalityUploaded = isMortalityUploaded
                        ?: participant.isMortalityUploaded,
                    delegationCustomerNumber = delegationCustomerNumber
                        ?: participant.delegationCustomerNumber,
                    paymentType = paymentType ?: participant.paymentType,
                    isPaid = isPaid ?: participant.isPaid,
                    loanType = loanType ?: participant.loanType,
                    customerNumber = customerNumber ?: participant.customerNumber,
                    listLoanAmount = listLoanAmount ?: participant.listLoanAmount,
                )
            } ?: participant
        }
    }
}
