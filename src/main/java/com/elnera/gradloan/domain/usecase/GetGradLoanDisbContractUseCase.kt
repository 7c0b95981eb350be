/*
 * Turns a task id into a stream of that task's disbursement contract, read through the repository,
 * and returns it as a successful Either for the shared non-suspending use-case base.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetGradLoanDisbContractUseCase(private val repository: GradLoanDisbRepository, coroutineDispatcher: CoroutineDispatcher) : BaseUseCaseWithoutSuspend<Int, Flow<GraduationLoanDisbursementContract?>>(coroutineDispatcher) {
    override fun execute(parameters: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementContract?>> {
        return getContracts(parameters)
    }

    /**
     * Always returns Right, because no Left is ever built here; an exception thrown by
     * observeContracts leaves this method instead of becoming a SuperAppFailure.
     */
    protected fun getContracts(taskId: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementContract?>> = Either.Right(repository.observeContracts(taskId))
}
