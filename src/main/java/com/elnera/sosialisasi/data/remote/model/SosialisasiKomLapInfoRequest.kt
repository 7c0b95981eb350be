/*
 * Request body holding a participant count with a schedule date and time kept as text.
 */
package com.elnera.sosialisasi.data.remote.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiKomLapInfoRequest(
    val numberParticipant: Int,
    val scheduleDate: String,
    val scheduleTime: String,
)
