/*
 * Routes task storage calls to two DAOs: reference queries, tag replacement and the count flow go
 * to taskDao, while inserts and whole-row updates go to taskDaoPublic. Each method passes its
 * arguments through unchanged and returns what the DAO returns.
 */
package com.elnera.superapp.data.local.datasource

import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.data.local.room.TaskDaoPublic
import kotlinx.coroutines.flow.Flow

class TaskLocalDataSourceImpl(
        private val taskDaoPublic: TaskDaoPublic,
        private val taskDao: TaskDao
) : TaskLocalDataSource {

    override suspend fun getTasks(userId: Int, reference: String): List<Task> {
        return taskDao.getTasksByReference(userId, reference)
    }

    override suspend fun replaceTaskTags(taskId: Int, tags: List<TaskTag>?, source: Int) {
        taskDao.updateTaskTags(taskId, tags, source)
    }

    override suspend fun insertTask(task: Task): Long {
        return taskDaoPublic.insert(task)
    }

    override suspend fun updateTask(task: Task) {
        taskDaoPublic.update(task)
    }

    /**
     * This method does not suspend; it hands back the DAO's Flow, so the query work happens when a
     * caller collects it.
     */
    override fun observeTaskCount(userId: Int, todayDate: String): Flow<Int> {
        return taskDao.observeTaskCount(userId, todayDate)
    }

}
