/*
 * Presents a flow of repayment entity lists as a flow of working-status lists, converting them
 * only when collected.
 */
package com.elnera.repayment.data.repositories

import com.elnera.common.domain.model.WorkingStatusWithTaskId
import com.elnera.repayment.data.local.entity.RepaymentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkingStatusFlow(private val source: Flow<List<RepaymentEntity>>) :
    Flow<List<WorkingStatusWithTaskId>> {
    override suspend fun collect(collector: FlowCollector<List<WorkingStatusWithTaskId>>) {
        // Each collect call starts a new collection of the source, and every source emission is
        // mapped before reaching this collector.
        source.collect(
            com.elnera.repayment.data.repositories.WorkingStatusCollector(
                collector
            )
        )
    }
}
