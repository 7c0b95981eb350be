/*
 * Input for the bottom-sheet task lookup; the use case reads documentId.
 */
package com.elnera.soskomlap.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetKomLapBottomSheetTaskUseCaseParam(
    private val taskId: Int,
    val documentId: String?
)
