/*
 * Streams the current user's tasks for a schedule and set of statuses, replacing each task's title
 * with its target group's name. Every list the repository emits triggers one batched group lookup
 * and one Right emission.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMvFilteredTaskUseCase(
    private val repository: MvRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetMvFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {
    override fun execute(param: GetMvFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Read once when execute runs, outside the flow, so a later change of user does not reach
        // this flow.
        val userId = getUserCurrentIdUseCase.invoke(null).getOrNull().toIntOrZero()
        return flow {
            repository.observeTasks(userId.toIntOrZero(), param.schedule, param.listStatus).collect { list ->
                val groupIds = list.mapNotNull { it.targetId }.toSet()
                // Only distinct, non-null target ids are queried.
                val groups = groupRepositoryV2.getGroupsByIds(groupIds.toList()).orEmpty()
                val groupMap = groups.associateBy({ it.id }, { it.name })
                // E.g. targetId 7 with group 7 named Alpha gives the title Alpha; an unmatched id
                // passes null to nonEmptyOrDash.
                val result = list.map { view ->
                    view.copy(title = groupMap[view.targetId.toIntOrZero()].nonEmptyOrDash())
                }
                emit(Either.Right(result))
            }
        }
    }
}
