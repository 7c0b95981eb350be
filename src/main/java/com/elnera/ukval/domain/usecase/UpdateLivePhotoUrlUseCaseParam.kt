/*
 * Input for UpdateLivePhotoUrlUseCase: task id, photo URL, document id.
 */
package com.elnera.ukval.domain.usecase

data class UpdateLivePhotoUrlUseCaseParam(
    val taskId: Int,
    val livePhotoUrl: String,
    val documentId: String
)
