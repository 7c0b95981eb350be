/*
 * Immutable value holding one numbered name-and-phone entry, linked to a task through taskId.
 */
package com.elnera.sosialisasi.data.local.domain

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiPicInfoDomain(
    val id: Int,
    val taskId: Int,
    val picNumber: Int,
    val picName: String,
    val picPhone: String
)
