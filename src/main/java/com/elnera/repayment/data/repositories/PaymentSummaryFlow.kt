/*
 * Turns a flow of payment participant lists into a flow of summary row lists, handing the
 * repository to PaymentSummaryFlowCollector, which uses it to sum amounts per payment type.
 */
package com.elnera.repayment.data.repositories

import com.elnera.repayment.data.remote.model.response.PaymentParticipantData
import com.elnera.repaymentPublic.domain.model.PaymentTypeItemUiModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class PaymentSummaryFlow(
    private val source: Flow<List<PaymentParticipantData>>,
    private val repository: RepaymentRepositoryImpl
): Flow<List<PaymentTypeItemUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<PaymentTypeItemUiModel>>) {
        // Every collect call re-collects the source with a new collector.
        source.collect(PaymentSummaryFlowCollector(collector, repository))
    }
}
