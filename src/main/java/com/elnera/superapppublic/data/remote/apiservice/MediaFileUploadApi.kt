/*
 * Retrofit multipart upload of one media file to file storage. The file is passed as a ready-made
 * MultipartBody.Part, so it carries its own part name and filename. Retrofit leaves out a null
 * bucketKey or callbackType part.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.remote.model.response.MediaFileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MediaFileUploadApi {
    @Multipart
    @POST("file-storage/v1/upload")
    suspend fun uploadMediaFile(
        @Part file: MultipartBody.Part,
        @Part("bucketKey") bucketKey: RequestBody?,
        @Part("callbackType") callbackType: RequestBody?,
    ): NetworkResponse<BaseResponse<MediaFileResponse>, ErrorResponse>

    companion object
}
