/*
 * Declares Retrofit suspend endpoints for borrower data. They fetch a virtual account, fetch meta
 * bills for a customer, run a filtered paged borrower search, and fetch one borrower's detail.
 * Each call returns a nullable NetworkResponse that pairs the success body type with
 * ErrorResponse, so callers must handle success, error and null. In the search, each list
 * parameter whose name ends in "[]" is repeated once per element, so areaIds [1, 2] sends
 * areaIds[]=1 and areaIds[]=2. A null list or a null productType is left out of the URL.
 */
package com.elnera.borrowerGroup.data.remote.api

import com.elnera.borrowerGroup.data.remote.model.response.CandidateMitraResponse
import com.elnera.borrowerGroup.data.remote.model.response.DetailMitraResponse
import com.elnera.borrowerGroup.data.remote.model.response.MetaBillClassResponse
import com.elnera.borrowerGroup.data.remote.model.response.VirtualAccountsResponse
import com.elnera.common.base.BasePaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation from these annotations and resolves the relative paths
 * against its base URL. The empty companion object lets callers attach extension members to
 * BorrowerApi.Companion.
 */
@Instrumented
interface BorrowerApi {

    @GET("payment-api/apps/v1/virtual-account/{accountNumber}")
    suspend fun fetchVirtualAccount(
        @Path("accountNumber") accountNumber:String,
    ): NetworkResponse<VirtualAccountsResponse, ErrorResponse>?

    @GET("go-modal/v1/apps/meta-bills")
    suspend fun fetchMetaBills(
        @Header("X-Customer-Number")customerNumber:String
    ): NetworkResponse<BaseResponse<MetaBillClassResponse>, ErrorResponse>?

    //go-point search mitra
    @GET("go-point/api/v1/borrowers")
    suspend fun searchBorrowers(
        @QueryMap queryMap: Map<String, String>, // Primitive & simple arrays handled here
        @Query("areaIds[]") areaIds: List<Int>?,
        @Query("branchIds[]") branchIds: List<Int>?,
        @Query("agentIds[]") agentIds: List<Int>?,
        @Query("groupIds[]") groupIds: List<Int>?,
        @Query("productTypes[]") productTypes: List<String>?
    ): NetworkResponse<BasePaginationResponse<CandidateMitraResponse>,ErrorResponse>?


    // go-point detail mitra
    @GET("go-point-kube/api/v2/borrower/{customerNumber}")
    suspend fun fetchBorrowerDetail(
        @Path("customerNumber") customerNumber: String,
        @Query("productType") productType: ProductType?,

    ): NetworkResponse<BaseResponse<DetailMitraResponse>, ErrorResponse>?

    companion object
}
