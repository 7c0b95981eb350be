/*
 * Room-backed implementation of MonitoringLocalDataSource. Each method delegates to exactly one
 * DAO, and reorders or adapts arguments where the signatures differ. Only the loan lookups add
 * logic: a missing row becomes an empty MonusLoanEntity, so callers never see null there.
 */
package com.elnera.monitoring.data.local.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.monitoring.data.local.dao.MonusDao
import com.elnera.monitoring.data.local.dao.MonusLoanDao
import com.elnera.monitoring.data.local.entity.DetailMonusModel
import com.elnera.monitoring.data.local.entity.MonusEntity
import com.elnera.monitoring.data.local.entity.MonusLoanEntity
import com.elnera.monitoring.data.local.entity.MonusWithTask
import com.elnera.monitoring.data.local.entity.MonusWithTaskV2
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoringpublic.data.local.dao.AgentMonitoringDao
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The three DAOs are passed in through the constructor. This class holds no state of its own
 * beyond them.
 */
@Instrumented
internal class MonitoringLocalDataSourceImpl(
    private val monusLoanDao: MonusLoanDao,
    private val agentMonitoringDao:AgentMonitoringDao,
    private val monusDao: MonusDao
) : MonitoringLocalDataSource {

    override fun observeMonusWithTasksV2ByDateRange(
        start: String,
        end: String?,
        id: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<MonusWithTaskV2>> {
        // The DAO needs a non-null end, so a null end is sent as an empty string. The parameters
        // are also reordered to match the DAO: status list, id, start, end.
        return  monusDao.observeMonusWithTasksV2ByDateRange(listStatus,id,start,end ?: "")
    }

    /**
     * Agent monitoring rows go through agentMonitoringDao.insertAll and not through the Monus
     * DAOs.
     */
    override suspend fun insertAgentMonitorings(data: List<AgentMonitoringEntity>): List<Long> =
        agentMonitoringDao.insertAll(data)

    override fun observeMonusWithTasksV2(
        start: String,
        id: Int?,
        listStatus: List<TaskStatus>
    ):Flow<List<MonusWithTaskV2>> {
        // Reorders arguments into the DAO's order: status list, id, start.
        return monusDao.observeMonusWithTasksV2(listStatus, id,start)
    }

    // A missing loan is replaced by an empty entity so the flow never emits null
    override fun observeMonusLoanByTaskId(taskId: Int): Flow<MonusLoanEntity> =
        monusLoanDao.observeMonusLoanByTaskId(taskId).map { data ->
            data ?: MonusLoanEntity()
        }

    override suspend fun insertMonusLoans(data: List<MonusLoanEntity>): List<Long> =
        monusLoanDao.insertAll(data)

    /**
     * Callers get a default MonusLoanEntity when the id is unknown. They can tell it apart from a
     * stored row only by its field values.
     */
    override suspend fun getMonusLoanById(id: Int): MonusLoanEntity = monusLoanDao.getMonusLoanById(id) ?: MonusLoanEntity()

    /**
     * Calls the blocking BaseDao update directly on the caller's thread.
     */
    override fun updateMonusLoan(loan: MonusLoanEntity) = monusLoanDao.update(loan)

    override suspend fun updateLoanDetails(id: Int, name: String, number: Int, note: String) =
        monusLoanDao.updateLoanDetails(id, name, number, note)

    override suspend fun updateFlag(flag: Boolean, id: Int) = monusLoanDao.updateFlag(flag, id)

    /**
     * Deletes only Monus_monitorings rows. The monitoringloan and agent monitoring tables are left
     * as they are.
     */
    override suspend fun clearAll() = monusDao.clearAll()

    override fun observeMonusWithTasks(id: Int?):Flow<List<MonusWithTask>> {
        return monusDao.observeMonusWithTasks(id)
    }

    override suspend fun updateStatus(id: Int, status: TaskStatus) {
        return monusDao.updateStatus(id, status)
    }

    override suspend fun updateNote(id: Int, note: String) {
        return monusDao.updateNote(id, note)
    }

    override suspend fun updateRemark(id: Int, remark: String) {
        return monusLoanDao.updateRemark(id, remark)
    }

    override fun observeMonusLoansSince(since: Long): Flow<List<MonusLoanEntity?>> {
        return monusLoanDao.observeMonusLoansSince(since)
    }

    override suspend fun updateSyncFlag(id: Int, synced: Boolean) {
        // Although this method is suspend, the DAO call is blocking, so it occupies the caller's
        // dispatcher thread until the update finishes.
        return monusLoanDao.updateSyncFlag(id, synced)
    }

    override fun observeActiveMonusWithTasks(id: Int?):Flow<List<MonusWithTask>> {
        return monusDao.observeActiveMonusWithTasks(id)
    }

    override suspend fun getTaskStatus(id: Int): TaskStatus {
        // Passes the agent monitoring id through unchanged. The DAO joins the loan table to find
        // the status.
        return monusDao.getTaskStatus(id)
    }

    override suspend fun updateStatusFlag(id: Int, flag: Boolean) {
        return monusLoanDao.updateStatusFlag(id, flag)
    }

    override fun observeCheckIn(id: Int): Flow<MonitoringCheckIn?> {
        return monusLoanDao.observeCheckIn(id)
    }

    override fun observeLivePhoto(id: Int): Flow<MonitoringLivePhoto?> {
        return monusLoanDao.observeLivePhoto(id)
    }

    /**
     * The parameter is named id here but monitoringId in the interface. Named arguments follow the
     * name in the type the caller uses.
     */
    override suspend fun getAgentMonitoring(id: Long): AgentMonitoringEntity? {
        return agentMonitoringDao.findAgentMonitoring(id)
    }

    override suspend fun getDetailMonus(id: Int): DetailMonusModel? {
        return monusDao.getDetailMonus(id)
    }

    override suspend fun updateLocationType(id: Int, type: LocationType) {
        // Here too, the parameter name differs from the interface's loanId.
        return monusLoanDao.updateLocationType(id,type)
    }

    override suspend fun updateMonus(data: MonusEntity) {
        // Uses BaseDao's suspending update, so the write does not block the caller.
        return monusDao.suspendUpdate(data)
    }

    override suspend fun insertMonusIgnoringConflict(data: MonusEntity): Long {
        // Returns the Long produced by BaseDao's insertWithIgnore for this single entity.
        return monusDao.insertWithIgnore(data)
    }
}
