/*
 * For each incoming participant list, builds one summary row per payment type, appends a final
 * total row, and emits that whole list downstream.
 */
package com.elnera.repayment.data.repositories

import com.elnera.repayment.data.remote.model.response.PaymentParticipantData
import com.elnera.repaymentPublic.domain.model.PaymentTypeItemUiModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class PaymentSummaryFlowCollector(
    private val collector: FlowCollector<List<PaymentTypeItemUiModel>>,
    private val repository: RepaymentRepositoryImpl
): FlowCollector<List<PaymentParticipantData>> {
    override suspend fun emit(value: List<PaymentParticipantData>) {
        // One row per payment type, followed by a summed "Total" row
        val list =
            value.groupBy { it.type }
                .mapValues { (type, items) ->
                    PaymentTypeItemUiModel(
                        type = type.orEmpty(),
                        count = items.size,
                        amount = repository.sumAmountFor(type.orEmpty(), items),
                        isTotal = false
                    )
                }.values.toList()
        // Totals add up the per-type rows, so counts 2 and 1 give a Total count of 3; an empty
        // input yields only a Total row with count 0 and amount 0.0.
        val totalCount = list.fold(0) { acc, item -> acc + item.count }
        val totalAmount = list.fold(0.0) { acc, item -> acc + item.amount }
        collector.emit(
            list + PaymentTypeItemUiModel(
                type = "Total",
                count = totalCount,
                amount = totalAmount,
                isTotal = true
            )
        )
    }
}
