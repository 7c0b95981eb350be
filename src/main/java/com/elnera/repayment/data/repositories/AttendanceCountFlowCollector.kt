package com.elnera.repayment.data.repositories

import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class AttendanceCountFlowCollector(
    private val collector: FlowCollector<AttendanceCountDomain>
): FlowCollector<AttendanceCount> {
    /**
     * Forwards each element as soon as it arrives; upstream waits until the downstream emit
     * returns.
     */
    override suspend fun emit(value: AttendanceCount) {
        collector.emit(value.toDomain())
    }
}
