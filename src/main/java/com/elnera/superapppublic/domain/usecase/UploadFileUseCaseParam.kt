/*
 * Holds the inputs for UploadFileUseCase; targetFolder and callbackType may be null and are passed
 * on as they are.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.common.data.local.enums.ContentType

data class UploadFileUseCaseParam(
    val pathName: String,
    val pathFile: String,
    val contentType: ContentType,
    val targetFolder: String?,
    val callbackType: String?
)
