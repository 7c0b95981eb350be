/*
 * Reads, edits and deletes rows of t02_tasks by task id, state or type, with inserts inherited
 * from BaseDao<Task>. The update methods write single columns in place rather than replacing whole
 * Task rows.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.entity.Task

@Dao
interface TaskDaoPublic : BaseDao<Task> {

    /**
     * Returns null when no task has this id.
     */
    @Query("SELECT * FROM t02_tasks WHERE id = :taskId")
    suspend fun getTaskById(taskId: Int): Task?

    @Query("UPDATE t02_tasks SET task_status = :status, state_id = :taskId, updated_at = :updatedAt WHERE state_id = :taskId")
    suspend fun updateTaskStatus(status: String, taskId: Int, updatedAt: String)

    /**
     * Changes only state_id and updated_at of the task whose id matches; updatedAt is stored
     * exactly as given.
     */
    @Query("UPDATE t02_tasks SET state_id = :state, updated_at = :updatedAt WHERE id = :taskId")
    suspend fun updateTaskState(taskId: Int, state: Int, updatedAt: String)

    /**
     * Unlike updateTaskState, this and updateTaskDescription leave updated_at unchanged.
     */
    @Query("UPDATE t02_tasks SET state_id = :taskId, name = :name WHERE id = :taskId")
    suspend fun updateTaskName(
        taskId: Int,
        name: String
    )

    @Query("UPDATE t02_tasks SET state_id = :taskId, description = :description WHERE id = :taskId")
    suspend fun updateTaskDescription(taskId: Int, description: String?)

    /**
     * Null when the task is missing or its name column is null.
     */
    @Query("SELECT name FROM t02_tasks WHERE id = :taskId")
    suspend fun getTaskName(taskId: Int): String?

    @Query("DELETE FROM t02_tasks WHERE id = :taskId")
    suspend fun deleteTaskById(taskId: Int)

    /**
     * Removes every task of the given type in one statement, comparing against Room's stored form
     * of the TaskType value.
     */
    @Query("DELETE FROM t02_tasks WHERE type = :type")
    suspend fun deleteTasksByType(type: TaskType)
}
