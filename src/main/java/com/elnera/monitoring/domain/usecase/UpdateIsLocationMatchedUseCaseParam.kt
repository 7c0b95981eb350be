/*
 * Input for UpdateIsLocationMatchedUseCase: a loan id and whether its location matched.
 */
package com.elnera.monitoring.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateIsLocationMatchedUseCaseParam(
    val loanId : Int,
    val isLocationMatched : Boolean,
)
