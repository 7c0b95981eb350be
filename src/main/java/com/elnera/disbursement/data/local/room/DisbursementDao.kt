package com.elnera.disbursement.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract
import com.elnera.disbursement.data.local.model.DetailDisbursementModel
import com.elnera.disbursement.domain.model.DisbursementDetailInitialWithoutLoan
import com.elnera.disbursement.domain.model.DisbursementSummary
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
@Dao
interface DisbursementDao : BaseDao<Disbursement> {

    @Transaction
    @Query("SELECT * FROM disbursement WHERE group_id = :disbursementId")
    fun observeDisbursementWithDetail(disbursementId: Int): Flow<DisbursementWithDetail?>

    @Transaction
    @Query("SELECT * FROM disbursement WHERE group_id = :disbursementId")
    suspend fun getDisbursementWithDetail(disbursementId: Int): DisbursementWithDetail?

    @Query(
        """
            SELECT id AS taskId, assignee_id AS assigneeId, start_date_time AS startDateTime, COALESCE(end_date_time, '') AS endDateTime, target_id AS targetId, 
            target_type AS targetType, scheduled_location_address AS address, COALESCE(scheduled_location_longitude, 0) 
            AS longitude, COALESCE(scheduled_location_latitude, 0) AS latitude, supp_file_url AS suppFileUrl
            FROM disbursement WHERE group_id = :disbursementId
        """
    )
    /**
     * COALESCE turns a missing end time into '' and missing coordinates into 0. If several rows
     * share the group_id, Room returns the first; with none it returns null.
     */
    suspend fun getDisbursementDetailModel(disbursementId: Int): DetailDisbursementModel?

    @Query(
        """
            SELECT id AS taskId, assignee_id AS assigneeId, start_date_time AS startDateTime, COALESCE(end_date_time, '') AS endDateTime, target_id AS targetId, 
            target_type AS targetType, scheduled_location_address AS address, COALESCE(scheduled_location_longitude, 0) 
            AS longitude, COALESCE(scheduled_location_latitude, 0) AS latitude, supp_file_url AS suppFileUrl
            FROM disbursement WHERE id = :taskId
        """
    )
    suspend fun getTaskDetailModel(taskId: Int): DetailDisbursementModel?

    @Query(
        """
            SELECT id AS taskId, assignee_id AS assigneeId, number, name, order_num AS orderNum, phone_number AS phoneNumber, amount, blacklist_code AS blacklistCode, id AS detailId, start_date_time AS startDateTime, COALESCE(end_date_time, '') AS endDateTime, target_id AS targetId, 
            target_type AS targetType, scheduled_location_address AS address, COALESCE(scheduled_location_longitude, 0) 
            AS longitude, COALESCE(scheduled_location_latitude, 0) AS latitude, status, supp_file_url AS suppFileUrl,
            actual_location_address AS actualLocationAddress, COALESCE(actual_location_longitude, 0) AS actualLocationLongitude,
            COALESCE(actual_location_altitude, 0) AS actualLocationAltitude, COALESCE(actual_location_latitude, 0) AS actualLocationLatitude,
            is_updated AS isUpdated, remark
            FROM disbursement WHERE group_id = :disbursementId
        """
    )
    /**
     * id is selected twice, as taskId and detailId.
     */
    suspend fun getInitialDetails(disbursementId: Int): List<DisbursementDetailInitialWithoutLoan>?

    @Transaction
    @Query(
        """
            SELECT * 
            FROM disbursement 
            WHERE motherTaskId = :disbursementId
        """
    )
    fun observeDetailWithContract(disbursementId: Int): Flow<DisbursementDetailWithContract>

    /**
     * Each d row joins every row sharing its target_id, so the counts cover that target's rows.
     * For example, 3 rows with 2 COMPLETED and one contract give completedCount 2 and totalCount
     * 3. Each extra contract row for the loan repeats every dd row once more.
     */
    @Query(
        """
            SELECT DISTINCT 
                d.target_id AS targetId, 
                d.target_type AS targetType,
                d.scheduled_location_address AS scheduledLocationAddress,
                d.start_date_time AS startDateTime,
                d.end_date_time AS endDateTime,
                dc.path AS contractPath,
                SUM(CASE WHEN dd.status = 'COMPLETED' THEN 1 ELSE 0 END) AS completedCount,
                COUNT(dd.id) AS totalCount
            FROM disbursement d
            LEFT JOIN disbursement_contract dc ON d.target_id = dc.loanId
            LEFT JOIN disbursement dd ON d.target_id = dd.target_id
            WHERE d.group_id = :disbursementId
            GROUP BY d.target_id, d.target_type, d.scheduled_location_address, receiving_bank_code_and_number, d.receiving_bank_name, dc.path, d.notes
        """
    )
    fun observeSummary(disbursementId: Int): Flow<DisbursementSummary?>

