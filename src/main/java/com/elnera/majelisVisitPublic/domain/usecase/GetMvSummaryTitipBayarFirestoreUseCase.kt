/*
 * Builds a per-customer cash summary for one task loaded from MvRepositoryV2. It resolves each
 * participant to a customer record through CustomerRepositoryPublic and sums that participant's
 * loan cash amounts. It also sums every participant's cash into one grand total. A missing task
 * gives Right(null) instead of a summary.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.model.MvCustomerTitipBayarDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryTitipBayarDomain
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class GetMvSummaryTitipBayarFirestoreUseCase(
    private val mvRepositoryV2: MvRepositoryV2,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, MvSummaryTitipBayarDomain?>(dispatcher) {

    override suspend fun execute(taskId: Int): Either<SuperAppFailure, MvSummaryTitipBayarDomain?> {
        val task = mvRepositoryV2.getTaskById(taskId, Source.DEFAULT) ?: return Either.Right(null)

        // Participants whose customer lookup returns null are dropped, so this list can be shorter
        // than the participant list.
        val customers = task.payload?.participants.orEmpty().mapNotNull { participant ->
            val domain = customerRepositoryPublic.getByIdentifier(
                CustomerIdentifier(participant.customerNumber, 0L)
            ) ?: return@mapNotNull null
            // A null cash amount counts as 0.0; amounts 50.0, null and 25.0 give 75.0.
            MvCustomerTitipBayarDomain(domain, participant.listLoanAmount.orEmpty().sumOf { it.cashAmount ?: 0.0 })
        }

        // The total covers every participant, including those whose customer was not found
        val totalCash = task.payload?.participants.orEmpty().flatMap { participant ->
            participant.listLoanAmount.orEmpty()
        }.sumOf { it.cashAmount ?: 0.0 }

        // This method builds no Left value itself.
        return Either.Right(
            MvSummaryTitipBayarDomain(
                listCustomerTitipBayar = customers,
                totalTitipBayar = totalCash,
            )
        )
    }
}
