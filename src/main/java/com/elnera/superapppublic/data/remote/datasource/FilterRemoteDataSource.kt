/*
 * Declares how the app fetches filter options from the remote service, wrapped in the shared
 * response envelope.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.superapppublic.data.remote.model.response.DataOptionFilterResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface FilterRemoteDataSource {
    suspend fun getOptionFilter(): BaseResponse<DataOptionFilterResponse>
}
