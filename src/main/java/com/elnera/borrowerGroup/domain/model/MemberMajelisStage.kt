/*
 * Six member stages; unlike the state enums, these constants carry no string value.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MemberMajelisStage {
    CREATED, READY_TO_UNDERWRITE,
    RESURVEY, REJECTED_SYSTEM, IN_SURVEY, EMPTY
}
