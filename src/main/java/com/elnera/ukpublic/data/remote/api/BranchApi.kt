/*
 * Retrofit interface for fetching one branch's detail; the suspend call must run inside a
 * coroutine and returns a NetworkResponse carrying either the success body or an ErrorResponse.
 */
package com.elnera.ukpublic.data.remote.api

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.ukpublic.data.remote.model.response.DetailBranchResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.GET
import retrofit2.http.Path

@Instrumented
interface BranchApi {
    /**
     * The branchId argument is substituted into the {branchId} path segment.
     */
    @GET("go-point-kube/api/v2/app/branches/{branchId}")
    suspend fun getBranchDetail(
        @Path("branchId") branchId: Int
    ): NetworkResponse<BaseResponse<DetailBranchResponse>, ErrorResponse>

    companion object
}
