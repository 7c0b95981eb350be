/*
 * Input for UpdateChosenLocationUseCase: the loan id to change and the LocationType to store for
 * it.
 */
package com.elnera.monitoring.domain.usecase

import com.elnera.monitoringpublic.domain.enums.LocationType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateChosenLocationUseCaseParam(
    val loanId : Int,
    val chosenLocation : LocationType,
)
