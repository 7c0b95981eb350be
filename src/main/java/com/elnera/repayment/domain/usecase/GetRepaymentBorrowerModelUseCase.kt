/*
 * Builds a live list of repayment borrower rows for one task by joining each borrower record from
 * the repayment repository with the task's participants, its loans, the loans' customers and the
 * task's group. The task and group are read once per execute call, while loans and customers are
 * loaded on the first emission and held in local variables that every later emission of the same
 * flow reads. Each emission enriches every borrower, reports loans whose customer could not be
 * matched, and sorts the rows.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.model.getPhotoPersonBuss
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.model.isModerator
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Each dependency is used by execute, with the dispatcher also passed to the base class.
 */
@Suppress("LongParameterList")
class GetRepaymentBorrowerModelUseCase(
    private val repository: RepaymentRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val urlMapperHelper: UrlMapperHelper,
    private val dispatcher: CoroutineDispatcher,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
) : BaseUseCase<Int, Flow<List<RepaymentBorrowerDomain>>>(dispatcher) {
    /**
     * The result is always Right, so failures in the lookups below are not turned into a Left
     * here.
     */
    override suspend fun execute(taskId: Int): Either<SuperAppFailure, Flow<List<RepaymentBorrowerDomain>>> {
        val task = taskRepositoryPublic.getTaskById(taskId)

        // A null task gives a null target id, which is converted with toIntOrZero before the group
        // lookup.
        val group = groupRepositoryV2.getGroupById(task?.targetId.toIntOrZero())

        // Loans and customers are fetched once and reused for later emissions
        var loans = emptyList<LoanDomain>()
        // These lists are captured by the map lambda, so they are per execute call, not shared
        // across calls.
        var customers = emptyList<CustomerDomain>()

        // The borrowers flow is re-mapped on each upstream emission, and flowOn moves that
        // mapping, including the repository calls inside it, onto the dispatcher.
        return Either.Right(
            repository.observeBorrowers(taskId).map { borrowers ->
                if (loans.isEmpty()) {
                    // Participant ids with a null participantId are dropped, and a null task or
                    // participant list gives an empty id list.
                    val loanIds = task?.participants?.mapNotNull { it.participantId } ?: emptyList()
                    // If this returns an empty list, the emptiness check above triggers the fetch
                    // again on the next emission.
                    loans = loanRepository.getLoansByIds(loanIds)
                }

                if (customers.isEmpty()) {
                    // Customer identifiers are derived from the loans, so customers can only be
                    // resolved after loans are loaded.
                    val loanIds = loans.map { loan -> loan.toCustomerIdentifier() }.toList()
                    customers = customerRepositoryPublic.getByIdentifiers(loanIds).orEmpty()
                }

                // Rows are ordered with moderators first, then by subGroup ascending, then by
                // borrowerId ascending, so (false, sub 1, id 5), (true, sub 2, id 9) and (false,
                // sub 1, id 3) sort as id 9, id 3, id 5.
                borrowers.map { borrower ->
                    val participant = task?.participants?.firstOrNull { participant ->
                        participant.id == borrower.participantId
                    }
                    // Borrowers are matched to loans by loanId, taking the first match.
                    val loan = loans.firstOrNull {
                        it.id == borrower.loanId
                    }
                    // A null loan passes the string "null" as the borrower id and an empty
                    // customer number to isEqualId.
                    val customer = customers.firstOrNull {
                        it.isEqualId(
                            loan?.borrowerId.toString(),
                            loan?.customerNumber.orEmpty(),
                        )
                    }
                    // Tracking only happens when a loan exists but no customer matched it, and it
                    // runs again on every emission where that holds.
                    if (customer == null && loan != null) {
                        with(firestoreCollectionTracker) {
                            trackCustomerMappingFailed(
                                loanId = loan.id.toIntOrZero(),
                                customerNumber = loan.customerNumber,
                                borrowerId = loan.borrowerId,
                                isGroupFirestore = true,
                                isLoanFirestore = true,
                                isLoanAggregationFirestore = true,
                                isCustomerFirestore = true,
                            )
                        }
                    }
                    // Moderator status comes from the group matching the loan's customer number or
                    // borrower id, both null when no loan matched.
                    val isModerator = group.isModerator(
                        customerNumber = loan?.customerNumber,
                        borrowerId = loan?.borrowerId,
                    )
                    // When the loan, customer or participant is missing, fields fall back to zero,
                    // empty or false, so rows are still emitted.
                    borrower.copy(
                        name = customer?.name.orEmpty(),
                        borrowerId = customer?.id?.toLongOrNull().toLongOrZero(),
                        loanId = loan?.id.toIntOrZero(),
                        loanType = loan?.loanType.orEmpty(),
                        tenor = loan?.tenor.toIntOrZero(),
                        installmentPaidCount = loan?.installmentPaidCount.toIntOrZero(),
                        outstandingAmount = loan?.outstandingAmount.toIntOrZero(),
                        earlyEndAmount = loan?.earlyEndAmount.toIntOrZero(),
                        earlyEndAmountFraudLoan = loan?.earlyEndAmountFraudLoan.toIntOrZero(),
                        installment = loan?.installment.toIntOrZero(),
                        maxFrequencyLeft = loan?.maxFrequencyLeft.toIntOrZero(),
                        isModerator = isModerator,
                        installmentSaving = loan?.installmentSaving.toIntOrZero(),
                        neobankDate = participant?.neobankDate.orEmpty(),
                        unpaidPARCount = loan?.unpaidPARCount.toIntOrZero(),
                        plafond = loan?.plafond.toIntOrZero(),
                        urlPic2 = customer?.getPhotoPersonBuss(urlMapperHelper).orEmpty(),
                        paymentChannel = participant?.paymentChannel.orEmpty(),
                        isEligiblePeldin = loan?.isEligiblePeldin.toBooleanOrFalse(),
                        customerNumber = loan?.customerNumber.orEmpty(),
                        tags = participant?.tags ?: emptyList(),
                    )
                }.sortedWith(
                    compareByDescending<RepaymentBorrowerDomain> { it.isModerator }
                        .thenBy { it.subGroup }
                        .thenBy { it.borrowerId },
                )
            }.flowOn(dispatcher),
        )
    }
}
