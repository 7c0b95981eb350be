/*
 * Turns a task id into one stream carrying the disbursement together with its contract, as the
 * repository supplies them, and returns it as a successful Either; execute simply delegates to
 * getDisbursementsWithContract.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetGradLoanDisbWithContractUseCase(private val repository: GradLoanDisbRepository, coroutineDispatcher: CoroutineDispatcher): BaseUseCaseWithoutSuspend<Int, Flow<GraduationLoanDisbursementWithContract?>>(coroutineDispatcher) {
    override fun execute(parameters: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementWithContract?>> {
        return getDisbursementsWithContract(parameters)
    }

    /**
     * No failure branch exists here: the result is always Right, and the flow's element type
     * allows null, so collectors must handle a null value.
     */
    protected fun getDisbursementsWithContract(parameters: Int): Either<SuperAppFailure, Flow<GraduationLoanDisbursementWithContract?>> {
        return Either.Right(repository.observeDisbursementWithContract(parameters))
    }
}
