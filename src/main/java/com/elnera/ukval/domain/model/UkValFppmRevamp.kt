/*
 * Immutable holder for a task id, a group name and two path strings, all nullable.
 */
package com.elnera.ukval.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkValFppmRevamp(
    val taskId: Int? = null,
    val groupName: String? = null,
    val fppmMitraPath: String? = null,
    val fppmPjPath: String? = null
)  {
    companion object {
        /**
         * Every field is null, so this equals an instance built from the defaults alone.
         */
        val dummy = UkValFppmRevamp(
            taskId = null,
            groupName = null,
            fppmMitraPath = null,
            fppmPjPath = null
        )
    }
}
