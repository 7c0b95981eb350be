package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isDateAfter
import com.elnera.common.extensions.isNullOrZero
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreSync
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * The sync that HomeVm and TaskVm run when neither Firestore flag is on: each synced home-visit
 * status is applied to the local task only, as GetHomeVisitFirestoreTaskUseCaseV2 does without
 * its Firestore schedule and task documents.
 */
class GetHomeVisitFirestoreTaskUseCase(
    private val homeVisitRepository: HomeVisitRepository,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Unit?>(dispatcher) {

    private suspend fun handleStatus(sync: HomeVisitFirestoreSync) {
        try {
            // A missing or zero task id falls back to the schedule id.
            val taskId: Int = sync.taskId?.let { if (it.isNullOrZero()) null else it }
                ?: sync.scheduleId ?: 0
            when (sync.status) {
                TaskStatus.REJECT -> {
                    if (!sync.sendAt.isDateAfter(homeVisitRepository.getStatusText(taskId))) return
                    taskRepositoryPublic.updateTaskStatus(taskId, TaskStatus.REJECT)
                    taskRepositoryPublic.updateTaskRejectCause(taskId, sync.message ?: "")
                    taskRepositoryPublic.updateTaskRemark(taskId, sync.validationStage)
                }
                TaskStatus.COMPLETED -> {
                    if (!sync.sendAt.isDateAfter(taskRepositoryPublic.getTaskNote(taskId))) return
                    taskRepositoryPublic.updateTaskStatus(taskId, TaskStatus.COMPLETED)
                }
                else -> return
            }
            homeVisitRepository.deleteHomeVisit(taskId)
        } catch (e: Exception) {
            Timber.d("Error ${e.message}")
        }
    }

    override suspend fun execute(): Either<SuperAppFailure, Unit?> {
        homeVisitRepository.getFirestoreSyncList().collect { result -> result.getOrNull()?.forEach { handleStatus(it) } }
        return Either.Right(null)
    }
}
