/*
 * Wraps an optional list of SchedulePlanner entries as a schedule response, and keeps fixed sample
 * values in its companion object.
 */
package com.elnera.superapp.data.remote.response

import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ScheduleResponse(
    val schedules: List<SchedulePlanner>? = null
) {
    companion object {
        /**
         * Created once with the companion, so every read returns the same shared instance.
         */
        val dummy = ScheduleResponse(SchedulePlanner.dummies)

        /**
         * Declared with a getter, so each read builds a new SchedulePlanner instead of sharing
         * one.
         */
        val dummy2 get() = SchedulePlanner(
            346,
            "HOME_VISIT",
            null,
            "AGENT",
            1461,
            "LOAN",
            603199,
            1461,
            12
        )

        /**
         * This and the two getters below match dummy2 apart from their first and seventh
         * arguments.
         */
        val dummy3 get() = SchedulePlanner(
            350,
            "HOME_VISIT",
            null,
            "AGENT",
            1461,
            "LOAN",
            1,
            1461,
            12
        )

        val dummy4 get() = SchedulePlanner(
            356,
            "HOME_VISIT",
            null,
            "AGENT",
            1461,
            "LOAN",
            949001,
            1461,
            12
        )

        val dummy_2 get() = SchedulePlanner(
            39001,
            "HOME_VISIT",
            null,
            "AGENT",
            1461,
            "LOAN",
            14,
            1461,
            12
        )
    }
}
