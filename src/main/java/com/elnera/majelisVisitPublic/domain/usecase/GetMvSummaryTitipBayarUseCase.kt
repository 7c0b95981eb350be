/*
 * Builds the same per-customer cash summary as the Firestore-based use case, but from
 * MvRepository's working task with its participants. Each participant's loan amounts are read
 * through toParticipantRequest() and summed, with a null cash amount counting as zero. The amounts
 * are summed first across all participants for the total, then per resolved customer. Unlike the
 * nullable variant, a missing task still returns Right, with an empty list and a 0.0 total.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.model.MvCustomerTitipBayarDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryTitipBayarDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetMvSummaryTitipBayarUseCase(
    private val mvRepository: MvRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, MvSummaryTitipBayarDomain>(dispatcher) {

    override suspend fun execute(taskId: Int): Either<SuperAppFailure, MvSummaryTitipBayarDomain> {
        // A null result is not treated as an error; orEmpty below turns it into an empty
        // participant list.
        val taskWithParticipant = mvRepository.getTaskWithParticipantsWorking(taskId)

        val totalCash = taskWithParticipant?.participants.orEmpty().flatMap { participant ->
            participant.toParticipantRequest().listLoanAmount.orEmpty()
        }.sumOf { it.cashAmount ?: 0.0 }

        // Participants with no customer number or no matching customer are left out here, but
        // their cash is still in totalCash. The listed amounts can therefore sum to less than the
        // total.
        val list = taskWithParticipant?.participants.orEmpty().mapNotNull { participant ->
            // Participants without a customer number are skipped
            val customerNumber = participant.customerNumber ?: return@mapNotNull null
            val domain = customerRepositoryPublic.getByIdentifier(
                CustomerIdentifier(customerNumber, 0L)
            ) ?: return@mapNotNull null
            MvCustomerTitipBayarDomain(
                customerDomain = domain,
                titipBayarAmount = participant.toParticipantRequest().listLoanAmount.orEmpty().sumOf { it.cashAmount ?: 0.0 },
            )
        }
        return Either.Right(
            MvSummaryTitipBayarDomain(
                listCustomerTitipBayar = list,
                totalTitipBayar = totalCash,
            )
        )
    }
}
