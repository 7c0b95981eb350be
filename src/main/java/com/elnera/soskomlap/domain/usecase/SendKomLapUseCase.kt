/*
 * Sends a locally stored field committee task to Firestore. It loads the task and its
 * participants, builds one KomLapFirestoreRequest, refuses tasks still in progress, and otherwise
 * hands the request to submitTask. submitTask collects the repository's sync flow and, for each
 * result, either reports failure or marks the local task SENT and reports success. Outcomes reach
 * listeners only through the analytics tracker and bus events. execute returns Right(null) every
 * time and ends by posting a progress text.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.remote.model.request.KomLapFirestoreRequest
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

class SendKomLapUseCase(
    private val repository: SoskomlapRepository,
    private val nyBusWrapper: NYBusWrapper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SendKomLapUseCaseParam, Void?>(dispatcher) {
    override suspend fun execute(param: SendKomLapUseCaseParam): Either<SuperAppFailure, Void?> {
        val taskId = param.taskId
        val soskomlapWithParticipants = repository.getSoskomlapWithParticipants(taskId)

        // PICs are the participants whose isPic is exactly true, so a null flag counts as not PIC.
        // Every participant, PICs included, also goes into participantParameter below.
        val picParameter = soskomlapWithParticipants?.participants
            ?.filter { it.isPic == true }?.map { it.toPicRequest() }

        val participantParameter =
            soskomlapWithParticipants?.participants
                ?.map { it.toParticipantRequest() }
        val soskomlap = soskomlapWithParticipants?.soskomlap
        // The request exists only when the task row is found. With no row, parameter stays null,
        // nothing is submitted and no status event is posted.
        val parameter: KomLapFirestoreRequest? =
            soskomlap?.let {
                val kecamatanId = it.targetId
                val sosialisasiId = it.sosialisasiId
                val kelurahanId = it.taskId
                val agentId = it.agentId
                val areaId = it.branchId
                val areaName = it.groupName ?: ""
                // numberParticipant is the count of participant rows, so three loaded participants
                // give 3. numberParticipantKomite comes from the stored participantAmount, and the
                // two are never compared.
                val totalParticipants = participantParameter?.size
                // A non-numeric amount counts as zero
                val participantCount = try {
                    // A null amount stays null here rather than reaching the catch. For example,
                    // "12" gives 12 and "12a" gives 0.
                    it.participantAmount?.toInt()
                } catch (e: Exception) {
                    0
                }
                val location = it.actualLocation
                val lat = location?.latitude
                val long = location?.longitude
                val pic = picParameter ?: arrayListOf()
                val participants = participantParameter ?: arrayListOf()
                // The request is sent as PENDING; the local task becomes SENT only after the sync
                // succeeds.
                val status = TaskStatus.PENDING
                val created =
                    dateHelperWrapper.getCurrentTimeString()

                KomLapFirestoreRequest(
                    fieldCommitteeId = kecamatanId.toIntOrZero(),
                    sosialisasiId = sosialisasiId.toIntOrZero(),
                    taskId = kelurahanId.toIntOrZero(),
                    agentId = agentId.toIntOrZero(),
                    branchId = areaId.toIntOrZero(),
                    areaName = areaName,
                    numberParticipant = totalParticipants.toIntOrZero(),
                    numberParticipantKomite = participantCount.toIntOrZero(),
                    latitude = lat.toDoubleOrZero(),
                    longitude = long.toDoubleOrZero(),
                    fieldCommitteePicRequest = pic,
                    soskomlapParticipant = participants,
                    status = status,
                    sendAt = created,
                )
            }
        // A missing row never matches IN_PROGRESS, so soskomlap is non-null inside this branch.
        if (soskomlap?.workingStatus == TaskStatus.IN_PROGRESS) {
            val errorMessage = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.KOMITE_LAPANG,
                success = false,
                task = taskId,
                sourceData = DataSource.SQLITE_READ,
                reason = errorMessage,
            )

            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = taskId,
                    message = errorMessage,
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = soskomlap.workingStatus,
                ),
            )
        } else if (parameter != null) {
            // This call suspends until the sync flow completes, so the progress text below is
            // posted after every result event.
            submitTask(taskId, parameter)
        }

        // areaName falls back to an empty string when groupName is null, but with no task row the
        // whole parameter is null and the text shows "null".
        nyBusWrapper.getBus().post(ProgressWithTextEvent("Mengirim Komite Lapang ${parameter?.areaName}..."))
        return Either.Right(null)
    }

    /**
     * Turns each sync result into a tracked outcome and a bus event. On success it first stores
     * SENT locally, passing an empty list as the third argument, and then tracks and posts. Both
     * branches put the request's status, PENDING, in the event, while sentStatus tells failure
     * from success.
     */
    private suspend fun submitTask(
        taskId: Int,
        parameter: KomLapFirestoreRequest,
    ) {
        // collectLatest handles each emitted result. If a new result arrives while an earlier
        // handler is still suspended, that handler is cancelled, so only the latest result's
        // branch is sure to finish.
        repository.syncKomLapToFirestore(parameter).collectLatest { result ->
            result.fold(
                ifLeft = { failure ->
                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        taskType = TaskType.KOMITE_LAPANG,
                        success = false,
                        task = taskId,
                        sourceData = DataSource.SQLITE_READ,
                        reason = failure.message,
                    )

                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = taskId,
                            message = failure.message,
                            sentStatus = SentStatus.NOT_SENT,
                            taskStatus = parameter.status,
                        ),
                    )
                },
                ifRight = {
                    repository.updateTaskStatus(
                        taskId,
                        TaskStatus.SENT,
                        emptyList(),
                    )

                    taskSubmissionStatusEventTracker.trackTaskStatus(
                        taskType = TaskType.KOMITE_LAPANG,
                        success = true,
                        task = taskId,
                        sourceData = DataSource.SQLITE_READ,
                        reason = "",
                    )

                    nyBusWrapper.getBus().post(
                        UpdateStatusEvent(
                            taskId = taskId,
                            message = "Success",
                            sentStatus = SentStatus.SENT,
                            taskStatus = parameter.status,
                        ),
                    )
                },
            )
        }
    }
}
