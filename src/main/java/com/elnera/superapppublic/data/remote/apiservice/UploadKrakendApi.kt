/*
 * Declares a Retrofit endpoint that posts a base64 media upload request as the request body. The
 * call suspends and returns a nullable NetworkResponse, typed with BaseResponse of
 * MediaFileResponse for success and ErrorResponse for failure.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.remote.model.request.Base64UploadMediaFileRequest
import com.elnera.superapppublic.data.remote.model.response.MediaFileResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.http.Body
import retrofit2.http.POST

@Deprecated("")
@Instrumented
interface UploadKrakendApi {
    /**
     * The call suspends, so it must be made from a coroutine.
     */
    @Deprecated("")
    @POST("/file-storage/v2/upload-base64")
    suspend fun uploadBase64(
        @Body request: Base64UploadMediaFileRequest
    ): NetworkResponse<BaseResponse<MediaFileResponse>, ErrorResponse>?
    
    @Instrumented
    companion object {
        
        
    }
}
