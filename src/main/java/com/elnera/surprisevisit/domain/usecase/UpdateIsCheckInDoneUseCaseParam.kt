/*
 * Input for UpdateIsCheckInDoneUseCase: the target visit id and the flag value.
 */
package com.elnera.surprisevisit.domain.usecase

@Deprecated("")
data class UpdateIsCheckInDoneUseCaseParam(
    val visitId: String,
    val isCheckInDone: Boolean
)
