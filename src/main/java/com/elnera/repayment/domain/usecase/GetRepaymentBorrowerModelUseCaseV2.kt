/*
 * Assembles the repayment rows for one transaction. It loads the task, the group named by the
 * task's target id, the task's participants, their loans and the customers of those loans. It then
 * returns a flow that turns each participant into one RepaymentBorrowerDomain. All repository
 * reads happen in execute before the flow exists, and the flow only joins the lists already
 * loaded, on the given dispatcher. Any missing task, group, loan or customer leaves a zero, false,
 * empty or emptyModel value in the affected fields.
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
import com.elnera.repayment.domain.model.emptyModel
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.model.getPhotoPersonBuss
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Instrumented
class GetRepaymentBorrowerModelUseCaseV2(
    private val repositoryV2: RepaymentRepositoryV2,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val urlMapperHelper: UrlMapperHelper,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Flow<List<RepaymentBorrowerDomain>>>(dispatcher) {

    /**
     * The reads run in sequence because each one feeds the next: the task gives the group id, the
     * participant ids give the loans, and the loans give the customer identifiers. Participants
     * come straight from transactionId, so a missing task still yields rows.
     */
    override suspend fun execute(
        transactionId: Int
    ): Either<SuperAppFailure, Flow<List<RepaymentBorrowerDomain>>> {
        // A null task or target id becomes 0 for the group lookup. A null group later makes every
        // isModerator false.
        val task = repositoryV2.getTaskById(transactionId)
        val group = groupRepositoryV2.getGroupById(task?.targetId.toIntOrZero())
        val firestoreParticipants = repositoryV2.getParticipantsByTaskId(transactionId)
        val loans = loanRepository.getLoansByIds(firestoreParticipants.map { it.participantId.toIntOrZero() })
        // A null result becomes an empty list. No customer is then found for any row, and every
        // participant that has a loan is reported to the tracker.
        val customers = customerRepositoryPublic.getByIdentifiers(loans.map { it.toCustomerIdentifier() }.toList()).orEmpty()
        // The flow is cold and holds the lists read above. Each collection emits exactly one list
        // from that snapshot and does not read the repositories again.
        return Either.Right(
            flow {
                // The emitted list has one row per participant, in participant order. isModerator
                // is true only when the group exists and its moderator customer number equals the
                // loan's. reason keeps a numeric value truncated to Int (for example, 2.7 gives
                // 2), and anything else gives 0.
                emit(
                    firestoreParticipants.map { firestore ->
                        val loan = loans.find { it.id == firestore.participantId }
                        // find returns the first customer whose isEqualId accepts both the loan's
                        // borrower id as a string and its customer number.
                        val customer = customers.find { it.isEqualId(loan?.borrowerId.toString(), loan?.customerNumber.orEmpty()) }
                        // Report loans whose customer could not be resolved
                        if (customer == null && loan != null) {
                            // This runs only when a loan was found but no customer was. A
                            // participant with no matching loan is not reported and gets zeroed
                            // loan fields and an empty name.
                            firestoreCollectionTracker.trackCustomerMappingFailed(
                                loan.id.toIntOrZero(),
                                loan.customerNumber,
                                loan.borrowerId,
                                true,
                                true,
                                true,
                                true
                            )
                        }

                        // This builds one row per participant, in participant order. Fields not
                        // set here keep the emptyModel values.
                        emptyModel.copy(
                            borrowerId = loan?.borrowerId.toLongOrZero(),
                            loanId = loan?.id.toIntOrZero(),
                            customerNumber = loan?.customerNumber.orEmpty(),
                            name = customer?.name.orEmpty(),
                            loanType = loan?.loanType.orEmpty(),
                            presence = firestore.presence,
                            presenceLoan = firestore.presenceLoan.orEmpty(),
                            absenceCause = firestore.causeOfAbsence.orEmpty(),
                            outstandingAmount = loan?.outstandingAmount.toIntOrZero(),
                            earlyEndAmount = loan?.earlyEndAmount.toIntOrZero(),
                            earlyEndAmountFraudLoan = loan?.earlyEndAmountFraudLoan.toIntOrZero(),
                            partialRepayment = firestore.partialRepayment.toIntOrZero(),
                            paymentMethod = firestore.paymentType.orEmpty(),
                            isModerator = loan != null && group?.moderatorCustomerNumber == loan.customerNumber,
                            unpaidPARCount = loan?.unpaidPARCount.toIntOrZero(),
                            installment = loan?.installment.toIntOrZero(),
                            installmentSaving = loan?.installmentSaving.toIntOrZero(),
                            installmentPaidCount = loan?.installmentPaidCount.toIntOrZero(),
                            paidInstallment = firestore.paidInstallment.toIntOrZero(),
                            delegationCustomerNumber = firestore.delegationCustomerNumber.orEmpty(),
                            tenor = loan?.tenor.toIntOrZero(),
                            maxFrequencyLeft = loan?.maxFrequencyLeft.toIntOrZero(),
                            plafond = loan?.plafond.toIntOrZero(),
                            tags = loan?.tags ?: emptyList(),
                            urlPic2 = customer?.getPhotoPersonBuss(urlMapperHelper).orEmpty(),
                            neobankDate = firestore.neobankDate.orEmpty(),
                            paymentChannel = firestore.paymentChannel.orEmpty(),
                            isEligiblePeldin = loan?.isEligiblePeldin.toBooleanOrFalse(),
                            participantId = firestore.participantId.toIntOrZero(),
                            reason = (firestore.reason as? Number)?.toInt() ?: 0,
                        )


                    }
                )
            }.flowOn(dispatcher)
        )
    }
}
