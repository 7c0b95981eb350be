/*
 * Identifies the upload entry that UpdateUploadFileUseCase removes: a unique id plus a retry
 * count.
 */
package com.elnera.superapppublic.domain.usecase

data class UpdateUploadFileUseCaseParam(
    val uniqueId: String,
    val retryCount: Int
)
