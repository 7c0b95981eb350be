/*
 * Lists short codes for task titles; the text form replaces underscores with spaces, and RE_UK is
 * rendered in lower case as "re UK".
 */
package com.elnera.common.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class TaskTypeTitleAbbreviation {
    DIS,
    PEL,
    VAL,
    TRK,
    DOK,
    SOS,
    HV,
    MU,
    RE_UK,
    KOL;

    override fun toString(): String {
        return when(this) {
            RE_UK -> "re UK"
            else -> super.toString().replace("_", " ")
        }
    }
}
