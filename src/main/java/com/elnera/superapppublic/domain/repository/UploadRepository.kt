/*
 * Declares the upload contract. Local UploadFileEntity records are saved, looked up, observed and
 * deleted, while requestUploadUrl and uploadFile return either a SuperAppFailure or a nullable
 * UrlResponse. Records are addressed by a String task id, an Int task id, a file name or a key.
 */
package com.elnera.superapppublic.domain.repository

import arrow.core.Either
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.remote.model.response.UrlResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface UploadRepository {

    suspend fun saveUploadFile(file: UploadFileEntity)
    suspend fun getUploadFiles(taskId: String): List<UploadFileEntity>
    suspend fun getUploadFileByName(name: String): UploadFileEntity?
    suspend fun deleteUploadFile(file: UploadFileEntity)
    suspend fun deleteUploadsByKey(key:String)
    suspend fun requestUploadUrl(
        key:String,
        fileName: String,
        contentType: ContentType,
        folder:String?,
        tag:String?
    ): Either<SuperAppFailure, UrlResponse?>


    /**
     * Same parameters as requestUploadUrl, except that tag defaults to null here; even a Right
     * result may hold a null UrlResponse.
     */
    suspend fun uploadFile(
        key:String,
        fileName: String,
        contentType: ContentType,
        folder:String?,
        tag:String?=null
    ): Either<SuperAppFailure, UrlResponse?>

    suspend fun removeUploadFile(taskId: Int, key: String)

    /**
     * Not suspending: it returns a Flow that callers collect to follow the file list for one task
     * id.
     */
    fun observeUploadFiles(taskId: String): Flow<List<UploadFileEntity>>

    suspend fun updateUploadUrl(key: String, url: String?)

    suspend fun getUploadFilesByTask(taskId: Int): List<UploadFileEntity>
}
