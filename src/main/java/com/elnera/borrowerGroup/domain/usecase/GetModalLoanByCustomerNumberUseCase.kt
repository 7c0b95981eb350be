/*
 * Loads a customer's loans in the given states from the loan repository and maps each to a domain
 * loan with its bills, always returning the list as a success.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.mapper.LoanMapper
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetModalLoanByCustomerNumberUseCase(
    private val loanRepository: LoanRepository,
    private val loanMapper: LoanMapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetModalLoanByCustomerNumberUseCaseParam, List<LoanDomain>>(dispatcher) {
    override suspend fun execute(
        param: GetModalLoanByCustomerNumberUseCaseParam
    ): Either<SuperAppFailure, List<LoanDomain>> = Either.Right(
        loanRepository.getLoanFirestoresByFilter(
            param.customerNumber,
            param.states
        ).map {
            // Mapping is per item, so the result keeps the repository's order and size; an empty
            // list yields an empty success.
            loanMapper.toDomainWithBills(it)
        }
    )

}
