/*
 * Input for the participant-count update. documentId may be null and is passed through unchecked.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateSosialisasiNumberParticipantUseCaseParam(
    val numberParticipant: Int,
    val documentId:String?
)
