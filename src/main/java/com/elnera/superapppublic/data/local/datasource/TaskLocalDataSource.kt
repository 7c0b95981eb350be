/*
 * Contract for locally stored Task rows selected by an Int task group: read them with a
 * caller-supplied sort string, observe a count as a Flow, insert, update, and replace a task's
 * tags.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.TaskTag
import kotlinx.coroutines.flow.Flow

interface TaskLocalDataSource {
    suspend fun getTasks(taskGroup: Int, sortQuery: String): List<Task>?
    suspend fun replaceTaskTags(taskId: Int, taskTags: List<TaskTag>?, taskGroup: Int)
    suspend fun insertTask(task: Task): Long
    suspend fun updateTask(task: Task)
    fun observeTaskCount(taskGroup: Int, sortQuery: String): Flow<Int>
}
