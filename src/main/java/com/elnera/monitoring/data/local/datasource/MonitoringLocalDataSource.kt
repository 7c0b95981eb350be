/*
 * Local-storage contract that the monitoring data layer uses, hiding the DAOs behind one
 * interface. Methods that return Flow keep emitting as tables change, and suspend methods run
 * once. Parameter order differs from the DAOs: dates come first and the status list comes last.
 */
package com.elnera.monitoring.data.local.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.monitoring.data.local.entity.DetailMonusModel
import com.elnera.monitoring.data.local.entity.MonusEntity
import com.elnera.monitoring.data.local.entity.MonusLoanEntity
import com.elnera.monitoring.data.local.entity.MonusWithTask
import com.elnera.monitoring.data.local.entity.MonusWithTaskV2
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface MonitoringLocalDataSource {

    suspend fun insertMonusIgnoringConflict(data: MonusEntity): Long

    /**
     * end may be null, unlike in the DAO query.
     */
    fun observeMonusWithTasksV2ByDateRange(
        start: String,
        end: String?,
        id: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<MonusWithTaskV2>>

    suspend fun insertAgentMonitorings(data: List<AgentMonitoringEntity>): List<Long>

    fun observeMonusWithTasksV2(
        start: String,
        id: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<MonusWithTaskV2>>

    /**
     * Non-null element type, so an absent loan must be replaced by some value rather than emitted
     * as null.
     */
    fun observeMonusLoanByTaskId(taskId: Int): Flow<MonusLoanEntity>

    suspend fun insertMonusLoans(data: List<MonusLoanEntity>): List<Long>

    /**
     * Non-null return type, so a missing row must still produce an entity.
     */
    suspend fun getMonusLoanById(id: Int): MonusLoanEntity

    /**
     * Not suspend, so this blocks the calling thread.
     */
    fun updateMonusLoan(loan: MonusLoanEntity)

    suspend fun updateLoanDetails(id: Int, name: String, number: Int, note: String)

    suspend fun updateFlag(flag: Boolean, id: Int)

    suspend fun clearAll()

    fun observeMonusWithTasks(id: Int?): Flow<List<MonusWithTask>>

    suspend fun updateStatus(id: Int, status: TaskStatus)

    suspend fun updateNote(id: Int, note: String)

    suspend fun updateRemark(id: Int, remark: String)

    fun observeMonusLoansSince(since: Long): Flow<List<MonusLoanEntity?>>

    suspend fun updateSyncFlag(id: Int, synced: Boolean)

    fun observeActiveMonusWithTasks(id: Int?): Flow<List<MonusWithTask>>

    /**
     * id is an agent monitoring id, matched through the loan table rather than against the
     * monitoring row's own id.
     */
    suspend fun getTaskStatus(id: Int): TaskStatus

    suspend fun updateStatusFlag(id: Int, flag: Boolean)

    fun observeCheckIn(id: Int): Flow<MonitoringCheckIn?>

    fun observeLivePhoto(id: Int):Flow<MonitoringLivePhoto?>
     /**
      * Takes a Long id, unlike the Int ids used elsewhere.
      */
     suspend fun getAgentMonitoring(monitoringId: Long) : AgentMonitoringEntity?
     suspend fun getDetailMonus(id: Int):DetailMonusModel?
    suspend fun updateLocationType(loanId:Int, type: LocationType)
    /**
     * Writes the whole entity rather than a single column.
     */
    suspend fun updateMonus(data: MonusEntity)


}
