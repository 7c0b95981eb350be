/*
 * Exposes a flow of named TaskModel lists built from a flow of tasks without borrower names. Each
 * collect call starts the source and sends every emission through a new TaskViewPrioCollector,
 * which carries the filter flag and the repository for lookups.
 */
package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class TaskViewPrioFlow(
    private val source: Flow<List<TaskModelWithoutBorrower>>,
    private val schedulePlanOnly: Boolean,
    private val repository: HomeVisitRepositoryImpl,
) : Flow<List<TaskModel>> {
    override suspend fun collect(collector: FlowCollector<List<TaskModel>>) {
        source.collect(
            TaskViewPrioCollector(
                collector = collector,
                schedulePlanOnly = schedulePlanOnly,
                repository = repository
            )
        )
    }
}
