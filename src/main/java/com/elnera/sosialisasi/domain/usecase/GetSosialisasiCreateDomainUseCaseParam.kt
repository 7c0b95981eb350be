/*
 * Carries the optional Firestore document id of the task to load.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSosialisasiCreateDomainUseCaseParam(
    val documentId: String? = null
)
