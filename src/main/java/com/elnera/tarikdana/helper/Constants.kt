package com.elnera.tarikdana.helper

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Declares no members, so this object supplies no values to callers.
 */
@Instrumented
object Constants {
    /** The task table's key column, which a withdrawal row joins on. */
    const val PRIMARY_KEY_COLUMN_NAME = "id"
}
