/*
 * Carries the id of the task whose participants are to be observed.
 */
package com.elnera.majelisVisitPublic.domain.usecase

data class GetMvWorkingParticipantUseCaseParam (
    val taskId: Int
)
