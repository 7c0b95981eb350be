/*
 * Fetches branch working hours from the remote API, passing the value from the user repository's
 * getUnreadCount as the request argument, and runs the reply through handleResponse before
 * returning it.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.responses.BranchWorkingHourResponse
import com.elnera.common.utils.CustomException
import com.elnera.superapp.data.remote.apiservice.BranchWorkingHourKrakendApi
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Keeps no state between calls. Each fetch reads the repository value first because the API call
 * takes it as its argument. The method is declared to throw CustomException.
 */
@Instrumented
class BranchWorkingHourRemoteDataSourceImpl(
    private val branchWorkingHourKrakendApi: BranchWorkingHourKrakendApi,
    private val userepository: UserRepositoryPublic
) : BranchWorkingHourRemoteDataSource {

    /**
     * @suppress Get updated branch working hour
     * @return BaseResponse<BranchWorkingHourResponse>
     * @see BranchWorkingHourKrakendApi.getBranchWorkingHour
     */
    @Throws(CustomException::class)
    override suspend fun fetchBranchWorkingHour(): BaseResponse<BranchWorkingHourResponse> = branchWorkingHourKrakendApi.getBranchWorkingHour(userepository.getUnreadCount()).handleResponse()
}
