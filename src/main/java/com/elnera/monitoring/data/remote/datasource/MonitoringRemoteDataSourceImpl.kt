/*
 * Implements the remote data source by handing each call to the Krakend API service and passing
 * its result through handleResponse, which yields the BaseResponse returned here. The injected
 * service is the only state, so the calls need no set order.
 */
package com.elnera.monitoring.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.monitoring.data.remote.model.MonitoringRescheduleRequest
import com.elnera.monitoring.data.remote.model.request.MonitoringSubmitSurveyRequest
import com.elnera.monitoring.data.remote.model.response.MonitoringSyncResponse
import com.elnera.monitoring.data.remote.service.MonitoringKrakendApi
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MonitoringRemoteDataSourceImpl(
    private val serviceKrakend: MonitoringKrakendApi
) : MonitoringRemoteDataSource {
    @Throws(CustomException::class)
    override suspend fun submitMonitoringTask(request: MonitoringSubmitSurveyRequest): BaseResponse<String> =
        serviceKrakend.submitSurvey(request).handleResponse()

    /**
     * The argument order flips on the way down: the API receives taskId first, then the request
     * body.
     */
    @Throws(CustomException::class)
    override suspend fun reschedule(
        request: MonitoringRescheduleRequest,
        taskId: Int
    ): BaseResponse<Unit> =
        serviceKrakend.rescheduleTask(taskId, request).handleResponse()

    override suspend fun syncMonitoringTask(): BaseResponse<MonitoringSyncResponse> =
        serviceKrakend.fetchMonitoringSync().handleResponse()

}
