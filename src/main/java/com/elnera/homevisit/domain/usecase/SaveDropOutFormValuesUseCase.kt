/*
 * Saves the drop-out form answers for one task and loan by turning each question into a form
 * value, passing them to the repository and wrapping the outcome as a right Either.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class SaveDropOutFormValuesUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveDropOutFormValuesUseCaseParam, Unit>(dispatcher) {

    /**
     * This method builds no left value itself; whatever the repository call returns is wrapped
     * with right.
     */
    override suspend fun execute(param: SaveDropOutFormValuesUseCaseParam) = repository.saveDropOutForm(
        taskId = param.taskId,
        loanId = param.loanId,
        questions = param.dropOutQuestions.map { dropOutQuestion -> dropOutQuestion.toDropOutFormValue() }
    ).right()
}
