/*
 * Declares the suspend calls the monitoring feature uses to reach its backend: submitting a
 * survey, rescheduling a task by id, and fetching sync data, each returning a BaseResponse.
 */
package com.elnera.monitoring.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.monitoring.data.remote.model.MonitoringRescheduleRequest
import com.elnera.monitoring.data.remote.model.request.MonitoringSubmitSurveyRequest
import com.elnera.monitoring.data.remote.model.response.MonitoringSyncResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MonitoringRemoteDataSource {
    @Throws(CustomException::class)
    suspend fun submitMonitoringTask(request: MonitoringSubmitSurveyRequest): BaseResponse<String>

    /**
     * The task id is passed beside the request body, not inside it.
     */
    @Throws(CustomException::class)
    suspend fun reschedule(
        request: MonitoringRescheduleRequest,
        taskId: Int
    ): BaseResponse<Unit>

    /**
     * Takes no input.
     */
    suspend fun syncMonitoringTask(): BaseResponse<MonitoringSyncResponse>
}
