/*
 * Sends a task by id. It reads the task from the local cache, posts a progress event and checks
 * the task's final status. Only a FINISHED task is marked SENT in the repository, with the app
 * version and a timestamp, and a success event follows. Any other status, or a task that is not
 * found, gets a NOT_SENT event with a reason instead. Callers learn the outcome only from bus
 * events, because the method always returns Right(Unit).
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class SendTaskFirestoreUseCase(
    private val repo: TaskRepositoryPublicV2,
    private val getVersionNumberApp: GetVersionNumberApp,
    private val dateHelperWrapper: DateHelperWrapper,
    private val nyBusWrapper: NYBusWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Unit>(dispatcher) {

    override suspend fun execute(param: Int): Either<SuperAppFailure, Unit> =
        sendTask(param)

    private fun markAsSent(taskId: Int) {
        // If the version lookup fails, an empty string is stored as the app version instead of
        // stopping the send.
        val versionName = getVersionNumberApp.invoke(null).getOrNull() ?: ""
        val time = dateHelperWrapper.formatTimestamp()
        repo.update(
            taskId.toString(), mapOf(
                "workingStatus" to TaskStatus.SENT,
                "payload.appVersion" to versionName,
                "payload.sendAt" to time
            )
        )
        val event = UpdateStatusEvent(
            taskId = taskId,
            message = "Success",
            sentStatus = SentStatus.SENT,
            taskStatus = TaskStatus.SENT
        )
        nyBusWrapper.getBus().post(event)
    }

    private suspend fun sendTask(taskId: Int): Either<SuperAppFailure,Unit> {
        // Source.CACHE reads only the locally cached document, with no server round trip. A null
        // result falls into the "not yet done" branch below.
        val task = repo.getTaskById(taskId.toString(), Source.CACHE)

        nyBusWrapper.getBus().post(
            ProgressWithTextEvent(
                message = "Mengirim ${task?.type?.title} ${
                    task?.title.nonEmptyOrDash()
                }..."
            )
        )

        // FINISHED maps to null, which means "send it". COMPLETED or SENT map to the already-sent
        // text. A null task or any other status maps to the not-yet-worked text.
        val message = when (task?.finalStatus) {
            TaskStatus.FINISHED -> null
            TaskStatus.COMPLETED,
            TaskStatus.SENT -> "Tugas sudah dikirim. Harap cek di MIS"
            else -> "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
        }

        // message is null only for FINISHED, so this branch is the rejection path and carries the
        // task's current status.
        if (!message.isNullOrEmpty()) {
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = taskId,
                    message = message,
                    sentStatus = SentStatus.NOT_SENT,
                    taskStatus = task?.finalStatus
                )
            )
        } else {
            markAsSent(taskId)
        }
        // A rejected task also returns Right; the rejection reaches callers only through the
        // NOT_SENT event.
        return Either.Right(Unit)
    }
}
