/*
 * Sends borrower-group calls to three remote API clients: one for groups, one for borrowers and
 * one for restructuring. Each method passes its arguments to one API call, asserts the result is
 * non-null with !!, and returns whatever handleResponse gives back for it. The class keeps no
 * state besides the three clients, so the methods need no call order. Only searchMitra and
 * searchMajelisDetails reshape their request before sending it.
 */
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

/**
 * The three clients come in through the constructor and are never replaced, so every call on one
 * instance reaches the same endpoints.
 */
class BorrowerGroupRemoteDataSourceImpl(
    private val groupKrakendApi: GroupKrakendApi,
    private val borrowerApi: BorrowerApi,
    private val restructureKrakendApi: RestructureKrakendApi
) : BorrowerGroupRemoteDataSource {

    override suspend fun fetchMetaBills(customerNumber: String): BaseResponse<MetaBillClassResponse> {
        // If the API call returns null, the !! throws NullPointerException before handleResponse
        // runs; every method in this class follows the same pattern.
        return borrowerApi.fetchMetaBills(customerNumber)!!.handleResponse()
    }

    override suspend fun fetchVirtualAccount(accountNumber: String): VirtualAccountsResponse {
        return borrowerApi.fetchVirtualAccount(accountNumber)!!.handleResponse()
    }

    override suspend fun updateModerator(
        groupId: Int,
        request: ModeratorUpdateRequest
    ): BaseResponse<MajelisUpdateResponse> {
        // The group id goes with the request body, so the same ModeratorUpdateRequest can be sent
        // for different groups.
        return groupKrakendApi.updateModerator(groupId, request)!!.handleResponse()
    }

    override suspend fun updateMajelis(
        groupId: Int,
        request: MajelisUpdateRequest
    ): BaseResponse<MajelisUpdateResponse> {
        return groupKrakendApi.updateMajelis(groupId, request)!!.handleResponse()
    }

    override suspend fun searchMitra(request: CandidateMitraRequest): BasePaginationResponse<CandidateMitraResponse> {
        // The request's scalar fields go in the map built by toMap, while its list-style filters
        // are passed as separate arguments; note that bpID is sent as agentIds.
        return borrowerApi.searchBorrowers(
                queryMap = request.toMap(),
                areaIds = request.areaID,
                branchIds = request.branchID,
                agentIds = request.bpID,
                groupIds = request.groupIds,
                productTypes = request.productType,
            )!!.handleResponse()
    }

    override suspend fun searchMajelis(request: CandidateMajelisRequest): BaseResponse<GroupPagingResponse> {
        return groupKrakendApi.searchMajelis(request)!!.handleResponse()
    }

    override suspend fun createMajelisRestructure(request: RestructureRequest): BaseResponse<*> {
        // Star projection: callers get a BaseResponse whose payload type is unknown, so they can
        // read only its untyped parts.
        return restructureKrakendApi.createMajelisRestructure(request)!!.handleResponse()
    }

    override suspend fun fetchGroupDetail(
        groupId: Int,
        fields: List<String>?
    ): BaseResponse<GroupDetailResponse> {
        // The fields list is passed as is, null included.
        return groupKrakendApi.fetchGroupDetail(groupId = groupId, fields = fields)!!.handleResponse()
    }

    override suspend fun fetchMitraDetail(
        customerNumber: String,
        productType: ProductType
    ): BaseResponse<DetailMitraResponse> {
        // Both the customer number and the product type are forwarded by name, so the same
        // customer can be fetched for different product types.
        return borrowerApi.fetchBorrowerDetail(customerNumber = customerNumber, productType = productType)!!.handleResponse()
    }

    override suspend fun searchMajelisDetails(request: CandidateMajelisRequest): BaseMetaPaginationResponse<List<DetailMajelisResponseV2>> {
        // Each id list is joined into one comma-separated string, for example [3, 7] becomes
        // "3,7"; a null list stays null, and an empty list becomes an empty string.
        val agentIds = request.agentIds?.joinToString(",")
        val branchIds = request.branchIds?.joinToString(",")
        val areaIds = request.areaIds?.joinToString(",")
        // The page is sent as text and perPage as it is; an empty sortBy becomes null through
        // takeIf, so it is not passed on as an empty value.
        return groupKrakendApi.fetchGroups(
                search = request.groupName,
                page = request.page.toString(),
                perPage = request.perPage,
                groupAgentIds = agentIds,
                groupBranchIds = branchIds,
                groupAreaIds = areaIds,
                types = request.types,
                scheduleDays = request.scheduleDays,
                states = request.states,
                sortBy = request.sortBy.takeIf { it.isNotEmpty() }
            )!!.handleResponse()
    }
}
