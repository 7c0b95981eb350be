/*
 * Room entity for one queued file upload, holding its source path, content type and destination.
 * It also records callback details, retry count, last error message and upload mode.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.data.local.enums.ContentType
import com.elnera.superapppublic.data.local.enums.UploadMode

@Entity
data class UploadFileEntity(
    @PrimaryKey
    val id: Long = 0L,
    val taskId: String,
    val pathName: String,
    val pathFile: String,
    val contentType: ContentType,
    val targetFolder: String?,
    val callbackType: String?,
    val handlerCallback: String?,
    val retryCount: Int = 0,
    val uniqueId: String?,
    val capturedAt: String? = null,
    val errorMessage: String? = null,
    val uploadMode: UploadMode? = null
)
