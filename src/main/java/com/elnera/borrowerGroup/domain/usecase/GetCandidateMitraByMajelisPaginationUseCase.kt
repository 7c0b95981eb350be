/*
 * Builds a candidate-mitra page request for one group from the caller's paging and search values,
 * then passes it to the repository and returns the paginated result as is.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BasePaginationDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toSearchQuery
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

class GetCandidateMitraByMajelisPaginationUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetCandidateMitraByMajelisPaginationUseCaseParam, BasePaginationDomain<CandidateMitraDomain>>(dispatcher) {
    override suspend fun execute(param: GetCandidateMitraByMajelisPaginationUseCaseParam): Either<SuperAppFailure, BasePaginationDomain<CandidateMitraDomain>> {
        // The single groupId is wrapped in a one-item list, so this request never covers more than
        // one group.
        val candidateMitraRequest = CandidateMitraRequest(
            page = param.page ,
            groupIds = listOf(param.groupId),
            limit = param.limit,
            search =  param.search?.toSearchQuery()
        )

        return repository.fetchCandidateMitras(
            candidateMitraRequest
        )
    }
}
