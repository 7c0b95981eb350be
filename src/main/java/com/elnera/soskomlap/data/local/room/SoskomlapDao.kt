/*
 * Declares the Room queries over the Soskomlap and SoskomlapParticipant tables, which callers use
 * to watch, read, update and clear tasks and their participants. The two filtered task streams
 * split tasks by day. Rows whose startDate equals the given day go to observeFilteredTasks, and
 * earlier or undated rows go to observeTasksByStatus. Both streams use the same ordering, so the
 * two lists rank tasks the same way. The Flow-returning queries emit again when the tables they
 * read change, while the suspend ones read or write once.
 */
package com.elnera.soskomlap.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants

import kotlinx.coroutines.flow.Flow

/**
 * The queries that SoskomlapDao_Impl runs, declared as it implements them.
 */
@Deprecated("")
@Dao
interface SoskomlapDao : BaseDao<Soskomlap> {
    /**
     * SQLite's date() reduces startDate to its year-month-day form, so :date must be a
     * ten-character year-month-day string. A row whose startDate is not a recognisable time string
     * gets NULL from date() and never matches.
     */
    @Query("SELECT taskId, groupName, startTime, endTime, workingStatus, message FROM Soskomlap WHERE date(startDate) = :date")
    fun getTasksByUserId(date: String): Flow<List<SoskomlapTugasDomain>>

    /**
     * Tasks of the given day, in the given statuses, for the agent (any agent when null), in
     * progress first.
     */
    @Query(
        """
WITH SoskomlapToday AS (
    SELECT 
        taskId,
        groupName,
        startTime,
        startTime AS startDateTime,
        endTime,
        workingStatus ,
        workingStatus AS currentStatus,
        message
    FROM soskomlap 
    WHERE startDate IS NOT NULL 
   AND startDate IS NOT NULL
    AND startDate = substr(:date, 1, 10)
    AND (currentStatus IN (:statuses))
    AND (:agentId IS NULL OR agentId = :agentId)
)
SELECT * FROM SoskomlapToday

            ORDER BY 
                CASE currentStatus 
                    WHEN 'IN_PROGRESS' THEN 1 
                    WHEN 'PENDING' THEN 2 
                    WHEN 'FINISHED' THEN 3 
                    WHEN 'COMPLETED' THEN 4 
                    WHEN 'SENT' THEN 5 
                    ELSE 6 
                END, 
                startDateTime DESC
        """
    )
    /**
     * The statuses list is expanded into the IN clause, so an empty list matches no rows.
     * startDate is compared as exact text with the first ten characters of :date, so a stored
     * value that has a time part does not match. Rows are ranked IN_PROGRESS 1 to SENT 5 and any
     * other status 6, then by startTime as text, descending. For example, a PENDING task (rank 2)
     * always comes before a FINISHED one (rank 3), whatever their times.
     */
    fun observeFilteredTasks(
        statuses: List<@JvmWildcard TaskStatus>,
        agentId: Int?,
        date: String
    ): Flow<List<SoskomlapTugasDomain>>

    /**
     * With REPLACE, inserting a participant whose primary key already exists removes the old row
     * and stores the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParticipant(participant: SoskomlapParticipant)

    /**
     * Tasks before the given day (and undated ones), in the given statuses, for the agent (any
     * agent when null), in progress first.
     */
    @Query(
        """
WITH SoskomlapToday AS (
    SELECT 
        taskId,
        groupName,
        startTime,
        startTime AS startDateTime,
        endTime,
        workingStatus ,
        workingStatus AS currentStatus,
        message
    FROM soskomlap 
    WHERE (startDate IS NULL OR startDate < substr(:date, 1, 10))
    AND (currentStatus IN (:statuses))
    AND (:agentId IS NULL OR agentId = :agentId)
)
SELECT * FROM SoskomlapToday

            ORDER BY 
                CASE currentStatus 
                    WHEN 'IN_PROGRESS' THEN 1 
                    WHEN 'PENDING' THEN 2 
                    WHEN 'FINISHED' THEN 3 
                    WHEN 'COMPLETED' THEN 4 
                    WHEN 'SENT' THEN 5 
                    ELSE 6 
                END, 
                startDateTime DESC
        """
    )
    /**
     * The "<" test is a text comparison, which follows calendar order only for zero-padded
     * year-month-day strings. Rows dated after the given day appear neither here nor in
     * observeFilteredTasks.
     */
    fun observeTasksByStatus(
        statuses: List<@JvmWildcard TaskStatus>,
        agentId: Int?,
        date: String
    ): Flow<List<SoskomlapTugasDomain>>

    /**
     * Returns null when no task has this taskId.
     */
    @Query("SELECT * FROM Soskomlap WHERE taskId = :taskId")
    suspend fun getSoskomlapWithParticipants(taskId: Int): SoskomlapWithParticipants?

    @Query("SELECT * FROM Soskomlap WHERE taskId = :taskId")
    fun observeSoskomlapWithParticipants(taskId: Int): Flow<SoskomlapWithParticipants?>

    @Query("DELETE FROM SoskomlapParticipant WHERE id = :id")
    suspend fun deleteSoskomlapById(id: Long)

    @Query("SELECT taskId, groupName, startTime, endTime, workingStatus FROM Soskomlap WHERE date(startDate) = :date")
    suspend fun getSoskomlapsWithParticipants(date: String): List<SoskomlapWithParticipants>

    /**
     * Each of the two clear calls below is a separate statement, so calling both is not a single
     * atomic step.
     */
    @Query("DELETE FROM SoskomlapParticipant")
    suspend fun deleteAllParticipants()

    @Query("DELETE FROM Soskomlap")
    suspend fun deleteAllSoskomlaps()

    /**
     * Null both when no row exists and when the column is NULL.
     */
    @Query("SELECT updatedAt FROM Soskomlap WHERE taskId = :taskId")
    suspend fun getSoskomlapTitle(taskId: Int): String?

    @Query("SELECT photoPath FROM Soskomlap WHERE taskId = :taskId")
    suspend fun getSoskomlapCode(taskId: Int): String?

    @Query("UPDATE Soskomlap SET updatedAt = :role WHERE taskId = :id")
    suspend fun updateParticipantRole(id: Int, role: String)

    /**
     * Returns null when no participant has this id.
     */
    @Query("SELECT * FROM SoskomlapParticipant WHERE id = :id")
    suspend fun getParticipantById(id: Long): SoskomlapParticipant?

    @Update
    suspend fun updateParticipant(participant: SoskomlapParticipant)

    @Query("UPDATE Soskomlap SET groupName = :name WHERE taskId = :id")
    suspend fun updateParticipantName(id: Int, name: String)

    /**
     * Both columns are overwritten in one statement. An unknown taskId changes nothing and raises
     * no error.
     */
    @Query("UPDATE Soskomlap SET workingStatus = :status, message = :statusHistory WHERE taskId = :taskId")
    suspend fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus,
        statusHistory: List<String>
    )

    /**
     * One flag per participant of the task; an unknown taskId gives an empty list.
     */
    @Query("SELECT isCompleted FROM SoskomlapParticipant WHERE taskId = :taskId")
    fun observeCompletionFlags(taskId: Int): Flow<List<Boolean>>
}
