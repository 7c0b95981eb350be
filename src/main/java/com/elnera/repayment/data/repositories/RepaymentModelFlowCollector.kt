package com.elnera.repayment.data.repositories

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.model.RepaymentBorrowerModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class RepaymentModelFlowCollector(
    private val collector: FlowCollector<List<RepaymentBorrowerDomain>>
) : FlowCollector<List<RepaymentBorrowerModel>> {

    override suspend fun emit(value: List<RepaymentBorrowerModel>) {
        // An empty list is forwarded as an empty list.
        collector.emit(value.map { it.toDomain() })
    }
}
