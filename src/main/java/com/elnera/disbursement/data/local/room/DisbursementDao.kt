/*
 * Declares the data-access surface for disbursement tasks, their per-loan details and their
 * contract files, on top of the generic writes inherited from BaseDao<Disbursement>.
 * Flow-returning methods stream results, while suspend getters return one snapshot. Rows are
 * addressed by taskId for task-level state, by loanId for detail, sync and deletion flags, and by
 * contract id or path for DisbursementContract rows.
 */
package com.elnera.disbursement.data.local.room

import androidx.room.Dao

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

/**
 * The members that the checked-in DisbursementDao_Impl implements, under its names and parameter
 * types; each statement's SQL stands in DisbursementDao_Impl.
 */
@Instrumented
@Dao
interface DisbursementDao : BaseDao<Disbursement> {
    /**
     * The result is nullable, so callers must handle a task with no matching detail, and
     * getDisbursementDetailSnapshot has the same signature and result type.
     */
    suspend fun getDisbursementDetailModel(taskId: Int): DetailDisbursementModel?

    fun updateLocation(taskId: Int, actualDateTime: String, location: LocationData, isMatched: Boolean)

    fun observeTasksByStatusAndDates(statuses: List<@JvmWildcard TaskStatus>, assignee: Int?, startDate: String, endDate: String): Flow<List<TaskModel>>

    fun observeAssigneeTasks(assignee: Int?): Flow<List<TaskModel>>

    fun setUploaded(taskId: Int, isDisbursementDone: Boolean)

    fun updateConvertStatus(loanId: Int, status: ConvertStatus)

    fun insertDetails(details: List<DisbursementDetail>)

    fun deleteDisbursement(loanId: Int)

    fun setSynced(loanId: Int, isSynced: Boolean)

    fun updateStatusAndRemark(taskId: Int, status: DisbursementStatus, remark: String)

    /**
     * Streams the detail whose id equals loanId together with the contracts joined to it on
     * loanId.
     */
    fun observeDetailWithContract(loanId: Int): Flow<DisbursementDetailWithContract>

    fun updatePath(id: Int, path: String)

    fun updateUploadState(taskId: Int, isHandOver: Boolean, cashHandOver: Int, reason: String)

    suspend fun getDisbursementDetailSnapshot(taskId: Int): DetailDisbursementModel?

    fun observeSummary(taskId: Int): Flow<DisbursementSummary>

    /**
     * Takes only an upper bound, toEndDate, unlike the start/end range variants such as
     * observeTasksByStatusAndDates.
     */
    fun observeTasksByStatusAndAssignee(statuses: List<@JvmWildcard TaskStatus>, assignee: Int?, toEndDate: String): Flow<List<TaskModel>>

    fun observeOpenTasks(assignee: Int?): Flow<List<TaskModel>>

    /**
     * Returns the task's initial detail rows as DisbursementDetailInitialWithoutLoan values.
     */
    suspend fun getInitialDetails(taskId: Int): List<DisbursementDetailInitialWithoutLoan>

    fun observeContract(id: Int): Flow<DisbursementContract>

    fun deleteAllDetails()

    fun observePendingTasks(assignee: Int?): Flow<List<TaskModel>>

    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)

    /**
     * Streams the same DisbursementWithDetail type that getDisbursementWithDetail reads once, and
     * that getter's result is non-null.
     */
    fun observeDisbursementWithDetail(taskId: Int): Flow<DisbursementWithDetail>

    fun updateRemarks(loanId: Int, remark: String)

    /**
     * Sets a contract path keyed by taskId, whereas updatePath keys by contract id.
     */
    suspend fun updateContractPath(taskId: Int, at: String)

    fun observeTaskCount(taskId: Int): Flow<Int>

    fun observeTasksByStatusAndTargetDates(statuses: List<@JvmWildcard TaskStatus>, assignee: Int?, startDate: String, endDate: String): Flow<List<TaskModel>>

    fun insertContract(contract: DisbursementContract)

    fun updateDisbursementStatus(loanId: Int, status: DisbursementStatus)

    fun deleteAllDisbursements()

    fun setDeleted(loanId: Int, isDeleted: Boolean)

    /**
     * One-shot suspend read of the path strings for a loan, while observeContract streams a single
     * contract by its id.
     */
    suspend fun getContractPaths(loanId: Int): List<String>

    fun updateRemarkAndFlag(loanId: Int, remarkImageUri: String, isRemarkImage: Boolean)

    /**
     * Rewrites loanId on contract rows matched by path; since DisbursementDetailWithContract joins
     * on loanId, this moves those contracts to another detail.
     */
    fun updateLoanIdByPath(path: String, loanId: Int)

    fun deleteAllContracts()

    /**
     * Suspend, nullable one-shot counterpart of observeTaskCount.
     */
    suspend fun getTaskCount(taskId: Int): Int?

    suspend fun getDisbursementWithDetail(taskId: Int): DisbursementWithDetail

    fun observeTasksByStatus(statuses: List<@JvmWildcard TaskStatus>, assignee: Int?, toEndDate: String): Flow<List<TaskModel>>

    fun updateLocationAndAddress(taskId: Int, location: LocationData, at: String)

    fun updateEndDateTime(loanId: Int, endAt: String)

    fun observeCompletedTasks(assignee: Int?): Flow<List<TaskModel>>

    /**
     * Bulk form of insertContract for a list of DisbursementContract rows.
     */
    fun insertContracts(contracts: List<DisbursementContract>)
}
