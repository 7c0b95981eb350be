/*
 * Uploads media either as a multipart file or as base64 JSON. Each server reply is then rebuilt
 * into a UrlResponse holding a direct url and a pdfUrl made from config.helpUrl and the stored
 * file name. The envelope's status, code, message and warning are copied into a fresh
 * BaseResponse, so callers see the server's outcome with rewritten data.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.helper.FileHelper
import com.elnera.common.utils.CustomException
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.remote.apiservice.MediaFileUploadApi
import com.elnera.superapppublic.data.remote.apiservice.UploadKrakendApi
import com.elnera.superapppublic.data.remote.model.request.Base64UploadMediaFileRequest
import com.elnera.superapppublic.data.remote.model.response.UrlResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Instrumented
class UploadRemoteDataSourceImpl constructor(
    private val mediaFileUploadApi: MediaFileUploadApi,
    private val fileHelper: FileHelper,
    private val config: ConfigManager,
    private val uploadKrakendApi: UploadKrakendApi
) : UploadRemoteDataSource {

    @Throws(CustomException::class)
    override suspend fun uploadMediaFile(
        filePath: String,
        fileName: String,
        contentType: ContentType,
        path: String?,
        fileHash: String?
    ): BaseResponse<UrlResponse> {
        // The path is turned into a File by FileHelper, and the request body streams from that
        // file.
        val file = fileHelper.toFile(filePath)
        // Only ContentType.FILE keeps its own MIME value. Every other content type is uploaded
        // with the IMAGE value.
        val mediaType = if (contentType == ContentType.FILE) {
            contentType.value
        } else {
            ContentType.IMAGE.value
        }.toMediaType()
        // The file goes in the form part named "filename", with fileName as its upload name.
        val part = MultipartBody.Part.createFormData(
            "filename",
            fileName,
            file.asRequestBody(mediaType)
        )
        // The optional path and hash are sent as separate text parts. When an argument is null,
        // the matching part is null too.
        val pathRequestBody = path?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val hashRequestBody = fileHash?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val response = mediaFileUploadApi.uploadMediaFile(
                part,
                pathRequestBody,
                hashRequestBody
            ).handleResponse()
        // With path "docs" and a returned filename "a.pdf", this gives "docs/a.pdf". Without a
        // path, only the filename is used. A missing filename becomes an empty segment.
        val fileNameWithDirectory = if (path != null) {
            "$path/${response.data?.file?.filename.orEmpty()}"
        } else {
            response.data?.file?.filename.orEmpty()
        }
        // pdfUrl is helpUrl followed by "?file=" and the joined name, with no URL encoding, for
        // example "<helpUrl>?file=docs/a.pdf".
        val urlResponse = UrlResponse(
            url = response.data?.file?.url.orEmpty(),
            pdfUrl = "${config.helpUrl}?file=$fileNameWithDirectory"
        )
        // Rebuilds the envelope so that its data is the UrlResponse instead of the server's file
        // payload.
        return BaseResponse(
            response.status,
            response.code,
            response.message,
            urlResponse,
            response.warning
        )
    }

    /**
     * A missing response body gives empty URLs; status, code, message and warning are kept from
     * the server response.
     */
    @Throws(CustomException::class)
    override suspend fun uploadImage(request: Base64UploadMediaFileRequest): BaseResponse<UrlResponse> {
        // A null API result falls back to a default BaseResponse. handleResponse runs only on a
        // non-null result.
        val response = uploadKrakendApi.uploadBase64(request)?.handleResponse() ?: BaseResponse()
        // Unlike uploadMediaFile, pdfUrl here uses the bare filename with no directory prefix.
        val urlResponse = UrlResponse(
            url = response.data?.file?.url.orEmpty(),
            pdfUrl = "${config.helpUrl}?file=${response.data?.file?.filename.orEmpty()}"
        )
        return BaseResponse(
            response.status,
            response.code,
            response.message,
            urlResponse,
            response.warning
        )
    }
}
