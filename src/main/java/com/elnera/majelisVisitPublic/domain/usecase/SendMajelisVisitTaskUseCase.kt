/*
 * Submits a majelis visit task and reports the outcome through an event bus and a status tracker.
 * It loads the task and its working copy with participants, then picks the effective status: the
 * working status if set, otherwise the incoming status. Already-sent and unfinished tasks get a
 * rejection event. Finished tasks get a Firestore request built from them, synced, and marked SENT
 * locally. sendTask stores the id in a field that later tracker calls read, so overlapping calls
 * on one instance share that id.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either

import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.DataSource
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.LocationHelperWrapper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.remote.model.request.MvFirestoreRequest
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.ProgressWithTextEvent
import com.elnera.superapppublic.bus.UpdateStatusEvent
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetVersionNumberApp
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is not kept as a field; it is only handed to BaseUseCase.
 */
@Instrumented
class SendMajelisVisitTaskUseCase(
    private val repository: MvRepository,
    private val miscRepository: MiscRepositoryPublic,
    private val nyBusWrapper: NYBusWrapper,
    private val locationHelperWrapper: LocationHelperWrapper,
    private val userRepositoryPublic: UserRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    private val getVersionNumberApp: GetVersionNumberApp,
    private val performanceTracer: PerformanceTracer,
    private val taskSubmissionStatusEventTracker: TaskSubmissionStatusEventTracker,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Any?, Unit?>(dispatcher) {

    /**
     * Builds the Firestore request from the task, its working copy and the participants, then runs
     * the sync, the local update and the success reporting inside one named performance trace.
     */
    private suspend fun submitTaskToFirestore(
        task: MvTask,
        taskWorking: MvTaskWorking,
        participantsWorking: List<MvParticipantWorking>,
    ) {

        val taskId = task.id
        val simpleDateTime = dateHelperWrapper.formatEpoch()
        // If the version lookup fails, appVersion is sent as an empty string rather than aborting.
        val versionName: String = getVersionNumberApp(null).getOrNull() ?: ""
        val locationExpected: LocationData =
            task.scheduledLocation.orEmptyLocation()
        val locationActual: LocationData = taskWorking.actualLocation.orEmptyLocation()
        // The allowed radius comes from miscRepository.getCount(), falling back to 500 metres when
        // it returns null. Missing locations are replaced by orEmptyLocation() first. The result
        // is only recorded as isLocationMatched and does not stop the submission.
        val isSubmissionValid: Boolean = locationHelperWrapper.isWithinDistance(
            startLocation = locationExpected,
            endLocation = locationActual,
            distanceInMeter = miscRepository.getCount() ?: 500
        )

        // This value is what fills branchId in the request below.
        val unreadCount: Int? = userRepositoryPublic.getUnreadCount()

        // The request always carries PENDING as its status, with sendAt taken from formatEpoch()
        // at build time.
        val firestoreRequest = MvFirestoreRequest(
            branchId = unreadCount,
            taskType = task.type,
            taskId = taskId,
            targetType = task.targetType?.name,
            targetId = task.targetId,
            actualDateTime = taskWorking.workingUpdatedAt,
            actualLocation = taskWorking.actualLocation,
            scheduledLocation = task.scheduledLocation,
            isLocationMatched = isSubmissionValid,
            participants = participantsWorking.map { it.toParticipantRequest() },
            assigneeId = task.assigneeId,
            status = TaskStatus.PENDING,
            sendAt = simpleDateTime,
            appVersion = versionName
        )

        /* run the submission under a performance trace */ performanceTracer.withTracer(
            traceName = "majelis_visit_submit_firestore"
        ) {
            // Read from the already-loaded objects, so the event reports the status as it was
            // before the local row is set to SENT. The local update runs only after
            // syncToFirestore returns. If the sync throws, the later steps in this block are
            // skipped.
            val taskStatus: TaskStatus? = taskWorking.workingStatus ?: task.incomingStatus

            // 1. Sync to Firestore
            repository.syncToFirestore(firestoreRequest)

            // 2. Update local task status to SENT
            repository.updateTaskStatusWithReason(
                taskId = taskId.toIntOrZero(),
                status = TaskStatus.SENT,
                reason = null
            )

            // Success is tracked only after both the sync and the local update complete, using the
            // id stored in taskIdTracker by sendTask.
            taskSubmissionStatusEventTracker.trackTaskStatus(
                taskType = TaskType.MAJELIS_VISIT,
                success = true,
                sourceData = DataSource.SQLITE_READ,
                task = taskIdTracker
            )
            // toIntOrZero() turns an id that cannot be parsed into 0, so the event would then name
            // task 0.
            nyBusWrapper.getBus().post(
                UpdateStatusEvent(
                    taskId = taskId.toIntOrZero(),
                    message = "Success",
                    sentStatus = SentStatus.SENT,
                    taskStatus = taskStatus
                )
            )
        }

    }

    /**
     * Overwritten at the start of every sendTask call and read by each tracker call of that
     * submission.
     */
    private var taskIdTracker: Int = 0

    /**
     * The input must be a non-null Number, or the cast throws. A Long such as 42L becomes task id
     * 42.
     */
    override suspend fun execute(input: Any?): Either<SuperAppFailure, Unit?> {
        val taskId = (input as Number).toInt()
        return sendTask(taskId)
    }

    /**
     * Returns Left with a generic failure only when either lookup is null. Otherwise it returns
     * Right(null) once its branch finishes, including for rejected tasks, whose outcome is
     * conveyed only by events.
     */
    protected suspend fun sendTask(taskId: Int): Either<SuperAppFailure, Unit?> {
        this.taskIdTracker = taskId

        val taskWithWorking = repository.getTaskWithParticipantsWorking(taskId)
        val task = repository.getTask(taskId)
        if (taskWithWorking == null || task == null) {
            return Either.Left(Exception("Terjadi kesalahan").toSuperAppFailure())
        }
        val taskWorking = taskWithWorking.task
        // For example, a null working status with an incoming FINISHED status leads to submission,
        // while a working status of SENT is rejected as already sent.
        val taskStatusSource: TaskStatus? =
            taskWorking.workingStatus ?: task.incomingStatus
        when {
            taskStatusSource == TaskStatus.SENT -> {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.MAJELIS_VISIT,
                    success = false,
                    sourceData = DataSource.SQLITE_READ,
                    task = taskIdTracker,
                    reason = "Tugas sudah dikirim. Harap cek di MIS"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId,
                        message = "Tugas sudah dikirim. Harap cek di MIS",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = taskStatusSource
                    )
                )
            }

            // Catches every status other than SENT and FINISHED, including null, as not yet
            // worked.
            taskStatusSource != TaskStatus.FINISHED -> {
                taskSubmissionStatusEventTracker.trackTaskStatus(
                    taskType = TaskType.MAJELIS_VISIT,
                    success = false,
                    sourceData = DataSource.SQLITE_READ,
                    task = taskIdTracker,
                    reason = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim"
                )
                nyBusWrapper.getBus().post(
                    UpdateStatusEvent(
                        taskId = taskId,
                        message = "Tugas ini belum dikerjakan. Kerjakan tugas sebelum dikirim",
                        sentStatus = SentStatus.NOT_SENT,
                        taskStatus = taskStatusSource
                    )
                )
            }

            else -> {
                // taskWithWorking.task is the same object as taskWorking above.
                submitTaskToFirestore(
                    task = task,
                    taskWorking = taskWithWorking.task,
                    participantsWorking = taskWithWorking.participants
                )
            }
        }
        // Posted after whichever branch ran, so rejected tasks also receive this progress event.
        nyBusWrapper.getBus().post(
            ProgressWithTextEvent("Mengirim Pelayanan...")
        )
        return Either.Right(null)
    }
}
