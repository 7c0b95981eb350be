/*
 * Holds one UkVal task's details: task, target and assignee ids, its participants, and start and
 * end times as strings. Every field is nullable and defaults to null, and the class is marked for
 * the New Relic agent.
 */
package com.elnera.ukval.data.local.model

import com.elnera.superapppublic.data.local.entity.Participants
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailUkValModel(
    val taskId: Int? = null,
    val targetId: Int? = null,
    val participants: List<Participants>? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val assigneeId: Int? = null,
) {
    companion object {
        /**
         * Private sample with an empty participant list and no start or end time, reachable only
         * inside this class.
         */
        private val dummy = DetailUkValModel(
            taskId = 123,
            targetId = 321,
            participants = listOf(),
            assigneeId = 128,
        )
    }
}
