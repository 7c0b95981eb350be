/*
 * Use case that fetches one candidate by an Int id through HomeVisitRepository.getCandidate.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetCandidateUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, CandidateDomain>(dispatcher) {

    /**
     * neLeadId is passed on as the repository's id, and its Either result is returned unchanged.
     */
    override suspend fun execute(neLeadId: Int): Either<SuperAppFailure, CandidateDomain> {
        return repository.getCandidate(neLeadId)
    }
}
