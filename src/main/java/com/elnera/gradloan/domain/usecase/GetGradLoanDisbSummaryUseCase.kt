/*
 * Turns a task id into a stream of the disbursement summary for that task, read through the
 * repository and always handed back as a successful Either.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetGradLoanDisbSummaryUseCase(private val repository: GradLoanDisbRepository, coroutineDispatcher: CoroutineDispatcher) : BaseUseCaseWithoutSuspend<Int, Flow<GraduationLoanDisbursementSummary?>>(coroutineDispatcher) {
    override fun execute(parameters: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementSummary?>>  {
        return getSummaries(parameters)
    }

    /**
     * The parameter goes unchanged to observeSummary as the task id; no Left is built, so a flow
     * of possibly null summaries is the only outcome.
     */
    protected fun getSummaries(parameters: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementSummary?>> = Either.Right(repository.observeSummary(parameters))
}
