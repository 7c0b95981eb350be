/*
 * Streams the current user's task views from the repository and fills each task's title and
 * majelisName from the raw survey whose id is its targetId. The user id is fetched once, then
 * every list the repository emits is enriched and re-emitted.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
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

class GetUkTaskTodayUseCase(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val getRawSurveyByIdUseCase: GetRawSurveyByIdUseCase,
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Runs when execute is called, not when the flow is collected, so every collection reuses
        // this id.
        val userId = getUserCurrentIdUseCase(null).getOrNull().toIntOrZero()
        return flow {
            // Each upstream emission re-fetches surveys for the whole list and emits once.
            repository.observeTaskViews(userId).collect { taskViews ->
                // Fill client name and group from each task's raw survey
                val enrichedTaskViews = taskViews.map { taskView ->
                    val rawSurvey = getRawSurveyByIdUseCase(
                        taskView.targetId.toIntOrZero()
                    ).getOrNull()?.toOrgJsonObject()

                    // A failed survey lookup or absent key leaves the field as an empty string.
                    taskView.copy(
                        title = rawSurvey?.optString("client_fullname_id_card").orEmpty(),
                        majelisName = rawSurvey?.optString("group").orEmpty()
                    )
                }
                // Survey failures are dropped by getOrNull, so only Right is emitted here.
                emit(Either.Right(enrichedTaskViews))
            }
        }
    }

}
