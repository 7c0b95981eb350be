/*
 * Carries the date string used for the home page task query.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSosialisasiTugasDomainHomePageParam(val todayDate: String)
