/*
 * Carries the integer id of the task to be observed.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSosialisasiTugasDomainByTaskIdUseCaseParam(val taskId: Int)
