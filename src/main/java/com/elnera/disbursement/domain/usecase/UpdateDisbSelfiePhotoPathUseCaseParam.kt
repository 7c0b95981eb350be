/*
 * Input for the selfie-path update; documentId may be omitted and defaults to empty.
 */
package com.elnera.disbursement.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateDisbSelfiePhotoPathUseCaseParam(
    val documentId: String = "",
    val loanId: Int,
    val photoPath: String
)
