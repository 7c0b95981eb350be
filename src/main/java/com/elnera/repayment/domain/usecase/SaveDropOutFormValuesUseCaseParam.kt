/*
 * Holds the participant id and the drop-out answers to be saved.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.superapppublic.domain.model.DropOutQuestion

data class SaveDropOutFormValuesUseCaseParam(
    val participantId: Int,
    val dropOutQuestions: List<DropOutQuestion>
)
