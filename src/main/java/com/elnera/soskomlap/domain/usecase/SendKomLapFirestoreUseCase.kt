/*
 * Marks a field committee document as sent, unless its cached copy is still in progress. It
 * reports the outcome through the analytics tracker and an UpdateStatusEvent on the bus, then
 * posts a progress text. The caller gets Right(null) in every case, so results reach listeners
 * only through those events.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.firestore.model.MetaDataKomLapModel
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class SendKomLapFirestoreUseCase(
    private val repository: KomLapRepository,
    private val nyBusWrapper: NYBusWrapper,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SendKomLapFirestoreUseCaseParam, Void?>(dispatcher) {
    override suspend fun execute(param: SendKomLapFirestoreUseCaseParam): Either<SuperAppFailure, Void?> {
        // The document is read only from the local cache. A null result does not block sending,
        // because null never equals IN_PROGRESS and control falls to the else branch.
        val doc = repository.getTaskById(param.documentId, Source.CACHE)

        if (doc?.status == TaskStatus.IN_PROGRESS) {
            val errorMessage = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
            taskSubmissionStatusEventTracker.trackDocumentStatus(
                taskType = TaskType.KOMITE_LAPANG,
                success = false,
                documentId = param.documentId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = errorMessage,
            )

            // Inside this branch doc is non-null and its status is IN_PROGRESS. taskId is used
            // only for the bus events, while documentId keys the tracking and the write.
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = param.taskId,
                    message = errorMessage,
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = doc.status,
                ),
            )
        } else {
            val status = TaskStatus.SENT
            // Only the status field is written, set to SENT, and this runs before the success is
            // tracked and posted.
            repository.update(param.documentId, mapOf("status" to status))

            taskSubmissionStatusEventTracker.trackDocumentStatus(
                taskType = TaskType.KOMITE_LAPANG,
                success = true,
                documentId = param.documentId,
                sourceData = DataSource.FIRESTORE_READ,
                reason = "",
            )

            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = param.taskId,
                    message = "Success",
                    sentStatus = SentStatus.SENT,
                    taskStatus = status,
                ),
            )
        }

        // With a null doc or null metadata, the title is null and the template prints "null" after
        // the prefix.
        val metaData = doc?.metadata as MetaDataKomLapModel?
        val areaName = metaData?.title
        nyBusWrapper.getBus().post(ProgressWithTextEvent("Mengirim Komite Lapang $areaName..."))
        return Either.Right(null)
    }
}
