package com.elnera.common.data.remote.request

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

import okhttp3.MediaType

/**
 * Request for uploading media files (images, videos).
 *
 * @param fileName The name of the file
 * @param file The file to upload
 * @param targetFolder The target folder for upload
 * @param contentType The media type of the file (image/jpeg, image/png, etc.)
 * @param callback Callback identifier
 * @param callbackType Callback type
 */
@Instrumented
data class MediaFileUploadRequest(
    val fileName: String,
    val file: File,
    val targetFolder: String,
    val contentType: MediaType? = null,
    val callback: String? = null,
    val callbackType: String? = null
)
