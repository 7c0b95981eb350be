package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Get Customers from Firestore
 *
 * This use case retrieves the customers from Firestore
 * @property repaymentRepository Repayment repository
 * @property customerRepository Customer repository
 * @property loanRepository Loan repository
 *
 * @property dispatcher The dispatcher used to execute the use case
 */
@Instrumented
class GetRepaymentCustomersFirestore(
    private val repaymentRepository: RepaymentRepositoryV2,
    private val customerRepository: CustomerRepositoryPublic,
    private val loanRepository: LoanRepository,
    dispatcher: CoroutineDispatcher,

    ) : BaseUseCase<Int, List<CustomerDomain>>(dispatcher) {

    /**
     * params is the task id passed to getTaskById.
     */
    override suspend fun execute(param: Int): Either<SuperAppFailure, List<CustomerDomain>> {
        /**
         * Extrae IDs de participantePrestamo  con el fin de obtener customerId y borrowerId
         */
       val tareas = repaymentRepository.getTaskById(param, Source.DEFAULT)

        // Only participants of type LOAN count, matched case-insensitively. A null participantId
        // becomes 0 and is still passed on as a loan id.
        val loanParticipants = tareas?.payload?.participants.orEmpty().filter { task ->
            "LOAN".equals(task.participantType, true)
        }.map { it.participantId ?: 0 }

        val loans = loanRepository.getLoansByIds(loanParticipants)
        // No loans means an empty success, and the customer lookup is skipped.
        if (loans.isEmpty()){
            return Either.Right(emptyList())
        }
        val identifiers = loans.mapNotNull {
            // Loans with neither a customer number nor a borrower id are dropped. A loan with only
            // one of them is kept, with the missing customer number sent as an empty string.
            if (it.customerNumber == null && it.borrowerId == null) return@mapNotNull null
            CustomerIdentifier(
                customerNumber = it.customerNumber ?: "",
                borrowerId = it.borrowerId.toLongOrZero()
            )
        }

        val customerDomain = customerRepository.getByIdentifiers(identifiers,
            Source.DEFAULT)

        return Either.Right(customerDomain.orEmpty())
    }
}
