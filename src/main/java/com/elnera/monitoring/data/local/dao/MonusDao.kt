/*
 * Room DAO for the Monus_monitorings table. Its Flow queries emit monitoring rows with their
 * linked tasks for one agent, filtered by status set and by a calendar day or a day range, and
 * Room emits again whenever the table changes. The suspend methods do one-shot reads and
 * single-column updates. Inserts and whole-row updates come from BaseDao, which is typed to
 * MonusEntity.
 */
package com.elnera.monitoring.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.monitoring.data.local.entity.DetailMonusModel
import com.elnera.monitoring.data.local.entity.MonusEntity
import com.elnera.monitoring.data.local.entity.MonusWithTask
import com.elnera.monitoring.data.local.entity.MonusWithTaskV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
@Dao
interface MonusDao : BaseDao<MonusEntity> {

    /**
     * Wrapping both sides in DATE() drops the time part, so any row on the same calendar day as
     * start matches. A null id gives an empty list, because agent_id = NULL is never true in SQL.
     */
    @Transaction
    @Query(
        value =
            "SELECT *\n" +
                "FROM Monus_monitorings\n" +
                "WHERE status in (:listStatus)\n" +
                "AND agent_id = :id\n" +
                "AND DATE(date) = DATE(:start) ORDER BY date DESC"
    )
    fun observeMonusWithTasksV2(
        listStatus: List<TaskStatus>,
        id: Int?,
        start: String
    ):Flow<List<MonusWithTaskV2>>

    /**
     * Both ends of the range are inclusive, and rows are sorted newest first.
     */
    @Transaction
    @Query(
        value =
            "SELECT *\n" +
                "FROM Monus_monitorings\n" +
                "WHERE status in (:listStatus)\n" +
                "AND agent_id = :id\n" +
                "AND DATE(date) >= DATE(:start)\n" +
                "AND DATE(date) <= DATE(:end) ORDER BY date DESC"
    )
    fun observeMonusWithTasksV2ByDateRange(
        listStatus: List<TaskStatus>,
        id: Int?,
        start: String,
        end: String
    ):Flow<List<MonusWithTaskV2>>

    /**
     * Unlike the V2 queries, this one applies no status or date filter, so it returns every row
     * for the agent.
     */
    @Transaction
    @Query(
        value = "SELECT * FROM Monus_monitorings WHERE agent_id = :id ORDER BY date DESC"
    )
    fun observeMonusWithTasks(id: Int?): Flow<List<MonusWithTask>>

    /**
     * is_done = 0 keeps only rows that are not yet done.
     */
    @Transaction
    @Query(
        value = "SELECT * FROM Monus_monitorings WHERE (agent_id = :id AND is_done = 0) ORDER BY date DESC"
    )
    fun observeActiveMonusWithTasks(id: Int?): Flow<List<MonusWithTask>>

    /**
     * The id here is monitoringloan.agent_monitoring_id, not a Monus_monitorings id. The join
     * reaches the monitoring row through the loan's task_id.
     */
    @Query(
        value =
            "SELECT mo.status\n" +
                "FROM Monus_monitorings as mo\n" +
                "JOIN monitoringloan as mol ON mo.id = mol.task_id\n" +
                "WHERE mol.agent_monitoring_id = :id"
    )
    suspend fun getTaskStatus(id: Int): TaskStatus

    @Query("DELETE FROM Monus_monitorings")
    suspend fun clearAll()

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Monus_monitorings WHERE id = :id")
    suspend fun getDetailMonus(id: Int): DetailMonusModel?

    @Query("UPDATE Monus_monitorings SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: Int, status: TaskStatus)

    /**
     * Replaces the whole notes value; an unknown id updates nothing.
     */
    @Query("UPDATE Monus_monitorings SET notes = :note WHERE id = :id")
    suspend fun updateNote(id: Int, note: String)
}
