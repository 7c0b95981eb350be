/*
 * Turns a task id into a stream of that task's location, as observed by the repository, and wraps
 * it in a successful Either; execute simply forwards its argument to getLocations.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementTaskLocation
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetGradLoanDisbLocationUseCase(private val repository: GradLoanDisbRepository, coroutineDispatcher: CoroutineDispatcher) : BaseUseCaseWithoutSuspend<Int, Flow<GraduationLoanDisbursementTaskLocation?>>(coroutineDispatcher) {
    override fun execute(parameters: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementTaskLocation?>>  {
        return getLocations(parameters)
    }

    /**
     * The result is always Right, and the flow may emit null. An exception thrown by
     * observeTaskLocation leaves this method instead of becoming a SuperAppFailure.
     */
    protected fun getLocations(taskId: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementTaskLocation?>> {
        return Either.Right(repository.observeTaskLocation(taskId))
    }
}
