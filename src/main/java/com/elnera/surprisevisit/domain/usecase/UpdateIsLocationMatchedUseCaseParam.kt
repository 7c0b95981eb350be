/*
 * Input for UpdateIsLocationMatchedUseCase: the target visit id and the flag value.
 */
package com.elnera.surprisevisit.domain.usecase

@Deprecated("")
data class UpdateIsLocationMatchedUseCaseParam(
    val visitId: String,
    val isLocationMatched: Boolean
)
