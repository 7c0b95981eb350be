/*
 * Member states, each pairing a constant with a string matching its name; EMPTY's string is empty.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MemberMajelisState(val state: String) {
    ACTIVE("ACTIVE"),
    ACCEPTED("ACCEPTED"),
    INVITED("INVITED"),
    REJECTED("REJECTED"),
    EMPTY("")
}
