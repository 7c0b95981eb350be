/*
 * Room DAO for the monitoringloan table, where each row points to a Monus_monitorings row through
 * task_id. It offers lookups by row id or task id and single-column updates. Two flows map the
 * same row onto the MonitoringCheckIn and MonitoringLivePhoto models.
 */
package com.elnera.monitoring.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.monitoring.data.local.entity.MonusLoanEntity
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
@Dao
interface MonusLoanDao : BaseDao<MonusLoanEntity> {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM monitoringloan WHERE id = :id")
    suspend fun getMonusLoanById(id: Int): MonusLoanEntity?

    @Query("SELECT * FROM monitoringloan WHERE task_id = :taskId")
    fun observeMonusLoanByTaskId(taskId: Int): Flow<MonusLoanEntity?>

    /**
     * The parameters map to columns by position: number is written to contact and note is written
     * to email.
     */
    @Query("UPDATE monitoringloan SET customer_name = :name, contact = :number, email = :note WHERE id = :id")
    suspend fun updateLoanDetails(id: Int, name: String, number: Int, note: String)

    @Query("UPDATE monitoringloan SET is_agent_monitoring = :flag WHERE id = :id")
    suspend fun updateFlag(flag: Boolean, id: Int)

    /**
     * Unlike the suspend updates, this is a blocking call, so it runs on whatever thread invokes
     * it.
     */
    @Query("UPDATE monitoringloan SET isSynced = :synced WHERE id = :id")
    fun updateSyncFlag(id: Int, synced: Boolean)

    @Query("UPDATE monitoringloan SET is_lockPosition = :flag WHERE id = :id")
    suspend fun updateStatusFlag(id: Int, flag: Boolean)

    @Query("UPDATE monitoringloan SET remark = :remark WHERE id = :id")
    fun updateRemark(id: Int, remark: String)

    @Query("UPDATE monitoringloan SET location_type = :type WHERE id = :id")
    fun updateLocationType(id: Int, type: LocationType)

    /**
     * since is compared directly with the status_date column. The list is re-emitted, newest
     * first, whenever the table changes.
     */
    @Query("SELECT * FROM monitoringloan WHERE status_date >= :since ORDER BY status_date DESC")
    fun observeMonusLoansSince(since: Long): Flow<List<MonusLoanEntity?>>

    /**
     * Room maps the selected columns onto MonitoringCheckIn's fields. The flow emits null while no
     * row has this id.
     */
    @Query("SELECT * FROM monitoringloan WHERE id = :id")
    fun observeCheckIn(id: Int): Flow<MonitoringCheckIn?>

    @Query("SELECT * FROM monitoringloan WHERE id = :id")
    fun observeLivePhoto(id: Int): Flow<MonitoringLivePhoto?>
}
