/*
 * Marks a schedule as sent in the remote store and reports progress and outcome over the event
 * bus. execute casts its parameter to an Int id and passes it to sendSchedule, which reads the
 * schedule from the cache, posts a progress event, then picks an error message from the working
 * status. Only a FINISHED schedule reaches markScheduleSent, which writes the SENT status with app
 * version and send time and then posts a success event. Every other status posts a NOT_SENT event
 * carrying that status. The returned Either is always Unit on the right side, whichever branch
 * ran.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class SendScheduleHvFirestoreUseCase(
    private val repositoryV2: HomeVisitRepositoryV2,
    private val getVersionNumberApp: GetVersionNumberApp,
    private val dateHelperWrapper: DateHelperWrapper,
    private val nyBusWrapper: NYBusWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Any?, Unit>(dispatcher) {

    protected suspend fun sendSchedule(scheduleId: Int): Either<SuperAppFailure, Unit> {
        // Source.CACHE reads only the local copy; a schedule missing there is null and falls to
        // the not-yet-worked branch below.
        val schedule = repositoryV2.getSchedule(scheduleId.toString(), Source.CACHE)

        nyBusWrapper.getBus().post(ProgressWithTextEvent(
            message = "Mengirim ${schedule?.type?.title} ${schedule?.title.nonEmptyOrDash()}..."
        ))

        // A null message means the schedule may be sent, while COMPLETED and SENT count as already
        // delivered.
        val errorMsg = when (schedule?.workingStatus) {
            TaskStatus.FINISHED -> null
            TaskStatus.COMPLETED, TaskStatus.SENT -> "Tugas sudah dikirim. Harap cek di MIS"
            else -> "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
        }

        if (errorMsg.isNullOrEmpty()) markScheduleSent(scheduleId) else {
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = scheduleId,
                    message = errorMsg,
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = schedule?.workingStatus
                )
            )
        }

        return Unit.right()
    }

    private fun markScheduleSent(scheduleId: Int) {
        // A failed version lookup becomes an empty string instead of stopping the send.
        val appVersion = getVersionNumberApp(null).getOrNull() ?: ""
        val sendAt = dateHelperWrapper.formatEpoch()
        val status = TaskStatus.SENT

        val payload = mapOf(
            "workingStatus" to status,
            "payload.appVersion" to appVersion,
            "payload.sendAt" to sendAt,
        )

        // The success event is posted right after this call returns, so it does not wait on any
        // confirmation from the remote write.
        repositoryV2.setDocument(scheduleId.toString(), payload)
        nyBusWrapper.getBus().post(
            UpdateStatusEvent(
                taskId = scheduleId,
                message = "Success",
                sentStatus = SentStatus.SENT,
                taskStatus = status
            )
        )
    }

    /**
     * params must be a Number; for example 42L becomes schedule id 42 and document id "42".
     */
    override suspend fun execute(params: Any?): Either<SuperAppFailure, Unit> = sendSchedule((params as Number).toInt())
}
