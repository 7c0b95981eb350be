/*
 * Submits a socialisation task by checking its cached state, then either rejecting it or marking
 * it as sent and briefly waiting for the server's verdict. execute reads the cached task and
 * decides between the two paths. Every outcome is reported twice: once to the submission tracker
 * and once as an UpdateStatusEvent on the event bus, mostly through reportSubmissionStatus. A
 * progress event is posted at the end of both paths. The Either result is Right(null) in every
 * case.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either

import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.data.model.RejectedReason
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

class SendSosialisasiV2UseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val nyBusWrapper: NYBusWrapper,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SendSosialisasiUseCaseV2Param, Any?>(dispatcher) {

    override suspend fun execute(param: SendSosialisasiUseCaseV2Param): Either<SuperAppFailure, Any?> {

        // A null documentId is looked up as an empty string. A cache miss yields a null task, and
        // its null status then takes the else branch.
        val taskFirestore = repositoryV2.fetchTaskFirestore(param.documentId ?: "", Source.CACHE)

        // A task still in progress is refused before anything is written, so saveTask and the
        // listener are skipped entirely.
        if (taskFirestore?.status == TaskStatus.IN_PROGRESS) {
            taskSubmissionStatusEventTracker.trackDocumentStatus(
                taskType = TaskType.SOSIALISASI,
                success = false,
                documentId = param.documentId ?: "",
                sourceData = DataSource.FIRESTORE_READ,
                reason = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
            )
            // The refusal posts NOT_SENT with the task's current status, and uses the same fixed
            // message that was passed to the tracker.
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    param.taskId,
                    "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                    SentStatus.NOT_SENT, taskFirestore?.status
                )
            )
        } else {

            // Taken from the cached task, falling back to param when the cache lookup found
            // nothing.
            val documentId = taskFirestore?.documentId ?: param.documentId

            // set status to SENT
            repositoryV2.saveTask(TaskFirestore(
                documentId = documentId, status = TaskStatus.SENT
            ))

            // Waits at most 3000 ms for the first document update whose status is no longer SENT.
            // On timeout the block yields null, which leads to the ?: branch below.
            withTimeoutOrNull(3000L) {
                // The SENT filter skips the echo of the write just made, so only a later status
                // change ends the wait.
                repositoryV2.observeTaskFirestoreById(documentId ?: "", ListenSource.DEFAULT)
                    .filterNotNull()
                    .filter { it.status != TaskStatus.SENT }
                    .take(1).first()
            }?.run {
                // COMPLETED is reported as a success with policy status SENT. Any other new status
                // is a failure that carries that status and the rejection reason.
                when (status) {
                    TaskStatus.COMPLETED -> reportSubmissionStatus(
                        taskId = param.taskId,
                        success = true,
                        rejectedReason = rejectedReason,
                        policyStatus = TaskStatus.SENT
                    )
                    else -> reportSubmissionStatus(
                        taskId = param.taskId,
                        success = false,
                        rejectedReason = rejectedReason,
                        policyStatus = status
                    )
                }
            } ?: run {
                // If no status change arrives within the timeout, the submission is reported as a
                // success with status SENT.
                reportSubmissionStatus(
                    taskId = param.taskId,
                    success = true,
                    rejectedReason = null,
                    policyStatus = TaskStatus.SENT
                )
            }

        }

        // This is posted after either branch. With no cached task or area name, the null is
        // interpolated into the text.
        nyBusWrapper.getBus().post(ProgressWithTextEvent("Mengirim Sosialisasi ${taskFirestore?.payload?.areaName}..."))

        return Either.Right(null)
    }

    /**
     * Sends one outcome to both the tracker and the bus. A missing rejection message becomes an
     * empty reason.
     */
    private fun reportSubmissionStatus(
        taskId: Int,
        success: Boolean,
        rejectedReason: RejectedReason?,
        policyStatus: TaskStatus?
    ) {
        taskSubmissionStatusEventTracker.trackTaskStatus(
            taskType = TaskType.SOSIALISASI,
            success = success,
            task = taskId,
            sourceData = DataSource.FIRESTORE_READ,
            reason = rejectedReason?.message ?: ""
        )

        // A success always shows "Success". A failure shows the rejection message, or an empty
        // string when there is none.
        val errMsg = if (success) "Success" else rejectedReason?.message ?: ""
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId, errMsg, if (success) SentStatus.SENT else SentStatus.NOT_SENT, policyStatus
            )
        )
    }
}
