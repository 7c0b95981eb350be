/*
 * Firestore payload of one sosialisasi task, covering area, participant count, schedule, actual
 * location and time, PIC and committee info, group, send time and photo path. Every field is
 * nullable and defaults to null, so an instance can be built from any subset of fields.
 */
package com.elnera.sosialisasi.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PayloadSosialisasi(
    val areaName: String? = null,
    val numberParticipant: Int? = null,
    val scheduleDate: String? = null,
    val scheduleTime: String? = null,
    val actualLocation: LocationData? = null,
    val actualDateTime: String? = null,
    val picInfo: List<PayloadSosialisasiPicInfo>? = null,
    val komiteLapangInfo: SosialisasiKomLapInfo? = null,
    val group: PayloadSosialisasiGroup? = null,
    val sendAt: String? = null,
    val photoPath: String? = null
)
