/*
 * Input for UpdatePresenceMvFirestoreUseCase: taskId selects the task, participantId selects the
 * payload entry, and the other fields replace that entry's values.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdatePresenceMvFirestoreUseCaseParam(
    val taskId: Int,
    val participantId: Int,
    val presence: Boolean,
    val reason: String,
    val entrustCash: Boolean?,
    val listLoanAmount: List<LoanAmountDomain>?
)
