/*
 * Fetches loans for a group of customer ids in a single request, then passes the response through
 * the shared handler.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.superapppublic.data.remote.apiservice.LoanApi
import com.elnera.superapppublic.data.remote.model.response.LoanResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoanRemoteDataSourceImpl constructor(
    private val loanApi: LoanApi,
) : LoanRemoteDataSource {
    /**
     * getLoan is a member of this class only, so callers must hold the concrete type to reach it.
     */
    @Throws(CustomException::class)
    suspend fun getLoan(
        customerIds: List<Int>
    ): BaseResponse<List<LoanResponse>> {
        // The ids are sent as one comma-joined string, so [3, 7] becomes "3,7", in list order.
        return (loanApi.getLoans(
                customerIds.joinToString(",")
            )).handleResponse()
    }
}
