package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class TaskModelDomainCollector(
    private val collector: FlowCollector<List<TaskView>>,
) : FlowCollector<List<TaskModel>> {
    override suspend fun emit(value: List<TaskModel>) {
        // Each upstream list yields exactly one downstream emission, with the same size and order.
        collector.emit(value.map { it.toDomain() })
    }
}
