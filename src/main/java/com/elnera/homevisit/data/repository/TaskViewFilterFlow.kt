/*
 * Wraps a flow of borrower-less task lists so that each emitted list is filtered and given
 * borrower names before it reaches the collector as task models.
 */
package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskViewFilterFlow(
    private val source: Flow<List<TaskModelWithoutBorrower>>,
    private val schedulePlanOnly: Boolean,
    private val repository: HomeVisitRepositoryImpl
) : Flow<List<TaskModel>> {
    
    /**
     * A fresh filter collector is built for each collect call, sharing the same flag and
     * repository.
     */
    override suspend fun collect(collector: FlowCollector<List<TaskModel>>) {
        source.collect(
            TaskViewFilterCollector(
                downstream = collector,
                schedulePlanOnly = schedulePlanOnly,
                repository = repository
            )
        )
    }
}
