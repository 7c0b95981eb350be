/*
 * Room data access interface for the task table, adding lookups, counts, deletes and column
 * updates to the generic write methods of BaseDao<Task>. Most of these are keyed by task id.
 * Suspend methods run as one-shot coroutine queries. Room re-runs the LiveData and Flow methods
 * whenever the task table changes. Several reads select one column and return it as a richer type,
 * and several updates write those same columns. For example, two updates write inputNpdp and
 * getTaskLocation reads it.
 */
package com.elnera.superapp.data.local.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.superapppublic.data.local.domain.LoanPlafond
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.DisbursementInitialWithoutLoan
import com.elnera.superapppublic.domain.model.DocumentMainInitialDomain
import com.elnera.superapppublic.domain.model.UkValHomeInitial
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
@Dao
interface TaskDao : BaseDao<Task> {

    /**
     * LIMIT 1 returns the first row matching both the task type and refId, or null when no row
     * does.
     */
    @Query("SELECT * FROM task WHERE taskType = :type AND refId = :id LIMIT 1")
    suspend fun getTaskByTypeAndId(type: TaskType, id: Int): Task?

    @Query("SELECT * FROM task WHERE taskType = :type")
    suspend fun getTasksByType(type: TaskType): List<Task>

    /**
     * uploadable is compared with the isLoanRelated column and style with status. The row is
     * returned only when the id and both values match, otherwise null.
     */
    @Query("SELECT * FROM task WHERE id = :taskId AND isLoanRelated = :uploadable AND status = :style LIMIT 1")
    suspend fun getTaskByStatus(
        uploadable: Boolean,
        taskId: Int,
        style: TaskStatus
    ): Task?

    @Query("DELETE FROM Task WHERE id IN (:taskIds)")
    suspend fun deleteTasksByIds(taskIds: List<Int>?)

    /**
     * Reads the inputNpdp column, the same one that updateTaskLocation and updateTaskLocationFlag
     * write.
     */
    @Query("SELECT inputNpdp FROM Task WHERE id = :taskId LIMIT 1")
    suspend fun getTaskLocation(taskId: Int): LocationData

    /**
     * Returns the task's targetId column, or null when no row has this id or the column is null.
     */
    @Query("SELECT targetId FROM Task WHERE id = :taskId")
    suspend fun getTaskCountForLoan(taskId: Int): Int?

    @Query("SELECT coverImage FROM Task WHERE id = :taskId LIMIT 1")
    suspend fun getDocumentMainInitial(taskId: Int): DocumentMainInitialDomain?

    @Query("SELECT icon FROM Task WHERE id = :taskId LIMIT 1")
    suspend fun getUkValHomeInitial(taskId: Int): UkValHomeInitial?

    @Query("SELECT npwp FROM Task WHERE id = :taskId LIMIT 1")
    suspend fun getDisbursementWithoutLoan(taskId: Int): DisbursementInitialWithoutLoan?

    @Query("SELECT id FROM Task WHERE id = :taskId LIMIT 1")
    suspend fun findDisbursementWithoutLoan(taskId: Int): DisbursementInitialWithoutLoan?

    @Query("SELECT lob FROM Task WHERE id = :taskId LIMIT 1")
    suspend fun getLoanPlafonds(taskId: String): List<LoanPlafond>?

    @Query("SELECT modifiedBy FROM Task WHERE id = :taskId AND status = :status LIMIT 1")
    fun observeChangeSchedules(taskId: Int, status: String): LiveData<List<ChangeSchedule>>?

    // Update task location
    @Query("UPDATE Task SET inputNpdp = :location, synced = :synced WHERE id = :taskId")
    suspend fun updateTaskLocation(taskId: Int, location: LocationData, synced: Boolean)

    // Task queries
    @Query("SELECT id FROM Task WHERE syncStatus = 'PENDING'")
    suspend fun getPendingTaskIds(): List<Int>

    /**
     * Deletes every task whose id is in the list, so an empty list matches no rows.
     */
    @Query("DELETE FROM Task WHERE id IN (:taskIds)")
    suspend fun removeTasks(taskIds: List<Int>)

