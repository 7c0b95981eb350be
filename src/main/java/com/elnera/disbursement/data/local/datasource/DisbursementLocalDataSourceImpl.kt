/*
 * Adapts DisbursementDao to the DisbursementLocalDataSource contract. Each override makes a single
 * DAO call and returns its result as is. Nothing is cached, retried or converted, so threading,
 * transactions and null results come entirely from the DAO. The only value changed on the way is a
 * nullable end date, which two task queries replace with an empty string. Flows are returned
 * without operators, so callers receive every emission the DAO produces.
 */
package com.elnera.disbursement.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract
import com.elnera.disbursement.data.local.model.DetailDisbursementModel
import com.elnera.disbursement.data.local.room.DisbursementDao
import com.elnera.disbursement.domain.model.DisbursementDetailInitialWithoutLoan
import com.elnera.disbursement.domain.model.DisbursementSummary
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.repaymentPublic.data.local.room.CashOpnameDao
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * The class keeps no mutable state; all of its work goes through disbursementDao.
 */
@Instrumented
class DisbursementLocalDataSourceImpl(
    private val cashOpnameDao: CashOpnameDao,
    private val disbursementDao: DisbursementDao
) : DisbursementLocalDataSource {

    override suspend fun loadDetailModel(id: Int): DetailDisbursementModel? {
        return disbursementDao.getDisbursementDetailModel(id)
    }

    /**
     * The generic parameters are mapped by name onto the DAO: id becomes taskId, flag becomes
     * isHandOver, code becomes cashHandOver and text becomes reason. Reordering these arguments
     * would store values in the wrong columns.
     */
    override suspend fun updateDetailState(
        id: Int,
        flag: Boolean,
        code: Int,
        text: String
    ) {
        disbursementDao.updateUploadState(
            taskId = id,
            isHandOver = flag,
            cashHandOver = code,
            reason = text
        )
    }

    override suspend fun updateStatus(
        id: Int,
        status: DisbursementStatus
    ) {
        disbursementDao.updateDisbursementStatus(id, status)
    }

    override suspend fun insertDisbursement(disbursement: Disbursement) {
        disbursementDao.insert(disbursement)
    }

    override fun observeTasks(
        start: String,
        assigneeId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>> {
        // start goes in as toEndDate. statuses and assigneeId are passed through unchanged,
        // including a null assigneeId.
        return disbursementDao.observeTasksByStatusAndAssignee(
            statuses = statuses,
            assignee = assigneeId,
            toEndDate = start
        )
    }

    override fun observeTasksWithFilter(
        start: String,
        end: String?,
        assigneeId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>> {
        // orEmpty turns a null end into an empty string, so the DAO always receives a non-null
        // endDate.
        return disbursementDao.observeTasksByStatusAndDates(
            statuses = statuses,
            assignee = assigneeId,
            startDate = start,
            endDate = end.orEmpty()
        )
    }


    /**
     * Mirrors observeTasks argument for argument, start again arriving as toEndDate, so only the
     * choice of DAO query separates the two.
     */
    override fun observeTaskList(
        start: String,
        assigneeId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>> {
        return disbursementDao.observeTasksByStatus(
            statuses = statuses,
            assignee = assigneeId,
            toEndDate = start
        )
    }

    /**
     * Filters by assignee alone, with no status list or date; a null assigneeId is passed through
     * to the DAO.
     */
    override fun observeTasksFor(assigneeId: Int?): Flow<List<TaskModel>> {
        return disbursementDao.observeAssigneeTasks(
            assignee = assigneeId
        )
    }

    /**
     * As in observeTasksWithFilter, end.orEmpty() below means the target-date query never receives
     * null. Only the DAO method called differs.
     */
    override fun observeFilteredTasks(
        start: String,
        end: String?,
        assigneeId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>> {
        return disbursementDao.observeTasksByStatusAndTargetDates(
            statuses = statuses,
            assignee = assigneeId,
            startDate = start,
            endDate = end.orEmpty()
        )
    }

    override suspend fun setDisbursementFlag(id: Int, enabled: Boolean) {
        disbursementDao.setSynced(id, enabled)
    }

    override suspend fun setDisbursementEnabled(id: Int, enabled: Boolean) {
        disbursementDao.setDeleted(id, enabled)
    }

    /**
     * Named arguments send id as taskId and address as at. This lets the interface order, location
     * before address, differ from the DAO's parameter names.
     */
    override suspend fun updateLocation(id: Int, location: LocationData, address: String) {
        disbursementDao.updateLocationAndAddress(
            taskId = id,
            location = location,
            at = address
        )
    }

    override fun observeDetailWithContract(id: Int): Flow<DisbursementDetailWithContract?> {
        return disbursementDao.observeDetailWithContract(id)
    }

    override suspend fun fetchDetailModel(id: Int): DetailDisbursementModel? {
        return disbursementDao.getDisbursementDetailSnapshot(id)
    }

    override fun observeSummary(id: Int): Flow<DisbursementSummary> {
        return disbursementDao.observeSummary(id)
    }

    override fun observeAllTasks(assigneeId: Int?): Flow<List<TaskModel>> {
        return disbursementDao.observeOpenTasks(assigneeId)
    }

    override suspend fun getInitialDetails(id: Int): List<DisbursementDetailInitialWithoutLoan>? {
        return disbursementDao.getInitialDetails(id)
    }

    override suspend fun insertContracts(contracts: List<DisbursementContract>) {
        disbursementDao.insertContracts(contracts)
    }

    override fun observeContract(id: Int): Flow<DisbursementContract?> {
        return disbursementDao.observeContract(id)
    }

    override fun observeActiveTasks(assigneeId: Int?): Flow<List<TaskModel>> {
        return disbursementDao.observePendingTasks(assigneeId)
    }

    override suspend fun updateTaskStatus(id: Int, status: TaskStatus) {
        disbursementDao.updateTaskStatus(id, status)
    }

    override fun observeDisbursementWithDetail(id: Int): Flow<DisbursementWithDetail> {
        return disbursementDao.observeDisbursementWithDetail(id)
    }

    override suspend fun updateFlag(id: Int, flag: Boolean) {
        disbursementDao.setUploaded(id, flag)
    }

    override suspend fun updateNote(id: Int, note: String) {
        disbursementDao.updateContractPath(id, note)
    }

    /**
     * Writes status and note through one DAO call instead of updateStatus followed by a separate
     * remark update.
     */
    override suspend fun updateStatusWithNote(
        id: Int,
        status: DisbursementStatus,
        note: String
    ) {
        disbursementDao.updateStatusAndRemark(id, status, note)
    }

    /**
     * Named updateContract, but it calls the DAO's single-item insertContract, the same family
     * used by insertContracts for lists.
     */
    override suspend fun updateContract(contract: DisbursementContract) {
        disbursementDao.insertContract(contract)
    }

    override suspend fun updateCode(id: Int, code: String) {
        disbursementDao.updateEndDateTime(id, code)
    }

    override fun observeCount(id: Int): Flow<Int> {
        return disbursementDao.observeTaskCount(id)
    }

    /**
     * Arguments keep the interface's order, name first and id second, when passed positionally to
     * updateLoanIdByPath.
     */
    override suspend fun updateByName(name: String, id: Int) {
        disbursementDao.updateLoanIdByPath(name, id)
    }

    override suspend fun getNames(id: Int): List<String>? {
        return disbursementDao.getContractPaths(id)
    }

    override suspend fun updateConvertStatus(id: Int, status: ConvertStatus) {
        disbursementDao.updateConvertStatus(id, status)
    }

    /**
     * One-shot form of observeCount, backed by getTaskCount instead of observeTaskCount; the
     * nullable result comes straight from the DAO.
     */
    override suspend fun getCount(id: Int): Int? {
        return disbursementDao.getTaskCount(id)
    }

    /**
     * Removes the record through deleteDisbursement, whereas setDisbursementEnabled only writes a
     * value through setDeleted.
     */
    override suspend fun deleteDisbursement(id: Int) {
        disbursementDao.deleteDisbursement(id)
    }

    /**
     * Declared non-null, so whatever getDisbursementWithDetail returns, or throws, reaches the
     * caller with no null handling here.
     */
    override suspend fun getDisbursementWithDetail(id: Int): DisbursementWithDetail {
        return disbursementDao.getDisbursementWithDetail(id)
    }

    /**
     * Arguments go positionally as id, address, location, flag. This is a different order from
     * updateLocation above, which takes location before address and has no flag.
     */
    override suspend fun setLocation(
        id: Int,
        address: String,
        location: LocationData,
        flag: Boolean
    ) {
        disbursementDao.updateLocation(id, address, location, flag)
    }

    override suspend fun updateTitle(id: Int, title: String) {
        disbursementDao.updateRemarks(id, title)
    }

    /**
     * Sets the remark text and flag through one DAO call, whereas updateTitle changes only the
     * remark via updateRemarks.
     */
    override suspend fun updateWithFlag(id: Int, text: String, flag: Boolean) {
        disbursementDao.updateRemarkAndFlag(id, text, flag)
    }

    override fun observeCompletedTasks(assigneeId: Int?): Flow<List<TaskModel>> {
        return disbursementDao.observeCompletedTasks(assigneeId)
    }

    override suspend fun updateAddress(id: Int, address: String) {
        disbursementDao.updatePath(id, address)
    }

    /**
     * The whole list goes to the DAO in a single insertDetails call rather than one insert per
     * detail.
     */
    override suspend fun insertDetails(details: List<DisbursementDetail>) {
        disbursementDao.insertDetails(details)
    }
}
