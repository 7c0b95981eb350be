/*
 * Serializable pair of a check-in problem id and its text; the id defaults to -1.
 */
package com.elnera.homevisit.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

@Instrumented
data class CheckInProblemModel (
    val checkInProblemId: Int = -1,

    val checkInProblem: String = "",
): Serializable
