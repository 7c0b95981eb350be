/*
 * Holds a business address split into street, kelurahan, kecamatan, town, province, postcode and
 * nationality, each an optional string.
 */
package com.elnera.superapppublic.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The postcode is a String, so leading zeros are kept.
 */
@Instrumented
data class JobLocation(
    val businessAddress: String? = null,
    val businessKelurahan: String? = null,
    val businessKecamatan: String? = null,
    val businessTown: String? = null,
    val businessProvince: String? = null,
    val nationality: String? = null,
    val businessPostCode: String? = null
)
