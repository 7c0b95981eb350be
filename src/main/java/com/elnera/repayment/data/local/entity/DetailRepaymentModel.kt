/*
 * Carries optional details for a repayment task: a time range, an update time, a participant
 * count, a target, an address and tags. Every field is nullable and defaults to null, and a sample
 * instance is built on demand.
 */
package com.elnera.repayment.data.local.entity

import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailRepaymentModel(
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val updatedAt: String? = null,
    val participantCount: Int? = null,
    val targetId: Int? = null,
    val taskAddress: String? = null,
    val tags: List<TaskTag>? = null
) {
    companion object {
        /**
         * This is a getter, so each access builds a new instance with placeholder values and an
         * empty tag list.
         */
        val dummy: DetailRepaymentModel
            get() = DetailRepaymentModel(
                startDateTime = "startDateTime",
                endDateTime = "endDateTime",
                updatedAt = "updatedAt",
                participantCount = 10,
                targetId = 123,
                taskAddress = "taskAddress",
                tags = listOf()
            )
    }
}
