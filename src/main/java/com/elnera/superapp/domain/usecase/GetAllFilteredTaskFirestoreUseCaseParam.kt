/*
 * Inputs for the filtered task use case: schedule and source select the repository stream, while
 * listType, listStatus and isTaskPrio choose which tasks the filter keeps.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.google.firebase.firestore.ListenSource

data class GetAllFilteredTaskFirestoreUseCaseParam(
    val schedule: TaskSchedule,
    val listType: List<TaskType>,
    val listStatus: List<TaskStatus>,
    val isTaskPrio: Boolean = false,
    val source: ListenSource = ListenSource.DEFAULT
)
