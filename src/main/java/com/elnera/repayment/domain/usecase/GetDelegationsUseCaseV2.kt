/*
 * Builds the delegation list for a repayment task. The task's participant ids are turned into loan
 * ids, and each loan's borrower is looked up as a customer. Every loan whose customer is found,
 * and is not the requesting customer, becomes a Delegations entry of customer number and name. The
 * result comes back as Right holding a single-emission flow. A task with no participants yields an
 * empty list without calling the loan or customer repositories.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class GetDelegationsUseCaseV2(
    private val repository: RepaymentRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val dispatcher: CoroutineDispatcher
): BaseUseCase<GetDelegationsUseCaseV2.Param, Flow<List<Delegations>>>(dispatcher) {
    override suspend fun execute(param: Param): Either<SuperAppFailure, Flow<List<Delegations>>> {
        // Participant ids go through toIntOrZero before being used as loan ids, so the loan lookup
        // receives one Int per participant, duplicates included.
        return repository.getParticipantsByTaskId(param.taskId).let { participants ->
            val participantIdList = participants.map { it.participantId.toIntOrZero() }

            // Short-circuits so that no loan or customer query is made when the task has no
            // participants.
            if( participantIdList.isEmpty() ) {
                Either.Right(flowOf(emptyList<Delegations>()))
            } else {
                val loans = loanRepository.getLoansByIds(
                    participantIdList
                )

                val identifiers = loans.map {
                    it.toCustomerIdentifier()
                }.toList()
                // A null customer list is treated as empty, so every loan drops out below and the
                // delegation list is empty.
                val customers = customerRepositoryPublic.getByIdentifiers(identifiers).orEmpty()

                // Keep loans whose customer was found, excluding the requesting customer
                val delegations = loans.mapNotNull { loanDomain ->
                    customers.find {
                            // A loan matches a customer only when both the borrower id, as a
                            // string, and the customer number agree; a missing customer number is
                            // compared as an empty string.
                            customer -> customer.isEqualId(loanDomain.borrowerId.toString(),loanDomain.customerNumber.orEmpty())
                    }?.takeIf { !it.isEqualId(param.customerIdentifier.borrowerId.toString(),param.customerIdentifier.customerNumber) }
                        ?.let{ Delegations(loanDomain.customerNumber.orEmpty(), it.name) }
                }

                // flowOf emits the whole list once and completes; flowOn moves that emission onto
                // the injected dispatcher.
                Either.Right(flowOf(delegations).flowOn(dispatcher))
            }
        }
    }

    data class Param(val taskId: Int, val customerIdentifier: CustomerIdentifier)
}
