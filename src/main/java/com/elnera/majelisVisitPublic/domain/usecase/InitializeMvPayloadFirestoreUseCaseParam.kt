/*
 * Carries the task id and its working participants for initializing a task's payload.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain

data class InitializeMvPayloadFirestoreUseCaseParam(
    val taskId: Int,
    val participants: List<MvParticipantWorkingDomain>,
)
