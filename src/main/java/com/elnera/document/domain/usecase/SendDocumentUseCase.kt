/*
 * Sends a task's insurance document. It loads the stored Document for the task id and rejects
 * tasks that are already completed or not yet finished. It uploads the local file when no remote
 * http URL exists yet, then posts the document details to the server. Outcomes never reach the
 * caller: each path reports through the task-submission tracker and an UpdateStatusEvent on the
 * bus. The upload step writes isFileUploaded and url onto the loaded entity, and submitDocument
 * reads those in-memory fields, so the upload must finish before submission.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusFlowParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.remote.model.request.DocumentRequest
import com.elnera.document.domain.repository.DocumentRepository
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.domain.repository.UploadRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * The document repository holds the task's local record and posts it, the upload repository
 * supplies the remote copy, and the bus plus two trackers carry every outcome.
 */
class SendDocumentUseCase(
    private val documentRepository: DocumentRepository,
    private val uploadRepository: UploadRepository,
    private val nyBusWrapper: NYBusWrapper,
    private val uploadStatusEventTracker: CommonUploadStatusEventTracker,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SendDocumentUseCaseParam, Boolean>(dispatcher) {

    /**
     * Chooses one of three branches from the loaded document's workingStatus. uploadedUrl collects
     * the remote URL, either the stored value or a fresh upload, and stays empty when neither
     * yields one. The method always returns Right(false), so callers learn the result only from
     * bus events.
     */
    override suspend fun execute(params: SendDocumentUseCaseParam): Either<SuperAppFailure, Boolean> {
        val taskId = params.taskId
        var uploadedUrl = ""
        val document = documentRepository.getDocument(taskId)
        document.run {
            when {
                // submitDocument writes COMPLETED after a successful post, so this branch only
                // reports the task as already sent.
                this?.workingStatus == TaskStatus.COMPLETED -> {
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        taskType = TaskType.DOCUMENT_INSURANCE,
                        success = false,
                        task = this.taskId,
                        sourceData = DataSource.SQLITE_READ,
                        reason = "Tugas sudah dikirim. Harap cek di MIS"
                    )
                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = this.taskId,
                            message = "Tugas sudah dikirim. Harap cek di MIS",
                            sentStatus = SentStatus.NOT_SENT,
                            taskStatus = this.workingStatus
                        )
                    )
                }
                // Also taken when the document is null, because a null workingStatus is not
                // FINISHED; toIntOrZero converts the missing task id for the tracker and the
                // event.
                this?.workingStatus != TaskStatus.FINISHED -> {
                    "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                        .let { errorMessage ->
                            taskSubmissionStatusEventTracker.trackTaskStatus(
                                taskType = TaskType.DOCUMENT_INSURANCE,
                                success = false,
                                task = this?.taskId.toIntOrZero(),
                                sourceData = DataSource.SQLITE_READ,
                                reason = errorMessage
                            )
                            nyBusWrapper.getBus().post(
                                UpdateStatusEvent(
                                    taskId = this?.taskId.toIntOrZero(),
                                    message = errorMessage,
                                    sentStatus = SentStatus.NOT_SENT,
                                    taskStatus = this?.workingStatus
                                )
                            )
                        }
                }
                else -> {
                    val url = this.url
                    // The upload is skipped when the file is already marked uploaded or there is
                    // nothing to upload; with no url, uploadedUrl stays empty and the document is
                    // later reported as a failed upload.
                    if (this.isFileUploaded == true || url.isNullOrEmpty()) {
                        uploadedUrl = url.orEmpty()
                    } else {
                        val dateTime = LocalDateTime.now()
                        // Example: loanId 42 gives a name of the form
                        // yyyyMMddTHHmmss_Insurance_42.pdf, stamped with the current local time
                        // and placed in folder loan/42.
                        val fileName = "${DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
                            .format(dateTime)}_Insurance_${this.loanId}.pdf"
                        val destination = "loan/${this.loanId}"
                        val documentUrl = this.url.orEmpty()

                        // The stored local url is passed as the key that identifies the file to
                        // upload.
                        uploadRepository.requestUploadUrl(
                            key = documentUrl,
                            fileName = fileName,
                            contentType = ContentType.FILE,
                            folder = destination,
                            tag = null,
                        ).run {
                            when (this) {
                                is Either.Right -> {
                                    uploadStatusEventTracker.onUploadStatusEvent(
                                        flowParam = CommonUploadStatusFlowParam.SEND_DOCUMENT_TASK,
                                        imageTypeParam = CommonUploadStatusImageTypeParam.DOCUMENT_INSURANCE,
                                        contentType = ContentType.FILE,
                                        success = true
                                    )
                                    // A null response url becomes an empty string, which the check
                                    // below treats as a failed upload.
                                    uploadedUrl = value?.url.orEmpty()
                                }
                                is Either.Left -> {
                                    uploadStatusEventTracker.onUploadStatusEvent(
                                        flowParam = CommonUploadStatusFlowParam.SEND_DOCUMENT_TASK,
                                        imageTypeParam = CommonUploadStatusImageTypeParam.DOCUMENT_INSURANCE,
                                        contentType = ContentType.FILE,
                                        success = false,
                                        note = value.message
                                    )
                                    // On failure uploadedUrl stays empty, so the document takes
                                    // the not-uploaded branch and submitDocument reports the retry
                                    // message.
                                    Timber.e("Failure upload document : ${value.message}")
                                }
                            }
                        }
                    }
                    when {
                        // Only an address starting with http counts as a remote copy; a local
                        // reference that passed through the first check does not.
                        uploadedUrl.isNotEmpty() && uploadedUrl.startsWith("http") -> {
                            this.url = uploadedUrl
                            this.isFileUploaded = true
                            // Persists the remote URL and the pinned flag; the entity fields are
                            // also set because submitDocument reads them directly.
                            documentRepository.updateDescription(taskId, uploadedUrl)
                            documentRepository.setPinned(taskId, true)
                        }
                        else -> {
                            // Only the pinned flag is persisted here; url is left unchanged.
                            this.isFileUploaded = false
                            documentRepository.setPinned(taskId, false)
                        }
                    }

                    // Receives the entity after its in-memory fields were updated above.
                    submitDocument(this)

                }
            }
        }

        // Posted on every path, after submission has finished or been rejected; with a null
        // document the message shows null for the loan id.
        nyBusWrapper.getBus().post(ProgressWithTextEvent(message = "Mengirim Dokumen ${document?.loanId}..."))

        return Either.Right(false)
    }

    /**
     * Reports a failure unless the entity is marked uploaded; otherwise posts it and reports
     * either success or the server's error.
     */
    private suspend fun submitDocument(document: Document?) {
        document?.run {
            // Reads the value set in execute; null counts as not uploaded.
            if (isFileUploaded != true) {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.DOCUMENT_INSURANCE,
                    success = false,
                    task = taskId.toIntOrZero(),
                    sourceData = DataSource.SQLITE_READ,
                    reason = "Gagal unggah dokumen, silakan coba lagi"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId.toIntOrZero(),
                        message = "Gagal unggah dokumen, silakan coba lagi",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = workingStatus
                    )
                )
            } else {
                // The request carries the remote url set in execute, together with the schedule,
                // location and mandatory-field data stored on the entity.
                documentRepository.postDocument(
                    DocumentRequest(
                        taskId = taskId,
                        url = url,
                        actualDateTime = actualDateTime,
                        isLocationMatched = isLocationMatched,
                        actualLocation = actualLocation,
                        scheduledLocation = scheduledLocation,
                        isMandatoryFieldFilled = isMandatoryFieldFilled
                    )
                ).run {
                    when (this) {
                        is Either.Right -> {
                            // Marking the task COMPLETED makes a repeated send stop at execute's
                            // already-sent branch.
                            documentRepository.updateStatus(taskId, TaskStatus.COMPLETED)
                        }
                        is Either.Left -> {
                            Timber.tag("Submit Document").e(value.message)
                            taskSubmissionStatusEventTracker.trackTaskStatus(
                                taskType = TaskType.DOCUMENT_INSURANCE,
                                success = false,
                                task = taskId,
                                sourceData = DataSource.SQLITE_READ,
                                reason = value.message
                            )
                            nyBusWrapper.getBus().post(
                                UpdateStatusEvent(
                                    taskId = taskId,
                                    message = value.message,
                                    sentStatus = SentStatus.NOT_SENT,
                                    taskStatus = workingStatus
                                )
                            )
                            // Returns early so the success tracking and the SENT event below are
                            // skipped.
                            return
                        }
                    }
                }
                // Reached only after postDocument returned Right.
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.DOCUMENT_INSURANCE,
                    success = true,
                    task = taskId,
                    sourceData = DataSource.SQLITE_READ
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId,
                        message = "Submit success $taskId",
                        sentStatus = SentStatus.SENT,
                        taskStatus = workingStatus
                    )
                )
            }
        } ?: run {
            // Fallback for a null document; the task id is derived through toIntOrZero from a null
            // value.
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.DOCUMENT_INSURANCE,
                success = false,
                task = document?.taskId.toIntOrZero(),
                sourceData = DataSource.SQLITE_READ,
                reason = "Gagal unggah dokumen, silakan coba lagi"
            )
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = document?.taskId.toIntOrZero(),
                    message = "Gagal unggah dokumen, silakan coba lagi",
                    sentStatus = SentStatus.NOT_SENT, taskStatus = document?.workingStatus
                )
            )
        }

    }

}
