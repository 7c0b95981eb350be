/*
 * A PIC entry in the report: name, ID card and phone number.
 */
package com.elnera.soskomlap.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class KomLapPicRequest(
    val name: String,
    val idCardNo: String,
    val phoneNo: String
)
