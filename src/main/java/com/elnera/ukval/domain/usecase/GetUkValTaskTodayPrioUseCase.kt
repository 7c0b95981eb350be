/*
 * Builds a flow of today's priority tasks for the current user, with each task's title and majelis
 * name filled from the raw survey of its target. The user id is read once per execute call, then
 * the repository's task stream is mapped task by task through the survey lookup. Each resulting
 * list is emitted wrapped as Right.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.ukpublic.domain.usecase.GetRawSurveyByIdUseCase
import com.elnera.ukval.domain.repository.UkValRevampRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetUkValTaskTodayPrioUseCase(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val getRawSurveyByIdUseCase: GetRawSurveyByIdUseCase,
    private val repository: UkValRevampRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Resolved eagerly when execute is called, outside the flow builder, so every collection
        // of the returned flow reuses this id.
        val userId = getUserCurrentIdUseCase(null).orNull().toIntOrZero()

        return flow {
            // Each list the repository emits is remapped whole, so every emission repeats one
            // survey lookup per task.
            repository.getTaskViewDataPrio(userId)
                .map { list ->
                    list.map { task ->
                        // raw survey of the task's target, as JSON
                        val interviewForm = getRawSurveyByIdUseCase(task.targetId.toIntOrZero())
                            .orNull()?.toOrgJsonObject()
                        // A missing key gives an empty string from optString, and a failed lookup
                        // falls back to empty too, so the task's existing title is overwritten
                        // rather than kept.
                        val name = interviewForm?.optString("client_fullname_id_card") ?: ""
                        val clientGroup = interviewForm?.optString("group") ?: ""
                        task.copy(title = name, majelisName = clientGroup)
                    }
                }
                .collect { emit(it.right()) }
        }
    }
}
