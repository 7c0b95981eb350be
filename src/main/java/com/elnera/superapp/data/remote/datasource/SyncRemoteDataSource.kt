/*
 * Declares the remote calls the sync flow depends on: app config, a general sync, task priorities,
 * customer data for a list of strings, and the schedule plan. Each call suspends and returns its
 * payload wrapped in a BaseResponse.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.superapp.data.remote.response.ConfigResponse
import com.elnera.superapp.data.remote.response.ScheduleResponse
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.data.remote.response.TaskPrioResponse
import com.elnera.superapppublic.data.remote.model.response.CustomerData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SyncRemoteDataSource {
    @Throws(CustomException::class)
    suspend fun getConfig(): BaseResponse<ConfigResponse>
    suspend fun sync(): BaseResponse<SyncResponse>
    suspend fun getTaskPrio(): BaseResponse<List<TaskPrioResponse>>
    @Throws(CustomException::class)
    suspend fun getListCustomer(listCustomer: List<String>): BaseResponse<CustomerData>
    suspend fun syncScheduleTask(): BaseResponse<ScheduleResponse>
}
