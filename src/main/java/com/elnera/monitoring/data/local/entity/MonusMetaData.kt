/*
 * Holds an optional title and sector, both null by default.
 */
package com.elnera.monitoring.data.local.entity

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonusMetaData(
    val title: String? = null,
    val sector: String? = null
)
