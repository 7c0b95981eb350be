/*
 * Holds the task id whose business visit GetHomeVisitMitraBussinessUseCase observes.
 */
package com.elnera.homevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetHomeVisitMitraBussinessUseCaseParam(
    val taskId: Int
)
