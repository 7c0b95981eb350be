/*
 * Carries the id of the visit whose check-ins are observed.
 */
package com.elnera.surprisevisit.domain.usecase

@Deprecated("")
data class GetSurpriseVisitCheckInUseCaseParam(
    val visitId: String,
)
