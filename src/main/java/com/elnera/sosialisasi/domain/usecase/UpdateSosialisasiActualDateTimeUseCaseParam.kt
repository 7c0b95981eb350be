/*
 * Holds the task document id, which defaults to null when none is given.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateSosialisasiActualDateTimeUseCaseParam(
    val documentId: String? = null
)
