/*
 * Reads a visit's participants, keeps only those carrying a customer identifier, and passes them
 * to one batched customer lookup. No state is kept between calls.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Returns customer details for all participants of a Firestore visit.
 * Fetches the participant list by the given id, then resolves each participant's
 * customerNumber/borrowerId to a [CustomerDomain] via [CustomerRepositoryPublic].
 */
class GetMvCustomersFirestore(
    private val mvRepositoryV2: MvRepositoryV2,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, List<CustomerDomain>>(dispatcher) {

    override suspend fun execute(params: Int): Either<SuperAppFailure, List<CustomerDomain>> {
        val participants = mvRepositoryV2.getParticipants(params, Source.DEFAULT)

        // Returning early skips the customer lookup when there are no identifiers to send.
        if (participants.isEmpty()) return emptyList<CustomerDomain>().right()

        // A participant with neither field is skipped, so the result can hold fewer customers than
        // there are participants. A participant with only a borrowerId gets an empty
        // customerNumber.
        val identifiers = participants.mapNotNull { p ->
            if (p.customerNumber != null || p.borrowerId != null) {
                CustomerIdentifier(
                    customerNumber = p.customerNumber.orEmpty(),
                    borrowerId = p.borrowerId.toLongOrZero()
                )
            } else null
        }

        val customers = customerRepositoryPublic.getByIdentifiers(
            identifiers,
            Source.DEFAULT
        )

        // A null repository result becomes an empty list, so this use case only ever returns
        // Right.
        return customers.orEmpty().right()
    }
}
