/*
 * Turns a user's mitra list filters into a paged query of candidate mitras: execute splits each
 * range filter into min and max, resolves area, branch and business process ids through
 * buildIdFilters, expands the product type through getProductTypes, and hands the assembled
 * request to the repository. The repository's paging flow is always wrapped as a success.
 */
package com.elnera.borrowerGroup.domain.usecase

import androidx.paging.PagingData
import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.model.CandidateMitraRequestDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.parseNumberPair
import com.elnera.common.extensions.trimmed
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetMitraPagingUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetMitraPagingUseCaseParam, Flow<PagingData<CandidateMitraDomain>>>(dispatcher) {

    override suspend fun execute(
        param: GetMitraPagingUseCaseParam
    ): Either<SuperAppFailure, Flow<PagingData<CandidateMitraDomain>>> {
        val optionalFilter = param.optionalFilter
        val (parMin, parMax) = optionalFilter.filterPAR.parseNumberPair()
        val (dpdMin, dpdMax) = optionalFilter.filterDPD.parseNumberPair()
        // Presence bounds are divided by 100.0 in the request, so a percentage such as 80 is sent
        // as 0.8.
        val (presenceMin, presenceMax) = optionalFilter.filterPresence.parseNumberPair()
        val (businessProcessId, branchId, areaId) = buildIdFilters(optionalFilter, param.defaultFilter)
        val productType = getProductTypes(optionalFilter)
        return Either.Right(repository.pageCandidateMitras(
            CandidateMitraRequest(
                limit = param.limit,
                search = param.search?.trimmed(),
                repaymentDay = optionalFilter.filterRepaymentDay,
                minPar = parMin,
                maxPar = parMax,
                minDpd = dpdMin,
                maxDpd = dpdMax,
                minPresence = presenceMin / 100.0,
                maxPresence = presenceMax / 100.0,
                areaID = areaId,
                branchID = branchId,
                bpID = businessProcessId,
                productType = productType
            )
        ))
    }

    // Ids not chosen in the optional filter fall back to the default filter's options,
    // restricted to children of the selected parent when one is chosen.
    private fun buildIdFilters(
        domain: CandidateMitraRequestDomain,
        filter: MenuMitraFilter
    ): Triple<List<Int>, List<Int>, List<Int>> {
        // A null means that level was not chosen; a chosen list is kept as it is.
        var businessProcessId = domain.filterBp.getIdOrNull()
        var branchId = domain.filterBranch.getIdOrNull()
        var areaId = domain.filterArea.getIdOrNull()
        // Business process is resolved first, while branchId still holds only the chosen value:
        // with no branch chosen, every bp option except id 0 is taken; with a chosen branch, only
        // bps whose parentId equals its first id, so branchId [5] keeps bps with parentId 5.
        businessProcessId = businessProcessId ?: filter.bpList.filter {
            (branchId.isNullOrEmpty() && it.id != 0) || (branchId != null && it.parentId == branchId.first())
        }.map { it.id }
        // This runs before areaId is defaulted, so a defaulted area list never narrows the
        // branches.
        branchId = branchId ?: filter.branchList.filter {
            (areaId.isNullOrEmpty() && it.id != 0) || (areaId != null && it.parentId == areaId.first())
        }.map { it.id }
        // Area has no parent level, so every area option except id 0 is used when none is chosen.
        areaId = areaId ?: filter.areaList.filter {
            it.id != 0
        }.map {
            it.id
        }
        return Triple(businessProcessId, branchId, areaId)
    }

    /**
     * "Modal" gives [MODAL], "Group Loan" gives [GL], and any other value gives both, GL first.
     */
    private fun getProductTypes(domain: CandidateMitraRequestDomain): List<String> {
        val productTypeRequest = mutableListOf<String>()
        when (domain.filterProductType) {
            "Modal" -> {
                productTypeRequest.add(ProductType.MODAL.toString())
            }
            "Group Loan" -> {
                productTypeRequest.add(ProductType.GL.toString())
            }
            else -> {
                productTypeRequest.add(ProductType.GL.toString())
                productTypeRequest.add(ProductType.MODAL.toString())
            }
        }
        return productTypeRequest
    }
}
