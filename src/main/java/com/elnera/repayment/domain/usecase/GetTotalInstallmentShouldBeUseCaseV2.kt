/*
 * Totals the installments a repayment's participants should pay. It takes participant records from
 * RepaymentRepositoryV2 and their loans from LoanRepository. Each participantId goes through
 * toIntOrZero to build the loan id list, and the loans' installment values are summed and returned
 * as a single-value Flow in Either.Right.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Instrumented
class GetTotalInstallmentShouldBeUseCaseV2 constructor(
        private val repaymentRepositoryV2: RepaymentRepositoryV2,
        private val loanRepository: LoanRepository,
        dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Flow<Int>>(dispatcher) {

    protected suspend fun fetchTotalInstallmentShouldBeV2(repaymentId: Int): Either<SuperAppFailure, Flow<Int>> {
        val participants = repaymentRepositoryV2.getParticipantsByTaskId(repaymentId)

        // An empty participant list yields 0 and skips the loan lookup.
        if (participants.isEmpty()) {
            return Either.Right(flowOf(0))
        }

        // No neobankDate or paymentChannel filter is applied here, so every participant's loan is
        // included. Ids are passed to getLoansByIds exactly as toIntOrZero returns them.
        val installment = loanRepository.getLoansByIds(participants.map { it.participantId.toIntOrZero() })
                .sumOf { it.installment.toIntOrZero() }

        return Either.Right(flowOf(installment))
    }

    override suspend fun execute(params: Int): Either<SuperAppFailure, Flow<Int>> {
        return fetchTotalInstallmentShouldBeV2(params)
    }
}
