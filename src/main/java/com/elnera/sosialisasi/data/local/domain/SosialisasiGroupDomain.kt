/*
 * Describes one group by its ProductType and name, with its schedule day and time kept as strings.
 */
package com.elnera.sosialisasi.data.local.domain

import com.elnera.sosialisasi.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiGroupDomain(
    val type: ProductType,
    val name: String,
    val scheduleDay: String,
    val scheduleTime: String
)
