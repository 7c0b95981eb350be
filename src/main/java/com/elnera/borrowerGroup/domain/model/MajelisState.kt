/*
 * Pairs each state with a string equal to its name, except EMPTY, whose string is empty.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MajelisState(val state: String) {
    ACTIVE("ACTIVE"),
    PENDING("PENDING"),
    EMPTY("")
}