    /**
     * LIMIT 1 emits a single contract even when several share the loanId, and null when none
     * match.
     */
    @Query("SELECT * from disbursement_contract WHERE loanId = :disbursementId LIMIT 1")
    fun observeContract(disbursementId: Int): Flow<DisbursementContract?>

    /**
     * REPLACE deletes any row with the same primary key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContract(contract: DisbursementContract)

    /**
     * REPLACE overwrites existing rows that share a primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDetails(details: List<DisbursementDetail>)

    /**
     * REPLACE overwrites contracts that share an id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContracts(contracts: List<DisbursementContract>)

    /**
     * Removes every row of the group.
     */
    @Query("DELETE FROM disbursement WHERE group_id = :disbursementId")
    fun deleteDisbursement(disbursementId: Int)

    /**
     * Sets the status on every row of the group.
     */
    @Query("UPDATE disbursement SET status = :status WHERE group_id = :disbursementId")
    fun updateDisbursementStatus(disbursementId: Int, status: DisbursementStatus)

    /**
     * Applies to every row of the group.
     */
    @Query("UPDATE disbursement SET status = :status, remark = :remark WHERE group_id = :disbursementId")
    fun updateDisbursementStatusAndRemark(disbursementId: Int, status: DisbursementStatus, remark: String)

