/*
 * Declares the remote source of the current user's segment list, wrapped in a BaseResponse.
 */
package com.elnera.segmentation.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.segmentation.data.remote.model.response.SegmentsResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SegmentationRemoteDataSource {
    suspend fun getUserSegments(): BaseResponse<SegmentsResponse>
}
