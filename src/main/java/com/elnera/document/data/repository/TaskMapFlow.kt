/*
 * Wraps a flow of Firestore task lists so that collecting it yields TaskView lists. Every collect
 * call subscribes to the upstream flow again through a fresh TaskMapCollector, so nothing is
 * shared between collectors.
 */
package com.elnera.document.data.repository

import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class TaskMapFlow(
    private val flow: Flow<List<TaskFirestore<*, *>>>
) : Flow<List<TaskView>> {

    override suspend fun collect(collector: FlowCollector<List<TaskView>>) {
        flow.collect(TaskMapCollector(collector))
    }
}
