/*
 * Inputs for a post-disbursement save: the visit id, the form answers and the loan whose borrower
 * name and loan id go into the stored entry.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.presentation.model.SvPostDisbUiModel

@Deprecated("Moved to Firestore architecture")
data class SaveFormAnswerPostDisbUseCaseParam(
    val visitId: String,
    val answer: FormVisitQuestionDomain,
    val taskId: Long,
    val agentName: String?,
    val branchName: String?,
    val loan: SvPostDisbUiModel?,
)
