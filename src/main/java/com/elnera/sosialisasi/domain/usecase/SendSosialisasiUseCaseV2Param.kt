/*
 * Holds a task id together with a document id that may be null.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SendSosialisasiUseCaseV2Param(
    val taskId: Int,
    val documentId: String?
)
