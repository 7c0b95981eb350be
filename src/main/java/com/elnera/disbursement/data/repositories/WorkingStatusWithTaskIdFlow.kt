/*
 * Maps each list of Disbursement emitted by source to WorkingStatusWithTaskId entries, copying
 * taskId, status and updatedAt. source is lateinit and must be set before collect runs, otherwise
 * an UninitializedPropertyAccessException is thrown. Each collect collects source again.
 */
package com.elnera.disbursement.data.repositories

import com.elnera.common.domain.model.WorkingStatusWithTaskId
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkingStatusWithTaskIdFlow : Flow<List<WorkingStatusWithTaskId>> {
  lateinit var source: Flow<List<Disbursement>>
  override suspend fun collect(collector: FlowCollector<List<WorkingStatusWithTaskId>>) {
    source.collect { list ->
      collector.emit(list.map {
        WorkingStatusWithTaskId(
          taskId = it.taskId,
          workingStatus = it.status,
          updatedAt = it.updatedAt
        )
      })
    }
  }
}
