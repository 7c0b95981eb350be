/*
 * Declares OCR of an identity-card photo sent as a file upload, with failures surfaced as
 * CustomException.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.common.utils.CustomException
import com.elnera.superapppublic.data.remote.model.response.TNSBaseResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File

@Instrumented
interface TNSRemoteDataSource {
    @Throws(CustomException::class)
    suspend fun ocrKtp(filePhoto: File): TNSBaseResponse
}
