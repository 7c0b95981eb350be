/*
 * Loads one page of candidate majelis groups. It first fetches the menu filter options, then turns
 * the caller's filter choices into agent, branch and area id lists and sends them with paging and
 * search text to the repository. Any level the user left unset is filled from the fetched options
 * by resolveFilterIds, so the request always carries concrete id lists.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.domain.model.CandidateMajelisRequestDomain
import com.elnera.borrowerGroup.domain.model.GroupPagingDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.trimmed
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetCandidateMajelisPaginationUseCase(
    private val menuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetCandidateMajelisPaginationUseCaseParam, GroupPagingDomain>(dispatcher) {

    override suspend fun execute(param: GetCandidateMajelisPaginationUseCaseParam): Either<SuperAppFailure, GroupPagingDomain> {

        // A failure from the filter options lookup is returned unchanged, and the repository is
        // never called.
        val filterOptionRequest = when (val response = menuMitraFilterUseCase.invoke()) {
            is Either.Right -> response.value
            is Either.Left -> return response
        }

        val (bpId, branchId, areaId) = resolveFilterIds(param.optionalFilter, filterOptionRequest)

        // Repayment days are lowercased and comma-joined, so [Monday, Friday] becomes
        // "monday,friday".
        val request = CandidateMajelisRequest(
            page = param.page,
            perPage = param.limit,
            groupName = param.search?.trimmed(),
            scheduleDays = param.optionalFilter.filterRepaymentDay.joinToString(",") { it.lowercase() },
            areaIds = areaId,
            branchIds = branchId,
            agentIds = bpId
        )

        return repository.fetchCandidateMajelis(request)
    }

    private fun resolveFilterIds(
        filterRequest: CandidateMajelisRequestDomain,
        filterOptions: MenuMitraFilter
    ): Triple<List<Int>, List<Int>, List<Int>> {
        var bpId = filterRequest.filterBp.getIdOrNull()
        var branchId = filterRequest.filterBranch.getIdOrNull()
        var areaId = filterRequest.filterArea.getIdOrNull()

        // Agents are resolved before branch gets its fallback, so only the user's own branch pick
        // counts here. With no branch chosen, agents with a nonzero id are kept; with branch [7],
        // agents whose parentId is 7 are kept.
        if (bpId == null) {
            bpId = filterOptions.bpList.filter {
                (branchId.isNullOrEmpty() && it.id != 0) || it.parentId == branchId?.first()
            }.map { it.id }
        }
        if (branchId == null) {
            branchId = filterOptions.branchList.filter {
                (areaId.isNullOrEmpty() && it.id != 0) || it.parentId == areaId?.first()
            }.map { it.id }
        }
        // Area has no parent level, so an unset area becomes every nonzero area id.
        if (areaId == null) {
            areaId = filterOptions.areaList.filter { it.id != 0 }.map { it.id }
        }

        return Triple(bpId, branchId, areaId)
    }

}