    /**
     * Selects rows with the literal 'COMPLETED' sync status, the same rows that
     * clearCompletedTasks removes.
     */
    @Query("SELECT id FROM Task WHERE syncStatus = 'COMPLETED'")
    suspend fun getCompletedTaskIds(): List<Int>

    @Query("SELECT id FROM Task")
    suspend fun getAllTaskIds(): List<Int>

    /**
     * Counts rows by id, with the id given as a string.
     */
    @Query("SELECT COUNT(*) FROM Task WHERE id = :taskId")
    suspend fun countTasksByName(taskId: String): Int

    @Query("SELECT COUNT(*) FROM Task WHERE assignedTo = :userId")
    suspend fun countTasksByAssignee(userId: Int): Int

    @Query("DELETE FROM Task WHERE id = :taskId")
    suspend fun deleteTask(taskId: Int)

    @Query("DELETE FROM Task")
    suspend fun deleteAllTasks()

    @Query("DELETE FROM Task WHERE syncStatus = 'COMPLETED'")
    suspend fun clearCompletedTasks()

    /**
     * Writes field into title and value into description of one row. For example,
     * updateTaskField(7, "A", "B") leaves task 7 with title A and description B, and a missing id
     * changes nothing.
     */
    @Query("""
        UPDATE Task SET 
            title = :field,
            description = :value
        WHERE id = :taskId
    """)
    suspend fun updateTaskField(taskId: Int, field: String, value: String)

    // Flow-based observation
    @Query("SELECT COUNT(*) FROM Task WHERE assignedTo = :assignedTo AND status IN (:statuses)")
    fun observeTaskCount(assignedTo: Int, statuses: String): Flow<Int>

    /**
     * All four conditions must hold. A null inputState never equals any value in SQL, so it yields
     * 0.
     */
    @Query("SELECT COUNT(*) FROM Task WHERE id = :id AND inputState = :inputState AND status = :status AND syncStatus = :syncStatus")
    suspend fun countTasksByStatus(status: TaskStatus, id: Int, inputState: String?, syncStatus: Int): Int

    @Query("""
        SELECT * FROM Task 
        WHERE assignedTo = :userId 
        AND status = :status 
        AND priority = :priority
    """)
    suspend fun getTasksByFilter(userId: Int, status: String, priority: String): List<Task>

    /**
     * Room stores a Boolean as 0 or 1, so true selects rows whose priority is 1.
     */
    @Query("SELECT * FROM Task WHERE priority = :priority")
    suspend fun getTasksByPriorityFlag(priority: Boolean): List<Task>

    /**
     * Overwrites both locations, the address, priority and modifiedBy in one statement. Unlike
     * updateTaskLocation, it leaves synced unchanged.
     */
    @Query("""
        UPDATE Task SET 
            inputNpdp = :location,
            outputNpdp = :secondLocation,
            address = :address,
            priority = :priority,
            modifiedBy = :modifiedBy
        WHERE id = :taskId
    """)
    suspend fun updateTaskLocationFlag(
        taskId: Int,
        location: LocationData,
        secondLocation: LocationData,
        address: String,
        priority: Boolean,
        modifiedBy: String
    )

    @Query("UPDATE Task SET status = :status WHERE id = :taskId")
    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)

    /**
     * Stores the tag list in the modifiedBy column, together with the position in input_position.
     */
    @Query("UPDATE Task SET modifiedBy = :tags, input_position = :position WHERE id = :taskId")
    suspend fun updateTaskTags(taskId: Int, tags: List<TaskTag>?, position: Int)

    @Query("SELECT id FROM Task WHERE id = :taskId")
    suspend fun getTaskIdsForLoan(taskId: Int): List<Int>

    /**
     * A task matches when it is assigned to userId or created by userName. A row that matches both
     * conditions still appears once.
     */
    @Query("SELECT * FROM Task WHERE assignedTo = :userId OR createdBy = :userName")
    suspend fun getTasksByOwner(userId: Int, userName: String): List<Task>

    @Query("SELECT * FROM Task WHERE id = :taskId AND refType = :refType")
    suspend fun getTasksByReference(taskId: Int, refType: String): List<Task>
}
