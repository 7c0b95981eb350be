package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.analytics.utils.NewRelicFirestoreDataTracker
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.Trace
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.TaskPrioResponse
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SyncRepositoryImpl @Inject constructor(
    private val context: Context,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val commonPreferences: CommonPreferences,
    private val faqRepository: FaqRepository,
    private val groupDao: GroupDao,
    private val customerDao: CustomerDao,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val participantsDao: ParticipantsDao,
    private val taskDao: TaskDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val gradLoanDisbRepository: GradLoanDisbRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val gson: Gson,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val userManagerPreferences: UserManagerPreferences,
    private val filterRepository: FilterRepository,
    private val performanceTracer: PerformanceTracer,
    private val mvRemoteDataSource: MvRemoteDataSource,
    private val mvLocalDataSource: MvLocalDataSource,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val syncStatusEventTracker: SyncStatusEventTracker,
    private val loanFirestoreDataSource: LoanFirestoreDataSource,
    private val newRelicFirestoreDataTracker: NewRelicFirestoreDataTracker,
    private val participantRepository: ParticipantRepositoryPublic,
) : SyncRepository {

    // saveTasks only appends to this list, so ids from every call accumulate on this instance.
    private var pendingIds = arrayListOf<Int>()

    // This list is filled with participant ids, not task ids, and accumulates across saveTasks
    // calls.
    private var loanIds = arrayListOf<Int>()

    private var syncStage: String = ""

    // A planner is saved only when its id matches a local task and its target matches a loan.
    // Otherwise it is silently skipped.
    private suspend fun saveSchedulePlanner(serverList: List<SchedulePlanner>, tracer: Trace?) {
        coroutineScope {
            val localTasks = taskDao.getTasks(true)
            val serverPlannerMap = serverList.associateBy { it.id }
            val localTaskMap = localTasks.associateBy { it.id }
            // Duplicate targets collapse, so targets "5", "5" and "7" give [5, 7]. This way each
            // loan is synced and looked up once.
            val targetIds = serverList.map { it.targetId.toIntOrZero() }.distinct()

            // Loans are synced first so the lookup below can find loans that were just fetched for
            // these targets.
            syncLoans(targetIds, tracer)

            val loanMap = loanRepository.getLoansByIds(targetIds).associateBy { it.id.toIntOrZero() }

            // Each planner entry is stored in parallel against its local task and loan
            serverList.map { planner ->
                async {
                    val localTask = localTaskMap[planner.id]
                    val loan = loanMap[planner.targetId.toIntOrZero()]
                    if (localTask != null && loan != null) {
                        // The local task's status is carried over, so the server copy does not
                        // reset local progress.
                        savePlannerTask(planner, localTask.status, loan.id)
                    }
                }
            }.awaitAll()

            // This runs only after every save has finished. It compares the task snapshot read
            // before saving against the server planners.
            cleanUpPlannerTasks(localTasks, serverPlannerMap)
        }
    }

    private fun saveTasks(tasks: List<Task>?, tracer: Trace? = null) {
        // A null or empty list returns before the tracer metric is recorded.
        if (tasks.isNullOrEmpty()) return

        // Document insurance and majelis visit tasks are not stored here
        val filteredTasks = tasks.filter {
            // Document insurance and majelis visit tasks are also left out of the metric and of
            // both id lists.
            it.type != TaskType.DOCUMENT_INSURANCE && it.type != TaskType.MAJELIS_VISIT
        }
        tracer?.putMetric("sync_save_task_size", filteredTasks.size)

        // A task with null participants adds none.
        val participants = filteredTasks.flatMap { it.participants ?: emptyList() }
        participantsDao.insertAll(participants)
        taskDao.insertAll(filteredTasks)

        pendingIds.addAll(filteredTasks.map { it.id })
        loanIds.addAll(participants.map { it.id })
    }

    private suspend fun convertDocumentFormJson() {
        val jsonString = readDocumentFormAsset(context)
        val section: List<DocumentForm> =
            gson.fromJson(jsonString, object : TypeToken<List<DocumentForm>>() {}.type)
        documentFormLocalDataSource.insertDocumentForms(section)
    }

    private suspend fun saveTaskPrio(taskPrioList: List<TaskPrioResponse>) {
        // Entries are applied one at a time, in list order.
        taskPrioList.forEach {
            taskLocalDataSource.replaceTaskTags(it.id, it.tags, it.score)
        }
    }

    private suspend fun convertSvQuestionJson() {
        listOf(
            readSvQuestionJson1(context),
            readSvQuestionJson2(context),
            readSvQuestionJson3(context),
            readSvQuestionJson4(context),
            readSvQuestionJson5(context)
        ).forEach {
            // Null or blank assets are skipped, so a missing file does not stop the others from
            // loading.
            if (!it.isNullOrBlank()) {
                // Each asset holds a single question entity, not a list.
                val listQuestion: SurpriseVisitQuestionEntity =
                    Gson().fromJson(it, object : TypeToken<SurpriseVisitQuestionEntity>() {}.type)
                surpriseVisitRepository.insertQuestions(listQuestion)
            }
        }
    }

    // Both trackers receive the same status, so the two sinks report identical sync events.
    private fun trackSyncEvent(
        eventName: String,
        eventTime: String,
        isSuccess: Boolean,
        messageFailure: String
    ) {
        syncStatusEventTracker.trackFirestoreSync(
            isSuccess = isSuccess,
            eventName = eventName,
            eventTime = eventTime,
            messageFailure = messageFailure
        )

        newRelicFirestoreDataTracker.recordFirestoreSyncStatus(
            isSuccess = isSuccess,
            eventName = eventName,
            eventTime = eventTime,
            messageFailure = messageFailure
        )
    }
}
