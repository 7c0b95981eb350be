/*
 * Presents a flow of task model lists as a flow of domain view lists. Each collect call collects
 * the source once and sends every emission through a new FilteredTaskDomainCollector.
 */
package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredTaskDomainFlow(
    private val source: Flow<List<TaskModel>>
) : Flow<List<TaskView>> {
    override suspend fun collect(collector: FlowCollector<List<TaskView>>) {
        source.collect(
            FilteredTaskDomainCollector(
                collector = collector
            )
        )
    }
}
