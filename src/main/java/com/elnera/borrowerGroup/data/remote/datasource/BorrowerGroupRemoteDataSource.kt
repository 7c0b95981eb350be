/*
 * Defines the data-source contract for borrower and group calls, returning response bodies rather
 * than the nullable NetworkResponse values the Retrofit interfaces yield. An implementation must
 * therefore turn error, or null, results into either a return value or an exception. Most
 * signatures mirror one endpoint, but searchMitra takes a CandidateMitraRequest that has to be
 * mapped onto the query map and list parameters of BorrowerApi.searchBorrowers.
 */
package com.elnera.borrowerGroup.data.remote.datasource

import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.data.remote.model.request.MajelisUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.ModeratorUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.RestructureRequest
import com.elnera.borrowerGroup.data.remote.model.response.CandidateMitraResponse
import com.elnera.borrowerGroup.data.remote.model.response.DetailMajelisResponseV2
import com.elnera.borrowerGroup.data.remote.model.response.DetailMitraResponse
import com.elnera.borrowerGroup.data.remote.model.response.GroupDetailResponse
import com.elnera.borrowerGroup.data.remote.model.response.GroupPagingResponse
import com.elnera.borrowerGroup.data.remote.model.response.MajelisUpdateResponse
import com.elnera.borrowerGroup.data.remote.model.response.MetaBillClassResponse
import com.elnera.borrowerGroup.data.remote.model.response.VirtualAccountsResponse
import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BasePaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.superapppublic.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BorrowerGroupRemoteDataSource {
    /**
     * Returns VirtualAccountsResponse directly, with no BaseResponse wrapper, matching the success
     * type of BorrowerApi.fetchVirtualAccount.
     */
    suspend fun fetchVirtualAccount(accountNumber:String): VirtualAccountsResponse
    /**
     * customerNumber travels as the X-Customer-Number header, not as part of the URL.
     */
    suspend fun fetchMetaBills(customerNumber:String): BaseResponse<MetaBillClassResponse>

    /**
     * Both group updates return BaseResponse<MajelisUpdateResponse> because they PATCH the same
     * group URL.
     */
    @Throws(CustomException::class)
    suspend fun updateModerator(groupId: Int, request: ModeratorUpdateRequest): BaseResponse<MajelisUpdateResponse>

    /**
     * The body type alone decides which fields the PATCH changes; groupId picks the group.
     */
    @Throws(CustomException::class)
    suspend fun updateMajelis(groupId: Int, request: MajelisUpdateRequest): BaseResponse<MajelisUpdateResponse>

    /**
     * The result uses BasePaginationResponse, unlike searchMajelisDetails, which uses
     * BaseMetaPaginationResponse with a list payload.
     */
    suspend fun searchMitra(request: CandidateMitraRequest): BasePaginationResponse<CandidateMitraResponse>
    /**
     * Backed by the POST v2 search, whose paging data sits inside GroupPagingResponse.
     */
    suspend fun searchMajelis(request: CandidateMajelisRequest): BaseResponse<GroupPagingResponse>

    /**
     * Returns the untyped BaseResponse<*> of the restructure endpoint, so callers can inspect only
     * the wrapper.
     */
    suspend fun createMajelisRestructure(request: RestructureRequest): BaseResponse<*>

    /**
     * A null fields list adds no fields[] parameter to the request. fetchMitraDetail below takes a
     * non-null ProductType, even though the endpoint accepts null.
     */
    @Throws(CustomException::class)
    suspend fun fetchGroupDetail(groupId: Int, fields: List<String>?): BaseResponse<GroupDetailResponse>

    //detail mitra
    suspend fun fetchMitraDetail(customerNumber: String, productType: ProductType): BaseResponse<DetailMitraResponse>

//detail majelis
    @Throws(CustomException::class)
    suspend fun searchMajelisDetails(request: CandidateMajelisRequest): BaseMetaPaginationResponse<List<DetailMajelisResponseV2>>
}
