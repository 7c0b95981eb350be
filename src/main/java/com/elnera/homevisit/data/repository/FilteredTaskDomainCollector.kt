package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredTaskDomainCollector(
    private val collector: FlowCollector<List<TaskView>>
) : FlowCollector<List<TaskModel>> {
    override suspend fun emit(value: List<TaskModel>) {
        // Nothing is filtered, so an empty list is emitted as an empty list.
        collector.emit(value.map { it.toDomain() })
    }
}
