/*
 * Member sub-states with matching strings; this REJECTED is a separate constant from
 * MemberMajelisState.REJECTED.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MemberMajelisSubState(val state: String) {
    APPROVED("APPROVED"),
    PENDING("PENDING"),
    SUBMITTED("SUBMITTED"),
    REJECTED("REJECTED"),
    EMPTY("")
}
