/*
 * Reschedules a visit task by passing the task id and request straight to the repository. It
 * returns the repository's result unchanged.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateSurpriseVisitScheduleUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSurpriseVisitScheduleUseCaseParam, BaseDomain<Unit>>(dispatcher) {
    /**
     * The expression body works because rescheduleVisit already returns the Either of
     * BaseDomain<Unit> that the base class expects.
     */
    override suspend fun execute(param: UpdateSurpriseVisitScheduleUseCaseParam) =
        repository.rescheduleVisit(param.taskId, param.request)
}
