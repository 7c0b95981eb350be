/*
 * Carries a participant count plus schedule date and time strings, each nullable and defaulting to
 * null.
 */
package com.elnera.sosialisasi.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiKomLapInfo(

    val numberParticipant: Int? = null,

    val scheduleDate: String? = null,

    val scheduleTime: String? = null
)
