/*
 * Carries the one Sosialisasi entity that InsertSosialisasiUseCase passes to the repository's add
 * call.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertSosialisasiUseCaseParam(val sosialisasi: Sosialisasi)
