/*
 * Streams the current user's task views from the repository and rewrites each task's title and
 * majelis name with fields from the raw survey found by the task's target id. The user id is
 * resolved once, when execute is called, and reused for every collection of the returned flow.
 * Each list the repository emits is mapped task by task, and the rewritten list is emitted as one
 * Right value.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.ukpublic.domain.usecase.GetRawSurveyByIdUseCase
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Instrumented
class GetUkValTaskTodayUseCase(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val getRawSurveyByIdUseCase: GetRawSurveyByIdUseCase,
    private val repository: UkValRevampRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {
    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // This id is read outside the flow builder, so a flow already returned keeps the user id
        // from the time execute was called.
        val userId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()
        return flow {
            // Survey lookups run one after another for every task in every emitted list, and
            // collection of the next list waits until this mapping finishes.
            repository.getTaskViewData(userId).collect { tasks ->
                val newTask = tasks.map { task ->
                    val rawSurvey =
                        getRawSurveyByIdUseCase(task.targetId.toIntOrZero()).getOrNull()?.toOrgJsonObject()

                    // Override the `name` with the client full name from the rawSurvey JSON, empty if unavailable
                    val updatedName =
                        rawSurvey?.optString("client_fullname_id_card") ?: ""
                    // optString returns an empty string for a missing key, so this is null only
                    // when no survey was found; orEmpty below then turns it into an empty string.
                    val updatedCompleteText = rawSurvey?.optString("group")
                    // Return a copy of the task with the updated `name` and completed section text
                    task.copy(title = updatedName, majelisName = updatedCompleteText.orEmpty())
                }
                // Only Right is emitted here; a failed survey lookup leaves empty strings on that
                // task rather than failing the whole list.
                emit(Either.Right(newTask))
            }
        }
    }
}
