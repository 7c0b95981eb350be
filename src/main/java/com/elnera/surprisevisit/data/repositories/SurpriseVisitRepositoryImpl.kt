package com.elnera.surprisevisit.data.repositories

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.surprisevisit.data.local.datasource.SurpriseVisitLocalDataSource
import com.elnera.surprisevisit.data.local.entity.DetailSurpriseVisitModel
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitEntity
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.data.remote.datasource.SurpriseVisitRemoteDataSource
import com.elnera.surprisevisit.data.remote.model.SubmitVisitRequest
import com.elnera.surprisevisit.data.remote.model.SurpriseVisitRescheduleRequest
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state beyond the three injected collaborators, so it can be called from any coroutine
 * without ordering requirements of its own.
 */
@Instrumented
class SurpriseVisitRepositoryImpl(private val surpriseVisitLocalDataSource: SurpriseVisitLocalDataSource,
                                  private val surpriseVisitRemoteDataSource: SurpriseVisitRemoteDataSource,
                                  private val dateHelperWrapper: DateHelperWrapper
) : SurpriseVisitRepository {
    override suspend fun saveLocation(visitId: String, data: LocationData) {
        surpriseVisitLocalDataSource.updateLocation(visitId, data)
    }

    override suspend fun setTaskType(visitId: String, taskType: TaskType) {
        surpriseVisitLocalDataSource.updateTaskType(visitId, taskType)
    }

    override suspend fun insertVisit(visit: SurpriseVisitEntity): Long {
        return surpriseVisitLocalDataSource.insertSurpriseVisit(visit)
    }

    override suspend fun updateVisitDetails(visitId: String, itemName: String, description: String) {
        surpriseVisitLocalDataSource.updateItemDetails(visitId, itemName, description)
    }

    override suspend fun insertItem(itemSurprise: ItemSurpriseVisitEntity): Long {
        return surpriseVisitLocalDataSource.insertItem(itemSurprise)
    }


    override fun observeCheckIn(visitId: String): Flow<SurpriseVisitCheckIn?> {
        return surpriseVisitLocalDataSource.observeCheckIn(visitId)
    }

    /**
     * The synced flag is written through updateItemFlag, while the archived flag in setArchived
     * goes through updateVisitFlag, so the two flags are stored by different local calls.
     */
    override suspend fun setSynced(visitId: String, synced: Boolean) {
        surpriseVisitLocalDataSource.updateItemFlag(visitId, synced)
    }

    override suspend fun setArchived(visitId:String, archived: Boolean) {
        surpriseVisitLocalDataSource.updateVisitFlag(visitId, archived)
    }

    /**
     * Deletion is carried out by clearItems on the local source, keyed by the visit id.
     */
    override suspend fun deleteVisit(visitId: String) {
        surpriseVisitLocalDataSource.clearItems(visitId)
    }

    override suspend fun updateTaskStatus(taskId: Int, status: TaskStatus) {
        surpriseVisitLocalDataSource.updateTaskStatus(taskId, status)
    }

    override suspend fun updateTaskComment(taskId: Int, comment: String) {
        // The comment is stored through updateTaskField, keyed by the numeric task id rather than
        // a visit id.
        surpriseVisitLocalDataSource.updateTaskField(taskId, comment)
    }

    /**
     * The remote reschedule call takes the request first and the task id second, the reverse of
     * this method's parameter order.
     */
    override suspend fun rescheduleVisit(
        taskId: Int,
        request: SurpriseVisitRescheduleRequest
    ): Either<SuperAppFailure, BaseDomain<Unit>> {
        return try {
            Either.Right(surpriseVisitRemoteDataSource.reschedule(request, taskId).toDomain())
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    override fun observeTasks(
        id: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<TaskView>> {
        // The range is computed for every schedule. The WITHOUT_SCHEDULE branch uses only its
        // startDate, and every other schedule uses both ends.
        val dateRange = taskSchedule.toDateRange(dateHelperWrapper)
        return when(taskSchedule){
            TaskSchedule.WITHOUT_SCHEDULE -> {
                // A null id is passed on unchanged as typeTask, and the local query decides how to
                // treat it.
                surpriseVisitLocalDataSource.observeTasksByStart(
                    start = dateRange.startDate,
                    typeTask = id,
                    listStatus = listTaskStatus
                )
            }
            else -> {
                surpriseVisitLocalDataSource.observeFilteredTasks(
                    start = dateRange.startDate,
                    endDate = dateRange.endDate,
                    typeTask = id,
                    listStatus = listTaskStatus
                )
            }
        }.map { result -> result.orEmpty().map { with(TaskModel) { it.toDomain() } } }
    }

    override suspend fun insertQuestion(question: SurpriseVisitQuestionEntity) {
        surpriseVisitLocalDataSource.insertQuestion(question)
    }

    override suspend fun saveAnswers(visitId: String, answers: JsonObject) {
        surpriseVisitLocalDataSource.updateItemData(visitId, answers)
    }

    override suspend fun getAnswers(visitId: String): JsonObject? {
        return surpriseVisitLocalDataSource.getItemJson(visitId)
    }

    override suspend fun getTaskStatus(taskId: Int): TaskStatus? {
        return surpriseVisitLocalDataSource.getTaskStatus(taskId)
    }

    override suspend fun submitVisit(
        request: SubmitVisitRequest
    ): Either<SuperAppFailure, BaseDomain<Unit>> {
        // Follows the same Either wrapping as rescheduleVisit, so a network or mapping exception
        // reaches callers as a SuperAppFailure in Left.
        return try {
            Either.Right(surpriseVisitRemoteDataSource.submitVisit(request).toDomain()
            )
        } catch (e: Exception) {
            Either.Left(
                e.toSuperAppFailure()
            )
        }
    }

    /**
     * orEmpty makes a null emission from the local source arrive as an empty list, so collectors
     * never see null.
     */
    override fun observeTaskModels(): Flow<List<TaskModel>> = surpriseVisitLocalDataSource.observeAllTasks().map { it.orEmpty() }

    override suspend fun getVisitDetail(taskId: Int): DetailSurpriseVisitModel? {
        return surpriseVisitLocalDataSource.getVisitDetail(taskId)
    }

    /**
     * answerId may be null, and it is passed through untouched together with the field name and
     * the new value.
     */
    override suspend fun updateVisitAnswer(visitId: String, answerId: Long?, fieldName: String, value: String?) {
        surpriseVisitLocalDataSource.updateItemValue(visitId, answerId, fieldName, value)
    }

    override fun observeUnsyncedTasks(): Flow<List<TaskModel>> {
        // Like observeTaskModels, this replaces a null emission with an empty list.
        return surpriseVisitLocalDataSource.observePendingTasks().map { it.orEmpty() }
    }

    override suspend fun getMonitoring(monitoringId: Long): AgentMonitoringEntity {
        return surpriseVisitLocalDataSource.getMonitoringEntity(monitoringId)
    }

    override fun observeVisit(visitId: String): Flow<SurpriseVisitDomain?> {
        // Unlike the list observers, a null row is kept as null here, so collectors must handle a
        // missing visit.
        return surpriseVisitLocalDataSource.observeItem(visitId).map { it?.toDomain() }
    }

    override fun observeVisits(taskId: Int): Flow<List<SurpriseVisitDomain>> {
        return surpriseVisitLocalDataSource.observeItems(taskId).map {
            // A null list becomes emptyList(), and each entity is otherwise mapped one to one,
            // keeping its order.
            it?.map { e-> e.toDomain() } ?: emptyList()
        }
    }

    override fun observeQuestions(taskType: TaskType): Flow<SurpriseVisitQuestionEntity?> {
        return surpriseVisitLocalDataSource.observeQuestions(taskType)
    }
}
