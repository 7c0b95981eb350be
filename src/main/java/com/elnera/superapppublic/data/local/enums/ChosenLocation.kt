/*
 * Two work-location choices, each carrying a fixed display string in value.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ChosenLocation(val value: String) {
    HOME("Rumah Mitra"),
    WORK("Tempat Usaha Mitra")
}
