/*
 * Declares the Room queries for sosialisasi tasks and their PIC rows, on top of
 * BaseDao<Sosialisasi>. Reads that return Flow re-run and emit again whenever a table they read
 * changes, while suspend methods run once per call. Task reads project columns into
 * SosialisasiTugasDomain, exposing status as workingStatus. Day filters come in two forms: date()
 * applied to the stored value, or a plain text comparison against the first ten characters of the
 * argument. The two forms can disagree when a stored value has a time part.
 */
package com.elnera.sosialisasi.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import kotlinx.coroutines.flow.Flow

/**
 * The queries that SosialisasiDao_Impl runs, declared as it implements them.
 */
@Dao
interface SosialisasiDao : BaseDao<Sosialisasi> {

    /**
     * date() reduces a stored date or date-time to its YYYY-MM-DD text, so the argument must be in
     * exactly that form; a null or unparsable scheduleDate yields NULL and never matches.
     */
    @Query(
        "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, " +
                "actualLocation, status AS workingStatus, message FROM ${RoomConfig.SOSIALISASI_TABLE} " +
                "WHERE date(scheduleDate) = :scheduleDate"
    )
    fun observeTasksByQuery(scheduleDate: String): Flow<List<SosialisasiTugasDomain>>

    /**
     * Tasks before the given day, in the given statuses, for the agent (any agent when null),
     * in progress first.
     */
    @Query(
        """
WITH SosialisasiToday AS (
    SELECT 
        taskId,
        areaName,
        agentId,
        numberParticipant,
        scheduleDate,
        startTime,
        startTime AS startDateTime,
        endTime,
        actualLocation,
        status AS workingStatus,
        status AS currentStatus,
        COALESCE(message, '[]') AS message
    FROM Sosialisasi 
    WHERE (status IN (:statuses))
    AND (:agentId IS NULL OR agentId = :agentId) 
    AND (scheduleDate IS NULL OR scheduleDate < substr(:scheduleDate, 1, 10))
)
SELECT * FROM SosialisasiToday
  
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
     * The day test compares text, so it orders correctly only for YYYY-MM-DD values, and a full
     * date-time argument is cut to its day first. Rows without a scheduleDate are kept, and a null
     * message is read as '[]'. Ranks run from IN_PROGRESS 1 to SENT 5, with any other status 6,
     * and ties go to the later startTime first.
     */
    fun observeTasksByStatus(
        statuses: List<@JvmWildcard TaskStatus>,
        agentId: Int?,
        scheduleDate: String
    ): Flow<List<SosialisasiTugasDomain>>

    /**
     * Tasks of the given day, in the given statuses, for the agent (any agent when null).
     */
    @Query(
        """
WITH SosialisasiToday AS (
    SELECT 
        taskId,
        areaName,
        agentId,
        numberParticipant,
        scheduleDate,
        startTime,
        startTime AS startDateTime,
        endTime,
        actualLocation,
        status AS workingStatus,
        status AS currentStatus,
        message
    FROM Sosialisasi 
    WHERE (status IN (:statuses))
    AND (:agentId IS NULL OR agentId = :agentId)
    AND scheduleDate IS NOT NULL
    AND scheduleDate = substr(:scheduleDate, 1, 10)
)
SELECT * FROM SosialisasiToday
  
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
     * Unlike the date() queries, this one needs scheduleDate stored as the bare ten-character day,
     * because a value with a time part never equals the prefix. A null message stays null here,
     * and the ordering matches observeTasksByStatus.
     */
    fun observeTasksByAgentStatus(
        statuses: List<@JvmWildcard TaskStatus>,
        agentId: Int?,
        scheduleDate: String
    ): Flow<List<SosialisasiTugasDomain>>

    /**
     * Each column is written as given, so a null argument clears that column instead of leaving it
     * unchanged; an unknown taskId updates nothing.
     */
    @Query("UPDATE Sosialisasi SET areaName =:areaName, scheduleDate = :scheduleDate, startTime = :startTime, endTime = :endTime WHERE taskId = :taskId")
    suspend fun updateScheduleDetails(
        taskId: Int,
        areaName: String?,
        scheduleDate: String?,
        startTime: String?,
        endTime: String?
    )

    /**
     * Sets the id column of the task found by taskId; a null clears it.
     */
    @Query("UPDATE Sosialisasi SET id =:newSosialisasiId WHERE taskId = :taskId")
    suspend fun updateSosialisasiId(taskId: Int, newSosialisasiId: String?)

    @Query("UPDATE Sosialisasi SET socializationId =:newSocializationId WHERE taskId = :taskId")
    suspend fun updateSocializationId(taskId: Int, newSocializationId: Int)

    @Query("DELETE FROM Sosialisasi WHERE taskId = :taskId")
    suspend fun deleteByTaskId(taskId: Int)

    /**
     * The row is found by the PIC row's own id, not by a taskId.
     */
    @Query("UPDATE SosialisasiPicInfo SET picName = :picName, picPhone = :picPhone WHERE id = :id")
    suspend fun updatePicInfo(id: Int, picName: String?, picPhone: String?)

    @Query("UPDATE Sosialisasi SET photoPath = :photoPath WHERE taskId = :taskId")
    suspend fun updatePhotoPath(taskId: Int, photoPath: String?)

    /**
     * Status and message are written together, so a call with null messages also erases the stored
     * message list.
     */
    @Query("UPDATE Sosialisasi SET status = :status, message = :messages WHERE taskId = :taskId")
    suspend fun updateStatus(taskId: Int, status: TaskStatus?, messages: List<String>?)

    /**
     * Single-task form of the day projection; it emits again on any change to Sosialisasi, not
     * only on changes to this row.
     */
    @Query(
        "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, " +
                "actualLocation, status AS workingStatus, message FROM Sosialisasi WHERE taskId = :taskId"
    )
    fun observeTaskById(taskId: Int): Flow<SosialisasiTugasDomain>

    @Query(
        "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, " +
                "actualLocation, status AS workingStatus, message FROM Sosialisasi WHERE date(scheduleDate) = :date"
    )
    /**
     * Filters by day alone, with the same condition as getTasksByDate; no assignee column is
     * involved.
     */
    fun getTasksByAssignee(date: String): Flow<List<SosialisasiTugasDomain>>

    @Query(
        "SELECT taskId, areaName, agentId, numberParticipant, scheduleDate, startTime, endTime, " +
                "actualLocation, status AS workingStatus, message FROM Sosialisasi WHERE date(scheduleDate) = :date"
    )
    suspend fun getTasksByDate(date: String): List<SosialisasiTugasDomain>

    /**
     * Clears the PIC rows; clearTable clears the tasks.
     */
    @Query("DELETE FROM SosialisasiPicInfo")
    suspend fun deleteAll()

    /**
     * Together with deleteAll, this wipes both tables.
     */
    @Query("DELETE FROM Sosialisasi")
    suspend fun clearTable()

    /**
     * Returns null both when no row has this taskId and when that row's updatedAt is null.
     */
    @Query("SELECT updatedAt FROM Sosialisasi WHERE taskId = :taskId")
    suspend fun getUpdatedAt(taskId: Int): String?

    @Transaction
    @Query("SELECT * FROM ${RoomConfig.SOSIALISASI_TABLE} WHERE ${RoomConfig.Column.ID} = :taskId")
    suspend fun getSosialisasiWithPicInfo(taskId: Int): SosialisasiWithPicInfo

    @Transaction
    @Query("SELECT * FROM ${RoomConfig.SOSIALISASI_TABLE} WHERE ${RoomConfig.Column.ID} = :taskId")
    fun observeWithPicInfoById(taskId: Int): Flow<SosialisasiWithPicInfo>

    /**
     * Returns null when the task is missing or its photoPath is null.
     */
    @Query("SELECT photoPath FROM Sosialisasi WHERE taskId = :taskId")
    suspend fun getPhotoPath(taskId: Int): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPicInfoSuspend(picInfo: SosialisasiPicInfo)
}
