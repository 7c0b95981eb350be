package com.elnera.repayment.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elnera.common.base.BaseDao
import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.RepaymentParticipantWithoutLoan
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for participants_table, whose rows are scoped to a repayment through taskId.
 */
@Dao
interface RepaymentParticipantDao : BaseDao<RepaymentParticipantEntity> {

    @Transaction
    suspend fun updateRepaymentParticipantsPresence(list: List<RepaymentParticipantEntity>) {
        list.forEach { updateParticipant(it) }
    }

    /**
     * Matches by participantCode, not customerId. Not suspending, so it must run off the main
     * thread.
     */
    @Query(
        """
        UPDATE participants_table
        SET isPresent = :isPresent, status = :status
        WHERE participantCode = :participantId AND taskId = :repaymentId
        """
    )
    fun setParticipantAttendance(
        repaymentId: Int,
        participantId: String,
        isPresent: Boolean,
        status: String
    )

    @Query("DELETE FROM participants_table WHERE taskId = :repaymentId")
    suspend fun clearParticipants(repaymentId: Int)

    @Query("SELECT customerId FROM participants_table WHERE taskId = :repaymentId")
    suspend fun getParticipantIds(repaymentId: Int): List<Int>

    /**
     * Applies to every participant of the task.
     */
    @Query("UPDATE participants_table SET isActive = :activeStatus WHERE taskId = :repaymentId")
    suspend fun setParticipantsActive(repaymentId: Int, activeStatus: Boolean)

    @Query("SELECT customerId FROM participants_table WHERE taskId = :repaymentId AND isPresent = 1")
    suspend fun getPresentParticipantIds(repaymentId: Int): List<Int>

    /**
     * Every listed column is overwritten, so a null argument clears that column. customerId is
     * compared with the text form of participantId; a null participantId matches no row.
     */
    @Query(
        """
UPDATE participants_table 
SET isPresent = :isPresent,
    isActive = :isActive,
    status = :status,
    statusReason = :statusReason,
    representatives = :representatives,
    longitude = :longitude,
    latitude = :latitude,
    timestamp = :timestamp,
    tpsCode = :tpsCode,
    tpsName = :tpsName,
    isAttendance = :isAttendance,
    attendanceTime = :attendanceTime,
    attendanceLongitude = :attendanceLongitude,
    attendanceLatitude = :attendanceLatitude
WHERE taskId = :taskId AND customerId = CAST(:participantId AS TEXT)
"""
    )
    suspend fun updateParticipantDetails(
        taskId: Int,
        participantId: Int?,
        representatives: List<RepresentativeDetail>?,
        longitude: String?,
        latitude: Int?,
        timestamp: Int?,
        isPresent: Int?,
        isActive: Int?,
        statusReason: String?,
        tpsCode: Boolean?,
        tpsName: Boolean?,
        isAttendance: String?,
        attendanceTime: String?,
        status: String?,
        attendanceLongitude: String?,
        attendanceLatitude: String?
    )

    /**
     * Rows with a null isPresent count neither here nor as present.
     */
    @Query(
        """
    SELECT customerId
    FROM participants_table
    WHERE taskId = :taskId
      AND isPresent = 0
"""
    )
    suspend fun getRemainingParticipantIds(
        taskId: Int
    ): List<Int>

    @Query("DELETE FROM participants_table")
    suspend fun clearAllParticipants()

    /**
     * Gives the same status and reason to every participant of the task.
     */
    @Query("""
      UPDATE participants_table
      SET isPresent = :isPresent,
          status = :status,
          statusReason = :statusReason
      WHERE taskId = :repaymentId
  """)
    suspend fun updateParticipantStatus(
        repaymentId: Int,
        isPresent: Boolean,
        status: String,
        statusReason: String
    )

    /**
     * The status argument is written to isActive.
     */
    @Query(
        """
        UPDATE participants_table
        SET isActive = :status, isPresent = :isPresent
        WHERE participantCode = :participantId AND taskId = :repaymentId
        """
    )
    fun setParticipantState(
        repaymentId: Int,
        participantId: String,
        status: Boolean,
        isPresent: Boolean
    )

    @Update
    suspend fun updateParticipant(participant: RepaymentParticipantEntity)

    @Query("SELECT COUNT(*) FROM participants_table WHERE taskId = :repaymentId")
    fun observeParticipantCount(repaymentId: Int): Flow<Int>

    /**
     * Every participant of the task gets the same form list.
     */
    @Query("""
    UPDATE participants_table
    SET dropOutForms = :dropOutForms
    WHERE taskId = :taskId
""")
    suspend fun saveDropOutForms(taskId: Int, dropOutForms: List<DropOutFormValue>)

    /**
     * SUM over no rows gives NULL, so COALESCE turns an empty task into 0 and 0; 3 present and 2
     * absent rows give 3 and 2. Rows with a null isPresent count in neither.
     */
    @Query("""
  SELECT 
    COALESCE(SUM(CASE WHEN isPresent = 1 THEN 1 ELSE 0 END), 0) AS presentCount,
    COALESCE(SUM(CASE WHEN isPresent = 0 THEN 1 ELSE 0 END), 0) AS absentCount
  FROM participants_table
  WHERE taskId = :repaymentId
""")
    fun observeAttendanceCount(repaymentId: Int): Flow<AttendanceCount?>


    /**
     * A NULL taskStatus fails != 'FINISHED', so those rows are dropped along with finished ones.
     */
    @Query("""
   SELECT p.customerId as customerId, p.customerCode as customerCode, p.isPresent as customerPresent,
            p.isActive as customerActive, p.isAttendance AS attendance, p.status AS status,
            p.statusReason AS statusRemark, p.attendanceTime AS time,
            p.longitude AS longitude, p.latitude AS latitude, p.longitudeAttendance AS attendanceLongitude, 
            p.latitudeAttendance AS attendanceLatitude
  FROM participants_table p 
  WHERE p.taskId=:repaymentId AND p.taskStatus != 'FINISHED'
  ORDER BY p.customerName COLLATE NOCASE ASC
""")
    suspend fun getParticipantsWithoutLoan(repaymentId: Int): List<RepaymentParticipantWithoutLoan>

    /**
     * Matches customerId across all tasks; if the customer appears under several tasks, whichever
     * row SQLite returns first is used.
     */
    @Query("SELECT * FROM participants_table WHERE customerId = :repaymentId LIMIT 1")
    suspend fun getParticipantById(repaymentId: Int): RepaymentParticipantEntity?

    /** Number of participants currently marked present for this repayment. */
    @Query("SELECT COUNT(*) FROM participants_table WHERE taskId = :repaymentId AND isPresent = 1")
    fun observePresentCount(repaymentId: Int): Flow<Int>

    /** Total participants (present and absent) for this repayment. */
    @Query("SELECT COUNT(*) FROM participants_table WHERE taskId = :repaymentId")
    fun observeParticipantTotal(repaymentId: Int): Flow<Int>
}
