/*
 * Loads one task and its participants from the repository, fetches the customer records matching
 * the participants' identifiers, and merges names, presence and bill metadata into one
 * MvParticipantWorkingDomain per participant. Presence comes from the task payload, keyed by
 * participant id. The withdrawal flag is computed once over the whole task and copied to every
 * item. The result is wrapped in Either.Right.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetMvWorkingParticipantFirestoreUseCase(
    private val mvRepositoryV2: MvRepositoryV2,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetMvWorkingParticipantFirestoreUseCaseParam, List<MvParticipantWorkingDomain>>(
    dispatcher
) {
    override suspend fun execute(param: GetMvWorkingParticipantFirestoreUseCaseParam): Either<SuperAppFailure, List<MvParticipantWorkingDomain>> {
        val task = mvRepositoryV2.getTaskById(param.taskId, Source.DEFAULT)
        val participant = mvRepositoryV2.getParticipants(param.taskId, Source.DEFAULT)

        val customers = if (participant.isEmpty()) {
            listOf()
        } else {
            // Participants with neither customerNumber nor borrowerId are left out of the lookup;
            // a missing customerNumber is sent as an empty string.
            val identifiers = participant.mapNotNull {
                if (it.customerNumber == null && it.borrowerId == null) {
                    return@mapNotNull null
                }
                CustomerIdentifier(
                    customerNumber = it.customerNumber.orEmpty(),
                    borrowerId = it.borrowerId.toLongOrZero()
                )
            }
            // A null lookup result becomes an empty list, so every name then falls back to empty.
            customerRepositoryPublic.getByIdentifiers(identifiers, Source.DEFAULT).orEmpty()
        }

        // Bikin map ID -> Presence
        val mapPresence = task?.payload?.participants?.associate { it.id to it.presence } ?: mapOf()

        // Check if this task has withdrawal transactions
        val hasWithdrawal = task?.payload?.participants?.let { participants ->
            participants.any { participant ->
                participant.listLoanAmount?.any { loanAmount ->
                    (loanAmount.cashAmount ?: 0.0) > 0
                } == true
            }
        } == true

        // Output keeps the participant order; each customer is the first one whose isEqualId
        // matches the participant's ids.
        val result = participant.map {
            val customer = customers.firstOrNull { customer ->
                customer.isEqualId(it.borrowerId.toString(), it.customerNumber.orEmpty())
            }
            // Presence is null when the task or its payload entry for this id is missing;
            // isTitipBayar is true for all items if any payload participant has a cashAmount above
            // zero.
            MvParticipantWorkingDomain(
                id = it.id,
                name = customer?.name.orEmpty(),
                scheduledAmountValue = it.metaData?.metabill?.scheduledAmountValue,
                parCount = it.metaData?.parCount,
                paymentChannel = it.paymentChannel,
                presence = mapPresence[it.id],
                borrowerId = it.borrowerId,
                customerNumber = it.customerNumber,
                paidAmountValue = it.metaData?.metabill?.paidAmountValue,
                isTitipBayar = hasWithdrawal
            )
        }

        return Either.Right(result)
    }
}
