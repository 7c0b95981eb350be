/*
 * Implements SurpriseVisitLocalDataSource by forwarding every call to one of four DAOs: questions,
 * items, agent monitoring and visits. No method keeps state or combines several DAO calls. Beyond
 * passing arguments, there are three steps: a fixed true flag in updateItemData, reordered
 * arguments in observeTasksByStart, and a null end date turned into an empty string in
 * observeFilteredTasks. Several methods reach DAO methods with different names, so a rename on
 * either side should be checked against the mapping here.
 */
package com.elnera.surprisevisit.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.monitoringpublic.data.local.dao.AgentMonitoringDao
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.surprisevisit.data.local.entity.DetailSurpriseVisitModel
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.data.local.room.ItemSurpriseVisitDao
import com.elnera.surprisevisit.data.local.room.SurpriseVisitDao
import com.elnera.surprisevisit.data.local.room.SurpriseVisitQuestionDao
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
class SurpriseVisitLocalDataSourceImpl(
    private val questionDao: SurpriseVisitQuestionDao,
    private val itemDao: ItemSurpriseVisitDao,
    private val monitoringDao: AgentMonitoringDao,
    private val visitDao: SurpriseVisitDao
) : SurpriseVisitLocalDataSource {

    /**
     * The LocationData is handed to the item DAO as is, keyed by visitId, with no conversion in
     * this layer.
     */
    override suspend fun updateLocation(visitId: String, location: LocationData) {
        itemDao.updateLocation(visitId, location)
    }

    override suspend fun updateTaskType(
        visitId: String,
        type: TaskType
    ) {
        itemDao.updateTaskType(visitId, type)
    }

    override suspend fun insertSurpriseVisit(entity: SurpriseVisitEntity): Long {
        // Uses insertWithIgnore rather than a plain insert, and returns its Long result unchanged.
        return visitDao.insertWithIgnore(entity)
    }

    override suspend fun updateItemDetails(
        visitId: String,
        startTime: String,
        endTime: String
    ) {
        // Maps to updateVisitTimes; the start and end strings are passed without parsing or any
        // check that start comes before end.
        itemDao.updateVisitTimes(visitId, startTime, endTime)
    }

    override suspend fun insertItem(entity: ItemSurpriseVisitEntity): Long {
        return itemDao.insert(entity)
    }

    override fun observeTasksByStart(
        start: String,
        typeTask: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>?> {
        // Names cross over here: observeTasksByStart maps to the DAO's observeFilteredTasks. The
        // arguments are reordered to status list, type, start.
        return visitDao.observeFilteredTasks(listStatus, typeTask, start)
    }

    override suspend fun insertQuestion(entity: SurpriseVisitQuestionEntity) {
        questionDao.suspendInsert(entity)
    }

    override suspend fun clearItems(taskId: String) {
        // The String taskId goes straight to deleteByTaskId.
        itemDao.deleteByTaskId(taskId)
    }

    override suspend fun updateItemData(visitId: String, data: JsonObject) {
        // The third argument is fixed at true, so every payload write through this method sets the
        // same flag and callers cannot choose it.
        itemDao.updatePayload(visitId, data, true)
    }

    override fun observeFilteredTasks(
        start: String,
        endDate: String?,
        typeTask: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>?> {
        // Maps to the DAO's observeTasks, not its observeFilteredTasks. A null endDate becomes an
        // empty string, so the DAO always gets a non-null end date; for example, (start, null, 2,
        // statuses) reaches the DAO as (statuses, 2, start, "").
        return visitDao.observeTasks(listStatus, typeTask, start, endDate ?: "")
    }

    override suspend fun getMonitoringEntity(id: Long): AgentMonitoringEntity {
        // The Long agent id is forwarded unchanged, and the result is returned as non-null, as
        // declared.
        return monitoringDao.findByAgentId(id)
    }

    override fun observeCheckIn(visitId: String): Flow<SurpriseVisitCheckIn?> {
        return itemDao.getCheckIn(visitId)
    }

    override suspend fun updateItemFlag(
        visitId: String,
        isFlag: Boolean
    ) {
        // Maps to updateSyncFlag, while updateVisitFlag below maps to updateCheckedIn; the two
        // flags are distinct despite similar names.
        itemDao.updateSyncFlag(visitId, isFlag)
    }

    override suspend fun updateVisitFlag(visitId: String, completed: Boolean) {
        itemDao.updateCheckedIn(visitId, completed)
    }

    override suspend fun updateTaskStatus(id: Int, status: TaskStatus) {
        visitDao.updateStatus(id, status)
    }

    override suspend fun updateTaskField(id: Int, columnName: String) {
        // Maps to updateActualDateTime; columnName is passed through with no check in this layer.
        visitDao.updateActualDateTime(id, columnName)
    }

    override suspend fun getItemJson(visitId: String): JsonObject? {
        return itemDao.getPayload(visitId)
    }

    override suspend fun getTaskStatus(id: Int): TaskStatus? {
        return visitDao.getStatus(id)
    }

    override fun observeAllTasks(): Flow<List<TaskModel>?> {
        return visitDao.observeAllTasks()
    }

    override suspend fun getVisitDetail(id: Int): DetailSurpriseVisitModel? {
        return visitDao.getDetail(id)
    }

    override suspend fun updateItemValue(
        visitId: String,
        checkInTime: Long?,
        checkInLocation: String,
        checkInAddress: String?
    ) {
        // Forwards the four check-in values to updateCheckInTime in the same order; checkInTime
        // and checkInAddress may be null, but checkInLocation may not.
        itemDao.updateCheckInTime(visitId, checkInTime, checkInLocation, checkInAddress)
    }

    /**
     * Pending tasks come from the DAO's observeOpenTasks.
     */
    override fun observePendingTasks(): Flow<List<TaskModel>?> = visitDao.observeOpenTasks()

    override fun observeItem(visitId: String): Flow<ItemSurpriseVisitEntity?> {
        return itemDao.observeByVisitId(visitId)
    }

    override fun observeItems(taskId: Int): Flow<List<ItemSurpriseVisitEntity>> {
        return itemDao.observeAllForTask(taskId)
    }

    override fun observeQuestions(taskType: TaskType): Flow<SurpriseVisitQuestionEntity?> {
        return questionDao.observeByType(taskType)
    }
}
