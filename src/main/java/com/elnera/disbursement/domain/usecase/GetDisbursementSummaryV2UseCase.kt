/*
 * Builds a disbursement summary for one task read from the local cache. It looks up the task by
 * its string id and takes the agreement from the task payload. It then pairs the user's full name
 * and token with the plafond, placed by agreement status. A missing task or agreement throws a
 * CustomException rather than returning a Left, so callers must be ready for the throw.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DisbursementSummaryDomain
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class GetDisbursementSummaryV2UseCase(
    private val userRepository: UserRepositoryPublic,
    private val disbursementRepositoryV2: DisbursementRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, DisbursementSummaryDomain>(dispatcher) {

    override suspend fun execute(param: String): Either<SuperAppFailure, DisbursementSummaryDomain> {
        // Source.CACHE reads from the Firestore local cache rather than the server, so only
        // locally held task data feeds the summary.
        val taskDomain = disbursementRepositoryV2.getTaskById(param, Source.CACHE)
        val agreement = taskDomain?.payload?.agreement
        if (agreement != null) {
            val firstName = userRepository.getFullName()
            val id = userRepository.getUserToken()
            // The plafond lands in exactly one of the two amounts: status SUCCESS with plafond
            // "500" gives 500 and 0, and any other status gives 0 and 500.
            val successNominal =
                if (agreement.status == DisbursementStatus.SUCCESS.toString()) agreement.plafond.toIntOrZero() else 0
            val total =
                if (agreement.status != DisbursementStatus.SUCCESS.toString()) agreement.plafond.toIntOrZero() else 0
            val domain = DisbursementSummaryDomain(id, firstName, successNominal, total)
            return Either.Right(domain)
        }
        throw CustomException(message = "not found")
    }
}
