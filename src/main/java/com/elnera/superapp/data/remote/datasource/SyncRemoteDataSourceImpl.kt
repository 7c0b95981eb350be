/*
 * Implements the sync calls by forwarding each one to a SyncKrakendApi endpoint and passing the
 * raw reply through handleResponse to get a BaseResponse. Nothing is cached or retried, so every
 * call makes a new request, and the methods can be called in any order.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.superapp.data.remote.apiservice.SyncKrakendApi
import com.elnera.superapp.data.remote.response.ConfigResponse
import com.elnera.superapp.data.remote.response.ScheduleResponse
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.data.remote.response.TaskPrioResponse
import com.elnera.superapppublic.data.remote.model.response.CustomerData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SyncRemoteDataSourceImpl(private val syncKrakendApi: SyncKrakendApi) : SyncRemoteDataSource {
    @Throws(CustomException::class)
    override suspend fun getConfig(): BaseResponse<ConfigResponse> = syncKrakendApi.getConfig().handleResponse()

    /**
     * sync() maps to the getSync endpoint, whose name differs from this method's.
     */
    override suspend fun sync(): BaseResponse<SyncResponse> = syncKrakendApi.getSync().handleResponse()

    override suspend fun getTaskPrio(): BaseResponse<List<TaskPrioResponse>> = syncKrakendApi.getTaskPriorities().handleResponse()

    /**
     * The list is joined with commas into a single argument, so ["A", "B"] is sent as "A,B". Order
     * is kept, and duplicates are not removed.
     */
    @Throws(CustomException::class)
    override suspend fun getListCustomer(listCustomer: List<String>): BaseResponse<CustomerData> = syncKrakendApi.getBulkCustomer(listCustomer.joinToString(",")).handleResponse()

    /**
     * Maps to the getSchedulePlanSync endpoint and adds nothing to its reply beyond
     * handleResponse.
     */
    override suspend fun syncScheduleTask(): BaseResponse<ScheduleResponse> = syncKrakendApi.getSchedulePlanSync().handleResponse()
}
