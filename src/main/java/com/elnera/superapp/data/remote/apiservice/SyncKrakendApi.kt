/*
 * Pulls the data sets used for synchronisation: config, the sync payload, task priorities, the
 * schedule plan and bulk customer records. Each call is a GET with no parameters or a single
 * query. Each returns a NetworkResponse with a BaseResponse success body and ErrorResponse errors.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapp.data.remote.response.ConfigResponse
import com.elnera.superapp.data.remote.response.ScheduleResponse
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.data.remote.response.TaskPrioResponse
import com.elnera.superapppublic.data.remote.model.response.CustomerData
import retrofit2.http.GET
import retrofit2.http.Query

interface SyncKrakendApi {

    @GET("go-topsheet-serverless/topsheet/v1/config")
    suspend fun getConfig(): NetworkResponse<BaseResponse<ConfigResponse>, ErrorResponse>

    @GET("go-topsheet-serverless/topsheet/v1/sync")
    suspend fun getSync(): NetworkResponse<BaseResponse<SyncResponse>, ErrorResponse>

    /**
     * Unlike its neighbours, this path has no go-topsheet-serverless prefix, so it resolves to a
     * different location relative to the base URL.
     */
    @GET("api/v1/tasks/priorities")
    suspend fun getTaskPriorities(): NetworkResponse<BaseResponse<List<TaskPrioResponse>>, ErrorResponse>

    @GET("go-topsheet-serverless/topsheet/v1/schedule-plan/sync")
    suspend fun getSchedulePlanSync(): NetworkResponse<BaseResponse<ScheduleResponse>, ErrorResponse>

    /**
     * All customer numbers travel in one customerNumbers string value, so joining several numbers
     * is left to the caller.
     */
    @GET("go-topsheet-serverless/topsheet/v1/borrower/bulk-customer")
    suspend fun getBulkCustomer(@Query("customerNumbers") customerNumbers: String): NetworkResponse<BaseResponse<CustomerData>, ErrorResponse>

    companion object
}
