/*
 * Implements SoskomlapRepository by handing each call to one of two injected sources. Reads,
 * observations and edits of tasks and their participants go to the local source, while Firestore
 * sync, pre-survey and creation submissions, and file submission go to the remote source. Most
 * methods pass their arguments straight through and add only null-to-empty defaults or a mapping
 * step. Filtered observation first turns the schedule into a date range through the date helper,
 * and Firestore observation takes its document id from the stored user type. The class holds no
 * state of its own beyond these sources, so its calls need no set order.
 */
package com.elnera.soskomlap.data.repository

import arrow.core.Either
import arrow.core.right
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.datasource.SoskomlapLocalDataSource
import com.elnera.soskomlap.data.local.domain.KomLapBottomSheetTaskDomain
import com.elnera.soskomlap.data.local.domain.KomLapFirestoreDomain
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants
import com.elnera.soskomlap.data.remote.datasource.SoskomlapRemoteDataSource
import com.elnera.soskomlap.data.remote.model.request.KomLapFirestoreRequest
import com.elnera.soskomlap.data.remote.model.request.PreSurveyRequest
import com.elnera.soskomlap.data.remote.model.request.SoskomlapRequest
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.elnera.superapppublic.data.local.datasource.AuthLocalDataSourcePublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Marked deprecated with an empty message, so callers get a warning but no pointer to a
 * replacement.
 */
@Deprecated("")
@Instrumented
class SoskomlapRepositoryImpl(
    private val localDataSource: SoskomlapLocalDataSource,
    private val remoteDataSource: SoskomlapRemoteDataSource,
    private val authLocalDataSourcePublic: AuthLocalDataSourcePublic,
    private val dateHelperWrapper: DateHelperWrapper
) : SoskomlapRepository {

    /**
     * Emits the local task list for the given date string; nothing is filtered or grouped here.
     */
    override fun observeTasksByGroup(todayDate: String): Flow<List<SoskomlapTugasDomain>> {
        return localDataSource.observeTasksByDate(todayDate)
    }

    override suspend fun insertParticipant(participant: SoskomlapParticipant) {
         localDataSource.insertParticipant(participant)
    }

    /**
     * The remark is written into the task's message field through updateTaskMessage, keyed by task
     * id, not by a participant id.
     */
    override suspend fun updateParticipantRemark(taskId: Int, remark: String) {
         localDataSource.updateTaskMessage(taskId, remark)
    }

    override fun observeParticipantChecks(taskId: Int): Flow<List<Boolean>> {
        return localDataSource.observeParticipantAttendance(taskId)
    }

    override suspend fun getSoskomlapWithParticipants(taskId: Int): SoskomlapWithParticipants? {
        return localDataSource.getTaskWithParticipants(taskId)
    }

    /**
     * The document id is used as the key of the local by-date query, and a null result becomes an
     * empty list, so callers never get null.
     */
    override suspend fun getSoskomlapsByDocument(documentId: String): List<SoskomlapWithParticipants> {
        return localDataSource.getTasksWithParticipantsByDate(documentId).orEmpty()
    }

    override suspend fun updateParticipant(participant: SoskomlapParticipant) {
       localDataSource.updateParticipant(participant)
    }

    override suspend fun saveSoskomlap(soskomlap: Soskomlap) {
        localDataSource.insertTask(soskomlap)
    }

    /**
     * Returns the local task name for the id, or an empty string when the lookup yields null.
     */
    override suspend fun getParticipantUuid(taskId: Int): String {
        return localDataSource.getTaskName(taskId).orEmpty()
    }

    /**
     * Returns the local task area name for the id, or an empty string when the lookup yields null.
     */
    override suspend fun getDocumentId(taskId: Int): String {
        return localDataSource.getTaskAreaName(taskId).orEmpty()
    }

    /**
     * Stores the note through updateTaskNote; unlike updateTaskStatus, no TaskStatus value is
     * written.
     */
    override suspend fun updateParticipantStatus(taskId: Int, note: String) {
          localDataSource.updateTaskNote(taskId, note)
    }

    override suspend fun syncKomLapToFirestore(request: KomLapFirestoreRequest): Flow<Either<SuperAppFailure, Void?>> {
        return remoteDataSource.sendKomLapToFirestore(request)
    }

    override suspend fun deleteParticipant(participantId: Long) {
       localDataSource.deleteParticipantById(participantId)
    }

    override suspend fun saveTask(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: Int,
        agentId: Int,
        soskomlapId: String?
    ) {
        // Only logs and forwards all six arguments to the remote submit; nothing is stored
        // locally, and soskomlapId may be null.
        Timber.d("uploadKomLapImageInBackground: upload sosialisasi image using work manager")
        remoteDataSource.submitSoskomlapData(fileName, imgPath, targetFolder, taskId, agentId, soskomlapId)
    }

    override fun submitPreSurvey(data: PreSurveyRequest): Flow<Either<SuperAppFailure, Void?>> {
        return remoteDataSource.submitPreSurvey(data)
    }

    override suspend fun getParticipantById(participantId: Long): SoskomlapParticipant? {
        return localDataSource.getParticipantById(participantId)
    }

    override fun createSoskomlap(data: SoskomlapRequest): Flow<Either<SuperAppFailure, Void?>> {
        return remoteDataSource.submitSoskomlap(data)
    }


    /**
     * The range is computed once per call, so the returned flow keeps the bounds in force when it
     * was built. WITHOUT_SCHEDULE uses only the start date with the status query, while every
     * other schedule passes both bounds, with the end date going into the keyword parameter. A
     * null userId is forwarded unchanged as filterId.
     */
    override fun observeTasksByFilter(
        userId: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<SoskomlapTugasDomain>> {

        val range = taskSchedule.toDateRange(dateHelperWrapper)

        return when (taskSchedule) {
            TaskSchedule.WITHOUT_SCHEDULE -> {
                localDataSource.observeTasksByStatus(
                    start = range.startDate,
                    filterId = userId,
                    listStatus = listTaskStatus
                )
            }

            else -> {
                localDataSource.observeFilteredTasks(
                    start = range.startDate,
                    keyword = range.endDate,
                    filterId = userId,
                    listStatus = listTaskStatus
                )
            }
        }
    }

    /**
     * The document id is read from the stored user type when the flow is built. Each remote
     * response is mapped to its domain form and wrapped as Right, so this mapping never produces a
     * Left.
     */
    override fun observeKomLapFirestore(): Flow<Either<SuperAppFailure, KomLapFirestoreDomain>> = remoteDataSource
        .fetchKomLapFirestoreData(documentId = authLocalDataSourcePublic.getUserType())
        .map { response ->
            response.toDomain().right()
        }

    /**
     * Not declared with override, so only callers holding the concrete class can reach it; returns
     * null when the local lookup finds no task.
     */
    suspend fun getBottomSheetTaskDomain(taskId: Int): KomLapBottomSheetTaskDomain? {
        val participants = localDataSource.getTaskWithParticipants(taskId)
        return participants?.toBottomSheetTaskDomain()
    }

    override fun observeSoskomlapWithParticipants(taskId: Int): Flow<SoskomlapWithParticipants?> {
       return localDataSource.observeTaskWithParticipants(taskId)
    }

    override suspend fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus,
        messages: List<String>
    ) {
        // Returns Unit; the status and messages are written through the local source.
        return localDataSource.updateTaskStatus(taskId, status, messages)
    }


}
