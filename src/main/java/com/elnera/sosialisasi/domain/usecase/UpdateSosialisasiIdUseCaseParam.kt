/*
 * Holds the task key and the new value UpdateSosialisasiIdUseCase writes for it.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateSosialisasiIdUseCaseParam(
    var taskId:Int,
    var id:String,
)
