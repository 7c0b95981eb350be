/*
 * Declares the local data contract for surprise visits. Per-visit operations take a String
 * visitId, and task-level ones take an Int taskId. Reads and writes are suspend functions, while
 * the observe methods return Flows that callers collect for ongoing updates. Only rescheduleVisit
 * and submitVisit return an Either, so these two alone report failure through their return value,
 * as a SuperAppFailure on the left. The use cases here call only insertItem and deleteVisit, and
 * each of them returns Right(null) afterwards without inspecting any result.
 */
package com.elnera.surprisevisit.domain.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.surprisevisit.data.local.entity.DetailSurpriseVisitModel
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.data.remote.model.SubmitVisitRequest
import com.elnera.surprisevisit.data.remote.model.SurpriseVisitRescheduleRequest
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Contrato de persistencia local y flujos de datos para el módulo de Visita Sorpresa.
 *
 * Permite operaciones CRUD sobre entidades locales, así como acciones de dominio funcional.
 */
@Instrumented
interface SurpriseVisitRepository {
    suspend fun saveLocation(
        visitId: String,
        location: LocationData
    )

    suspend fun setTaskType(
        visitId: String,
        taskType: TaskType
    )

    /**
     * The returned Long is the only feedback about the insert.
     */
    suspend fun insertVisit(visit: SurpriseVisitEntity): Long
    suspend fun updateVisitDetails(
        visitId: String,
        address: String,
        location: String
    )

    /**
     * CreateVisitDataUseCase passes an entity built from just visitId and taskId and discards the
     * Long it gets back.
     */
    suspend fun insertItem(item: ItemSurpriseVisitEntity): Long
    fun observeCheckIn(visitId: String): Flow<SurpriseVisitCheckIn?>
    suspend fun setSynced(
        visitId: String,
        synced: Boolean
    )

    suspend fun setArchived(
        visitId: String,
        archived: Boolean
    )

    /**
     * DeleteVisitDataUseCase calls this and then always reports success, so nothing in the
     * signature signals that no visit matched.
     */
    suspend fun deleteVisit(visitId: String)
    suspend fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus
    )

    suspend fun updateTaskComment(
        taskId: Int,
        comment: String
    )

    /**
     * This is keyed by taskId, not by visit, and the outcome comes back as a SuperAppFailure or a
     * BaseDomain<Unit>.
     */
    suspend fun rescheduleVisit(
        taskId: Int,
        request: SurpriseVisitRescheduleRequest
    ): Either<SuperAppFailure, BaseDomain<Unit>>

    /**
     * The status parameter is a list, so one subscription can cover several statuses, and groupId
     * is nullable.
     */
    fun observeTasks(
        groupId: Int?,
        schedule: TaskSchedule,
        status: List<TaskStatus>
    ): Flow<List<TaskView>>

    suspend fun insertQuestion(question: SurpriseVisitQuestionEntity)
    suspend fun saveAnswers(visitId: String, payload: JsonObject)
    /**
     * The nullable result means callers must handle a visit with no saved answers, such as one
     * never passed to saveAnswers.
     */
    suspend fun getAnswers(visitId: String): JsonObject?
    suspend fun getTaskStatus(taskId: Int): TaskStatus?
    suspend fun submitVisit(request: SubmitVisitRequest): Either<SuperAppFailure, BaseDomain<Unit>>
    fun observeTaskModels(): Flow<List<TaskModel>>
    suspend fun getVisitDetail(taskId: Int): DetailSurpriseVisitModel?
    suspend fun updateVisitAnswer(
        visitId: String,
        questionId: Long?,
        response: String,
        observation: String?
    )

    fun observeUnsyncedTasks(): Flow<List<TaskModel>>
    suspend fun getMonitoring(id: Long): AgentMonitoringEntity?
    fun observeVisit(visitId: String): Flow<SurpriseVisitDomain?>
    fun observeVisits(taskId: Int): Flow<List<SurpriseVisitDomain>>
    /**
     * This emits a single nullable question entity per TaskType rather than a list.
     */
    fun observeQuestions(taskType: TaskType): Flow<SurpriseVisitQuestionEntity?>
}
