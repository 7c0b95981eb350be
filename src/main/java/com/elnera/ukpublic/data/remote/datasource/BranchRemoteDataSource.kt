/*
 * Contract for loading branch detail that, unlike BranchApi, returns the unwrapped BaseResponse
 * rather than a NetworkResponse.
 */
package com.elnera.ukpublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.ukpublic.data.remote.model.response.DetailBranchResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BranchRemoteDataSource {
    suspend fun getBranchDetail(branchId: Int
    ): BaseResponse<DetailBranchResponse>
}
