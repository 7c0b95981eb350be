/*
 * Sends a photo file to the OCR endpoint as multipart form data and returns the response after the
 * shared handler has processed it.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.superapppublic.data.remote.apiservice.TNSApi
import com.elnera.superapppublic.data.remote.model.response.TNSBaseResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Instrumented
class TNSRemoteDataSourceImpl constructor(
    private val tnsApi: TNSApi,
) : TNSRemoteDataSource {

    @Throws(CustomException::class)
    override suspend fun ocrKtp(filePhoto: File): TNSBaseResponse {
        // Every file is labelled image/jpeg, whatever its real format. OkHttp reads the file's
        // bytes when the request body is written, not at this line.
        val requestFile = filePhoto.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The server receives the file in the form field "image_file", with the local file name as
        // the upload name.
        val multipartBody =
            MultipartBody.Part.createFormData("image_file", filePhoto.name, requestFile)
        return tnsApi.uploadKtpOcr(multipartBody).handleResponse()
    }
}
