/*
 * Carries the date string that is used as the search keyword.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSosialisasiTugasDomainUseCaseParam(val todayDate: String)
