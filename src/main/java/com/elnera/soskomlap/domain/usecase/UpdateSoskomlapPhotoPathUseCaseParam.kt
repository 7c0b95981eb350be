/*
 * Input for the photo-path update: task id, file path, and the optional target document id.
 */
package com.elnera.soskomlap.domain.usecase

data class UpdateSoskomlapPhotoPathUseCaseParam(
    val taskId: Int,
    val path: String,
    val documentId: String?
)
