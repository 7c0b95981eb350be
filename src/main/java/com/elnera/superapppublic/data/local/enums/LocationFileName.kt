/*
 * Region constants, with OTHER as a catch-all and no values attached.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class LocationFileName {
    JAWA,
    SUMATERA,
    KALIMANTAN,
    SULAWESI,
    PAPUA,
    OTHER,
}
