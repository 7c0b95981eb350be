/*
 * Room DAO for the local graduation loan disbursement record, its contract rows and reads of the
 * task table. Most writes find the record by loanId, while updateLocation and updateTaskStatus use
 * taskId, so the caller needs whichever key the row was stored with. Observers return Flows that
 * emit again when their table changes, and the suspend finds return one snapshot. The plain
 * non-suspend updates and inserts block the calling thread, so by Room's default they must run off
 * the main thread.
 */
package com.elnera.gradloan.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementInitial
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

/**
 * Room generates this interface's implementation at compile time and checks each query against the
 * entity tables then.
 */
@Instrumented
@Dao
interface GraduationLoanDisbursementDao:BaseDao<GraduationLoanDisbursement> {

    /**
     * Changes every row with this loanId. If no row matches, nothing is written and no error is
     * raised.
     */
    @Query("UPDATE GraduationLoanDisbursement SET disbursementStatus = :status WHERE loanId = :loanId")
    fun updateStatus(loanId: Int, status: DisbursementStatus)

    /**
     * The given text is written to disbursementDate.
     */
    @Query("UPDATE GraduationLoanDisbursement SET disbursementDate = :reason WHERE loanId = :loanId")
    fun updateReason(loanId: Int, reason: String)

    /**
     * The row is found by taskId, not loanId. LocationData is not a primitive, so Room needs a
     * type converter registered on the database to store actualLocation.
     */
    @Query("UPDATE GraduationLoanDisbursement SET actualDateTime = :actualDateTime, actualLocation = :actualLocation, isLocationMatched = :matched WHERE taskId = :taskId")
    fun updateLocation(taskId: Int, actualDateTime: String, actualLocation: LocationData, matched: Boolean)

    /**
     * Status and reason are written in one statement, so an observing Flow never sees the new
     * status without its reason.
     */
    @Query("UPDATE GraduationLoanDisbursement SET disbursementStatus = :status, reason = :reason WHERE loanId = :loanId")
    fun updateStatusWithReason(loanId: Int, status: DisbursementStatus, reason: String)

    /**
     * Sets the single contractPath column on the disbursement row, which is separate from the path
     * column of the contract table read by getContractPaths.
     */
    @Query("UPDATE GraduationLoanDisbursement SET contractPath = :url WHERE loanId = :loanId")
    fun updateDocumentUrl(loanId: Int, url: String)

    /**
     * Removes the contract row with this id.
     */
    @Query("DELETE FROM GraduationLoanDisbursementContract WHERE id = :id")
    fun resetDisbursement(id: Int)

    /**
     * Only the convertStatus column changes; status, reason and task fields keep their values.
     */
    @Query("UPDATE GraduationLoanDisbursement SET convertStatus = :status WHERE loanId = :loanId")
    fun updateConvertStatus(loanId: Int, status: ConvertStatus)

    /**
     * Writes the document URL and its upload flag together, keyed by loanId.
     */
    @Query("UPDATE GraduationLoanDisbursement SET loaDocumentUrl = :document, isLoaUploaded = :uploaded WHERE loanId = :loanId")
    fun updateReasonFlag(loanId: Int, document: String, uploaded: Boolean)

    /**
     * The column names must match the summary's property names for Room to map them. The Flow
     * emits again whenever the table changes.
     */
    @Query("SELECT taskId, loanId, fullName, disbursementStatus AS `status`, plafond, assigneeName, branchName, radius, scheduledLocation FROM GraduationLoanDisbursement WHERE taskId = :id ")
    fun observeSummary(id: Int): Flow<GraduationLoanDisbursementSummary?>

    /**
     * Read from the task table. Returns null when no row matches.
     */
    @Query("SELECT taskId, loanId, participantId, fullName, plafond, scheduledLocation, assigneeName, radius, validationStage, address, pendingAttemptsRemaining, pendingAttemptsMax, isPendingable, branchName, suppFileUrl FROM GraduationLoanDisbursementTask WHERE taskId = :taskId")
    suspend fun findInitialSuspend(taskId: Int) : GraduationLoanDisbursementInitial?

    @Query("SELECT * FROM GraduationLoanDisbursement WHERE taskId = :taskId ")
    suspend fun findDisbursementSuspend(taskId: Int): GraduationLoanDisbursement?

    @Query("SELECT * FROM GraduationLoanDisbursement WHERE loanId = :loanId ")
    fun observeDisbursementWithContract(loanId: Int): Flow<GraduationLoanDisbursementWithContract?>

    /**
     * Gives the same row as findDisbursementSuspend as a stream, and emits null while no row has
     * this taskId.
     */
    @Query("SELECT * FROM GraduationLoanDisbursement WHERE taskId = :taskId ")
    fun observeDisbursement(taskId: Int): Flow<GraduationLoanDisbursement?>

    /**
     * Returns one path per contract row for the loan, or an empty list when the loan has none.
     */
    @Query("SELECT path FROM GraduationLoanDisbursementContract WHERE loanId = :loanId ")
    suspend fun getContractPaths(loanId: Int): List<String>

    /**
     * Looks the row up by contract id, not loanId, and emits null once resetDisbursement deletes
     * that id.
     */
    @Query("SELECT * FROM GraduationLoanDisbursementContract WHERE id = :id ")
    fun observeContracts(id: Int): Flow<GraduationLoanDisbursementContract?>

    /**
     * The row is found by taskId, like updateLocation.
     */
    @Query("UPDATE GraduationLoanDisbursement SET taskStatus = :status WHERE taskId = :taskId")
    fun updateTaskStatus(taskId: Int, status: TaskStatus)

    /**
     * Each insert replaces a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(data: GraduationLoanDisbursementTask)

    /**
     * Replaces any stored contract that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContract(contract: GraduationLoanDisbursementContract)

    /**
     * Room runs the list insert in one transaction, and each entry replaces a stored row with the
     * same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContracts(list: List<GraduationLoanDisbursementContract>)
}
