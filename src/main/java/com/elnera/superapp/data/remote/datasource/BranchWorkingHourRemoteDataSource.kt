/*
 * Declares one remote call that fetches branch working hours wrapped in a BaseResponse, declared
 * to throw CustomException on failure.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.responses.BranchWorkingHourResponse
import com.elnera.common.utils.CustomException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BranchWorkingHourRemoteDataSource {
    @Throws(CustomException::class)
    suspend fun fetchBranchWorkingHour():
            BaseResponse<BranchWorkingHourResponse>
}
