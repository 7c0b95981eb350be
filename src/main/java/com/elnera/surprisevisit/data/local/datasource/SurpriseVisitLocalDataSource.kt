/*
 * Declares the local storage contract for surprise visits, grouped into questions, items, visits
 * (tasks) and check-in. Members that return Flow give streams for callers to collect, and suspend
 * members do one-shot reads and writes from coroutines. Items are keyed by a String visitId and
 * visits by an Int id, so callers must pass the key type each group expects.
 */
package com.elnera.surprisevisit.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.surprisevisit.data.local.entity.DetailSurpriseVisitModel
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

/**
 * Only declares members; SurpriseVisitLocalDataSourceImpl supplies the behavior by forwarding each
 * call to a DAO.
 */
@Instrumented
interface SurpriseVisitLocalDataSource {

    /* Questions */
    fun observeQuestions(taskType: TaskType): Flow<SurpriseVisitQuestionEntity?>
    suspend fun insertQuestion(entity: SurpriseVisitQuestionEntity)

    /* Items */
    fun observeItems(taskId: Int): Flow<List<ItemSurpriseVisitEntity>>
    fun observeItem(visitId: String): Flow<ItemSurpriseVisitEntity?>
    /**
     * Returns the Long produced by the item DAO's insert, unchanged.
     */
    suspend fun insertItem(entity: ItemSurpriseVisitEntity): Long
    suspend fun updateItemDetails(
        visitId: String,
        startTime: String,
        endTime: String
    )

    /**
     * Takes the task id as a String, while observeItems takes it as an Int, so callers must
     * convert consistently between the two forms.
     */
    suspend fun clearItems(taskId: String)

    suspend fun updateItemData(visitId: String, data: JsonObject)

    suspend fun updateItemFlag(visitId: String, isFlag: Boolean)

    suspend fun updateItemValue(
        visitId: String,
        checkInTime: Long?,
        checkInLocation: String,
        checkInAddress: String?
    )

    suspend fun getItemJson(visitId: String): JsonObject?

    suspend fun updateLocation(visitId: String, location: LocationData)

    suspend fun updateTaskType(visitId: String, type: TaskType)

    /* Visits */
    fun observePendingTasks(): Flow<List<TaskModel>?>
    /**
     * Unlike observeFilteredTasks, this has no end date; typeTask may be null.
     */
    fun observeTasksByStart(
        start: String,
        typeTask: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>?>

    fun observeAllTasks(): Flow<List<TaskModel>?>
    fun observeFilteredTasks(
        start: String,
        endDate: String?,
        typeTask: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>?>

    suspend fun getVisitDetail(id: Int): DetailSurpriseVisitModel?
    suspend fun getTaskStatus(id: Int): TaskStatus?
    suspend fun updateTaskStatus(id: Int, status: TaskStatus)
    /**
     * Only an id and a column name are passed; no value to write is supplied.
     */
    suspend fun updateTaskField(id: Int, columnName: String)
    /**
     * Returns the Long from an insert that uses the visit DAO's ignore-style insert.
     */
    suspend fun insertSurpriseVisit(entity: SurpriseVisitEntity): Long

    /* CheckIn */
    suspend fun getMonitoringEntity(id: Long): AgentMonitoringEntity
    fun observeCheckIn(visitId: String): Flow<SurpriseVisitCheckIn?>
    /**
     * Sets the checked-in flag, which is separate from the sync flag set by updateItemFlag.
     */
    suspend fun updateVisitFlag(visitId: String, completed: Boolean)
}
