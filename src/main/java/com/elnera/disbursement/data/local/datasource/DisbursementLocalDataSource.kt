/*
 * Declares the local-storage contract for disbursement data. Suspend methods do one-shot reads and
 * writes keyed by an Int id. Flow-returning methods let callers observe tasks, contracts, details,
 * counts and summaries. DisbursementLocalDataSourceImpl answers every method with exactly one
 * DisbursementDao call. Because of that, the DAO method behind each call, not the interface name,
 * decides what is stored or queried. Several names here differ from the DAO calls they map to.
 */
package com.elnera.disbursement.data.local.datasource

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
interface DisbursementLocalDataSource {
    /**
     * Served by the DAO's getDisbursementDetailModel, and a null result reaches the caller
     * unchanged.
     */
    suspend fun loadDetailModel(id: Int): DetailDisbursementModel?
    suspend fun updateDetailState(id: Int, flag: Boolean, code: Int, text: String)
    suspend fun updateStatus(id: Int, status: DisbursementStatus)
    suspend fun insertDisbursement(disbursement: Disbursement)
    fun observeTasks(start: String, assigneeId: Int?, statuses: List<TaskStatus>): Flow<List<TaskModel>>
    /**
     * end may be null; the implementation turns a null end into an empty string and sends it to
     * the DAO's observeTasksByStatusAndDates.
     */
    fun observeTasksWithFilter(
        start: String,
        end: String?,
        assigneeId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>>
    /**
     * Takes the same arguments as observeTasks, but the implementation routes them to a different
     * DAO query, observeTasksByStatus.
     */
    fun observeTaskList(start: String, assigneeId: Int?, statuses: List<TaskStatus>): Flow<List<TaskModel>>
    fun observeTasksFor(assigneeId: Int?): Flow<List<TaskModel>>
    /**
     * Same nullable end handling as observeTasksWithFilter, but backed by the DAO's
     * observeTasksByStatusAndTargetDates.
     */
    fun observeFilteredTasks(
        start: String,
        end: String?,
        assigneeId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>>
    /**
     * enabled is written through the DAO's setSynced.
     */
    suspend fun setDisbursementFlag(id: Int, enabled: Boolean)
    /**
     * enabled is written through the DAO's setDeleted.
     */
    suspend fun setDisbursementEnabled(id: Int, enabled: Boolean)
    suspend fun updateLocation(id: Int, location: LocationData, address: String)
    fun observeDetailWithContract(id: Int): Flow<DisbursementDetailWithContract?>
    /**
     * Returns the same type as loadDetailModel but is served by a separate DAO query,
     * getDisbursementDetailSnapshot.
     */
    suspend fun fetchDetailModel(id: Int): DetailDisbursementModel?
    fun observeSummary(id: Int): Flow<DisbursementSummary>
    /**
     * Backed by the DAO's observeOpenTasks.
     */
    fun observeAllTasks(assigneeId: Int?): Flow<List<TaskModel>>
    suspend fun getInitialDetails(id: Int): List<DisbursementDetailInitialWithoutLoan>?
    suspend fun insertContracts(contracts: List<DisbursementContract>)
    fun observeContract(id: Int): Flow<DisbursementContract?>
    /**
     * Backed by the DAO's observePendingTasks.
     */
    fun observeActiveTasks(assigneeId: Int?): Flow<List<TaskModel>>
    suspend fun updateTaskStatus(id: Int, status: TaskStatus)
    fun observeDisbursementWithDetail(id: Int): Flow<DisbursementWithDetail>
    /**
     * flag is written through the DAO's setUploaded.
     */
    suspend fun updateFlag(id: Int, flag: Boolean)
    /**
     * note is written through the DAO's updateContractPath.
     */
    suspend fun updateNote(id: Int, note: String)
    suspend fun updateStatusWithNote(id: Int, status: DisbursementStatus, note: String)
    /**
     * Implemented with the DAO's insertContract, so it follows that call's insert behaviour rather
     * than a separate update query.
     */
    suspend fun updateContract(contract: DisbursementContract)
    /**
     * code is written through the DAO's updateEndDateTime.
     */
    suspend fun updateCode(id: Int, code: String)
    fun observeCount(id: Int): Flow<Int>
    /**
     * Takes name before id, unlike the id-first methods around it, and passes both to
     * updateLoanIdByPath in that order.
     */
    suspend fun updateByName(name: String, id: Int)
    suspend fun getNames(id: Int): List<String>?
    suspend fun updateConvertStatus(id: Int, status: ConvertStatus)
    suspend fun getCount(id: Int): Int?
    suspend fun deleteDisbursement(id: Int)
    suspend fun getDisbursementWithDetail(id: Int): DisbursementWithDetail
    suspend fun setLocation(id: Int, address: String, location: LocationData, flag: Boolean)
    /**
     * title is written through the DAO's updateRemarks.
     */
    suspend fun updateTitle(id: Int, title: String)
    suspend fun updateWithFlag(id: Int, text: String, flag: Boolean)
    fun observeCompletedTasks(assigneeId: Int?): Flow<List<TaskModel>>
    /**
     * address is written through the DAO's updatePath.
     */
    suspend fun updateAddress(id: Int, address: String)
    suspend fun insertDetails(details: List<DisbursementDetail>)
}
