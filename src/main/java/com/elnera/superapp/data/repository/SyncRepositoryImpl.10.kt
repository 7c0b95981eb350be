package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.data.remote.model.response.GraduationLoanDisbursementTaskResponse
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.elnera.superapppublic.data.local.entity.Participants
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.ukpublic.data.remote.model.response.SurveyResponse
import com.elnera.ukpublic.data.remote.model.response.toEntity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class SyncRepositoryImpl constructor(
    private val context: Context,
    private val groupDao: GroupDao,
    private val participantsDao: ParticipantsDao,
    private val taskDao: TaskDao,
    private val surveyDao: SurveyDao,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val mvRemoteDataSource: MvRemoteDataSource,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val configManager: ConfigManager,
    private val crashlytics: FirebaseCrashlytics,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val agentDao: AgentDao,
    private val gradLoanDisbRepository: GradLoanDisbRepository,
    private val filterRepository: FilterRepository,
    private val faqRepository: FaqRepository,
) : SyncRepository {

    private var syncInProgress = false

    /**
     * Both lists grow with each saveAgreementTask call; loanIds holds task ids and pendingIds
     * holds participant ids.
     */
    private var loanIds: ArrayList<Int> = arrayListOf()
    private var pendingIds: ArrayList<Int> = arrayListOf()

    // Converts each survey response and merges it with the locally stored survey of the same uuid.
    private suspend fun processSurveysIndividually(list: List<SurveyResponse>) {
        list.forEach { response ->
            val survey = response.toEntity()
            val existing = surveyDao.getSurveyByUuid(survey.uuid)
            // Responses are merged one at a time in list order, each against the stored survey
            // with the same uuid.
            updateSurveyIndividual(survey, existing, DateTimeFormatter.ISO_DATE_TIME)
        }
    }

    // Stores each agreement task as a task, its participant (when not yet known) and a disbursement task.
    private suspend fun saveAgreementTask(list: List<GraduationLoanDisbursementTaskResponse>) {
        list.forEach {
            // Only tasks with a taskId are recorded here, although tasks without one are still
            // saved below.
            it.taskId?.let { taskId -> loanIds.add(taskId) }
            val type = it.type ?: TaskType.DISBURSEMENT
            val targetId = it.targetId
            val targetType = it.targetType
            val assigneeType = it.assigneeType
            val assigneeId = it.assigneeId
            val startDateTime = it.startDateTime
            val endDateTime = it.endDateTime
            val status = it.status ?: TaskStatus.PENDING
            val scheduledLocation = it.scheduledLocation
            val updatedAt = it.updatedAt
            // A null taskId is stored as 0, so several such tasks map to the same id. A null type
            // defaults to DISBURSEMENT and a null status to PENDING.
            val task = Task(
                it.taskId ?: 0,
                type,
                assigneeType,
                assigneeId,
                targetType,
                targetId,
                startDateTime,
                endDateTime,
                scheduledLocation,
                status = status,
                updatedAt = updatedAt,
            )
            // This record takes status straight from the response, so unlike the Task above it can
            // hold null.
            val gradLoanTask = GraduationLoanDisbursementTask(
                it.taskId ?: 0,
                it.targetId,
                it.participantId,
                it.fullName,
                it.plafond,
                it.status,
                it.scheduledLocation,
                it.assigneeName,
                it.radius,
                it.validationStage,
                it.address,
                it.pendingAttemptsRemaining,
                it.pendingAttemptsMax,
                it.isPendingable,
                it.branchName,
                it.suppFileUrl,
            )
            // A null participantId is looked up as 0, and a missing row is then inserted under id
            // 0 too, so tasks without a participant share participant 0.
            val isParticipantExist = withContext(Dispatchers.IO) {
                participantsDao.getParticipantById(it.participantId.toIntOrZero())
            }
            // An existing participant is left untouched; only unknown ids get a new row built from
            // this task.
            if (isParticipantExist == null) {
                participantsDao.insert(
                    Participants(it.participantId ?: 0, it.taskId, it.targetType, it.targetId)
                )
            }
            // Participant ids are appended once per task, so a participant with several tasks
            // appears several times.
            it.participantId?.let { participantId -> pendingIds.add(participantId) }
            // By this point the participant row for the task exists.
            taskDao.insert(task)
            gradLoanDisbRepository.saveTask(gradLoanTask)
        }
    }

}
