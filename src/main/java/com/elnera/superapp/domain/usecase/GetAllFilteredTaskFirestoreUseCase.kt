/*
 * Turns each emission of the repository's task stream into a filtered list of TaskView, wrapped as
 * Right. Each emission is filtered by either priority or status rules, then mapped with per-type
 * title and tag rules. The work is timed by a performance trace and reported to the Firestore
 * tracker. Upstream errors are reported as failed fetches and rethrown, so they never become Left
 * values.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.TaskRepositoryV2
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

class GetAllFilteredTaskFirestoreUseCase(
    private val taskRepository: TaskRepositoryV2,
    private val performanceTracer: PerformanceTracer,
    private val firestoreTracker: FirestoreCollectionTracker,
    backgroundDispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetAllFilteredTaskFirestoreUseCaseParam, List<TaskView>>(backgroundDispatcher) {

    override fun execute(param: GetAllFilteredTaskFirestoreUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // One trace object is created per execute call, and start and stop are called on it around
        // each emission, covering the filter and map work for every list the repository pushes.
        val eventTrace =
            performanceTracer.startTrace("filter_mapping_tasks_firestore")
        return taskRepository.observeTasks(param.schedule, param.source).map {
            eventTrace.start()
            eventTrace.recordMetric("total_tasks", it.size.toLong())
            val list = it.filter { task ->
                if (param.isTaskPrio) {
                    // Priority mode ignores listStatus and deletedAt: a task stays only if its
                    // score, read through toIntOrZero, is above 0, it has tags and its type is
                    // requested.
                    task.score.toIntOrZero() > 0 && task.tags.isNotNullOrEmptyList() && task.type in param.listType
                } else {
                    // Normal mode needs a matching status and type and no deletedAt value, so a
                    // task with deletedAt set is dropped even when its status and type match.
                    task.finalStatus in param.listStatus && task.type in param.listType && task.deletedAt.isNullOrEmpty()
                }
            }.map {
                TaskView(
                    documentId = it.documentId.orEmpty(),
                    taskId = it.id.toIntOrZero(),
                    type = it.type,
                    startDateTime = it.startDateTime.orEmpty(),
                    endDateTime = it.endDateTime.orEmpty(),
                    title = when (it.type) {
                        // A non-null title is taken as it is, even when empty; only the payload
                        // areaName fallback goes through nonEmptyOrDash.
                        TaskType.SOSIALISASI -> it.title
                            ?: it.payload?.get("areaName")?.asString.nonEmptyOrDash()

                        // For this type the stored title is never read; the name comes from the
                        // metadata title key.
                        TaskType.KOMITE_LAPANG -> it.metadata?.get("title")?.asString.nonEmptyOrDash()
                        TaskType.UK, TaskType.RE_UK -> {
                            (it.title ?: it.payload?.get("fullName")?.asString).nonEmptyOrDash()
                        }

                        else -> it.title.nonEmptyOrDash()
                    },
                    status = it.finalStatus,
                    targetId = it.targetId.toIntOrZero(),
                    rejectedCause = it.rejectedReason?.message ?: it.rejectedCause.orEmpty(),
                    targetType = it.targetType,
                    assigneeId = it.assigneeId,
                    beingProcessed = it.beingProcessed,
                    metadata = it.metadata?.toString(),
                    tags = if (it.type == TaskType.MAJELIS_VISIT) {
                        // Stored tags of this type are replaced by a single MODAL tag.
                        listOf(TaskTagWithMeta(TaskTag.MODAL))
                    } else it.tags.orEmpty(),
                    score = it.score,
                    isFromCache = it.isFromCache,
                    hasPendingWrites = it.hasPendingWrites,
                )
            }
            eventTrace.stop()
            // Here it is the unfiltered repository list, so the logged size, tracked count and
            // cache flags describe all observed tasks, not the filtered result.
            Timber.tag("TestQuery").d("Size: ${it.size.toString()}")
            firestoreTracker.trackGetTasks(
                taskCount = it.size,
                types = param.listType.map { r -> r.name }.toTypedArray(),
                statuses = param.listStatus.map { s -> s.name }.toTypedArray(),
                success = true, 
                fromCache = it.isNotEmpty() && it.any { t -> t.isFromCache },
                pendingWrite = it.isNotEmpty() && it.any { t -> t.hasPendingWrites }
            )
            list.right()
        }.catch { e ->
            firestoreTracker.trackGetTasks(
                taskCount = 0, 
                types = param.listType.map { r -> r.name }.toTypedArray(),
                statuses = param.listStatus.map { s -> s.name }.toTypedArray(),
                success = false,
                reason = e.message.valueOrDefault("UNKNOWN")
            )
            // Rethrowing keeps the failure visible to collectors; catch only sees errors from
            // observeTasks and the map above, not from downstream.
            throw e
        }
    }
}
