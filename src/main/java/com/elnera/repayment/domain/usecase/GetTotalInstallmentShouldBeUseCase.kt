/*
 * Totals the installment amounts a repayment's participants should pay. Participant ids come from
 * RepaymentRepository, their loans are loaded through LoanRepository, and each loan's installment
 * is summed. The sum is emitted as a single-value Flow in Either.Right, and execute passes the id
 * through unchanged.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Instrumented
/**
 * This use case get total of installments the participants of a specific repayment should pay
 * */
class GetTotalInstallmentShouldBeUseCase constructor(
        private val repository: RepaymentRepository,
        private val loanRepository: LoanRepository,
        dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Flow<Int>>(
        dispatcher
) {

    protected suspend fun fetchTotalInstallmentShouldBe(repaymentId: Int): Either<SuperAppFailure, Flow<Int>> {
        val participantIds = repository.getParticipantIds(repaymentId)
        // With no participants this returns 0 at once and never calls the loan repository.
        if (participantIds.isEmpty()) {
            return Either.Right(flowOf(0))
        }

        // Example: two loans with installments 200 and 300 give 500. Every loan returned counts,
        // with no filtering on the participant side.
        val accountInstallment = loanRepository.getLoansByIds(participantIds)
                .sumOf { it.installment.toIntOrZero() }

        return Either.Right(flowOf(accountInstallment))
    }

    override suspend fun execute(params: Int): Either<SuperAppFailure, Flow<Int>> {
        return fetchTotalInstallmentShouldBe(params)
    }
}
