/*
 * Lists two kinds of location, each carrying a text label.
 */
package com.elnera.monitoringpublic.domain.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class LocationType(val value: String) {
    HOME("Rumah Mitra"),
    WORK("Tempat Usaha Mitra")
}
