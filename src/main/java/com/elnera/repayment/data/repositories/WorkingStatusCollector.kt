/*
 * Wraps a collector of working-status lists so it accepts repayment entity lists, mapping each
 * emission and forwarding it.
 */
package com.elnera.repayment.data.repositories

import com.elnera.common.domain.model.WorkingStatusWithTaskId
import com.elnera.repayment.data.local.entity.RepaymentEntity
import kotlinx.coroutines.flow.FlowCollector

class WorkingStatusCollector(
    private val collector: FlowCollector<List<WorkingStatusWithTaskId>>
) : FlowCollector<List<RepaymentEntity>> {
    override suspend fun emit(value: List<RepaymentEntity>) {
        // Keeps only taskId, workingStatus and updatedAt from each entity; an empty list is still
        // forwarded as an empty list.
        val updatedList = value.map {
            WorkingStatusWithTaskId(
                taskId = it.taskId,
                workingStatus = it.workingStatus,
                updatedAt = it.updatedAt
            )
        }
        collector.emit(updatedList)
    }
}
