/*
 * Sets a loan's disbursement status, then stores the current date as text for the same loan
 * through saveSignaturePath, and returns Right(null). The date comes from DateHelperWrapper rather
 * than being read directly.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateGradLoanDisbDateAndStatusUseCase(
        private val repository: GradLoanDisbRepository,
        private val dateHelperWrapper: DateHelperWrapper,
        dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateGradLoanDisbDateAndStatusUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: UpdateGradLoanDisbDateAndStatusUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // Read once before either write; its toString() form is the exact text that
        // saveSignaturePath stores.
        val date = dateHelperWrapper.getCurrentDate()
        // The status is written first and the date text second, as two separate calls in this
        // fixed order.
        repository.updateDisbursementStatus(param.loanId, param.status)
        repository.saveSignaturePath(param.loanId, date.toString())
        return Either.Right(null)
    }
}
