/*
 * Exposes a flow of AttendanceCount entities as a flow of AttendanceCountDomain values, converting
 * each item through AttendanceCountFlowCollector.
 */
package com.elnera.repayment.data.repositories

import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class AttendanceCountFlow(
    private val source: Flow<AttendanceCount>
): Flow<AttendanceCountDomain> {
    override suspend fun collect(collector: FlowCollector<AttendanceCountDomain>) {
        // Each collect call starts a new collection of the source, wrapped in a fresh collector.
        source.collect(AttendanceCountFlowCollector(collector))
    }
}