    @Query("UPDATE disbursement SET status = :status WHERE id = :taskId")
    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)

    @Query("UPDATE disbursement SET supp_file_url = :urls WHERE group_id = :disbursementId")
    suspend fun updateSuppFileUrl(disbursementId: Int, urls: String)

    @Query("UPDATE disbursement SET supp_file_url = :urls WHERE id = :taskId")
    fun updateSuppFileUrl2(taskId: Int, urls: String)

    /**
     * Emits 0 when the group has no rows.
     */
    @Query("SELECT COUNT(*) FROM disbursement WHERE group_id = :disbursementId")
    fun observeTaskCount(disbursementId: Int): Flow<Int>

    /**
     * COUNT(*) yields 0, not null, when no rows match.
     */
    @Query("SELECT COUNT(*) FROM disbursement WHERE group_id = :disbursementId")
    suspend fun getTaskCount(disbursementId: Int): Int?

    @Query("UPDATE disbursement SET is_updated = :isUpdated WHERE group_id = :disbursementId")
    fun updateAllIsUpdated(disbursementId: Int, isUpdated: Boolean)

    /**
     * Single-row counterpart of updateAllIsUpdated, keyed on id.
     */
    @Query("UPDATE disbursement SET is_updated = :isUpdated WHERE id = :taskId")
    fun updateIsUpdated(taskId: Int, isUpdated: Boolean)

    /**
     * No filter: this clears every disbursement row.
     */
    @Query("DELETE FROM disbursement")
    fun deleteAllDetails()

    /**
     * No filter: this clears every contract row.
     */
    @Query("DELETE FROM disbursement_contract")
    fun deleteAllContracts()

    /**
     * Clears the flag on every row, across all groups.
     */
    @Query("UPDATE disbursement SET is_updated = 0")
    fun resetIsUpdated()

    /**
     * Binding LocationData needs a Room TypeConverter for that type.
     */
    @Query("UPDATE disbursement SET actual_location = :location, actual_location_address = :address WHERE group_id = :disbursementId")
    fun saveActualLocationAndAddress(disbursementId: Int, location: LocationData, address: String)

    /**
     * Returns an empty list when the loan has no contract.
     */
    @Query("SELECT path FROM disbursement_contract WHERE loanId = :loanId")
    suspend fun getContractPaths(loanId: Int): List<String>?

    @Query("UPDATE disbursement_contract SET path = :path WHERE loanId = :loanId")
    fun updateContractPath(loanId: Int, path: String)

    /**
     * Matches on xid, not id, unlike the id-keyed updates above.
     */
    @Query("UPDATE disbursement SET actual_location_address = :address, actual_location = :location, is_updated = :isUpdated WHERE xid = :taskId")
    fun updateTaskModel(
        taskId: Int,
        address: String,
        location: LocationData,
        isUpdated: Boolean
    )

    @Query("UPDATE disbursement SET remark = :remark WHERE id = :taskId")
    fun updateRemark(remark: String, taskId: Int)

    /**
     * Always resets concurrentRetry to 0, unlike updateLoanIsUploaded, where the caller sets it.
     */
    @Query("UPDATE disbursement SET concurrentRetry = 0, isUploaded = :isUploaded, remark = :remark WHERE xid = :xid")
    fun updateDisbursementUploadStatus(xid: Int, remark: String, isUploaded: Boolean)

    @Query("UPDATE disbursement SET isUploaded = :isUploaded, concurrentRetry = :retry, remark = :remark WHERE xid = :xid")
    fun updateLoanIsUploaded(xid: Int, isUploaded: Boolean, retry: Int, remark: String)

    @Query("UPDATE disbursement SET convertStatus = :status WHERE xid = :xid")
    fun updateConvertStatus(xid: Int, status: ConvertStatus)

    @Query("UPDATE disbursement SET isUploaded = :isUploaded WHERE xid = :xid")
    fun setLoanIsUploaded(xid: Int, isUploaded: Boolean)

    /**
     * The endDateTime argument is written into startDateTime, and isUploaded is cleared.
     */
    @Query("UPDATE disbursement SET startDateTime = :endDateTime, isUploaded = 0 WHERE xid = :xid")
    fun updateDisbursementStartDateTime(xid: Int, endDateTime: String)

    /**
     * SQL "= NULL" is never true, so a null assigneeId yields an empty list here and in the other
     * assignee queries below.
     */
    @Query("SELECT * FROM disbursement WHERE assignee_id = :assigneeId")
    fun observeTasks(assigneeId: Int?): Flow<List<TaskModel>>

    /**
     * 'COMPLETED' must match the text stored for the status enum.
     */
    @Query("SELECT * FROM disbursement WHERE assignee_id = :assigneeId AND status = 'COMPLETED'")
    fun observeCompletedTasks(assigneeId: Int?): Flow<List<TaskModel>>

    /**
     * A row whose status is null fails "!=" as well, so it is left out along with CLOSE rows.
     */
    @Query("SELECT * FROM disbursement WHERE assignee_id = :assigneeId AND status != 'CLOSE'")
    fun observeOpenTasks(assigneeId: Int?): Flow<List<TaskModel>>

    @Query("SELECT * FROM disbursement WHERE assignee_id = :assigneeId AND is_updated = 1")
    fun observeUpdatedTasks(assigneeId: Int?): Flow<List<TaskModel>>

    /**
     * Dates compare as text and both bounds are inclusive, so the bounds must use the same
     * sortable format as start_date_time.
     */
    @Query(
        """
            SELECT *
            FROM disbursement
            WHERE status IN (:statuses) AND assignee_id = :assigneeId
            AND start_date_time >= :startDate AND start_date_time <= :endDate
        """
    )
    fun observeTasksByDateRange(
        statuses: List<TaskStatus>,
        assigneeId: Int?,
        startDate: String,
        endDate: String
    ): Flow<List<TaskModel>>

    /**
     * The keyword goes inside % wildcards, so '%' or '_' in it also act as wildcards. An empty
     * keyword matches every non-null name.
     */
    @Query(
        """
            SELECT *
            FROM disbursement
            WHERE status IN (:statuses) AND assignee_id = :assigneeId
            AND name LIKE '%' || :keyword || '%' AND start_date_time >= :date
        """
    )
    fun observeTasksByKeywordAndDate(
        statuses: List<TaskStatus>,
        assigneeId: Int?,
        keyword: String,
        date: String
    ): Flow<List<TaskModel>>

    @Query(
        """
            SELECT *
            FROM disbursement
            WHERE status IN (:statuses) AND assignee_id = :assigneeId AND start_date_time >= :date
        """
    )
    fun observeTasksByDate(statuses: List<TaskStatus>, assigneeId: Int?, date: String): Flow<List<TaskModel>>

    @Query(
        """
            SELECT *
            FROM disbursement
            WHERE status IN (:statuses) AND assignee_id = :assigneeId AND name LIKE '%' || :keyword || '%'
        """
    )
    fun observeTasksByKeyword(statuses: List<TaskStatus>, assigneeId: Int?, keyword: String): Flow<List<TaskModel>>
}
