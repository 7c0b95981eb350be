/*
 * Holds one task's planned schedule, actual location and time, photo path, group, status, messages
 * and rejection details as a single domain record; dates and times are kept as plain strings, not
 * parsed types.
 */
package com.elnera.sosialisasi.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiGroup
import com.elnera.superapppublic.data.model.RejectedDetail
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * All eighteen properties are nullable vars defaulting to null, so the no-argument constructor
 * works, fields can be filled one by one, and the generated equals and copy cover every property.
 */
@Instrumented
data class PayloadSosialisasiDomain(
    var id: String? = null,
    var areaName: String? = null,
    var numberParticipant: Int? = null,
    var scheduleDate: String? = null,
    var scheduleTime: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var actualLocation: LocationData? = null,
    var actualDateTime: String? = null,
    var photoPath: String? = null,
    var komLapParticipant: Int? = null,
    var komLapDate : String? = null,
    var komLapTime : String? = null,
    var group : PayloadSosialisasiGroup? = null,
    var status : TaskStatus? = null,
    var message: List<String>? = null,
    var updatedAt: String? = null,
    var rejectedDetail: List<RejectedDetail>? = null
)
