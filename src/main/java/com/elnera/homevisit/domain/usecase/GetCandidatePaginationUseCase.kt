/*
 * Use case that loads one page of candidates by passing a CandidateRequest to
 * HomeVisitRepository.getCandidatePagination.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.data.remote.model.CandidateRequest
import com.elnera.homevisit.domain.model.CandidatePaginationDomain
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is handed to BaseUseCase only.
 */
class GetCandidatePaginationUseCase(
    private val repository: HomeVisitRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CandidateRequest, CandidatePaginationDomain>(dispatcher) {
    /**
     * This adds no mapping or paging logic, so the request's page fields go to the repository as
     * given.
     */
    override suspend fun execute(request: CandidateRequest): Either<SuperAppFailure, CandidatePaginationDomain> {
        return repository.getCandidatePagination(request)
    }
}
