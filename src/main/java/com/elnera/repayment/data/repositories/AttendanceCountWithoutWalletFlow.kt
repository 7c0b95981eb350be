/*
 * Exposes a flow of AttendanceCount entities as a flow of AttendanceCountDomain values via
 * AttendanceCountWithoutWalletFlowCollector, wrapping the source the same way AttendanceCountFlow
 * does.
 */
package com.elnera.repayment.data.repositories

import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class AttendanceCountWithoutWalletFlow(
    private val source: Flow<AttendanceCount>
): Flow<AttendanceCountDomain> {
    override suspend fun collect(collector: FlowCollector<AttendanceCountDomain>) {
        // A fresh collector is created per collect call, so separate collections share no
        // collector state.
        source.collect(AttendanceCountWithoutWalletFlowCollector(collector))
    }
}
