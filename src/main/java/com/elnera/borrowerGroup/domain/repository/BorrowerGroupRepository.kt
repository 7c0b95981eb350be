/*
 * Declares the borrower-group data operations the use cases call. These are paged and one-shot
 * queries for candidate majelis and mitras, group detail, bill-class meta, mitra detail and
 * virtual accounts, plus majelis and moderator updates and restructure submission. Eight of the
 * eleven methods return Either with SuperAppFailure on the left. The two paging methods are plain
 * functions returning a Flow of PagingData, and every other method is a suspend function.
 */
package com.elnera.borrowerGroup.domain.repository

import androidx.paging.PagingData
import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.data.remote.model.request.MajelisUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.ModeratorUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.RestructureRequest
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.borrowerGroup.domain.model.GroupDetailDomain
import com.elnera.borrowerGroup.domain.model.GroupPagingDomain
import com.elnera.borrowerGroup.domain.model.MajelisUpdateDomain
import com.elnera.borrowerGroup.domain.model.MetaBillClassDomain
import com.elnera.borrowerGroup.domain.model.VirtualAccountsDomain
import com.elnera.common.base.BasePaginationDomain
import com.elnera.common.base.MetaPaginationResponse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface BorrowerGroupRepository {
    suspend fun fetchCandidateMajelis(request: CandidateMajelisRequest): Either<SuperAppFailure, GroupPagingDomain>
    /**
     * The Either wraps the whole flow, so a Left means no flow was produced. Pagination meta
     * arrives separately through onLoadResult, not inside the PagingData items.
     */
    fun pageCandidateMajelis(request: CandidateMajelisRequest, onLoadResult: (MetaPaginationResponse) -> Unit): Either<SuperAppFailure, Flow<PagingData<CandidateMajelisDomain>>>
    suspend fun fetchCandidateMitras(request: CandidateMitraRequest): Either<SuperAppFailure, BasePaginationDomain<CandidateMitraDomain>>
    /**
     * Unlike the majelis paging call, this one has no failure branch and no meta callback.
     */
    fun pageCandidateMitras(request: CandidateMitraRequest): Flow<PagingData<CandidateMitraDomain>>
    /**
     * Returns the model directly, so the signature carries no failure case.
     * GetBorrowerRestructureV2UseCase passes its field names list as fields.
     */
    suspend fun fetchGroupDetail(id: Int, fields: List<String>?): GroupDetailDomain
    suspend fun fetchMetaBillClass(groupId: String): Either<SuperAppFailure, MetaBillClassDomain>

    suspend fun fetchDetailMitra(mitraId: String, productType: ProductType): Either<SuperAppFailure, DetailMitraDomain>

    suspend fun fetchVirtualAccounts(groupId: String): Either<SuperAppFailure, VirtualAccountsDomain>

    /**
     * updateMajelis and updateModerator share the same result type, MajelisUpdateDomain.
     */
    suspend fun updateMajelis(
        mitraId: Int,
        majelisUpdateRequest: MajelisUpdateRequest
    ): Either<SuperAppFailure, MajelisUpdateDomain>
    suspend fun updateModerator(
        mitraId: Int,
        moderatorUpdateRequest: ModeratorUpdateRequest
    ): Either<SuperAppFailure, MajelisUpdateDomain>

    /**
     * Returns nothing, so callers have no result to read and no Either to check.
     */
    suspend fun submitRestructure(request: RestructureRequest)

}
