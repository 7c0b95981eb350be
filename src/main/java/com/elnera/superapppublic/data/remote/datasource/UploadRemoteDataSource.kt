/*
 * Declares two ways to upload media: a multipart upload of a local file and a JSON upload of
 * base64 content. Both return the same URL pair.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.utils.CustomException
import com.elnera.superapppublic.data.remote.model.request.Base64UploadMediaFileRequest
import com.elnera.superapppublic.data.remote.model.response.UrlResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface UploadRemoteDataSource {
    /**
     * The directory path and file hash default to null, so callers may omit them.
     */
    @Throws(CustomException::class)
    suspend fun uploadMediaFile(
        filePath: String,
        fileName: String,
        contentType: ContentType,
        path: String? = null,
        fileHash: String? = null
    ): BaseResponse<UrlResponse>

    /**
     * Uploads a base64-encoded file in a JSON body; the response carries the same URLs as
     * uploadMediaFile.
     */
    @Throws(CustomException::class)
    suspend fun uploadImage(request: Base64UploadMediaFileRequest): BaseResponse<UrlResponse>
}
