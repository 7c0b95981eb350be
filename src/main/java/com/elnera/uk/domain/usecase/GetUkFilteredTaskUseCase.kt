/*
 * Streams the current user's tasks for one schedule and a set of statuses, with each task's title
 * and majelisName replaced by the client name and group from its raw survey. The user id is looked
 * up once. The repository flow is then observed, and each list it emits is enriched with one
 * survey lookup per task and emitted as Either.Right.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.domain.usecase.GetRawSurveyByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetUkFilteredTaskUseCase(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val getRawSurveyByIdUseCase: GetRawSurveyByIdUseCase,
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetUkFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(param: GetUkFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // This runs eagerly, outside the flow builder, so a flow that has already been built keeps
        // the same user id even if the current user changes later.
        val userId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()
        return flow {
            repository.observeTasksFiltered(userId.toIntOrZero(), param.schedule, param.listStatus).map {
                // Enrich each task with the client name and group taken from its raw survey
                it.map { t ->
                    val rawSurvey = getRawSurveyByIdUseCase(t.targetId.toIntOrZero()).getOrNull()
                    val surveyTemp = rawSurvey?.toOrgJsonObject()
                    val clientFullName = surveyTemp?.optString("client_fullname_id_card").orEmpty()
                    val group = surveyTemp?.optString("group").orEmpty()
                    // A missing survey or missing key still overwrites the title with an empty
                    // string, because optString and orEmpty both fall back to empty.
                    t.copy(title = clientFullName, majelisName = group)
                }
            }.collect { emit(Either.Right(it)) }
        }
    }
}
