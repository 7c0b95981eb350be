/*
 * Room DAO for the surprise_visit table that reads task lists as TaskModel rows by joining each
 * task with its questionnaire group, item client and client loan. The list queries differ only in
 * their status filter, search text, ordering and row cap. getDetail returns one task's summary,
 * and the update calls change a task's status or first actual date.
 */
package com.elnera.surprisevisit.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.surprisevisit.data.local.entity.DetailSurpriseVisitModel
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SurpriseVisitDao : BaseDao<SurpriseVisitEntity> {


    /**
     * Returns null when no task has this id.
     */
    @Query("SELECT status FROM surprise_visit WHERE taskId = :id")
    suspend fun getStatus(id: Int): TaskStatus?



    @Query(
        """
    SELECT 
      st.taskId, st.taskClientName, st.status, st.taskInstructions,
      st.visitDueTime, st.actualDateTime, qg.name AS questionnaireGroupName,
      ic.name AS company, ic.address AS address, ic.gpsBasedLocation AS gpsBasedLocation,
       ic.phoneNo AS phoneNo, ic.nic AS nic,
       cl.name AS longName
    FROM surprise_visit AS st
    LEFT JOIN questionnaire_group AS qg ON qg.id = st.questionnaireGroupId
    LEFT JOIN item_client AS ic ON ic.id = st.itemClientId
    LEFT JOIN client_loan AS cl ON cl.id = st.clientLoanId
    WHERE st.status IN (:statuses)
    ORDER BY 
      CASE WHEN :sortBy = 'taskId' AND :order = 'ASC' THEN st.taskId END ASC,
      CASE WHEN :sortBy = 'taskId' AND :order = 'DESC' THEN st.taskId END DESC,
      CASE WHEN :sortBy = 'visitDueTime' AND :order = 'ASC' THEN st.visitDueTime END ASC,
      CASE WHEN :sortBy = 'visitDueTime' AND :order = 'DESC' THEN st.visitDueTime END DESC,
      CASE WHEN :sortBy = 'taskClientName' AND :order = 'ASC' THEN st.taskClientName END ASC,
      CASE WHEN :sortBy = 'taskClientName' AND :order = 'DESC' THEN st.taskClientName END DESC
    LIMIT COALESCE(:limit, 1000)
    """
    )
    /**
     * sortBy must be 'taskId', 'visitDueTime' or 'taskClientName', and order must be 'ASC' or
     * 'DESC'. Only the matching CASE yields values, and the rest are NULL for every row. Any other
     * value leaves the row order undefined. 'taskClientName' sorts by st.taskClientName.
     * A null limit means 1000 rows.
     */
    fun observeTasks(
        statuses: List<TaskStatus>,
        limit: Int?,
        sortBy: String,
        order: String
    ): Flow<List<TaskModel>>

    /**
     * LEFT JOINs keep tasks that have no matching group, client or loan, and leave those columns
     * null; this variant fixes the statuses to three, puts the highest taskId first and caps the
     * list at 1000 rows.
     */
    @Query(
        """
    SELECT 
      st.taskId, st.taskClientName, st.status, st.taskInstructions,
      st.visitDueTime, st.actualDateTime, qg.name AS questionnaireGroupName,
      ic.name AS company, ic.address AS address, ic.gpsBasedLocation AS gpsBasedLocation,
       ic.phoneNo AS phoneNo, ic.nic AS nic,
       cl.name AS longName
    FROM surprise_visit AS st
    LEFT JOIN questionnaire_group AS qg ON qg.id = st.questionnaireGroupId
    LEFT JOIN item_client AS ic ON ic.id = st.itemClientId
    LEFT JOIN client_loan AS cl ON cl.id = st.clientLoanId
    WHERE st.status IN ('SCHEDULED', 'RESCHEDULED', 'OPEN')
    ORDER BY st.taskId DESC
    LIMIT 1000
    """
    )
    fun observeOpenTasks(): Flow<List<TaskModel>>


    // Same task listing as observeTasks, narrowed by a search text on the client name
    @Query(
        """
    SELECT 
      st.taskId, st.taskClientName, st.status, st.taskInstructions,
      st.visitDueTime, st.actualDateTime, qg.name AS questionnaireGroupName,
      ic.name AS company, ic.address AS address, ic.gpsBasedLocation AS gpsBasedLocation,
       ic.phoneNo AS phoneNo, ic.nic AS nic,
       cl.name AS longName
    FROM surprise_visit AS st
    LEFT JOIN questionnaire_group AS qg ON qg.id = st.questionnaireGroupId
    LEFT JOIN item_client AS ic ON ic.id = st.itemClientId
    LEFT JOIN client_loan AS cl ON cl.id = st.clientLoanId
    WHERE st.status IN (:statuses)
      AND (st.taskClientName LIKE '%' || :query || '%' OR ic.name LIKE '%' || :query || '%')
    ORDER BY st.taskId DESC
    LIMIT COALESCE(:limit, 1000)
    """
    )
   /**
    * The text is matched as a substring, so an empty query matches every row with a non-null name,
    * and a '%' or '_' inside it acts as a wildcard; rows always come highest taskId first,
    * whatever order the caller wants.
    */
   fun observeFilteredTasks(
        statuses: List<TaskStatus>,
        limit: Int?,
        query: String
    ): Flow<List<TaskModel>>


    /**
     * Covers eight statuses but returns only the 10 rows with the highest taskId.
     */
    @Query(
        """
    SELECT 
      st.taskId, st.taskClientName, st.status, st.taskInstructions,
      st.visitDueTime, st.actualDateTime, qg.name AS questionnaireGroupName,
      ic.name AS company, ic.address AS address, ic.gpsBasedLocation AS gpsBasedLocation,
       ic.phoneNo AS phoneNo, ic.nic AS nic,
       cl.name AS longName
    FROM surprise_visit AS st
    LEFT JOIN questionnaire_group AS qg ON qg.id = st.questionnaireGroupId
    LEFT JOIN item_client AS ic ON ic.id = st.itemClientId
    LEFT JOIN client_loan AS cl ON cl.id = st.clientLoanId
    WHERE st.status IN ('OPEN', 'SUBMITTED', 'SCHEDULED', 'RESCHEDULED', 'COMPLETED', 'AMF_REJECTED', 'INSTRUCTED', 'RESUBMIT')
    ORDER BY st.taskId DESC
    LIMIT 10
    """
    )
    fun observeAllTasks(): Flow<List<TaskModel>>


    /**
     * Maps questionnaireGroupId to taskNo and returns null when no task has this id.
     */
    @Query(
        """
    SELECT
       st.taskId,
       st.questionnaireGroupId AS taskNo,
       st.actualDateTime AS visitActualDate,
       qg.name AS questionnaireGroupName
    FROM surprise_visit AS st
    LEFT JOIN questionnaire_group AS qg ON qg.id = st.questionnaireGroupId
    WHERE st.taskId = :id
    LIMIT 1
    """
    )
    suspend fun getDetail(id: Int): DetailSurpriseVisitModel?

    // Only sets actualDateTime while it is still empty
    @Query(
        """
UPDATE surprise_visit 
SET actualDateTime = CASE WHEN actualDateTime = '' THEN :actualDateTime ELSE actualDateTime END 
WHERE taskId = :id
    """
    )
    /**
     * An actualDateTime that is NULL rather than '' also fails the CASE test and stays NULL; after
     * the first value is set, later calls change nothing.
     */
    suspend fun updateActualDateTime(id: Int, actualDateTime: String)


    /**
     * The literal status lists in the other queries match only if TaskStatus is stored under those
     * names.
     */
    @Query("UPDATE surprise_visit SET status = :status WHERE taskId = :id")
   suspend fun updateStatus(id: Int, status: TaskStatus)


}
