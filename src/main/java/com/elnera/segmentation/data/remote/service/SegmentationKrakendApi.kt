/*
 * Retrofit interface with one GET call whose relative path resolves against the client's base URL.
 * The result is a NetworkResponse parameterized by SegmentsResponse and ErrorResponse.
 */
package com.elnera.segmentation.data.remote.service

import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.segmentation.data.remote.model.response.SegmentsResponse
import com.newrelic.agent.android.instrumentation.Instrumented

import retrofit2.http.GET

@Instrumented
interface SegmentationKrakendApi {

    companion object {
        private const val GET_USER_SEGMENTS = "segmentation-api/v1/users-segments"
    }

    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    @GET(GET_USER_SEGMENTS)
    suspend fun getUserSegments(): NetworkResponse<SegmentsResponse, ErrorResponse>
}
