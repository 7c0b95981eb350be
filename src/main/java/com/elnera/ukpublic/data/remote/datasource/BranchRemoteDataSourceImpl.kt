/*
 * Implements the branch data source by calling BranchApi and passing its NetworkResponse through
 * handleResponse, which turns it into the plain BaseResponse the interface promises and decides
 * what happens on error responses.
 */
package com.elnera.ukpublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.ukpublic.data.remote.api.BranchApi
import com.elnera.ukpublic.data.remote.model.response.DetailBranchResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BranchRemoteDataSourceImpl(private val branchApi: BranchApi):BranchRemoteDataSource {
    override suspend fun getBranchDetail(branchId: Int): BaseResponse<DetailBranchResponse>  = branchApi.getBranchDetail(branchId).handleResponse()
}
