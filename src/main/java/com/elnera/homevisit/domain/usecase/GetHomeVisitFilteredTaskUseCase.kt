/*
 * Builds a flow of task views for the current user, filtered by the schedule and statuses in the
 * param. The user id and two config flags are read once when execute runs. If both flags are set,
 * the flow emits one empty list; otherwise it streams the repository's task views, each wrapped as
 * a Right.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetUserCurrentIdUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetHomeVisitFilteredTaskUseCase(
    private val getUserCurrentIdUseCase: GetUserCurrentIdUseCase,
    private val repository: HomeVisitRepository,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetHomeVisitFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {
    override fun execute(param: GetHomeVisitFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Resolved eagerly, before the returned flow is collected, so a collector gets the id as
        // it was at execute time.
        val userId = (getUserCurrentIdUseCase(null).getOrNull() as Int?).toIntOrZero()
        val isHvFirestore = configManager.isReportingOverride
        val isScheduleFirestore = configManager.isPaymentFeatureEnabled
        // When both flags are set, the repository is never queried.
        if (isHvFirestore && isScheduleFirestore) {
            return flow {
                emit(Either.Right(emptyList()))
            }
        }

        return flow {
            // Each repository emission is wrapped as a Right, and no Left is built here.
            emitAll(repository.getTaskViews(userId.toIntOrZero(), param.schedule, param.listStatus, isHvFirestore, isScheduleFirestore)
                .map {
                    Either.Right(it)
                }
            )
        }
    }

}
