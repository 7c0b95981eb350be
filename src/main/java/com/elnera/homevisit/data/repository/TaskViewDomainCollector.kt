/*
 * Adapts a collector of task views so it can receive task model lists, converting every element
 * before passing the list on.
 */
package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.flow.FlowCollector

internal class TaskViewDomainCollector(
    private val downstream: FlowCollector<List<TaskView>>
) : FlowCollector<List<TaskModel>> {

    override suspend fun emit(value: List<TaskModel>) {
        // The mapped list keeps the original order and size.
        downstream.emit(
            value.map { it.toDomain() }
        )
    }
}
