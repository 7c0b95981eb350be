/*
 * Wraps a TaskModel list flow as a TaskView list flow, so nothing runs until collect is called.
 * Each collection collects the source again through a new TaskModelDomainCollector.
 */
package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class TaskModelDomainFlow(
    private val source: Flow<List<TaskModel>>,
) : Flow<List<TaskView>> {
    override suspend fun collect(collector: FlowCollector<List<TaskView>>) {
        source.collect(TaskModelDomainCollector(collector = collector))
    }
}
