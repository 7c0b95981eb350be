/*
 * Pulls home-visit status updates from a sync list and applies each one to either remote or local
 * task storage, then returns an empty success. execute collects every list the repository flow
 * emits and passes each item to handleStatus. handleStatus works out one numeric id and uses the
 * item's scheduleId plus two config flags to pick one of four update paths. The two remote paths
 * overwrite a document only while its workingStatus is SENT. The two local paths apply an update
 * only if its sendAt is after the stored time, and then delete the local home visit.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isDateAfter
import com.elnera.common.extensions.isNullOrZero
import com.elnera.common.extensions.orPendingStatus
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreSync
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class GetHomeVisitFirestoreTaskUseCaseV2(
    private val homeVisitRepository: HomeVisitRepository,
    private val homeVisitRepositoryV2: HomeVisitRepositoryV2,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val taskRepositoryPublicV2: TaskRepositoryPublicV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Unit?>(dispatcher) {

    private suspend fun handleStatus(homeVisitFirestoreSync: HomeVisitFirestoreSync) {
        try {
            // A missing or zero task id falls back to the schedule id
            val taskId: Int = homeVisitFirestoreSync.taskId?.let {
                if (it.isNullOrZero()) null else it
            } ?: homeVisitFirestoreSync.scheduleId ?: 0
            // The schedule branches receive the same derived id, so a non-zero taskId is passed
            // even when scheduleId is present.
            if (homeVisitFirestoreSync.scheduleId != null) {
                if (configManager.isPaymentFeatureEnabled) {
                    updateFirestoreSchedule(taskId, homeVisitFirestoreSync)
                } else {
                    updateScheduleTask(taskId, homeVisitFirestoreSync)
                }
            } else {
                if (configManager.isReportingOverride) {
                    updateFirestoreTask(taskId, homeVisitFirestoreSync)
                } else {
                    updateTask(taskId, homeVisitFirestoreSync)
                }
            }
        } catch (e: Exception) {
            // Catching here keeps one failing item from stopping the forEach over the rest of the
            // list.
            Timber.d("Error ${e.message}")
            e.printStackTrace()
        }
    }

    private suspend fun updateFirestoreSchedule(scheduleId: Int, homeVisitFirestoreSync: HomeVisitFirestoreSync) {
        // REJECT and COMPLETED read from the default source, and any other
        // status writes nothing.
        val remote: SchedulePlanFirestore<HomeVisitPayload>? = when (homeVisitFirestoreSync.status) {
            TaskStatus.REJECT -> homeVisitRepositoryV2.getSchedule(scheduleId.toString())
            TaskStatus.COMPLETED -> homeVisitRepositoryV2.getSchedule(scheduleId.toString())
            else -> return
        }
        // A null document or status goes through orPendingStatus, so only a remote status of SENT
        // gets overwritten; a null message is written as an empty rejectedCause.
        if (remote?.workingStatus.orPendingStatus() == TaskStatus.SENT) {
            homeVisitRepositoryV2.setDocument(
                scheduleId.toString(),
                mapOf(
                    "workingStatus" to homeVisitFirestoreSync.status,
                    "rejectedCause" to (homeVisitFirestoreSync.message ?: "")
                )
            )
        }
    }

    /**
     * Mirrors updateFirestoreSchedule but reads and writes through the task repository, with
     * REJECT and COMPLETED sharing one branch.
     */
    private suspend fun updateFirestoreTask(taskId: Int, homeVisitFirestoreSync: HomeVisitFirestoreSync) {
        val remote: TaskFirestore<JsonObject, JsonObject>? = when (homeVisitFirestoreSync.status) {
            TaskStatus.REJECT, TaskStatus.COMPLETED -> taskRepositoryPublicV2.getTaskById(taskId.toString())
            else -> return
        }
        // The same SENT guard keeps a document that has already moved to another status from being
        // overwritten.
        if (remote?.workingStatus.orPendingStatus() == TaskStatus.SENT) {
            taskRepositoryPublicV2.update(
                taskId.toString(),
                mapOf(
                    "workingStatus" to homeVisitFirestoreSync.status,
                    "rejectedCause" to (homeVisitFirestoreSync.message ?: "")
                )
            )
        }
    }

    @Suppress("MagicNumber")
    private suspend fun updateScheduleTask(scheduleId: Int, homeVisitFirestoreSync: HomeVisitFirestoreSync) {
        // Only REJECT and COMPLETED reach the delete at the end; any other status, or an update
        // not newer than the stored time, returns first.
        when (homeVisitFirestoreSync.status) {
            TaskStatus.REJECT -> {
                // The reject path compares against getStatusText, while the completed path
                // compares against getTaskNote.
                val rejectedAt = homeVisitRepository.getStatusText(scheduleId)
                if (homeVisitFirestoreSync.sendAt.isDateAfter(rejectedAt)) {
                    // The status, reject cause and remark are written one after another, so an
                    // exception partway leaves the earlier writes in place.
                    taskRepositoryPublic.updateTaskStatus(scheduleId, TaskStatus.REJECT)
                    taskRepositoryPublic.updateTaskRejectCause(scheduleId, homeVisitFirestoreSync.message ?: "")
                    taskRepositoryPublic.updateTaskRemark(scheduleId, homeVisitFirestoreSync.validationStage)
                } else return
            }
            TaskStatus.COMPLETED -> {
                val completedAt = taskRepositoryPublic.getTaskNote(scheduleId)
                if (homeVisitFirestoreSync.sendAt.isDateAfter(completedAt)) {
                    taskRepositoryPublic.updateTaskStatus(scheduleId, TaskStatus.COMPLETED)
                } else return
            }
            else -> return
        }
        // The local home visit is deleted only after an update has been applied; the remote paths
        // never delete.
        homeVisitRepository.deleteHomeVisit(scheduleId)
    }

    @Suppress("MagicNumber")
    private suspend fun updateTask(taskId: Int, homeVisitFirestoreSync: HomeVisitFirestoreSync) {
        when (homeVisitFirestoreSync.status) {
            TaskStatus.REJECT -> {
                val rejectedAt = homeVisitRepository.getStatusText(taskId)
                if (homeVisitFirestoreSync.sendAt.isDateAfter(rejectedAt)) {
                    taskRepositoryPublic.updateTaskStatus(taskId, TaskStatus.REJECT)
                    taskRepositoryPublic.updateTaskRejectCause(taskId, homeVisitFirestoreSync.message ?: "")
                    taskRepositoryPublic.updateTaskRemark(taskId, homeVisitFirestoreSync.validationStage)
                } else return
            }
            TaskStatus.COMPLETED -> {
                val completedAt = taskRepositoryPublic.getTaskNote(taskId)
                if (homeVisitFirestoreSync.sendAt.isDateAfter(completedAt)) {
                    taskRepositoryPublic.updateTaskStatus(taskId, TaskStatus.COMPLETED)
                } else return
            }
            else -> return
        }
        homeVisitRepository.deleteHomeVisit(taskId)
    }

    @Suppress("MagicNumber")
    override suspend fun execute(): Either<SuperAppFailure, Unit?> {
        // collect suspends until the flow completes, so execute returns only then; an emission
        // whose getOrNull is null is skipped.
        homeVisitRepository.getFirestoreSyncList().collect { result ->
            result.getOrNull()?.forEach { handleStatus(it) }
        }
        // The result is always Right(null), because errors from single items are logged in
        // handleStatus rather than returned.
        return Either.Right(null)
    }
}
