package com.elnera.superapp.data.repository

import android.annotation.SuppressLint
import android.content.Context
import arrow.core.Either
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.analytics.utils.NewRelicFirestoreDataTracker
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.unescapeHtml
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.DailyCacheHelper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.common.utils.merge
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.data.remote.model.response.GraduationLoanDisbursementTaskResponse
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.majelisVisitPublic.domain.model.MvTaskDomain
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.local.entity.toEntities
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.monitoring.data.remote.model.response.toDomain
import com.elnera.monitoring.data.remote.model.response.toEntities
import com.elnera.superapp.connection.model.LoanTypeModel
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.ScheduleResponse
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.data.remote.response.TaskPrioResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.FirestoreSyncErrorHandler
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.entity.Participants
import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.mapper.CustomerMapper
import com.elnera.superapppublic.data.mapper.GroupMapper
import com.elnera.superapppublic.data.remote.model.response.TaskResponse
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.model.SurveyFPPMUpdate
import com.elnera.uk.data.local.model.SurveyIdUpdate
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.elnera.ukpublic.data.remote.model.response.SurveyResponse
import com.elnera.ukpublic.data.remote.model.response.toEntity
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.Source
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber


/**
 * Every dependency is an internal property rather than a private one, which lets the step helpers
 * that receive this instance, such as SaveGroupStep, deleteOldTask and saveMiscGroup, read them
 * from elsewhere in the module.
 */
