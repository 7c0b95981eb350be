/*
 * Presents a flow of task model lists as a flow of task view lists, converting each list only
 * while a collector is collecting.
 */
package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskViewDomainFlow(
    private val source: Flow<List<TaskModel>>
) : Flow<List<TaskView>> {

    /**
     * Each collect call collects the source again through a new converting collector.
     */
    override suspend fun collect(collector: FlowCollector<List<TaskView>>) {
        source.collect(
            TaskViewDomainCollector(collector)
        )
    }
}
