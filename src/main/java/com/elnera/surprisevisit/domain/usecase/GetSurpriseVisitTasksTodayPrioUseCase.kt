package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetSurpriseVisitTasksTodayPrioUseCase(
    private val repo: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(dispatcher) {

    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Each emission becomes one list of the same size and order. No step here builds a Left,
        // so an empty list from the repository yields Right of an empty list.
        return repo.observeUnsyncedTasks()
            .map { entities -> entities.map { with(TaskModel) { it.toDomain() } } }
            .map { Either.Right(it) }
    }
}
