/*
 * Builds a submission request from a stored sosialisasi task and its PIC entries, then either
 * rejects it or sends it through the repository. execute loads the record, maps it into a
 * SosialisasiRequest and picks a route: a task still IN_PROGRESS is refused locally, and any other
 * status goes to submitTask, which collects the repository's result flow. Each outcome is reported
 * to the submission tracker and also posted as an UpdateStatusEvent on the bus. Only a successful
 * result changes the stored task status, setting it to SENT. Callers always receive Right(null),
 * so success or failure reaches them only through bus events.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either

import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.remote.model.SosialisasiKomLapInfoRequest
import com.elnera.sosialisasi.data.remote.model.SosialisasiRequest
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * BaseUseCase runs this on the given dispatcher, and the Nothing? result type means a success can
 * only hold null.
 */
@Instrumented
class SendSosialisasiUseCase(
    private val repository: SosialisasiRepository,
    private val nyBusWrapper: NYBusWrapper,
    private val dateHelperWrapper: DateHelperWrapper,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SendSosialisasiUseCaseParam, Nothing?>(dispatcher) {

    /**
     * Suspends until the submit flow completes, because collectLatest returns only then. If a
     * newer emission arrives before the current one is handled, collectLatest cancels the handling
     * of the older one.
     */
    private suspend fun submitTask(
        taskId: Int,
        request: SosialisasiRequest
    ) {
        repository.submitSosialisasi(request)
            .collectLatest {
                when (it) {
                    is Either.Right -> {
                        // Only the Right branch changes stored state. A Left leaves the task's
                        // stored status as it was.
                        repository.updateTaskStatus(taskId, TaskStatus.SENT, listOf())
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            TaskType.SOSIALISASI,
                            true,
                            taskId,
                            DataSource.SQLITE_READ
                        )
                        // The event carries request.status, which execute always sets to PENDING,
                        // rather than the SENT status just stored.
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(taskId, "Success", SentStatus.SENT, request.status)
                        )
                    }
                    is Either.Left -> {
                        // The failure's message serves both as the tracked reason and as the event
                        // text.
                        taskSubmissionStatusEventTracker.trackTaskStatus(
                            TaskType.SOSIALISASI,
                            false,
                            taskId,
                            DataSource.SQLITE_READ,
                            reason = it.value.message
                        )
                        nyBusWrapper.getBus().post(
                            UpdateStatusEvent(
                                taskId,
                                it.value.message,
                                SentStatus.NOT_SENT,
                                request.status
                            )
                        )
                    }
                }
            }
    }

    /**
     * Returns Right(null) on every path, including a missing record and a failed submission.
     */
    override suspend fun execute(param: SendSosialisasiUseCaseParam): Either<SuperAppFailure, Nothing?> {
        val taskId = param.taskId
        // When no record is stored, nothing is tracked or posted, not even the progress event.
        val sosialisasiWithPicInfo = repository.getSosialisasiWithPicInfo(taskId) ?: return Either.Right(null)

        val requestPicInfo = sosialisasiWithPicInfo.picInfo.map { it.toRequest() }
        val sosialisasi = sosialisasiWithPicInfo.sosialisasi

        val requestKomLapInfo = SosialisasiKomLapInfoRequest(
            numberParticipant = sosialisasi.komLapParticipant.toIntOrZero(),
            scheduleDate = sosialisasi.komLapDate.orEmpty(),
            // Start of the "start \u2013 end" time range
            scheduleTime = sosialisasi.komLapTime?.split(" \u2013 ")?.let {
                // split always yields at least one element, so it[0] is the text before the first
                // en dash. For example, "08:00 – 10:00" gives "08:00". A time without the
                // separator is kept whole, and a null time becomes an empty string.
                try {
                    it[0]
                } catch (e: Exception) {
                    ""
                }
            }.orEmpty()
        )

        // The record's id fills two positional arguments. Numbers are converted with toIntOrZero,
        // missing strings become empty, and a missing location becomes (0.0, 0.0). status is fixed
        // to PENDING whatever the stored status is, and sendAt takes the time at which the request
        // is built.
        val request = SosialisasiRequest(
            sosialisasi.taskId.toIntOrZero(),
            sosialisasi.id.orEmpty(),
            sosialisasi.id.orEmpty(),
            agentId = sosialisasi.agentId.toIntOrZero(),
            areaName = sosialisasi.areaName.orEmpty(),
            numberParticipant = sosialisasi.numberParticipant.toIntOrZero(),
            scheduleDate = sosialisasi.scheduleDate.orEmpty(),
            scheduleTime = sosialisasi.startTime.orEmpty(),
            actualLocation = sosialisasi.actualLocation ?: LocationData(0.0, 0.0),
            actualDateTime = sosialisasi.actualDateTime.orEmpty(),
            picInfo = requestPicInfo,
            komiteLapangInfo = requestKomLapInfo,
            status = TaskStatus.PENDING,
            socializationId = sosialisasi.socializationId.toIntOrZero(),
            sendAt = dateHelperWrapper.getCurrentTimeString()
        )

        // Checked after the request is built. An IN_PROGRESS task is reported as not sent with a
        // fixed message and never reaches the repository.
        if (sosialisasi.status == TaskStatus.IN_PROGRESS) {
            taskSubmissionStatusEventTracker.trackTaskStatus(
                TaskType.SOSIALISASI,
                false,
                taskId,
                DataSource.SQLITE_READ,
                reason = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
            )
            // Unlike the submit path, this event carries the stored status, which is IN_PROGRESS
            // here.
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId,
                    "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                    SentStatus.NOT_SENT,
                    sosialisasi.status
                )
            )
        } else {
            submitTask(taskId, request)
        }

        // Posted after whichever branch ran has finished, so on the submit path it follows the
        // result events.
        nyBusWrapper.getBus().post(ProgressWithTextEvent("Mengirim Sosialisasi ${request.areaName}..."))
        return Either.Right(null)
    }
}
