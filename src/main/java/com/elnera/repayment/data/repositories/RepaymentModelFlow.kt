/*
 * Maps a flow of RepaymentBorrowerModel lists into a flow of RepaymentBorrowerDomain lists by
 * collecting the source through RepaymentModelFlowCollector.
 */
package com.elnera.repayment.data.repositories

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.model.RepaymentBorrowerModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class RepaymentModelFlow(
    private val source: Flow<List<RepaymentBorrowerModel>>
): Flow<List<RepaymentBorrowerDomain>> {
    override suspend fun collect(collector: FlowCollector<List<RepaymentBorrowerDomain>>) {
        // The wrapping happens per collect call, so no conversion runs until the flow is
        // collected.
        source.collect(RepaymentModelFlowCollector(collector))
    }
}
