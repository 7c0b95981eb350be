/*
 * Holds nullable attendance and participant counts and converts them to a domain object with
 * non-null integers.
 */
package com.elnera.repayment.data.local.entity

import com.elnera.common.extensions.toIntOrZero
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AttendanceCount(
    var count: Int? = 0,
    var numOfParticipants: Int? = 0
) {
    /**
     * Arguments are positional, so count must stay first and numOfParticipants second to match the
     * domain constructor.
     */
    fun toDomain() : AttendanceCountDomain {
        return AttendanceCountDomain(
            count.toIntOrZero(),
            numOfParticipants.toIntOrZero()
        )
    }
}
