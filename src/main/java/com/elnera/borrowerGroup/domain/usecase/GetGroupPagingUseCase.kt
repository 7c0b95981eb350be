/*
 * Builds a paged stream of candidate majelis from search text and filters, and fills any bp,
 * branch or area ids the user left unselected from a default filter before it calls the
 * repository. The repository gets a callback that pushes each load's pagination metadata into a
 * replaying shared flow. Observers of responseFlow therefore see the latest metadata alongside the
 * PagingData flow that execute returns. The repository's Either is copied into the use case's own
 * result.
 */
package com.elnera.borrowerGroup.domain.usecase

import androidx.paging.PagingData
import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.CandidateMajelisRequestDomain
import com.elnera.borrowerGroup.domain.model.MajelisState
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.base.MetaPaginationResponse
import com.elnera.common.extensions.trimmed
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Instrumented
class GetGroupPagingUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetGroupPagingUseCaseParam, Flow<PagingData<CandidateMajelisDomain>>>(dispatcher) {

    /**
     * A replay of one keeps the latest pagination metadata for collectors that subscribe after a
     * page has loaded.
     */
    private val _responseFlow = MutableSharedFlow<MetaPaginationResponse>(replay = 1)
    val responseFlow: SharedFlow<MetaPaginationResponse>
        get() = _responseFlow

    override suspend fun execute(param: GetGroupPagingUseCaseParam):
            Either<SuperAppFailure, Flow<PagingData<CandidateMajelisDomain>>> {

        // The results are destructured in the Triple order that buildFilterIds returns: bp, then
        // branch, then area.
        val (finalBpIds, finalBranchIds, finalAreaIds) = buildFilterIds(param.optionalFilter, param.defaultFilter)

        // Lists are sent as comma-joined strings. For example, repayment days ["MONDAY", "Friday"]
        // become "monday,friday". An unset state falls back to MajelisState.EMPTY's state value.
        val responseFlow = repository.pageCandidateMajelis(
            request = CandidateMajelisRequest(
                perPage = param.limit,
                groupName = param.search?.trimmed(),
                scheduleDays = param.optionalFilter.filterRepaymentDay.joinToString(",") { it.lowercase() },
                areaIds = finalAreaIds,
                branchIds = finalBranchIds,
                agentIds = finalBpIds,
                types = param.optionalFilter.types.joinToString(",") { it.toString() },
                states = param.optionalFilter.state?.state ?: MajelisState.EMPTY.state,
                sortBy = param.optionalFilter.sortBy.value
            ),
            onLoadResult = ::emitResponse
        )

        // Copies the repository's Left or Right into this use case's Either, so the failure or the
        // paging flow is kept as it is.
        return when (responseFlow) {
            is Either.Right -> Either.Right(responseFlow.value)
            is Either.Left -> Either.Left(responseFlow.value)
            else -> Either.Left(SuperAppFailure(message = "Unknown error during paging flow init"))
        }
    }

    /**
     * Given to the repository as onLoadResult. tryEmit does not suspend, so it can run from a
     * plain callback, and its Boolean result is ignored.
     */
    private fun emitResponse(response: MetaPaginationResponse) {
        _responseFlow.tryEmit(response)
    }

    // Ids not chosen in the request fall back to the options of the default filter,
    // narrowed to the children of the selected parent where one is set.
    private fun buildFilterIds(
        domain: CandidateMajelisRequestDomain,
        filter: MenuMitraFilter
    ): Triple<List<Int>, List<Int>, List<Int>> {

        // A null selection means nothing was chosen at that level. When a selection exists, its
        // first id is used as the parent when the level below is narrowed.
        val selectedBranchIds = domain.filterBranch.getIdOrNull()
        val selectedAreaIds = domain.filterArea.getIdOrNull()

        // For example, with no bp chosen and branch [7] chosen, only bpList entries with parentId
        // 7 are kept. With no branch chosen, every bp except id 0 is kept.
        val bpIds = domain.filterBp.getIdOrNull() ?: filter.bpList
            .filter {
                (selectedBranchIds.isNullOrEmpty() && it.id != 0) ||
                    (selectedBranchIds != null && it.parentId == selectedBranchIds.first())
            }
            .map { it.id }

        // This mirrors the bp rule one level up. For example, with area [3] chosen and no branch
        // chosen, only branchList entries with parentId 3 are kept.
        val branchIds = selectedBranchIds ?: filter.branchList
            .filter {
                (selectedAreaIds.isNullOrEmpty() && it.id != 0) ||
                    (selectedAreaIds != null && it.parentId == selectedAreaIds.first())
            }
            .map { it.id }

        // Areas are not narrowed by any parent here, so when no area is selected every area except
        // id 0 is used.
        val areaIds = selectedAreaIds ?: filter.areaList
            .filter { it.id != 0 }
            .map { it.id }

        return Triple(bpIds, branchIds, areaIds)
    }
}
