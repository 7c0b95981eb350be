/*
 * One participant entry: identity and phone details, schedule date and time as text, a uuid and a
 * self-service flag.
 */
package com.elnera.soskomlap.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class KomLapParticipantRequest(
    val name: String,

    val idCardNo: String,

    val phoneNo: String,

    val scheduleDate: String,

    val scheduleTime: String,

    val uuid: String,

    val isSelfService: Boolean
)
