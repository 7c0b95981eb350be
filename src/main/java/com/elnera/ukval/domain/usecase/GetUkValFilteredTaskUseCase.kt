/*
 * Loads the current user's tasks for one schedule and a set of statuses as a flow, and fills each
 * task's title and majelisName from the JSON of its raw survey. The user id is resolved first. The
 * repository flow is then mapped list by list, with one survey lookup per task, before each list
 * is emitted.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.ukpublic.domain.usecase.GetRawSurveyByIdUseCase
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetUkValFilteredTaskUseCase constructor(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase, private val getRawSurveyByIdUseCase: GetRawSurveyByIdUseCase,
    private val repository: UkValRevampRepository, dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetUkValFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(param: GetUkValFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The user id is read once, when execute is called, not again for each collection of the
        // returned flow; a failed lookup gives null from getOrNull before the conversion.
        val userId = getUserCurrentIdUseCase.invoke(null).getOrNull().toIntOrZero()
        return flow {
            // execute itself wraps every enriched list in Right and never emits a Left.
            repository.getUkValFilteredTask(
                userId, param.schedule, param.listStatus
            ).map {
                // Enrich each task with client name and group taken from its raw survey
                it.map { task ->
                    val raw = getRawSurveyByIdUseCase.invoke(task.targetId.toIntOrZero()).getOrNull()
                    // A failed or empty survey lookup leaves rqs null, so both copied fields fall
                    // back to empty strings.
                    val rqs = raw?.toOrgJsonObject()
                    task.copy(
                        title = rqs?.optString("client_fullname_id_card") ?: "",
                        majelisName = rqs?.optString("group") ?: ""
                    )
                }
            }.collect { emit(Either.Right(it)) }
        }
    }
}
