package com.elnera.repayment.data.repositories

import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class AttendanceCountWithoutWalletFlowCollector(
    private val collector: FlowCollector<AttendanceCountDomain>
): FlowCollector<AttendanceCount> {
    override suspend fun emit(value: AttendanceCount) {
        collector.emit(value.toDomain())
    }
}
