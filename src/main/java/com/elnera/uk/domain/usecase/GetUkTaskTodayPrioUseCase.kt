/*
 * Streams the current user's tasks from the repository and replaces each task's title and group
 * name with the client's full name and group read from that task's raw survey. The user id is read
 * once when execute is called. Every list the repository emits is remapped task by task, then
 * emitted downstream wrapped as a success.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.domain.usecase.GetRawSurveyByIdUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetUkTaskTodayPrioUseCase(
    private val userCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val rawSurveyByIdUseCase: GetRawSurveyByIdUseCase,
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The id is resolved before the flow starts, so a later change of current user is not seen
        // by an already returned flow.
        val id = userCurrentIdUseCase(null)
            .orNull().toIntOrZero()

        return flow {
            repository.observeTasks(id).map { models ->
                models.map { model ->
                    // Client name and group come from the task's raw survey
                    val survey = rawSurveyByIdUseCase(model.targetId.toIntOrZero())
                        .orNull()?.toOrgJsonObject()
                    // A failed or null survey lookup leaves survey null, and org.json optString
                    // gives an empty string for a missing key, so both fields become empty strings
                    // rather than null.
                    val clientName = survey?.optString("client_fullname_id_card").orEmpty()
                    val group = survey?.optString("group").orEmpty()

                    // Only title and majelisName are overwritten; copy keeps every other field of
                    // the repository model.
                    model.copy(
                        title = clientName,
                        majelisName = group,
                    )
                }
            }.collect {
                // Each remapped list is wrapped with right, so this flow itself never emits a
                // failure value.
                emit(it.right())
            }
        }
    }
}
