/*
 * Holds the visit id, target name, and optional group id and address that UpdateTargetUseCase
 * forwards.
 */
package com.elnera.surprisevisit.domain.usecase

@Deprecated("This is deprecated and will be removed soon")
internal data class UpdateTargetUseCaseParam(
    val visitId: String,
    val groupId: Long? = null,
    val groupAddress: String? = null,
    val targetName: String,
)