@Instrumented
class SyncRepositoryImpl(
    internal val context: Context,
    internal val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    internal val userPreferences: CommonPreferences,
    internal val faqRepository: FaqRepository,
    internal val groupDao: GroupDao,
    internal val customerDao: CustomerDao,
    internal val miscLocalDataSource: MiscLocalDataSource,
    internal val loanDao: LoanDao,
    internal val agentDao: AgentDao,
    internal val branchDao: BranchDao,
    internal val loaDataDao: LoaDataDao,
    internal val surveyDao: SurveyDao,
    internal val participantsDao: ParticipantsDao,
    internal val taskDao: TaskDao,
    internal val surpriseVisitRepository: SurpriseVisitRepository,
    internal val formRepository: FormRepository,
    internal val gradLoanDisbRepository: GradLoanDisbRepository,
    internal val documentFormLocalDataSource: DocumentFormLocalDataSource,
    internal val syncRemoteDataSource: SyncRemoteDataSource,
    internal val configManager: ConfigManager,
    internal val gson: Gson,
    internal val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    internal val monitoringLocalDataSource: MonitoringLocalDataSource,
    internal val dateHelperWrapper: DateHelperWrapper,
    internal val ukRemoteDataSource: UkRemoteDataSource,
    internal val ukValRevampRepository: UkValRevampRepository,
    internal val firebaseCrashlytics: FirebaseCrashlytics,
    internal val userManagerPreferences: UserManagerPreferences,
    internal val crossSellingRemoteDataSource: CrossSellingRemotePublicDataSource,
    internal val disbursementDeductionDao: DisbursementDeductionDao,
    internal val appGeneralEventTracker: AppGeneralEventTracker,
    internal val filterRepository: FilterRepository,
    internal val performanceTracer: PerformanceTracer,
    internal val mvRemoteDataSource: MvRemoteDataSource,
    internal val mvLocalDataSource: MvLocalDataSource,
    internal val taskLocalDataSource: TaskLocalDataSource,
    internal val commonPreferences: CommonPreferences,
    internal val customerFirestoreDataSource: CustomerFirestoreDataSource,
    internal val syncStatusEventTracker: SyncStatusEventTracker,
    internal val firestoreCollectionTracker: FirestoreCollectionTracker,
    internal val groupFirestoreDataSource: GroupFirestoreDataSource,
    internal val syncFlagPreferences: SyncFlagPreferences,
    internal val loanFirestoreDataSource: LoanFirestoreDataSource,
    internal val loanMetaBill: LoanMetaBillLocalDataSource,
    internal val authLocalDataSource: AuthLocalDataSource,
    internal val loanRepository: LoanRepository,
    internal val newRelicFirestoreDataTracker: NewRelicFirestoreDataTracker,
    internal val participantRepositoryPublic: ParticipantRepositoryPublic,
    internal val customerRepositoryPublic: CustomerRepositoryPublic
) : SyncRepository {

    companion object {
        /**
         * Largest number of ids handed to one taskDao.removeTasks call; deleteTasksByIds splits
         * longer lists into chunks of this size.
         */
        private const val VARIABLE_BATCH_LIMIT = 999
    
        /**
         * Fallback failure message used by syncMonitoring when the server response carries no
         * message of its own.
         */
        private const val TERJADI_KESALAHAN_SILAKAN_COBA_BEBERAPA_SAAT_LAGI =
            "Terjadi kesalahan, silakan coba beberapa saat lagi"
        /**
         * Same text syncMonitoring writes into syncCursor; it is the first monitoring progress
         * message and the processName of a monitoring failure.
         */
        private const val SAVING_MONITORING_LOANS = "Saving monitoring loans ..."
        private const val SAVING_MONITORING_TASK = "Saving monitoring task ..."
    
    }

    // True only while runSyncProcess is running; its finally block resets it even when the run
    // fails or is cancelled.
    private var syncInProgress = false
    private var groupCacheEnabled = false

    private var idList = ArrayList<Int>()
    private var extraIdList = ArrayList<Int>()
    private var syncText = ""

    // Wall-clock time in milliseconds of the last loan refresh that shouldRefreshLoanCache
    // allowed; it lives only in memory, so a new instance starts from zero.
    private var lastFirestoreRefreshTime: Long = 0L

    // False until shouldRefreshLoanCache first allows a refresh on this instance, which makes that
    // first check pass whatever lastFirestoreRefreshTime holds.
    private var firestoreRefreshDone = false

    // Name of the step now running; runSyncProcess and syncSchedule use it as the processName of a
    // failure, and trackMissingData sends it along with missing-document reports.
    internal var syncCursor = ""

    // Copied from the argument of observeSyncProgress at the start of each run; while true, both
    // the customer and the group cache checks report stale.
    private var isAfterLogin = false

    // Decides whether loadLoanFirestoreIntoDb may go to the server: never while
    // SyncFlagPreferences holds no completed loan fetch, always on the first allowed call of this
    // instance, and afterwards once every homeRefreshInterval minutes. The check records the
    // refresh itself, so two calls in a row return true and then false.
    private fun shouldRefreshLoanCache(): Boolean {
        if (!syncFlagPreferences.isSyncCompleted()) return false

        val now = System.currentTimeMillis()
        // The config value is in minutes; 15 becomes 15 × 60 × 1000 = 900000 ms.
        val refreshIntervalMs = configManager.homeRefreshInterval.toLong() * 60 * 1000

        val elapsed = now - lastFirestoreRefreshTime
        // Time and flag are stored here, before any fetch runs, so a fetch that later fails still
        // waits out a full interval. With a 15-minute interval and the last refresh 600 s ago,
        // elapsed is 600000 ms and the refresh is skipped.
        return if (!firestoreRefreshDone || elapsed >= refreshIntervalMs) {
            firestoreRefreshDone = true
            lastFirestoreRefreshTime = now
            true
        } else {
            Timber.d("LOAN_FIRESTORE: Skipping refresh, last refreshed ${elapsed / 1000}s ago")
            false
        }
    }

    // Builds the lending part of a sync as a cold flow: when collected it runs the task, loan,
    // borrower, group, agent and branch steps, the optional document conversion, the UK validation
    // quiz, the survey list and the majelis visits one after another, each as a child trace of
    // syncTrace. Steps emit progress straight into this flow, and an exception from any of them
    // stops the rest and reaches the collector.
    internal fun saveLendingGroup(
        data: SyncResponse,
        syncTrace: Trace,
    ): Flow<Either.Right<SyncProgress.LoadingProgress>> = flow {

        performanceTracer.withTracer("sync_save_task", parent = syncTrace) {
            saveTasksWithTrace(it, this@flow, data)
        }

        // This step is given syncTrace itself rather than its own child trace, so anything it
        // nests hangs off the parent trace.
        performanceTracer.withTracer("sync_save_loan", parent = syncTrace) {
            saveLoansWithTrace(this@flow, data, syncTrace)
        }

        performanceTracer.withTracer("sync_save_borrower", parent = syncTrace) {
            // Step objects take this repository and the flow collector, and are run by invoking
            // them with the child trace.
            SaveBorrowerStep(this@SyncRepositoryImpl, this@flow, data, syncTrace).invoke(it)
        }

        performanceTracer.withTracer("sync_save_group", parent = syncTrace) {
            SaveGroupStep(this@SyncRepositoryImpl, this@flow, data).invoke(it)
        }

        performanceTracer.withTracer("sync_save_agent", parent = syncTrace) {
            SaveAgentsStep(this@SyncRepositoryImpl, this@flow, data).invoke(it)
        }

        performanceTracer.withTracer("sync_save_branch", parent = syncTrace) {
            SaveBranchStep(this@SyncRepositoryImpl, this@flow, data).invoke(it)
        }

        // Document conversion runs only when config does not disable it (enable_default_misc_data:
        // the default-misc worker converts the assets instead); the other steps always run.
        if (!configManager.isVideoEnabled) {
            performanceTracer.withTracer("sync_convert_document", parent = syncTrace) {
                lendingGroupConvertDocumentSync(it)
            }
        }

        performanceTracer.withTracer("sync_convert_uk_val_quiz", parent = syncTrace) {
            lendingGroupConvertUkValQuizSync(it)
        }

        // The survey step also receives the collector so it can emit its own progress.
        performanceTracer.withTracer("sync_get_list_survey", parent = syncTrace) {
            lendingGroupSurveyListSync(it, this@flow)
        }

        performanceTracer.withTracer("sync_save_mv", parent = syncTrace) {
            saveMajelisVisitsWithTrace(it, this@flow, data, syncTrace)
        }
    }

    //Sync firestore data model for loan
    internal suspend fun saveLoanFromFirestore(loanIds: List<Int>, syncTrace: Trace?) {
        // An empty list returns before shouldRefreshLoanCache, so it does not use up the refresh
        // interval or set the refresh flag.
        if (loanIds.isEmpty()) {
            Timber.d("LOAN_FIRESTORE: No loan IDs to fetch from Firestore")
            return
        }

        // A skipped refresh leaves Firestore's copy as it is; saveSchedulePlanner goes on to read
        // loans either way.
        if (!shouldRefreshLoanCache()) return

        // Set before the fetch so a missing-document report from this fetch carries this step
        // name.
        syncCursor = "Saving loan Firestore..."
        performanceTracer.withTracer("sync_save_loan_firestore", parent = syncTrace) { trace ->
            syncStatusEventTracker.withDurationTracking(
                processName = "Sub-Sync Save Loan Firestore",
                status = SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE
            ) {
                loadLoanFirestoreIntoDb(loanIds, trace)
            }
        }
    }

    // Only the ids and the count of the returned loans are used here. Requested ids with no
    // returned loan are logged and reported, metrics and a count event are recorded, and the loan
    // cache is marked successful even when some ids were missing. Any exception is caught,
    // attached to the trace and turns the loan flags to failed instead of reaching the sync.
    private suspend fun loadLoanFirestoreIntoDb(loanIds: List<Int>, loanTrace: Trace) {
        val start = System.currentTimeMillis()
        try {
            // Source.SERVER refreshes Firestore's copy of these loans, which LoanRepository reads.
            val loans = loanFirestoreDataSource.getByIntIds(loanIds, Source.SERVER)
            val fetchedLoanIds = loans.mapNotNull { it.id }.toSet()
            // Example: requesting [1, 2, 3] and receiving loans with ids {1, 3} leaves
            // missingLoanIds = [2]; a returned loan with a null id counts as not found.
            val missingLoanIds = loanIds.filterNot { it in fetchedLoanIds }
            if (missingLoanIds.isNotEmpty()) logMissingLoans(missingLoanIds)
            recordLoanFetchMetrics(loanTrace, System.currentTimeMillis() - start, loanIds.size, loans.size, missingLoanIds.size)
            trackLoanCount(loans.size)
            updateLoanCacheState(true)
        } catch (e: Exception) {
            logFirestoreFetchError(e, loanTrace)
            updateLoanCacheState(false)
        }
    }

    internal suspend fun saveLoans(data: SyncResponse) {
        // A null or empty loan list writes nothing; otherwise every loan is passed to the loan
        // meta bill store.
        data.loans?.takeIf { it.isNotEmpty() }?.let {
            loanMetaBill.insertLoanMetaBills(data.loans ?: emptyList())
        }
    }

    // Delegates to the saveMiscGroup overload that takes this repository and the collector and
    // emits into this flow; the flow is cold and runs again on every collection.
    internal fun saveMiscGroup(data: SyncResponse): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        saveMiscGroup(data, this@SyncRepositoryImpl, this)
    }

    // Ids of tasks saved during the current run, appended by saveTasks and saveAgreementTask and
    // cleared at the start of runSyncProcess; duplicates are kept.
    internal var pendingIds = arrayListOf<Int>()

    // Participant ids from saved tasks (saveTasks) and agreement participant ids
    // (saveAgreementTask), with the same lifetime as pendingIds.
    internal var loanIds = arrayListOf<Int>()

    private var syncStage: String = ""

    // Stores the server schedule as priority tasks: it refreshes the Firestore loans the planners
    // point at, reads those loans, updates or inserts one task per planner in parallel, and
    // finally deletes local priority tasks whose id the server list no longer holds. An empty
    // server list fetches nothing and deletes every local priority task.
    private suspend fun saveSchedulePlanner(serverList: List<SchedulePlanner>, tracer: Trace?) {
        coroutineScope {
            val localTasks = taskDao.getTasksByPriorityFlag(true)
            val serverPlannerMap = serverList.associateBy { it.id }
            val localTaskMap = localTasks.associateBy { it.id }
            val targetIds = serverList.map { it.targetId.toIntOrZero() }.distinct()

            // Must run before getLoansByIds, so the loans read next include any copies just
            // refreshed from the server.
            saveLoanFromFirestore(targetIds, tracer)

            // A planner whose targetId matches no loan gets null here, so it is never inserted
            // and, when updated, takes its eligibility from the planner.
            val loanMap = loanRepository.getLoansByIds(targetIds).associateBy { it.id.toIntOrZero() }

            // Each planner entry is stored in parallel: its task is updated when one is stored,
            // otherwise inserted from its loan.
            serverList.map { planner ->
                async {
                    // Inside coroutineScope, a failure in one planner cancels the others and is
                    // rethrown once they stop, so deleteLocalDataNotInServer does not run in that
                    // case.
                    syncScheduleTask(planner, localTaskMap, loanMap[planner.targetId.toIntOrZero()])
                }
            }.awaitAll()

            // Runs only after every planner is stored; example: local priority tasks 5 and 7
            // against server planners {7} delete task 5.
            deleteLocalDataNotInServer(localTasks, serverPlannerMap)
        }
    }

    // Stores server tasks with their participants and records their ids for later steps; null or
    // empty input does nothing. The function is not suspend, so the DAO calls run on whatever
    // thread the caller uses.
    internal fun saveTasks(tasks: List<Task>?, tracer: Trace? = null) {
        if (tasks.isNullOrEmpty()) return

        // Document insurance and majelis visit tasks are not stored here
        val filteredTasks = tasks.filter {
            it.type != TaskType.DOCUMENT_INSURANCE && it.type != TaskType.MAJELIS_VISIT
        }
        tracer?.recordMetric("sync_save_task_size", filteredTasks.size.toLong())

        // Participants are inserted before tasks; a task without participants contributes none.
        val participants = filteredTasks.flatMap { it.participants ?: emptyList() }
        participantsDao.insertAll(participants)
        taskDao.insertAll(filteredTasks)

        // Appended, not replaced, so monitoring tasks and lending tasks from the same run end up
        // in the same lists.
        pendingIds.addAll(filteredTasks.map { it.id })
        loanIds.addAll(participants.map { it.id })
    }

    internal suspend fun convertDocumentFormJson() {
        val jsonString = readDocumentFormAsset(context)
        // The anonymous TypeToken subclass keeps the element type List<DocumentForm> at runtime,
        // so Gson builds DocumentForm objects rather than generic maps.
        val section: List<DocumentForm> =
            gson.fromJson(jsonString, object : TypeToken<List<DocumentForm>>() {}.type)
        documentFormLocalDataSource.insertDocumentForms(section)
    }

    private suspend fun saveTaskPrio(taskPrioList: List<TaskPrioResponse>) {
        taskPrioList.forEach {
            // Entries are applied one at a time in list order; each replaces the stored tags and
            // score of the task with that id.
            taskLocalDataSource.replaceTaskTags(it.id, it.tags, it.score)
        }
    }

    internal suspend fun convertSvQuestionJson() {
        // Each of the five bundled question files is read and stored in turn; a missing or blank
        // file is skipped without stopping the others.
        listOf(
            readPelayananQuestionFile(context),
            readDisbursementQuestionsAsset(context),
            readUkQuestions(context),
            readUpkQuestions(context),
            readPostDisbursementQuestionFile(context)
        ).forEach {
            if (!it.isNullOrBlank()) {
                // Each file holds one SurpriseVisitQuestionEntity, not a list, and a new Gson
                // instance parses it instead of the injected one.
                val listQuestion: SurpriseVisitQuestionEntity =
                    Gson().fromJson(it, object : TypeToken<SurpriseVisitQuestionEntity>() {}.type)
                surpriseVisitRepository.insertQuestion(listQuestion)
            }
        }
    }

    private fun trackSyncEvent(
        eventName: String,
        eventTime: String,
        isSuccess: Boolean,
        messageFailure: String
    ) {
        // Sends the same four values to the sync status tracker and then to the Firestore data
        // tracker.
        syncStatusEventTracker.trackFirestoreSync(isSuccess, eventName, eventTime, messageFailure)

        newRelicFirestoreDataTracker.recordFirestoreSyncStatus(isSuccess, eventName, eventTime, messageFailure)
    }

    // Downloads the user's graduation-loan agreements and stores them through saveAgreementTask. A
    // 200 response emits one progress value after saving, even when its data is null and nothing
    // is stored; any other code emits a Left with the server message or the fallback text and
    // saves nothing. api_duration_ms times the download and mobile_duration_ms the local save.
    internal fun syncGraduationLoan(tracer: Trace): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        syncCursor = "Saving graduation loan data ..."
        val startTime = System.currentTimeMillis()
        val result = gradLoanRemoteDataSource.getAgreementList(
            userManagerPreferences.getUserId()
        )
        val responseTime = System.currentTimeMillis() - startTime
        tracer.recordMetric("api_duration_ms", responseTime)
        if (result.code == 200) {
            val data = result.data
            if (data != null) {
                val startTime = System.currentTimeMillis()
                saveAgreementTask(data)
                val localSaveTime = System.currentTimeMillis() - startTime
                tracer.recordMetric("mobile_duration_ms", localSaveTime)
                tracer.addAttribute("agreement_count", data.size.toString())
            }
            emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving graduation loan data ...")))
        } else {
            emit(Either.Left(SuperAppFailure(
                message = result.message.valueOrDefault(
                    "Terjadi kesalahan, silakan coba beberapa saat lagi"
                ),
                processName = "Saving graduation loan data ..."
            )))
        }
    }

    // Cold flow that, when collected, runs the deleteOldTask overload taking the trace and this
    // repository; that overload emits into it.
    internal fun deleteOldTask(trace: Trace) = flow<Either.Right<SyncProgress.LoadingProgress>> {
        deleteOldTask(trace, this@SyncRepositoryImpl)
    }

    /**
     * Reads the UKVAL quiz JSON file and saves its questions.
     */
    internal suspend fun convertUkValQuizJson() {
        val ukValJson = readUkValidationQuestions(context)
        if (!ukValJson.isNullOrBlank()) {
            val gson = Gson()
            // UkValQuizListTypeToken supplies the List<UkValQuizDomain> type so Gson fills a typed
            // list; a missing or blank asset saves nothing.
            val questionType = UkValQuizListTypeToken().type
            val fromJson: List<UkValQuizDomain> = gson.fromJson(ukValJson, questionType)
            ukValRevampRepository.saveQuizzes(fromJson)
        }
    }

    // Runs the deleteOldParticipants overload with this repository; runSyncProcess collects it as
    // its last step.
    private fun deleteOldParticipants(trace: Trace) = flow<Either.Right<SyncProgress>> {
        deleteOldParticipants(trace, this@SyncRepositoryImpl)
    }

    // Builds a priority task from a planner and its customer. A null loanType is not MODAL, so
    // such a loan takes the planner's eligibility and reason, and it is stored as an empty string;
    // the fourth argument is always false.
    private fun createTask(
        planner: SchedulePlanner,
        customer: CustomerDomain,
        loan: LoanDomain
    ): Task {
        // Home-visit eligibility comes from the loan itself only for MODAL loans
        val isEligibleHomeVisit = if (loan.loanType != LoanType.MODAL.value) {
            planner.isEligibleHomeVisit
        } else {
            loan.isEligibleHomeVisit
        }
        val ineligibleHomeVisitReason = if (loan.loanType != LoanType.MODAL.value) {
            planner.ineligibleHomeVisitReason
        } else {
            loan.ineligibleHomeVisitReason
        }
        return planner.toTaskEntity(
            customer,
            isEligibleHomeVisit,
            ineligibleHomeVisitReason,
            false,
            loan.loanType ?: ""
        )
    }

    private suspend fun deleteLocalDataNotInServer(
        localData: List<Task>,
        serverData: Map<Int, SchedulePlanner>
    ) {
        // Compares by id only; example: local ids [5, 7] against server keys {7} leave diff = [5].
        val diff = localData.filter { local ->
            !serverData.containsKey(local.id)
        }

        // Deletes one id per DAO call, so n stale tasks cost n queries.
        diff.forEach { loa ->
            taskDao.deleteTask(loa.id)
        }
    }

    private fun shouldRefreshCustomerCache(): Boolean {
        // Builds a new state on each call, so flags written earlier in the same run are seen.
        val customerCacheState = createCustomerCacheState()

        return isCustomerCacheStale(customerCacheState)
    }

    // Returns true, meaning refetch, when any of these holds, checked in order: the pin feature
    // config is off, this run follows login, no date is stored, the stored date is not today, or
    // the last attempt failed. Only a successful fetch earlier today outside a post-login run
    // gives false; example: a date stored yesterday with success true returns true at the date
    // check.
    private fun isCustomerCacheStale(
        customerCacheState: CustomerFirestoreCacheState
    ): Boolean {
        if (!configManager.isPinFeatureEnabled) {
            Timber.d("CUSTOMER_CACHE: Cache disabled via config, fetching fresh data")
            return true
        }

        if (customerCacheState.afterLogin) return true

        if (customerCacheState.lastSyncDate.isEmpty()) return true

        if (!DailyCacheHelper.isSameDate(customerCacheState.lastSyncDate, customerCacheState.today)) {
            return true
        }

        if (!customerCacheState.lastSyncSuccess) return true

        return false
    }

    // The investor feature config is checked here and again in isGroupCacheStale; both give the
    // same answer, so the result matches calling isGroupCacheStale alone.
    private fun shouldRefreshGroupCache(): Boolean {
        if (!configManager.isInvestorFeatureEnabled) {
            Timber.d("GROUP_CACHE: Cache disabled via config, fetching fresh data")
            return true
        }

        val groupCacheState = createGroupCacheState()

        return isGroupCacheStale(groupCacheState)
    }

    // Same order of checks as isCustomerCacheStale, but switched by the investor feature config
    // and fed from createGroupCacheState.
    private fun isGroupCacheStale(groupCacheState: GroupFirestoreCacheState): Boolean {
        if (!configManager.isInvestorFeatureEnabled) {
            Timber.d("GROUP_CACHE: Cache disabled via config, fetching fresh data")
            return true
        }

        if (groupCacheState.afterLogin) return true

        if (groupCacheState.lastSyncDate.isEmpty()) return true

        if (!DailyCacheHelper.isSameDate(groupCacheState.lastSyncDate, groupCacheState.today)) {
            return true
        }

        if (!groupCacheState.lastSyncSuccess) return true

        return false
    }

    // Deletes at most VARIABLE_BATCH_LIMIT ids per query
    internal suspend fun deleteTasksByIds(taskIds: List<Int>) {
        // Example: 2100 ids make three calls, covering indexes 0–998, 999–1997 and 1998–2099; an
        // empty list makes none.
        if (taskIds.isEmpty()) return
        val size = taskIds.size
        for (i in 0 until size step VARIABLE_BATCH_LIMIT) {
            val end = minOf(i + VARIABLE_BATCH_LIMIT, size)
            // subList is a view over taskIds, so the list must not change while the loop runs.
            val chunk = taskIds.subList(i, end)
            taskDao.removeTasks(chunk)
        }
    }

    // Clears misc data, blanks the stored session id and FCM token, then syncs FAQs and deletes
    // all forms, in that order; an exception in one step stops the steps after it.
    private suspend fun deletedDataMisc() {
        miscLocalDataSource.clearMisc()
        commonPreferences.setSessionId("")
        commonPreferences.setFcmToken("")
        faqRepository.syncFaqs()
        formRepository.deleteAllForms()
    }

    internal fun removeBlankValues(values: List<String?>?): List<String> {
        // A null list gives an empty list; example: ["A", "", null, " "] gives ["A"].
        return values?.mapNotNull { value ->
            if (value.isNullOrBlank()) null else value
        } ?: emptyList()
    }

    // Downloads monitoring data and stores loans, agent monitorings and tasks. A response without
    // data marks the trace failed, emits a Left with the server message or the fallback text and
    // ends the flow; otherwise one progress value is emitted before the loans and one before the
    // tasks. An exception while saving is not caught here and reaches the collector.
    internal fun syncMonitoring(trace: Trace)
            : Flow<Either<SuperAppFailure, SyncProgress>> = flow {

        syncCursor = "Saving monitoring loans ..."
        val startDownloadTag = System.currentTimeMillis()

        val monitoringResponse = monitoringRemoteDataSource.syncMonitoringTask()

        val durationDownloadTag = System.currentTimeMillis() - startDownloadTag
        trace.recordMetric("api_duration_ms", durationDownloadTag)

        val monitoringData = monitoringResponse.data
        if (monitoringData == null) {
            trace.addAttribute("status", "failed")
            emit(
                Either.Left(
                    SuperAppFailure(
                        message = monitoringResponse.message.valueOrDefault(
                            TERJADI_KESALAHAN_SILAKAN_COBA_BEBERAPA_SAAT_LAGI
                        ),
                        processName = SAVING_MONITORING_LOANS
                    )
                )
            )
            return@flow
        }

        trace.addAttribute("status", "success")

        val startInsertTag = System.currentTimeMillis()

        emit(
            Either.Right(
                SyncProgress.LoadingProgress(
                    message = SAVING_MONITORING_LOANS
                )
            )
        )
        // Loans pass through the domain model before becoming entities.
        val dataLoan = monitoringData.loans.toDomain()
        monitoringLocalDataSource.insertMonusLoans(
            dataLoan.toEntities()
        )

        monitoringLocalDataSource.insertAgentMonitorings(
            monitoringData.agents.toEntities()
        )

        emit(
            Either.Right(
                SyncProgress.LoadingProgress(
                    message = SAVING_MONITORING_TASK
                )
            )
        )
        // These tasks take the same path as main sync tasks, so saveTasks filters them and adds
        // their ids to pendingIds and loanIds.
        saveTasks(monitoringData.tasks?.let { with(TaskResponse) { it.toEntities() } })

        val durationFetchTag = System.currentTimeMillis() - startInsertTag
        trace.recordMetric("mobile_duration_ms", durationFetchTag)
    }

    internal suspend fun fallbackApiFetchCustomer(customerIds: List<String>) {
        // Fetches the given customers from the sync API and stores the ones it finds. Ids the
        // response lists as not found are reported under customersFirestore; when the data is null
        // or any exception is thrown, every requested id is reported under customers and nothing
        // is stored. No error leaves this method.
        try {
            val customers = syncRemoteDataSource.getListCustomer(customerIds)
            val data = customers.data

            if (data != null) {
                val customerList = data.customers
                val notFoundList = data.notFound
                val summary = data.summary

                Timber.d("Found ${customerList.size} customers")
                customerList.forEach { customer ->
                    Timber.d("Customer found: ${customer.name} (${customer.customerNumber})")
                }

                notFoundList?.let {
                    Timber.d("Not found customers: ${notFoundList.joinToString(", ")}")
                    trackMissingData(notFoundList, "customersFirestore")
                }

                Timber.d(
                    "Summary - Total: ${summary.total}, Found: ${summary.found}, Not Found: ${summary.notFound}"
                )
                // Insert Data Customer
                val entityList = customerList
                    .map { with(CustomerMapper) { it.toEntity() } }
                    .map { entity ->
                        entity.apply {
                            // unescape the name in place
                            name = name?.unescapeHtml()
                        }
                    }

                // The insert runs on the IO dispatcher; names were HTML-unescaped in place on the
                // new entities just before.
                withContext(Dispatchers.IO) {
                    customerDao.insertAll(entityList)
                }

            } else {
                Timber.w("CustomerData is null, sending all missing IDs to CleverTap")
                trackMissingData(customerIds, "customers")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching API customers: ${e.message}")
            trackMissingData(customerIds, "customers")
        }
    }

    // Emits one progress value, then forces a refetch of the option filters. An exception becomes
    // a Left named after the step and is not rethrown, so runSyncProcess carries on; the status
    // attribute set to success before the call is overwritten with exception in that case.
    private fun syncOptionFilterMenuMitra(trace: Trace): Flow<Either<SuperAppFailure, SyncProgress>> =
        flow {
            syncCursor = "Inserting option filter ..."
            emit(
                    Either.Right(
                            SyncProgress.LoadingProgress(
                                    message = syncCursor
                            )
                    )
            )

            try {
                trace.addAttribute("status", "success")
                filterRepository.syncOptionFilter(forceFetch = true)
            } catch (e: Exception) {
                trace.addAttribute("status", "exception")
                emit(
                        Either.Left(
                                SuperAppFailure(
                                        message = e.message ?: "",
                                        processName = syncCursor
                                )
                        )
                )
                Timber.d("Exception syncOptionFilter. ${e.printStackTrace()}")
            }
        }

    /**
     * Data class representing the cache state for customer Firestore operations: the date of the
     * last successful fetch, the outcome of the latest attempt, today's date and whether this sync
     * runs right after login.
     */
    private data class CustomerFirestoreCacheState(
        val lastSyncDate: String,
        val lastSyncSuccess: Boolean,
        val today: String,
        val afterLogin: Boolean
    )

    // Same four fields as CustomerFirestoreCacheState, filled by createGroupCacheState.
    private data class GroupFirestoreCacheState(
        val lastSyncDate: String,
        val lastSyncSuccess: Boolean,
        val today: String,
        val afterLogin: Boolean
    )

    /**
     * Creates the current cache state for customer Firestore operations.
     * 
     * Retrieves fresh values from SyncFlagPreferences each time it's called.
     * 
     * @return CustomerFirestoreCacheState containing current cache status
     */
    private fun createCustomerCacheState(): CustomerFirestoreCacheState {
        /**
         * lastSyncDate comes from getSyncCursor and lastSyncSuccess from isSyncScheduled, the two
         * values markCustomerCacheSuccess and resetCustomerCacheFlags write; after a successful
         * refresh the cache counts as fresh for the rest of that day unless a post-login run
         * comes.
         */
        return CustomerFirestoreCacheState(
            lastSyncDate = syncFlagPreferences.getSyncCursor(),
            lastSyncSuccess = syncFlagPreferences.isSyncScheduled(),
            today = DailyCacheHelper.getToday(),
            afterLogin = isAfterLogin
        )
    }

    /**
     * Creates the current cache state for group Firestore operations.
     * 
     * Retrieves fresh values from SyncFlagPreferences each time it's called.
     * 
     * @return GroupFirestoreCacheState containing current cache status
     */
    private fun createGroupCacheState(): GroupFirestoreCacheState {
        // Reads the same date and flag that markGroupCacheSuccess and markGroupCacheFailed write.
        // Those setters therefore decide whether syncTask treats groups as cached for today.
        return GroupFirestoreCacheState(
            lastSyncDate = syncFlagPreferences.getSyncToken(),
            lastSyncSuccess = syncFlagPreferences.isSyncScheduled(),
            today = DailyCacheHelper.getToday(),
            afterLogin = isAfterLogin
        )
    }

    /**
     * Marks the loan cache as successful for the given date.
     */
    private fun markLoanCacheSuccess(todaysDate: String) {
        // setSyncCompleted(true) is the flag shouldRefreshLoanCache needs before it allows any
        // later loan refresh; the date written by setSyncToken is also what createGroupCacheState
        // reads as the group lastSyncDate.
        syncFlagPreferences.setSyncToken(todaysDate)
        syncFlagPreferences.setSyncCompleted(true)
        Timber.d("LOAN_CACHE: Daily cache flags updated - Success: true, Date: $todaysDate")
    }

    /**
     * Marks the loan cache as failed so it is retried on the next sync.
     */
    private fun resetLoanCacheFlags() {
        // Only the completed flag is cleared and the stored date stays; while that flag is false,
        // shouldRefreshLoanCache returns false.
        syncFlagPreferences.setSyncCompleted(false)
        Timber.w("LOAN_CACHE: Daily cache flags updated - Success: false, will retry next sync")
    }

    /**
     * Marks the current customer cache as successful.
     * 
     * Updates cache with the given date and success status.
     * 
     * @param todaysDate Today's date
     */
    private fun markCustomerCacheSuccess(todaysDate: String) {
        // Writes today's date with setSyncCursor and the success flag with setSyncScheduled, which
        // createCustomerCacheState reads back.
        syncFlagPreferences.setSyncCursor(todaysDate)
        syncFlagPreferences.setSyncScheduled(true)
        Timber.d("CUSTOMER_CACHE: Daily cache flags updated - Success: true, Date: $todaysDate")
    }

    /**
     * Marks the customer cache as failed so it is retried on the next sync.
     */
    private fun resetCustomerCacheFlags() {
        // Clears only the success flag; createGroupCacheState reads the same isSyncScheduled flag,
        // so a failed customer refresh makes the group cache stale too.
        syncFlagPreferences.setSyncScheduled(false)
        Timber.w("CUSTOMER_CACHE: Daily cache flags updated - Success: false, will retry next sync")
    }

    // Loads groups from the Firestore server, not the local cache: a field officer gets the groups
    // whose agent is that user, any other role the groups of their branch. A missing branch id
    // becomes 0, and a null result becomes an empty list before mapping to entities.
    internal suspend fun fetchGroups(): List<Group> {
        val staffId = userManagerPreferences.getUserId()
        val branchId = authLocalDataSource.getBranchIdForUser() ?: 0

        // Field officers load their own groups; other roles load the whole branch
        val groups = if (userManagerPreferences.getRole() != "FO") {
            groupFirestoreDataSource.getByGroupBranchId(branchId, Source.SERVER)
        } else {
            groupFirestoreDataSource.getByGroupAgentId(staffId, Source.SERVER)
        }

        return GroupMapper.toEntityList(groups.orEmpty())
    }

    /**
     * Tracks missing data in external monitoring systems when some requested items
     * are not found in Firestore.
     * 
     * This method:
     * - Tracks missing data in Firestore collection monitoring
     * - Reports missing documents to New Relic
     * 
     * @param namePack Pack of names/objects to track
     * @param participantType Type of participant being tracked
     */
    private fun trackMissingData(namePack: List<String>, participantType: String) {
        // An exception from either tracker is logged and dropped, so reporting never breaks a sync
        // step; if the first tracker throws, the second is not called.
        try {
            // Track in Firestore collection monitoring
            firestoreCollectionTracker.trackDataNotExist(
                participantType,
                namePack.toTypedArray(),
                ""
            )

            // Report to New Relic
            newRelicFirestoreDataTracker.trackMissingDocuments(participantType, namePack, syncCursor)

        } catch (e: Exception) {
            Timber.e("Error tracking missing data")
        }
    }

    // Emits a first progress value, then runs the field officer schedule step. Exceptions inside
    // the traced block are caught by the inner catch and those from withTracer itself by the outer
    // one; both become a Left named after syncCursor, so runSyncProcess keeps going.
    private fun syncSchedule(trace: Trace): Flow<Either<SuperAppFailure, SyncProgress>> =
        flow {
            try {
                performanceTracer.withTracer("sync_schedule", parent = trace) { scheduleTrace ->
                    try {
                        emit(Either.Right(SyncProgress.LoadingProgress()))

                        // Roles other than the field officer finish here without reading the
                        // schedules. Returning from withTracer ends the flow because nothing
                        // follows the block.
                        if (userManagerPreferences.getRole() != "FO") {
                            return@withTracer
                        }

                        // The step gets the sync trace as parent and is invoked with the child
                        // schedule trace.
                        SyncScheduleStep(this@SyncRepositoryImpl, this@flow, trace)(scheduleTrace)
                    } catch (ex: Exception) {
                        trace.addAttribute(key = "status", value = "exception")
                        emit(Either.Left(SuperAppFailure(message = ex.message.orEmpty(), processName = syncCursor)))
                    }
                }
            } catch (e: Exception) {
                trace.addAttribute(key = "status", value = "exception")
                emit(Either.Left(SuperAppFailure(message = e.message.orEmpty(), processName = syncCursor)))
            }
        }

    /**
     * Logs the number of loans fetched from Firestore as an analytics event.
     *
     * @param count The number of loans
     */
    private fun trackLoanCount(count: Int) {
        appGeneralEventTracker.logEvent(
            "firestore_loan_count",
            AnalyticsEvent.Param.IntParam(count)
        )
    }

    // Downloads surveys and merges them into local storage, first in one batch pass and, when that
    // throws, one survey at a time. A null or empty list returns right after the API metric, with
    // no mobile metric or survey count. The fallback redoes every survey, an exception from it
    // reaches the caller, and mobile_duration_ms covers both passes.
    internal suspend fun fetchSurveys(trace: Trace) {

        val apiStart = System.currentTimeMillis()
        val response = ukRemoteDataSource.syncSurveys()
        val apiDuration = System.currentTimeMillis() - apiStart
        trace.recordMetric("api_duration_ms", apiDuration)

        val surveys = response.toDomain().data
        if (surveys.isNullOrEmpty()) return

        val start = System.currentTimeMillis()



        try {
            // Try batch processing first, fall back to one-by-one on failure
            processSurveysInBatch(surveys)
        } catch (e: Exception) {
            processSurveysIndividually(surveys)
        }

        val duration = System.currentTimeMillis() - start
        trace.recordMetric("mobile_duration_ms", duration)
        trace.addAttribute(key = "survey_count", value = "${surveys.size}")

    }

    // Collects distinct loan ids from the LOAN participants of every task, skipping null and
    // non-positive ids; a response without tasks gives an empty list. Example: participants LOAN
    // 10, LOAN 10, a non-loan one and LOAN -1 give [10] with a loan participant count of 2. The
    // order of the result follows the HashSet, not the tasks.
    internal fun extractLoanIds(response: SyncResponse): List<Int> {
        val tasks = response.tasks ?: return emptyList()

        // Direct iteration into a pre-sized set instead of flatMap + filter
        val loanIds = HashSet<Int>(tasks.size * 5)
        var totalParticipants = 0
        var loanParticipants = 0
        
        for (task in tasks) {
            task.participants?.let { participants ->
                totalParticipants += participants.size
                for (participant in participants) {
                    if (participant.participantType == TargetType.LOAN) {
                        participant.participantId?.let { id ->
                            if (id > 0) { // Validate loan ID
                                loanIds.add(id)
                                loanParticipants++
                            }
                        }
                    }
                }
            }
        }
        
        val result = loanIds.toList() // Convert to List only once

        // Log loan IDs extracted from SyncResponse
        Timber.d(
            """
            LOAN_FIRESTORE: Extracted loan IDs from SyncResponse:
            - Total tasks: ${tasks.size}
            - Total participants: $totalParticipants
            - Loan participants: $loanParticipants
            - Unique loan IDs: ${result.size}
            - Loan IDs: ${result}
        """.trimIndent()
        )

        return result
    }

    // Returns the asset text, or null when it can't be opened or read; convertSvQuestionJson skips
    // a null result.
    private fun readDisbursementQuestionsAsset(context: Context): String? {
        return try {
            context.assets.open("sv_disbursement_question.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    // Same reading rule as the other asset readers; convertDocumentFormJson hands the result
    // straight to Gson.
    private fun readDocumentFormAsset(context: Context): String? {
        return try {
            context.assets.open("document_form.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private var syncFlag: Boolean = false

    /*START GET MAJELIS VISIT*/
    internal suspend fun getMajelisVisit(
        response: SyncResponse,
        trace: Trace,
        mobileTrace: Trace
    ) {
        // api_duration_ms covers the download and mapping; mobile_duration_ms below covers the
        // upserts and the customer refresh.
        val startMs = System.currentTimeMillis()
        // 1. Fetch data from API
        val userId = userManagerPreferences.getUserId()
        val data: List<MvTaskDomain>? = mvRemoteDataSource.getTasks(TaskType.MAJELIS_VISIT, userId)
            .toDomain()
            .data
            ?.tasks
            ?.map { it.toDomainV2() }

        val duration = System.currentTimeMillis() - startMs
        mobileTrace.recordMetric("api_duration_ms", duration)

        // 2. Optimized Upsert: Only write if the server data is newer than the local data
        val startTime = System.currentTimeMillis()
        data?.forEach { remote ->
            val localStartDateStr = mvLocalDataSource.getTaskTitle(remote.id)
            // The stored value returned by getTaskTitle is parsed as the local time; one that
            // fails to parse acts like a missing task, so the server copy is saved. Example: local
            // 10:00 and remote updatedAt 11:00 on the same day saves, while a remote time that
            // doesn't parse, with a local one present, skips.
            val localStart = localStartDateStr?.let { parseOffsetDateTime(it) }
            val remoteUpdatedAt = parseOffsetDateTime(remote.updatedAt)

            // Only save if local data is missing OR server data is newer
            if (localStart == null || (remoteUpdatedAt != null && remoteUpdatedAt.isAfter(localStart))) {
                mvLocalDataSource.saveTask(remote)
            }
        }

        // 3. Sync Customer Cache
        if (response.featureFlag?.syncFirestore?.isCustomerEnabled == true) {
            // Runs only when the response's feature flag enables customer sync; no participants,
            // or only blank customer numbers, end with nothing fetched.
            val customerRefs = mvLocalDataSource.getAllParticipants()
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { it.customerNumber }
                ?.let { removeBlankValues(it) }
            if (customerRefs != null) {
                saveCustomerFirestore(customerRefs, trace)
            }
        }
        val duration2 = System.currentTimeMillis() - startTime
        mobileTrace.recordMetric("mobile_duration_ms", duration2)

    }

    /*END GET MAJELIS VISIT*/

    // Marks or resets the daily customer cache flags for today
    /*START REFRESH CUSTOMER CACHE*/
    internal fun refreshCustomerCache(success: Boolean) {
        // Uses today's date from DailyCacheHelper; a failure clears the success flag but keeps the
        // stored date.
        val todayDate = DailyCacheHelper.getToday()
        if (success) {
            markCustomerCacheSuccess(todayDate)
        } else {
            resetCustomerCacheFlags()
        }
    }

    /*END REFRESH CUSTOMER CACHE*/

    private fun markGroupCacheFailed() {
        // Clears the group success flag with setSyncRequired; the date of the last success stays.
        syncFlagPreferences.setSyncRequired(false)
        Timber.w("GROUP_CACHE: Daily cache flags updated - Success: false, will retry next sync")
    }

    private fun markGroupCacheSuccess(date: String) {
        val preferences = syncFlagPreferences
        // Stores the date with setSyncStatus and sets setSyncRequired to true.
        preferences.setSyncStatus(date)
        preferences.setSyncRequired(true)
        Timber.d("GROUP_CACHE: Daily cache flags updated - Success: true, Date: $date")
    }

    /*START SYNC TASKPRIO*/
    internal fun getTaskPrio(): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        // Progress is emitted with value 0 before the request; null data saves nothing and emits
        // no failure, and an exception reaches the collector.
        syncCursor = "Saving task prioritization ..."
        emit(Either.Right(SyncProgress.LoadingProgress(0, syncCursor)))
        val response = syncRemoteDataSource.getTaskPrio()
        response.data?.let { saveTaskPrio(it) }
    }

    /*END SYNC TASKPRIO*/

    // Shared helper for Group Cache
    /*START REFRESH GROUP CACHE*/
    private fun refreshGroupCache(success: Boolean) {
        // Success records today's date; failure only clears the flag.
        val today = DailyCacheHelper.getToday()
        if (success) {
            markGroupCacheSuccess(today)
        } else {
            markGroupCacheFailed()
        }
    }

    /*END REFRESH GROUP CACHE*/

    /*START READ PELAYANAN QUESTION FILE*/
    private fun readPelayananQuestionFile(context: Context): String? {
        // A missing or unreadable asset gives null instead of throwing, after printing the stack
        // trace.
        val fileName = "sv_pelayanan_question.json"
        return try {
            context.assets
                .open(fileName)
                .bufferedReader()
                .use { it.readText() }
        } catch (exception: IOException) {
            exception.printStackTrace()
            null
        }
    }

    /*END READ PELAYANAN QUESTION FILE*/

    /*START READ POST DISBURSEMENT QUESTION FILE*/
    private fun readPostDisbursementQuestionFile(context: Context): String? {
        val fileName = "sv_post_disbursement_question.json"
        return try {
            context.assets
                .open(fileName)
                .bufferedReader()
                .use { it.readText() }
        } catch (exception: IOException) {
            exception.printStackTrace()
            null
        }
    }

    private fun readUkQuestions(context: Context): String? {
        return try {
            context.assets.open("sv_uk_question.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun updateLoanCacheState(isSuccess: Boolean) {
        // Success writes today's date and the completed flag; failure clears only the completed
        // flag.
        val today = DailyCacheHelper.getToday()
        if (isSuccess) {
            markLoanCacheSuccess(today)
            return
        }
        resetLoanCacheFlags()
    }

    private fun readUpkQuestions(context: Context): String? {
        return try {
            context.assets.open("sv_upk_question.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun recordLoanFetchMetrics(
        loanTrace: Trace,
        fetchTimeMs: Long,
        loanCount: Int,
        fetchedLoanCount: Int,
        missingLoanCount: Int,
    ) {
        // Example: 50 requested loans with 47 returned record loan_count 50, fetched_loan_count 47
        // and missing_loan_count 3.
        loanTrace.apply {
            recordMetric("loan_firestore_fetch_time_ms", fetchTimeMs)
            recordMetric("loan_count", loanCount.toLong())
            recordMetric("fetched_loan_count", fetchedLoanCount.toLong())
            recordMetric("missing_loan_count", missingLoanCount.toLong())
        }
    }

    // convertUkValQuizJson treats a null result from this reader as nothing to save.
    private fun readUkValidationQuestions(context: Context): String? {
        return try {
            context.assets.open("uk_val_question.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun logFirestoreFetchError(e: Exception, loanTrace: Trace) {
        Timber.e("SYNC_TIME_TRACKING : Error fetching loans from Firestore")
        // Only the exception message goes to the trace, with unknown when it has none; the
        // exception itself is not rethrown.
        loanTrace.addAttribute("error", e.message ?: "unknown")
    }

    private suspend fun updateScheduleStatus(
        planner: SchedulePlanner,
        status: TaskStatus,
        note: String,
    ) {
        // TaskDao holds no schedule-status update by target and note; the task of this schedule
        // (same id) takes the status.
        taskDao.updateTaskStatus(planner.id, status)
    }

    // Inserts a new priority task for a planner when its loan and customer can be found. A null
    // loan returns silently; a loan with neither customer number nor borrower id, or whose
    // customer is not stored, is logged and skipped. Nothing is emitted, so a skipped planner does
    // not fail the sync.
    private suspend fun handleLocalInsertion(planner: SchedulePlanner, domain: LoanDomain?) {
        if (domain == null) return

        val identifier = CustomerIdentifier(
            domain.customerNumber ?: "",
            domain.borrowerId ?: 0L
        )
        // Either part is enough to look the customer up; only an empty customer number together
        // with borrower id 0 stops here.
        if (identifier.customerNumber.isEmpty() && identifier.borrowerId == 0L) {
            Timber.e("Failed to insert, Borrower ID is null/empty for Loan ID: ${domain.id}")
            return
        }

        val customer = customerRepositoryPublic.getByIdentifier(identifier)
        if (customer == null) {
            Timber.e("Failed to insert, Borrower not found for Loan ID: ${domain.id}")
            return
        }
        val task = createTask(planner, customer, domain)
        taskDao.insert(task)
    }

    private suspend fun markScheduleNotEligible(planner: SchedulePlanner, note: String) {
        // Sets the schedule's task to NOT_ELIGIBLE through updateScheduleStatus.
        updateScheduleStatus(planner, TaskStatus.NOT_ELIGIBLE, note)
    }

    private fun logMissingLoans(missingLoanIds: List<Int>) {
        // Ids are reported as strings under loansFirestore, together with the current syncCursor.
        Timber.w("LOAN_FIRESTORE: ${missingLoanIds.size} loans not found in Firestore")
        Timber.d("Missing loanIds: $missingLoanIds")
        trackMissingData(missingLoanIds.map { it.toString() }, "loansFirestore")
    }

    private suspend fun markSchedulePending(planner: SchedulePlanner, note: String) {
        updateScheduleStatus(planner, TaskStatus.PENDING, note)
    }

    // Updates the existing task of the schedule, or inserts a new one when none is stored yet
    private suspend fun syncScheduleTask(
        planner: SchedulePlanner,
        existingTasks: Map<Int, Task>?,
        domain: LoanDomain?,
    ) {
        // A null map counts as empty, so every planner then goes to insertion.
        if ((existingTasks ?: emptyMap()).containsKey(planner.id)) {
            updateScheduleHomeVisitStatus(domain, planner)
            return
        }
        handleLocalInsertion(planner, domain)
    }

    // Merges one server survey with its local copy and writes it; used when the batch pass fails.
    // The raw JSON of both is merged, the stored survey id moves to the server id when they
    // differ, SPPJ fields are copied when the local survey is not signed, a blank updatedAt and a
    // null status get defaults, and the survey is inserted with isUseServerSurveyId set.
    private suspend fun updateSurveyIndividual(
        survey: Survey,
        localSurvey: Survey?,
        commonFormatter: DateTimeFormatter
    ) {
        survey.apply {
            val serverJson = raw?.toOrgJsonObject() ?: JSONObject()
            val localJson = localSurvey?.raw?.toOrgJsonObject() ?: JSONObject()
            // The local JSON is merged into the server JSON and written back into this survey
            // before the insert.
            raw = serverJson.merge(localJson).toJsonObject()
            if (localSurvey?.id != id) {
                surveyDao.updateSurveyIdById(
                    localSurvey?.id.toIntOrZero(),
                    id.toIntOrZero(),
                    true,
                    dateHelperWrapper.formatEpoch()
                )
            }
            if (localSurvey?.isSppjSigned.isNullOrFalse()) {
                surveyDao.updateSppjSigned(
                    id.toIntOrZero(),
                    isSppjSigned.toBooleanOrFalse(),
                    sppjUrl ?: ""
                )
            }
            if (updatedAt.isNullOrEmpty()) {
                updatedAt = LocalDateTime.now().format(commonFormatter)
            }
            if (taskStatus == null) {
                taskStatus = TaskStatus.PENDING
            }
            isUseServerSurveyId = true
            surveyDao.insert(
                this
            )
        }
    }

    // Recomputes the home-visit status of an existing schedule task: a task found as NOT_ELIGIBLE
    // is first set back to PENDING, then set to NOT_ELIGIBLE with the reason when the computed
    // eligibility is false. A null loan has a null loanType, which is not MODAL, so the planner's
    // values apply. Example: stored NOT_ELIGIBLE and now eligible ends PENDING; eligible false
    // ends NOT_ELIGIBLE again.
    private suspend fun updateScheduleHomeVisitStatus(
        schedulePlannerDomain: LoanDomain?,
        schedulePlannerEntity: SchedulePlanner
    ) {
        // Looks up the planner's task with status NOT_ELIGIBLE; null when there is none.
        val task = taskDao.getTaskByStatus(
            true,
            schedulePlannerEntity.id,
            TaskStatus.NOT_ELIGIBLE,
        )

        // Modal loans carry their own home visit eligibility; other loans use the schedule's.
        val isEligibleHomeVisit: Boolean? = if (schedulePlannerDomain?.loanType != LoanType.MODAL.value) schedulePlannerEntity.isEligibleHomeVisit else schedulePlannerDomain?.isEligibleHomeVisit
        val ineligibleHomeVisitReason: String? = if (schedulePlannerDomain?.loanType != LoanType.MODAL.value) schedulePlannerEntity.ineligibleHomeVisitReason else schedulePlannerDomain?.ineligibleHomeVisitReason
        if (task != null) {
            markSchedulePending(schedulePlannerEntity, "")
        }

        val isNotEligibleHomeVisit = isEligibleHomeVisit.isFalse()
        if (!isNotEligibleHomeVisit) return
        markScheduleNotEligible(schedulePlannerEntity, ineligibleHomeVisitReason.orEmpty())
    }

    // Batch counterpart of updateSurveyIndividual without DAO calls: it merges the target's raw
    // JSON into the source's, fills a blank updatedAt with the current time and a null status with
    // PENDING, sets isUseServerSurveyId, and returns the same source object, changed in place.
    private fun mergeSurvey(
        source: Survey,
        target: Survey?,
        formatter: DateTimeFormatter
    ): Survey {
        val sourceDetailRaw = source.raw
        val targetDetailRaw = target?.raw

        val first = sourceDetailRaw?.toOrgJsonObject() ?: JSONObject()
        val second = targetDetailRaw?.toOrgJsonObject() ?: JSONObject()
        val result = first.merge(second)
        source.raw = result.toJsonObject()
        if (source.updatedAt.isNullOrEmpty()) source.updatedAt = LocalDateTime.now().format(formatter)
        if (source.taskStatus == null) source.taskStatus = TaskStatus.PENDING
        source.isUseServerSurveyId = true
        return source
    }

    // Null input gives null, and any Throwable from the parser also becomes null, so callers can't
    // tell a bad string from a missing one.
    private fun parseOffsetDateTime(dateStr: String?): OffsetDateTime? {
        return try {
            dateStr?.let { dateHelperWrapper.parseOffsetDateTime(it) }
        } catch (e: Throwable) {
            null
        }
    }

    // Runs the group Firestore sync overload under its own top-level trace and duration tracking,
    // and returns the groups it hands back. That overload returns its list through a Ref.ObjectRef
    // holder that starts as an empty list, so the result stays empty unless it sets the holder.
    private suspend fun performGroupFirestoreSync(): List<Group> {
        var result = emptyList<Group>()

        performanceTracer.withTracer("sync_save_group_firestore") { trace ->
            syncStatusEventTracker.withDurationTracking(
                "Sub-Sync Save Group Firestore",
                SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE,
            ) {
                val groups = Ref.ObjectRef<List<Group>>().apply { element = result }
                performGroupFirestoreSync(groups, this@SyncRepositoryImpl, trace)
                result = groups.element
            }
        }

        return result
    }

    // Converts all responses, loads the local surveys for their uuids in one query, and builds
    // three lists: merged surveys, id updates and FPPM updates. Nothing is written until the end,
    // so an exception while building leaves the tables untouched before the fallback runs.
    private suspend fun processSurveysInBatch(surveys: List<SurveyResponse>) {
        val surveyEntities = surveys.map { it.toEntity() }
        val existingSurveys = surveyDao.getSurveysByUuids(surveyEntities.map { it.uuid }).associateBy { it.uuid }
        val updateList = ArrayList<Survey>()
        val surveyIdForUpdates = ArrayList<SurveyIdUpdate>()
        val surveyFPPMForUpdates = ArrayList<SurveyFPPMUpdate>()
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val currentDate = dateHelperWrapper.getCurrentDate().toString()

        surveyEntities.forEach { entity ->
            val existingSurvey = existingSurveys[entity.uuid]

            // Also runs when no local survey exists; example: uuid A stored with id 5 and sent
            // with id 9 adds SurveyIdUpdate(A, 9, true, currentDate), and a null server id becomes
            // 0.
            if (existingSurvey?.id != entity.id) {
                surveyIdForUpdates.add(
                    SurveyIdUpdate(
                        entity.uuid,
                        entity.id ?: 0,
                        true,
                        currentDate
                    )
                )
            }

            updateList.add(mergeSurvey(entity, existingSurvey, formatter))
            // FPPM fields are queued only when the local survey is not already signed, so a signed
            // local survey keeps its stored values.
            if (existingSurvey?.isSppjSigned.isNullOrFalse()) {
                surveyFPPMForUpdates.add(
                    SurveyFPPMUpdate(
                        entity.id ?: 0,
                        entity.isSppjSigned ?: false,
                        entity.sppjUrl.orEmpty()
                    )
                )
            }
        }

        // Writes run on IO in this order: merged surveys, then id updates, then FPPM updates.
        withContext(Dispatchers.IO) {
            saveSurveys(updateList)
            surveyDao.updateSurveyIds(surveyIdForUpdates)
            surveyDao.updateSurveysFppm(surveyFPPMForUpdates)
        }
    }

    private fun saveSurveys(surveys: List<Survey>) {
        surveyDao.insertAll(surveys)
    }

    // Converts each survey response and merges it with the locally stored survey of the same uuid.
    private suspend fun processSurveysIndividually(list: List<SurveyResponse>) {
        list.forEach { response ->
            val survey = response.toEntity()
            // One query per survey, where the batch pass uses one query for all.
            val existing = surveyDao.getSurveyByUuid(survey.uuid)
            updateSurveyIndividual(survey, existing, DateTimeFormatter.ISO_DATE_TIME)
        }
    }

    // Stores each agreement task as a task, its participant (when not yet known) and a disbursement task.
    private suspend fun saveAgreementTask(list: List<GraduationLoanDisbursementTaskResponse>) {
        // Agreements are stored one after another; a null taskId is not added to pendingIds and
        // its task is stored with id 0.
        list.forEach {
            it.taskId?.let { taskId -> pendingIds.add(taskId) }
            // These defaults apply only to the Task row: type DISBURSEMENT and status PENDING; the
            // disbursement row keeps the raw status, which may be null.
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
            // The participant is looked up on IO; when none is found it is inserted, with id 0 if
            // participantId is null.
            val isParticipantExist = withContext(Dispatchers.IO) {
                participantsDao.getById(it.participantId.toIntOrZero()) as Participants?
            }
            if (isParticipantExist == null) {
                participantsDao.insert(
                    Participants(it.participantId ?: 0, it.taskId, it.targetType, it.targetId)
                )
            }
            // Added to loanIds whether or not the participant was already stored.
            it.participantId?.let { participantId -> loanIds.add(participantId) }
            taskDao.insert(task)
            gradLoanDisbRepository.saveTask(gradLoanTask)
        }
    }

    /**
     * Saves customer data including Firestore sync
     */
    internal suspend fun saveBorrower(
        syncResponse: SyncResponse,
        trace: com.elnera.common.utils.Trace
    ) {
        // Collects loan ids from the tasks, then reads those loans only from Firestore's local
        // cache, so it sees the loans an earlier server fetch stored there. Their customer
        // numbers, with blanks removed, go to saveCustomerFirestore, and a successful customer
        // sync is reported whenever this method returns normally.
        val completedIds = extractLoanIds(syncResponse)
        val firestoreLoans = loanFirestoreDataSource.getByIntIds(completedIds, Source.CACHE)
        saveCustomerFirestore(
            removeBlankValues(firestoreLoans.map { it.customerNumber }),
            trace
        )
        syncStatusEventTracker.trackCustomerSync(true, true, "")
    }

    /**
     * Saves completed schedule planner data
     */
    internal fun saveCompletedSchedulePlanner(
        scheduleResponse: ScheduleResponse,
        trace: com.elnera.common.utils.Trace
    ): Flow<Either.Right<SyncProgress.LoadingProgress>> = flow {
        // A null schedule list becomes empty, which makes saveSchedulePlanner delete every local
        // priority task.
        emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving schedule task ...")))
        val schedules = scheduleResponse.schedules.orEmpty()
        saveSchedulePlanner(schedules, trace)
    }

    /**
     * Saves groups with Firestore sync if needed
     */
    internal suspend fun saveGroups(syncResponse: SyncResponse) {
        // The groups returned by saveGroupWithFirestore are not used here.
        saveGroupWithFirestore()
    }

    /**
     * Handles group save to Firestore with caching logic
     */
    private suspend fun saveGroupWithFirestore(): List<Group> {
        // A cache hit fetches nothing and returns an empty list, and the reported duration covers
        // only the logging. On a miss, success writes the group cache flags and reports the sync;
        // failure reports it, clears the success flag and rethrows, so the caller sees the
        // exception.
        if (!shouldRefreshGroupCache()) {
            // Using cached group data, no server fetch
            val cacheStartTime = System.currentTimeMillis()
            Timber.d("GROUP_CACHE: Using cached group data from successful sync today")
            Timber.d("Group cache hit - no server fetch needed")
            val cacheDuration = System.currentTimeMillis() - cacheStartTime

            // Track cached performance
            syncStatusEventTracker.trackCachedProcessPerformance(
                "Sub-Sync Save Group Firestore",
                cacheDuration,
                true,
                SyncStatusEventTracker.CacheStatus.CACHE_HIT
            )
            return emptyList()
        }

        val startTime = System.currentTimeMillis()
        var isSuccess = true
        return try {
            val result = performGroupFirestoreSync()
            refreshGroupCache(true)
            trackSyncEvent("", "groupsFirestore", true, "")
            Timber.d("GROUP_CACHE: Successfully synced groups, daily cache enabled")
            result
        } catch (e: Exception) {
            isSuccess = false
            val errorMessage = FirestoreSyncErrorHandler.getErrorMessage(e)
            trackSyncEvent(errorMessage, "groupsFirestore", false, e.message ?: "")
            refreshGroupCache(false)
            Timber.w("GROUP_CACHE: Group sync failed, cache disabled for next sync. Error: ${e.message}")
            throw e
        } finally {
            // Track the fetch duration once, whether it succeeded or failed
            val duration = System.currentTimeMillis() - startTime
            syncStatusEventTracker.trackCachedProcessPerformance(
                "Sub-Sync Save Group Firestore",
                duration,
                isSuccess,
                SyncStatusEventTracker.CacheStatus.CACHE_MISS
            )
        }
    }

    // Refreshes the given customers from Firestore in batches when the customer cache is stale; an
    // empty list or a fresh cache does nothing, and this method writes no cache flags itself.
    private suspend fun saveCustomerFirestore(
        customerNumbers: List<String>,
        trace: com.elnera.common.utils.Trace
    ) {
        if (customerNumbers.isEmpty()) return

        if (shouldRefreshCustomerCache()) {
            performanceTracer.withTracer(
                traceName = "sync_save_borrower_firestore",
                parent = trace
            ) { innerTrace ->
                syncStatusEventTracker.withDurationTracking(
                    processName = "Sub-Sync Save Borrower Firestore",
                    status = SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE
                ) {
                    saveCustomerFirestoreBatch(customerNumbers, innerTrace)
                }
            }
        }
    }

    // Downloads disbursement deductions and inserts them in one call. Null data inserts nothing
    // and emits no failure; the API metric is always recorded, and the mobile metric and item
    // count only when data arrives.
    internal fun saveDisbursementDeduction(
        trace: com.elnera.common.utils.Trace
    ): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        syncCursor = "Disbursement deduction data ..."

        emit(Either.Right(SyncProgress.LoadingProgress(message = "Disbursement deduction data ...")))
        val apiStartTime = System.currentTimeMillis()
        val response = crossSellingRemoteDataSource.getDisbursementDeductions()
        val apiDuration = System.currentTimeMillis() - apiStartTime
        trace.recordMetric("api_duration_ms", apiDuration)

        response.data?.let { list ->
            val mobileStartTime = System.currentTimeMillis()
            Timber.d("DISBURSEMENT_DEDUCTION: Mobile insert started (${list.size} items)")
            disbursementDeductionDao.insertAll(list)
            val mobileDuration = System.currentTimeMillis() - mobileStartTime
            trace.recordMetric("mobile_duration_ms", mobileDuration)
            trace.addAttribute("item_count", list.size.toString())
        }
    }

    internal suspend fun saveGroupsToLocalDb(groups: List<Group>?) {
        // ifEmpty turns an empty list into null, so both null and empty skip the insert.
        groups?.ifEmpty { null }?.let { groupList ->
            withContext(Dispatchers.IO) { groupDao.insertAll(groupList) }
        }
    }

    /**
     * One full sync in the shape of SyncRun: the task data (for every role but area and
     * regional managers), then the schedule, monitoring, task priorities, option filters and the
     * clean-up of rows the server no longer sends, which ends with Finish. A failure is emitted as
     * a Left instead of thrown, and the run's duration is tracked either way.
     */
    private suspend fun runSyncProcess(
        isAfterLogin: Boolean,
        role: String,
        collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>,
        trace: Trace
    ) {
        // The duration covers the whole run, failures included; a cancellation rethrows before it
        // is recorded.
        val startTime = System.currentTimeMillis()
        var success = true
        // Set before any step runs so the cache checks of this run see it.
        this.isAfterLogin = isAfterLogin
        syncInProgress = true
        try {
            // The catch reads syncCursor, so an earlier run's step name is cleared first.
            syncCursor = ""
            // Ids from the previous run are dropped so both lists hold only this run's ids.
            pendingIds.clear()
            loanIds.clear()
            trace.addAttribute("role", role)

            // Area and regional managers skip the sync payload and graduation loans and go
            // straight to the schedule.
            if (role != "Area Manager" && role != "Regional Manager") {
                syncCursor = "Sync started ..."
                val data = syncRemoteDataSource.sync().data
                collector.emit(Either.Right(SyncProgress.LoadingProgress(0, syncCursor)))
                // Null data skips the misc, lending and deduction saves, but graduation loans
                // still run.
                if (data != null) {
                    performanceTracer.withTracer("sync_save_misc", parent = trace) {
                        syncSaveMisc(it, collector, data)
                    }
                    performanceTracer.withTracer("sync_save_lending", parent = trace) {
                        SaveLendingStep(this, collector, data, trace)(it)
                    }
                    performanceTracer.withTracer("sync_save_disbursement_deduction", parent = trace) {
                        syncSaveDisbursementDeduction(it, collector)
                    }
                }
                performanceTracer.withTracer("sync_graduation_loan", parent = trace) {
                    syncGraduationLoan(it, collector)
                }
            }

            // emitAll forwards every value of each sub-flow; a Left emitted by a sub-flow does not
            // end the run, only a thrown exception does.
            collector.emitAll(syncSchedule(trace))
            performanceTracer.withTracer("sync_monitoring", parent = trace) {
                collector.emitAll(syncMonitoringJob(this, it))
            }
            performanceTracer.withTracer("sync_task_prio", parent = trace) {
                syncSaveTaskPrio(it, collector)
            }
            performanceTracer.withTracer("sync_option_filter", parent = trace) {
                collector.emitAll(syncOptionFilterMenuMitra(it))
            }
            // The survey questions are converted here unless the default-misc worker does it
            // (enable_default_misc_data).
            if (!configManager.isVideoEnabled) convertSvQuestionTask(this)
            collector.emitAll(deleteOldTaskJob(this, trace))
            collector.emitAll(deleteOldParticipants(trace))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            success = false
            Timber.e("SYNC_EXCEPTION: Exception in sync process - processName: $syncCursor, message: ${e.message}")
            trace.addAttribute("status", "exception")
            trace.addAttribute("exception_type", e.javaClass.simpleName)
            trace.addAttribute("exception_message", e.message ?: "unknown")
            trace.addAttribute("process_name", syncCursor)
            // The failure names the step held in syncCursor when the exception was thrown;
            // example: the sync request throwing reports processName Sync started ....
            collector.emit(Either.Left(SuperAppFailure(message = e.message ?: "", processName = syncCursor)))
        } finally {
            syncInProgress = false
        }
        syncStatusEventTracker.trackProcessPerformance("Sync Flow API", System.currentTimeMillis() - startTime, success)
    }

    // Cold flow: each collection starts a new full sync for the current role. The trace wraps the
    // whole run with notify = true, and roles other than FO, Area Manager and Regional Manager
    // share the sync_process_bm name.
    override fun observeSyncProgress(isAfterLogin: Boolean): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        val role = userManagerPreferences.getRole()
        // Trace name depends on the signed-in user's role
        val traceName = when (role) {
            "FO" -> "sync_process_bp"
            "Area Manager" -> "sync_process_am"
            "Regional Manager" -> "sync_process_rm"
            else -> "sync_process_bm"
        }
        performanceTracer.withTracer(traceName, notify = true) {
            runSyncProcess(isAfterLogin, role, this@flow, it)
        }
    }

    // Gives loans new order values from a JSON map of lowercase loan type names to integers, in
    // one DAO call.
    @SuppressLint
    suspend fun updateLoanTypeIds(types: List<LoanTypeModel>, mapJson: JSONObject) {
        // getInt throws JSONException for a value that isn't a number, which ends the update
        // before the DAO call.
        val loanTypeMap = mapJson.keys().asSequence().associateWith { key -> mapJson.getInt(key) }
        // Types are lowercased with the default locale before lookup; example: map {"modal": 1}
        // and a type with loanType MODAL and id 7 yield the pair (7, 1), while a type missing from
        // the map is dropped.
        val updates = types.mapNotNull { loan ->
            loanTypeMap[loan.loanType.lowercase(Locale.getDefault())]?.let { loan.id to it }
        }
        if (updates.isNotEmpty()) {
            loanDao.updateLoanOrders(updates)
        }
    }
}
