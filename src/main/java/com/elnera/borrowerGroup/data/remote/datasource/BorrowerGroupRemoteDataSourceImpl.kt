package com.elnera.borrowerGroup.data.remote.datasource

import com.elnera.borrowerGroup.data.remote.api.BorrowerApi
import com.elnera.borrowerGroup.data.remote.api.GroupKrakendApi
import com.elnera.borrowerGroup.data.remote.api.RestructureKrakendApi
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.data.remote.model.request.MajelisUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.ModeratorUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.RestructureRequest
import com.elnera.borrowerGroup.data.remote.model.request.toMap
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
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.superapppublic.data.local.enums.ProductType

class BorrowerGroupRemoteDataSourceImpl(
    private val groupKrakendApi: GroupKrakendApi,
    private val borrowerApi: BorrowerApi,
    private val restructureKrakendApi: RestructureKrakendApi
) : BorrowerGroupRemoteDataSource {

    override suspend fun getMetaBill(nik: String): BaseResponse<MetaBillClassResponse> {
        return handleResponse(borrowerApi.fetchMetaBills(nik))
    }

    /**
     * The result is returned as VirtualAccountsResponse itself, not wrapped in BaseResponse.
     */
    override suspend fun fetchVirtualAccount(accountNumber: String): VirtualAccountsResponse {
        return handleResponse(borrowerApi.fetchVirtualAccount(accountNumber))
    }

    /**
     * This overload and the next share a name, so the request type picks the endpoint. A
     * ModeratorUpdateRequest goes to updateModerator, and a MajelisUpdateRequest goes to
     * updateMajelis.
     */
    override suspend fun updateMajelis(
        groupId: Int,
        request: ModeratorUpdateRequest
    ): BaseResponse<MajelisUpdateResponse> {
        return handleResponse(groupKrakendApi.updateModerator(groupId, request))
    }

    override suspend fun updateMajelis(
        groupId: Int,
        request: MajelisUpdateRequest
    ): BaseResponse<MajelisUpdateResponse> {
        return handleResponse(groupKrakendApi.updateMajelis(groupId, request))
    }

    /**
     * The request is sent twice over: once through toMap() as a query map, and again through its
     * id and product fields as separate arguments.
     */
    override suspend fun getMitraRevamp(request: CandidateMitraRequest): BasePaginationResponse<CandidateMitraResponse> {
        return handleResponse(
            borrowerApi.searchBorrowers(
                queryMap = request.toMap(),
                areaID = request.areaID,
                branchID = request.branchID,
                bpID = request.bpID,
                groupIds = request.groupIds,
                productType = request.productType,
            )
        )
    }

    override suspend fun fetchMajelis(request: CandidateMajelisRequest): BaseResponse<GroupPagingResponse> {
        return handleResponse(groupKrakendApi.searchMajelis(request))
    }

    override suspend fun postRestructure(request: RestructureRequest): BaseResponse<*> {
        return handleResponse(restructureKrakendApi.createMajelisRestructure(request))
    }

    override suspend fun fetchGroup(
        id: Int,
        aspects: List<String>?
    ): BaseResponse<GroupDetailResponse> {
        // The aspects list is passed as expand, and null is passed through as is.
        return handleResponse(groupKrakendApi.fetchGroupDetail(id = id, expand = aspects))
    }

    override suspend fun getDetailMitraModal(
        id: String,
        productType: ProductType
    ): BaseResponse<DetailMitraResponse> {
        return handleResponse(borrowerApi.fetchBorrowerDetail(id = id, productType = productType))
    }

    /**
     * Builds the group list query from the request. The id lists are flattened to strings, and a
     * blank sort value is passed as null.
     */
    override suspend fun fetchListMajelis(request: CandidateMajelisRequest): BaseMetaPaginationResponse<List<DetailMajelisResponseV2>> {
        // A list of [3, 7] becomes "3,7". A null list stays null, while an empty list becomes an
        // empty string.
        val agentIds = request.agentIds?.joinToString(",")
        val branchIds = request.branchIds?.joinToString(",")
        val areaIds = request.areaIds?.joinToString(",")
        return handleResponse(
            groupKrakendApi.fetchGroups(
                groupName = request.groupName,
                page = request.page.toString(),
                perPage = request.perPage,
                agentIds = agentIds,
                branchIds = branchIds,
                areaIds = areaIds,
                types = request.types,
                scheduleDays = request.scheduleDays,
                states = request.states,
                sortBy = request.sortBy.takeIf { it.isNotEmpty() }
            )
        )
    }
}
