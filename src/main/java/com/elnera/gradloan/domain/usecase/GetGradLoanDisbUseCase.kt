/*
 * Turns a task id into a stream of the stored disbursement for that task and wraps it in Right;
 * execute only forwards its argument to getDisbursements.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetGradLoanDisbUseCase(private val repository: GradLoanDisbRepository, coroutineDispatcher: CoroutineDispatcher) : BaseUseCaseWithoutSuspend<Int, Flow<GraduationLoanDisbursement?>>(coroutineDispatcher) {
    override fun execute(params: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursement?>> {
        return getDisbursements(params)
    }

    /**
     * parameters is the task id given to execute. No validation happens here, so ids such as 0 or
     * negative values reach observeDisbursement unchanged.
     */
    protected fun getDisbursements(parameters: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursement?>> {
        return Either.Right(repository.observeDisbursement(parameters))
    }
}
