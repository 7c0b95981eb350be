/*
 * Declares Retrofit suspend endpoints for borrower groups. Two PATCH calls update a group by id, a
 * POST runs a search from a request body, one GET fetches a group's detail and another GET lists
 * groups with filters. Every response is a nullable NetworkResponse wrapping either the typed body
 * or ErrorResponse. fetchGroupDetail repeats fields[] once per element of the list. fetchGroups
 * sends each filter as one string value, and any null argument is left out of the URL. perPage is
 * a non-null Int, so it is always sent.
 */
package com.elnera.borrowerGroup.data.remote.api

import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.data.remote.model.request.MajelisUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.ModeratorUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.response.DetailMajelisResponseV2
import com.elnera.borrowerGroup.data.remote.model.response.GroupDetailResponse
import com.elnera.borrowerGroup.data.remote.model.response.GroupPagingResponse
import com.elnera.borrowerGroup.data.remote.model.response.MajelisUpdateResponse
import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * updateModerator and updateMajelis PATCH the same groups/{groupId} URL and return the same type.
 * They differ only in the request body class, so the server tells them apart by the JSON each body
 * carries. The list search is split between two calls: searchMajelis POSTs a v2 search body, while
 * fetchGroups encodes its filters as query parameters and returns BaseMetaPaginationResponse
 * instead of BaseResponse.
 */
@Instrumented
interface GroupKrakendApi {

    //updateModerator
    @PATCH("go-group-serverless-kube/api/v1/apps/groups/{groupId}")
    suspend fun updateModerator(
        @Path("groupId") groupId: Int,
        @Body request: ModeratorUpdateRequest
    ): NetworkResponse<BaseResponse<MajelisUpdateResponse>, ErrorResponse>?

    //updateMajelis
    @PATCH("go-group-serverless-kube/api/v1/apps/groups/{groupId}")
    suspend fun updateMajelis(
        @Path("groupId") groupId: Int,
        @Body request: MajelisUpdateRequest
    ): NetworkResponse<BaseResponse<MajelisUpdateResponse>, ErrorResponse>?

    //search
    @POST("go-group-serverless/group/api/v2/search")
    suspend fun searchMajelis(
        @Body request: CandidateMajelisRequest
    ): NetworkResponse<BaseResponse<GroupPagingResponse>, ErrorResponse>?

    @GET("go-group-serverless-kube/api/v1/groups/{groupId}")
    suspend fun fetchGroupDetail(
        @Path("groupId") groupId: Int,
        @Query("fields[]") fields: List<String>?
    ): NetworkResponse<BaseResponse<GroupDetailResponse>, ErrorResponse>?

    //search v2
    @GET("go-group-serverless-kube/api/v1/groups")
    suspend fun fetchGroups(
        @Query("search") search: String?,
        @Query("groupAgentIds") groupAgentIds: String?,
        @Query("groupBranchIds") groupBranchIds: String?,
        @Query("groupAreaIds") groupAreaIds: String?,
        @Query("page") page: String?,
        @Query("perPage") perPage: Int,
        @Query("scheduleDays") scheduleDays: String?,
        @Query("types") types: String?,
        @Query("states") states: String?,
        @Query("sortBy") sortBy: String?
    ): NetworkResponse<BaseMetaPaginationResponse<List<DetailMajelisResponseV2>>, ErrorResponse>?

    companion object
}
