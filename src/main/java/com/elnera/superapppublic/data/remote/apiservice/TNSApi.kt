/*
 * Retrofit multipart endpoint that sends one file part for OCR. Its success body is
 * TNSBaseResponse itself, not wrapped in BaseResponse, and errors arrive as ErrorResponse.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.superapppublic.data.remote.model.response.TNSBaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TNSApi {
    @Multipart
    @POST("api/v3/ocr-ktp")
    suspend fun uploadKtpOcr(
        @Part file: MultipartBody.Part,
    ): NetworkResponse<TNSBaseResponse, ErrorResponse>
    companion object
}
