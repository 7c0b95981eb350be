/*
 * Request body holding an id with picName and picPhone, all as non-null strings.
 */
package com.elnera.sosialisasi.data.remote.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiPicInfoRequest(
    val id: String,
    val picName: String,
    val picPhone: String,
)
