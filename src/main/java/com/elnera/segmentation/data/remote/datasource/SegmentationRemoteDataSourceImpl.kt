/*
 * Fetches the user's segments from the API and wraps them in a BaseResponse; a CustomException
 * becomes an error response carrying its code and message instead of being thrown.
 */
package com.elnera.segmentation.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.segmentation.data.remote.model.response.SegmentsResponse
import com.elnera.segmentation.data.remote.service.SegmentationKrakendApi
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SegmentationRemoteDataSourceImpl(
    private val segmentationKrakendApi: SegmentationKrakendApi
) : SegmentationRemoteDataSource {

    override suspend fun getUserSegments(): BaseResponse<SegmentsResponse> = try {
        val response = segmentationKrakendApi.getUserSegments()
        BaseResponse(data = response.handleResponse())
    } catch (e: CustomException) {
        BaseResponse(code = e.code, message = e.message)
    }
}
