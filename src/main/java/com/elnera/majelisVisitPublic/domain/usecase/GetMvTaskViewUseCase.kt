/*
 * Streams the task view list, with each title replaced by the name of its target group. For every
 * list emitted by observeTaskViews, one batched getGroupsByIds call fetches the distinct target
 * ids. The resulting id-to-name map rewrites the titles before the list is emitted as Right.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Instrumented
class GetMvTaskViewUseCase(
    private val repository: MvRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher){

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> = flow {
        repository.observeTaskViews().collect { taskViews ->
            val groupNamesById = if (taskViews.isEmpty()) {
                // An empty list skips the group query entirely and emits an empty list.
                emptyMap()
            } else {
                // toSet removes repeats, so tasks targeting 5, 5 and 7 query only 5 and 7.
                val targetIds = taskViews.mapNotNull { it.targetId }.toSet()
                // orEmpty treats a null repository result as no groups, and associate keeps the
                // last name if two groups share an id.
                groupRepositoryV2.getGroupsByIds(targetIds.toList()).orEmpty().associate { it.id to it.name }
            }

            // A task with no matching group passes a null name to nonEmptyOrDash.
            val enrichedTaskViews = taskViews.map { task ->
                task.copy(
                    title = groupNamesById[task.targetId.toIntOrZero()].nonEmptyOrDash(),
                )
            }

            // Emitting inside collect gives exactly one downstream list for each upstream list.
            emit(Either.Right(enrichedTaskViews))
        }
    }
}
