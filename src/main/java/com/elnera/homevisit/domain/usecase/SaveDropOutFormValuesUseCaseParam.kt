/*
 * Input for SaveDropOutFormValuesUseCase: the task and loan ids and the questions it converts
 * before saving.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SaveDropOutFormValuesUseCaseParam(
    val taskId: Int,
    val loanId: Int,
    val dropOutQuestions: List<DropOutQuestion>
)
