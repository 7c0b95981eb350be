/*
 * Fetches filter options by calling the branch-options endpoint with a value taken from the user
 * repository. The result is passed through handleResponse before it is returned.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.extensions.intToStringOrNull
import com.elnera.superapppublic.data.remote.apiservice.FilterKrakendApi
import com.elnera.superapppublic.data.remote.model.response.DataOptionFilterResponse
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FilterRemoteDataSourceImpl constructor(
    private val krakendApi: FilterKrakendApi,
    private val userRepositoryPublic: UserRepositoryPublic,
) : FilterRemoteDataSource {
    override suspend fun getOptionFilter(): BaseResponse<DataOptionFilterResponse> {
        // The unread count is turned into a string by intToStringOrNull, and a null result is
        // replaced with orEmpty. That string is the only argument to getBranchOptions.
        return (krakendApi.getBranchOptions(
                userRepositoryPublic.getUnreadCount().intToStringOrNull().orEmpty()
            )).handleResponse()
    }
}
