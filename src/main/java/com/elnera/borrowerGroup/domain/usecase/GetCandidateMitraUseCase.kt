/*
 * Loads one page of candidate mitra. It fetches the menu filter options and converts the PAR, DPD
 * and presence range filters into numeric bounds. It then resolves agent, branch and area id
 * lists, chooses product types and passes the built request to the repository. A failure from the
 * filter options lookup ends the call before the repository is reached. Id resolution follows the
 * same rules as the majelis pagination use case.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.model.CandidateMitraRequestDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BasePaginationDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.parseNumberPair
import com.elnera.common.extensions.trimmed
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetCandidateMitraUseCase(
    private val menuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetCandidateMitraUseCaseParam, BasePaginationDomain<CandidateMitraDomain>>(dispatcher) {

    override suspend fun execute(param: GetCandidateMitraUseCaseParam): Either<SuperAppFailure, BasePaginationDomain<CandidateMitraDomain>> {
        val filterOptionRequest = when (val response = menuMitraFilterUseCase.invoke()) {
            is Either.Right -> response.value
            is Either.Left -> return response
        }

        // Each range filter is parsed into a (min, max) pair whose parts fill the matching min and
        // max request fields.
        val filterPAR = param.optionalFilter.filterPAR.parseNumberPair()
        val filterDPD = param.optionalFilter.filterDPD.parseNumberPair()
        val filterPresence = param.optionalFilter.filterPresence.parseNumberPair()

        val (bpId, branchId, areaId) = resolveFilterIds(param.optionalFilter, filterOptionRequest)
        val product = resolveProductTypes(param.optionalFilter)

        // Presence bounds are sent as fractions, so a parsed pair of (50, 100) becomes 0.5 and
        // 1.0. Repayment days pass through as a list, unlike the comma-joined majelis request.
        val request = CandidateMitraRequest(
            page = param.page,
            limit = param.limit,
            search = param.search?.trimmed(),
            repaymentDay = param.optionalFilter.filterRepaymentDay,
            minPar = filterPAR.first,
            maxPar = filterPAR.second,
            minDpd = filterDPD.first,
            maxDpd = filterDPD.second,
            minPresence = filterPresence.first.toDouble() / 100,
            maxPresence = filterPresence.second / 100.0,
            areaID = areaId,
            branchID = branchId,
            bpID = bpId,
            productType = product
        )

        return repository.fetchCandidateMitras(request)
    }

    private fun resolveFilterIds(
        filterRequest: CandidateMitraRequestDomain,
        filterOptions: MenuMitraFilter
    ): Triple<List<Int>, List<Int>, List<Int>> {
        var bpId = filterRequest.filterBp.getIdOrNull()
        var branchId = filterRequest.filterBranch.getIdOrNull()
        var areaId = filterRequest.filterArea.getIdOrNull()

        // Unset agents are derived from the user's branch choice before branch gets its own
        // fallback. With branch [7], only agents whose parentId is 7 remain; with no branch
        // chosen, agents with a nonzero id remain.
        if (bpId == null) {
            bpId = filterOptions.bpList.filter {
                (branchId.isNullOrEmpty() && it.id != 0) || it.parentId == branchId?.first()
            }.map { it.id }
        }
        // Same pattern one level up: branches are matched against the first chosen area id, or
        // kept when their id is nonzero if no area was chosen.
        if (branchId == null) {
            branchId = filterOptions.branchList.filter {
                (areaId.isNullOrEmpty() && it.id != 0) || it.parentId == areaId?.first()
            }.map { it.id }
        }
        if (areaId == null) {
            areaId = filterOptions.areaList.filter { it.id != 0 }.map { it.id }
        }

        return Triple(bpId, branchId, areaId)
    }

    private fun resolveProductTypes(request: CandidateMitraRequestDomain): List<String> {
        return mutableListOf<String>().apply {
            // Only the exact labels "Modal" and "Group Loan" narrow the request to one product.
            // Any other value sends both, with GL first.
            when (request.filterProductType) {
                "Modal" -> add(ProductType.MODAL.toString())
                "Group Loan" -> add(ProductType.GL.toString())
                else -> {
                    add(ProductType.GL.toString())
                    add(ProductType.MODAL.toString())
                }
            }
        }
    }
}
