/*
 * Pairs a start and an end date-time, both kept as strings, with a task type.
 */
package com.elnera.common.data.local.model

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ChangeSchedule(
    val startDateTime: String,
    val endDateTime: String,
    val type: TaskType
) {

    companion object {
        val dummy = ChangeSchedule("", "", TaskType.UK)
        /**
         * This list holds the same dummy instance three times rather than three separate copies.
         */
        val dummies = (1..3).map { dummy }
    }
}
