/*
 * Runs the app's data sync as one ordered stream of progress results and keeps local tables in
 * line with the server. observeSyncProgress collects three cold flows in turn. The first saves the
 * main sync payload: misc data, loan-type priorities, surveys and, under a config flag, forms and
 * quizzes from assets. The second saves monitoring loans and agents, and the third saves schedule
 * tasks. The first Left stops the later steps and holds back the final Finish. Schedule tasks are
 * reconciled against local priority tasks using loans looked up after a Firestore loan fetch,
 * which is gated by a date-and-success flag pair in SyncFlagPreferences.
 */
package com.elnera.superapp.data.repository

import android.annotation.SuppressLint
import android.content.Context
import arrow.core.Either
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.analytics.utils.NewRelicFirestoreDataTracker
import com.elnera.common.data.local.enums.TaskStatus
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
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.local.entity.toEntities
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.monitoring.data.remote.model.response.toDomain
import com.elnera.monitoring.data.remote.model.response.toEntities
import com.elnera.superapp.connection.model.LoanTypeModel
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.ConfigResponse
import com.elnera.superapp.data.remote.response.ScheduleResponse
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SyncRepositoryV2
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.mapper.CustomerMapper
import com.elnera.superapppublic.data.mapper.GroupMapper
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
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
import com.google.firebase.firestore.Source
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class SyncRepositoryV2Impl(
    private val context: Context,
    private val userPreferences: CommonPreferences,
    private val faqRepository: FaqRepository,
    private val groupDao: GroupDao,
    private val customerDao: CustomerDao,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val loanDao: LoanDao,
    private val loaDataDao: LoaDataDao,
    private val surveyDao: SurveyDao,
    private val taskDao: TaskDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val formRepository: FormRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val configManager: ConfigManager,
    private val gson: Gson,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val ukValRevampRepository: UkValRevampRepository,
    private val userManagerPreferences: UserManagerPreferences,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val performanceTracer: PerformanceTracer,
    private val commonPreferences: CommonPreferences,
    private val syncStatusEventTracker: SyncStatusEventTracker,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
    private val groupFirestoreDataSource: GroupFirestoreDataSource,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val loanFirestoreDataSource: LoanFirestoreDataSource,
    private val loanMetaBill: LoanMetaBillLocalDataSource,
    private val authLocalDataSource: AuthLocalDataSource,
    private val loanRepository: LoanRepository,
    private val newRelicFirestoreDataTracker: NewRelicFirestoreDataTracker,
    private val customerRepositoryPublic: CustomerRepositoryPublic
) : SyncRepositoryV2 {

    companion object

    // Set from the argument at the start of each observeSyncProgress run. buildLoanCacheState
    // copies it, and a true value alone makes the loan cache stale, so the first sync after login
    // fetches loans from Firestore whenever there are loan ids.
    private var isAfterLogin = false
    // Becomes true once any step emits a Left. It is reset at the start of each run, and while it
    // is true the later steps are skipped and no Finish is emitted.
    private var isTracked = false
    private var pendingSurveyIds = ArrayList<Int>()
    private var failedSurveyIds = ArrayList<Int>()
    // Label of the step last started, read when building failures and missing-data reports.
    // syncMonitoring and saveLoanFromFirestore overwrite it, and it keeps its value between runs,
    // so an exception in the schedule step is reported under whichever of those labels was set
    // last.
    private var syncStatusMessage = ""

    private data class CustomerFirestoreCacheState(
        var lastSyncDate: String,
        var lastSyncSuccess: Boolean,
        var today: String,
        var isAfterLogin: Boolean
    )

    private data class GroupFirestoreCacheState(
        var lastSyncDate: String,
        var lastSyncSuccess: Boolean,
        var today: String,
        var isAfterLogin: Boolean
    )

    // Snapshot of the inputs to isLoanCacheStale. A new one is built on each check, so it reflects
    // the latest writes to the preferences.
    private data class LoanFirestoreCacheState(
        val lastSyncDate: String,
        val lastSyncSuccess: Boolean,
        val today: String,
        val isAfterLogin: Boolean
    )

    // A response without data still succeeds with a default-built ConfigResponse, and any
    // exception from the call becomes a Left through toSuperAppFailure instead of being thrown.
    override suspend fun getSyncConfig(): Either<SuperAppFailure, ConfigResponse> =
        try {
            val response = syncRemoteDataSource.getConfig()
            Either.Right(response.data ?: ConfigResponse())
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }

    // Forwards each step's items as they come, Lefts included, so a collector sees the failure and
    // then the flow ends without Finish. Nothing runs until the flow is collected.
    override fun observeSyncProgress(
        isAfterLogin: Boolean
    ): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        val userRole = userManagerPreferences.getRole()
        // Each known role label has its own trace name; any other value, including an empty role,
        // falls back to sync_process_bm.
        val traceName = when (userRole) {
            "FO" -> "sync_process_bp"
            "Area Manager" -> "sync_process_am"
            "Regional Manager" -> "sync_process_rm"
            else -> "sync_process_bm"
        }
        // The whole run sits in one deferred trace, which the steps pass on as the parent of their
        // child traces.
        performanceTracer.withTracerDeferred(traceName = traceName, notify = true) { trace ->
            this@SyncRepositoryV2Impl.isAfterLogin = isAfterLogin
            isTracked = false
            // The flows are cold, so building this list starts no work; each step makes its
            // network call only when the loop reaches it, one step after another and never in
            // parallel.
            listOf(
                syncTask(userRole, trace, trace),
                syncMonitoring(trace),
                syncScheduleHV(trace)
            ).forEach { step ->
                if (isTracked) return@forEach
                // A step that has started is collected to its end even after its own Left;
                // return@forEach skips only the steps after it. Example: monitoring returns no
                // data, its Left is forwarded, and syncScheduleHV is never collected. An exception
                // thrown inside a step is not caught in this method.
                step.collect { result ->
                    if (result is Either.Left) {
                        isTracked = true
                    }
                    emit(result)
                }
            }
            // A run without a failure ends with Finish, which the collectors take as the sync's
            // success (as SyncRunV2 does at the end of its run).
            if (!isTracked) emit(Either.Right(SyncProgress.Finish("Success")))
        }
    }

    // Turns the priority object into (loan type id, priority) pairs and writes them in one DAO
    // call. Each model's loanType is lowercased with the default locale before the lookup, while
    // the JSON keys are used as given, so only lowercase keys can match. Example: {"modal": 2}
    // with a model of id 7 and loanType "Modal" gives the pair (7, 2). Models without a matching
    // key are left out, and when none match no update is made.
    @SuppressLint
    @Throws(JSONException::class)
    suspend fun updateLoanTypes(loanTypes: List<LoanTypeModel>, loanTypeIds: JSONObject) {
        val values = buildMap {
            val keys = loanTypeIds.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A value that getInt cannot read as a number throws JSONException out to the
                // caller.
                put(key, loanTypeIds.getInt(key))
            }
        }
        val pairs = ArrayList<Pair<Int, Int>>()
        for (model in loanTypes) {
            val pair = values[model.loanType.lowercase(Locale.getDefault())]?.let { model.id to it }
            if (pair != null) {
                pairs.add(pair)
            }
        }
        if (pairs.isNotEmpty()) {
            loanDao.updateLoanOrders(pairs)
        }
    }

    // Runs the main sync call, then the misc and lending save flows in that order, forwarding
    // their progress. When the response has no data, nothing is emitted and no Left is produced,
    // so the run goes on to monitoring as if this step had succeeded.
    private fun syncTask(
        userRole: String,
        trace: Trace,
        parentTrace: Trace
    ): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        val response = syncRemoteDataSource.sync()
        val data = response.data ?: return@flow
        emitAll(saveMiscGroup(data))
        emitAll(saveLendingGroup(data, trace))
    }

    // Fetches monitoring data, saves loans and then agents, and records on the given trace how the
    // time splits between the API call and the local work.
    private fun syncMonitoring(trace: Trace): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        syncStatusMessage = "Saving monitoring loans ..."
        val apiStartTime = System.currentTimeMillis()
        val response = monitoringRemoteDataSource.syncMonitoringTask()
        val apiDuration = System.currentTimeMillis() - apiStartTime
        trace.recordMetric("api_duration_ms", apiDuration)
        val data = response.data
        // Missing data counts as failure. The trace gets status failed, a Left with the server
        // message (or a fixed fallback text) is emitted, and the step stops before any insert.
        if (data == null) {
            trace.addAttribute("status", "failed")
            val message = response.message.valueOrDefault("Terjadi kesalahan, silakan coba beberapa saat lagi")
            val errorData = SuperAppFailure(message = message, processName = "Saving monitoring loans ...")
            emit(Either.Left(errorData))
            return@flow
        }
        trace.addAttribute("status", "success")
        val mobileStartTime = System.currentTimeMillis()
        // Progress is emitted before the inserts, so this label is the one shown while they run.
        emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving monitoring loans ...")))
        monitoringLocalDataSource.insertMonusLoans(data.loans.toDomain().toEntities())
        monitoringLocalDataSource.insertAgentMonitorings(data.agents.toEntities())

        emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving monitoring task ...")))
        // The local time covers both inserts and both progress emits.
        val mobileDuration = System.currentTimeMillis() - mobileStartTime
        trace.recordMetric("mobile_duration_ms", mobileDuration)
        val totalDuration = mobileDuration + apiDuration
        // Integer shares of the total. API 300 ms and local 100 ms give 75% and 25%. With API 1 ms
        // and local 2 ms the division truncates to 33%, and the mobile share is the remainder,
        // 67%. A zero total gives 0% and 100%.
        val apiPercentage = if (totalDuration > 0) (apiDuration * 100) / totalDuration else 0L
        trace.recordMetric("total_duration_ms", totalDuration)
        trace.addAttribute("api_percentage", "$apiPercentage%")
        trace.addAttribute("mobile_percentage", "${100 - apiPercentage}%")
    }

    // Fetches schedule tasks under a child trace and forwards the save flow's progress. A response
    // without data emits nothing. Any Exception while fetching or saving becomes one Left whose
    // message is the exception message, or an empty string, and whose processName is the current
    // syncStatusMessage.
    private fun syncScheduleHV(trace: Trace): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        try {
            performanceTracer.withTracer(
                traceName = "sync_schedule",
                notify = false,
                parent = trace,
            ) { scheduleTrace ->
                val response = syncRemoteDataSource.syncScheduleTask()
                response.data?.let { emitAll(saveCompletedSchedulePlanner(it, scheduleTrace)) }
            }
        } catch (e: Exception) {
            trace.addAttribute("status", "exception")
            emit(Either.Left(SuperAppFailure(message = e.message ?: "", processName = syncStatusMessage)))
        }
    }

    // Emits a single progress item and then saves. A null schedule list is saved as an empty one,
    // which makes deleteLocalDataNotInServer remove every local priority task.
    private fun saveCompletedSchedulePlanner(
        response: ScheduleResponse,
        trace: Trace
    ): Flow<Either.Right<SyncProgress.LoadingProgress>> = flow {
        emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving schedule task ...")))
        saveSchedulePlanner(response.schedules ?: emptyList(), trace)
    }

    // Reconciles the server schedules with local priority tasks in four stages: the Firestore loan
    // fetch, the local loan lookup, one concurrent insert-or-update per schedule, and then
    // deletion of local tasks the server no longer lists.
    private suspend fun saveSchedulePlanner(serverList: List<SchedulePlanner>, trace: Trace) {
        coroutineScope {
            val localTasks = taskDao.getTasksByPriorityFlag(true)
            // When two server schedules share an id, associateBy keeps the last one for the
            // deletion check, but both still go through syncPlannerWithLocal.
            val serverTasksMap = serverList.associateBy { it.id }
            val localTasksMap = localTasks.associateBy { it.id }

            // targetId is read as the loan id; taking distinct ids keeps repeats out of the
            // Firestore and local lookups.
            val loanIds = serverList.map { it.targetId.toIntOrZero() }.distinct()
            // Runs before getLoansByIds. Errors from the Firestore call are caught inside it, so
            // the reconcile goes on even when that fetch fails.
            saveLoanFromFirestore(loanIds, trace)

            // Keyed by numeric id so each schedule finds its loan by targetId; a schedule whose
            // loan is absent gets null.
            val loansById = loanRepository.getLoansByIds(loanIds)
                .associateBy { it.id.toIntOrZero() }

            // coroutineScope waits for every async block. If one throws, the others are cancelled
            // and the exception leaves this method, and syncScheduleHV turns it into a Left.
            serverList.map { scheduleTask ->
                async {
                    syncPlannerWithLocal(
                        serverTask = scheduleTask,
                        localTasksMap = localTasksMap,
                        loan = loansById[scheduleTask.targetId.toIntOrZero()]
                    )
                }
            }.awaitAll()

            // Runs only after all inserts and updates finish, and works from the task list read at
            // the start. Example: local ids {1, 2, 3} and server ids {2, 3, 4} update 2 and 3,
            // insert 4 and delete 1.
            deleteLocalDataNotInServer(
                localTasks = localTasks,
                serverTasksMap = serverTasksMap
            )
        }
    }

    // An id already among the local priority tasks gets a status update; any other id is inserted
    // as a new task.
    private suspend fun syncPlannerWithLocal(
        serverTask: SchedulePlanner,
        localTasksMap: Map<Int, Task>?,
        loan: LoanDomain?
    ) {
        if (localTasksMap.orEmpty().containsKey(serverTask.id)) {
            handleUpdateStatusScheduleHV(loan, serverTask)
            return
        }

        handleLocalInsertion(serverTask, loan)
    }

    // Inserts only when both a loan and its borrower are found. Otherwise it logs a warning and
    // returns without a failure, so the schedule has no local task until a later sync finds them.
    private suspend fun handleLocalInsertion(
        serverTask: SchedulePlanner,
        loan: LoanDomain?
    ) {
        if (loan == null) return

        // A missing customer number or borrower id falls back to an empty string or 0. Either one
        // is enough for the borrower lookup; the insert is skipped only when both are missing.
        val identifier = CustomerIdentifier(loan.customerNumber ?: "", loan.borrowerId ?: 0L)
        if (identifier.customerNumber.isEmpty() && identifier.borrowerId == 0L) {
            Timber.w("Failed to insert, Borrower ID is null/empty for Loan ID: ${loan.id}")
            return
        }

        val borrower = customerRepositoryPublic.getByIdentifier(identifier)
        if (borrower == null) {
            Timber.w("Failed to insert, Borrower not found for Loan ID: ${loan.id}")
            return
        }

        val entity = createTaskEntity(serverTask, borrower, loan)
        taskDao.insert(entity)
    }

    // Builds the task from the schedule together with the loan's home-visit eligibility and
    // reason, a fixed false, and the loan type, or an empty string when the loan has none.
    private fun createTaskEntity(
        serverTask: SchedulePlanner,
        borrower: CustomerDomain,
        loan: LoanDomain
    ): Task {
        return serverTask.toTaskEntity(
            borrower,
            loan.isEligibleHomeVisit,
            loan.ineligibleHomeVisitReason,
            false,
            loan.loanType ?: ""
        )
    }

    // Re-derives the status of an existing task, and the order of the two checks matters. An
    // uploadable task marked NOT_ELIGIBLE is first put back to PENDING, then marked NOT_ELIGIBLE
    // again only when the current eligibility value passes isFalse. Example: a task left
    // NOT_ELIGIBLE whose schedule is now eligible ends as PENDING, while one that is still
    // ineligible ends as NOT_ELIGIBLE.
    private suspend fun handleUpdateStatusScheduleHV(loan: LoanDomain?, serverTask: SchedulePlanner) {
        val ineligibleTask = taskDao.getTaskByStatus(
            uploadable = true,
            taskId = serverTask.id,
            style = TaskStatus.NOT_ELIGIBLE
        )

        // Only "modal" loans carry their own home visit eligibility; others use the schedule's.
        val isEligibleHomeVisit =
            if (loan?.loanType != LoanType.MODAL.value) serverTask.isEligibleHomeVisit else loan?.isEligibleHomeVisit
        val ineligibleHomeVisitReason =
            if (loan?.loanType != LoanType.MODAL.value) serverTask.ineligibleHomeVisitReason else loan?.ineligibleHomeVisitReason

        if (ineligibleTask != null) {
            markSchedulePending(serverTask, "")
        }

        if (isEligibleHomeVisit.isFalse()) {
            markScheduleNotEligible(serverTask, ineligibleHomeVisitReason ?: "")
        }
    }

    // Calls deleteTask once for each local priority task whose id is absent from the server
    // schedules.
    private suspend fun deleteLocalDataNotInServer(
        localTasks: List<Task>,
        serverTasksMap: Map<Int, SchedulePlanner>
    ) {
        localTasks
            .filter { !serverTasksMap.containsKey(it.id) }
            .forEach { task ->
                taskDao.deleteTask(task.id)
            }
    }

    private suspend fun updateScheduleStatus(
        schedulePlanner: SchedulePlanner,
        taskStatus: TaskStatus,
        reason: String
    ) {
        // TaskDao holds no schedule-status update by event key, target and reason; the task of
        // this schedule (same id) takes the status.
        taskDao.updateTaskStatus(schedulePlanner.id, taskStatus)
    }

    private suspend fun markScheduleNotEligible(
        schedulePlanner: SchedulePlanner,
        ineligibleHomeVisitReason: String
    ) {
        updateScheduleStatus(schedulePlanner, TaskStatus.NOT_ELIGIBLE, ineligibleHomeVisitReason)
    }

    private suspend fun markSchedulePending(schedulePlanner: SchedulePlanner, reason: String) {
        updateScheduleStatus(schedulePlanner, TaskStatus.PENDING, reason)
    }

    // Fetches the given loans from the Firestore server, bypassing its local cache, but only when
    // isLoanCacheStale says the daily cache needs a refresh. Within this method the returned loans
    // are used only for counts and missing ids.
    private suspend fun saveLoanFromFirestore(loanIds: List<Int>, trace: Trace) {
        if (loanIds.isEmpty()) {
            Timber.d("LOAN_FIRESTORE: No loan IDs to fetch from Firestore")
            return
        }

        if (shouldFetchLoanFirestore()) {
            syncStatusMessage = "Saving loan Firestore..."
            performanceTracer.withTracer(
                traceName = "sync_save_loan_firestore",
                notify = false,
                parent = trace
            ) { loanTrace ->
                syncStatusEventTracker.withDurationTracking(
                    processName = "Sub-Sync Save Loan Firestore",
                    status = SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE
                ) {
                    val start = System.currentTimeMillis()
                    try {
                        val loans = loanFirestoreDataSource.getByIntIds(loanIds, Source.SERVER)

                        // Missing ids are those requested but not returned. Example: requested
                        // [10, 11, 12] with fetched ids {10, 12} gives [11], which is logged and
                        // reported.
                        val fetchedLoanIds = loans.map { it.id.toIntOrZero() }.toSet()
                        val missingLoanIds = loanIds.filterNot { it in fetchedLoanIds }
                        if (missingLoanIds.isNotEmpty()) {
                            logMissingLoanIds(missingLoanIds)
                        }

                        trackLoanFetch(
                            trace = loanTrace,
                            fetchTimeMs = System.currentTimeMillis() - start,
                            totalLoans = loanIds.size,
                            fetchedCount = loans.size,
                            missingCount = missingLoanIds.size
                        )
                        trackFirestoreLoanCount(loans.size)
                        // A success stamps today's date. A failure is swallowed after clearing the
                        // completed flag, so the schedule step carries on and the next sync
                        // retries.
                        updateDailyCacheFlags(true)
                    } catch (e: Exception) {
                        logLoanFetchError(e, loanTrace)
                        updateDailyCacheFlags(false)
                    }
                }
            }
        }
    }

    // The sync token holds the date of the last successful loan fetch, as written by
    // markDailyCacheSuccess.
    private fun buildLoanCacheState(): LoanFirestoreCacheState =
        LoanFirestoreCacheState(
            lastSyncDate = syncFlagPreferences.getSyncToken(),
            lastSyncSuccess = syncFlagPreferences.isSyncCompleted(),
            today = DailyCacheHelper.getToday(),
            isAfterLogin = isAfterLogin
        )

    // The checks run in order and the first match decides. The cache is stale when isCacheOverride
    // is off, right after login, or when no date is stored. Otherwise it is stale when the stored
    // date is not today, and on the same day only when the last fetch failed. Example: a token
    // equal to today with completed true skips the fetch; the same token with completed false
    // retries it.
    private fun isLoanCacheStale(state: LoanFirestoreCacheState): Boolean {
        return when {
            !configManager.isCacheOverride -> {
                Timber.d("LOAN_CACHE: Cache disabled via config, fetching fresh data")
                true
            }

            state.isAfterLogin -> true

            state.lastSyncDate.isEmpty() -> true

            !DailyCacheHelper.isSameDate(state.lastSyncDate, state.today) -> true

            else -> !state.lastSyncSuccess
        }
    }

    private fun shouldFetchLoanFirestore(): Boolean {
        return isLoanCacheStale(buildLoanCacheState())
    }

    // Reports the ids as strings under the key loansFirestore; the second tracker also gets
    // syncStatusMessage.
    private fun logMissingLoanIds(missingLoanIds: List<Int>) {
        Timber.i("LOAN_FIRESTORE: ${missingLoanIds.size} loans not found in Firestore")
        Timber.d("Missing loanIds: $missingLoanIds")

        reportMissingData(
            dataValue = missingLoanIds.map(Int::toString),
            value = "loansFirestore"
        )
    }

    private fun trackFirestoreLoanCount(count: Int) {
        appGeneralEventTracker.logEvent("firestore_loan_count", AnalyticsEvent.Param.IntParam(count))
    }

    private fun trackLoanFetch(
        trace: Trace,
        fetchTimeMs: Long,
        totalLoans: Int,
        fetchedCount: Int,
        missingCount: Int
    ) {
        trace.recordMetric("loan_firestore_fetch_time_ms", fetchTimeMs)
        trace.recordMetric("loan_count", totalLoans.toLong())
        trace.recordMetric("fetched_loan_count", fetchedCount.toLong())
        trace.recordMetric("missing_loan_count", missingCount.toLong())
    }

    private fun logLoanFetchError(e: Exception, trace: Trace) {
        Timber.w("SYNC_TIME_TRACKING : Error fetching loans from Firestore")
        trace.addAttribute("error", e.message ?: "unknown")
    }

    // A success writes both the date and the completed flag. A failure clears only the flag and
    // keeps the last good date, so the same-day check in isLoanCacheStale falls through to the
    // failed flag.
    private fun updateDailyCacheFlags(success: Boolean) {
        val today = DailyCacheHelper.getToday()

        if (success.not()) {
            markDailyCacheFailed()
        } else {
            markDailyCacheSuccess(today)
        }
    }

    private fun markDailyCacheSuccess(today: String) {
        syncFlagPreferences.setSyncToken(today)
        syncFlagPreferences.setSyncCompleted(true)
        Timber.d("LOAN_CACHE: Daily cache flags updated - Success: true, Date: $today")
    }

    private fun markDailyCacheFailed() {
        syncFlagPreferences.setSyncCompleted(false)
        Timber.i("LOAN_CACHE: Daily cache flags updated - Success: false, will retry next sync")
    }

    // Sends the same ids to both trackers. An Exception from either is logged and dropped so
    // reporting cannot fail the sync, though when the first tracker throws the second is not
    // called.
    private fun reportMissingData(dataValue: List<String>, value: String) {
        try {
            firestoreCollectionTracker.trackDataNotExist(value, dataValue.toTypedArray(), "")
            newRelicFirestoreDataTracker.trackMissingDocuments(value, dataValue, syncStatusMessage)
        } catch (e: Exception) {
            Timber.w("Error tracking missing data")
        }
    }

    private fun trackFirestoreSyncStatus(
        eventType: String,
        context: String,
        isSuccess: Boolean,
        message: String
    ) {
        syncStatusEventTracker.trackFirestoreSync(isSuccess, eventType, context, message)
        newRelicFirestoreDataTracker.recordFirestoreSyncStatus(isSuccess, eventType, context, message)
    }

    private suspend fun performGroupFirestoreSync(): List<Group> {
        var groups: List<Group> = emptyList()
        performanceTracer.withTracer(traceName = "sync_save_group_firestore") { trace ->
            syncStatusEventTracker.withDurationTracking(
                processName = "Sub-Sync Save Group Firestore",
                status = SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE
            ) {
                val start = System.currentTimeMillis()
                groups = fetchGroupsFromFirestore()
                trackGroupFetch(trace, System.currentTimeMillis() - start, groups.size)
                saveGroupsToLocalDb(groups)
            }
        }
        return groups
    }

    private suspend fun fetchGroupsFromFirestore(): List<Group> {
        val userId = userManagerPreferences.getUserId()
        val branchId = authLocalDataSource.getBranchIdForUser() ?: 0
        val groups = if (userManagerPreferences.getRole() != "FO") {
            groupFirestoreDataSource.getByGroupBranchId(branchId, Source.SERVER)
        } else {
            groupFirestoreDataSource.getByGroupAgentId(userId, Source.SERVER)
        }
        return GroupMapper.toEntityList(groups.orEmpty())
    }

    private suspend fun saveGroupsToLocalDb(groups: List<Group>?) {
        groups?.takeIf { it.isNotEmpty() }?.let { groupList ->
            withContext(Dispatchers.IO) {
                groupDao.insertAll(groupList)
            }
        }
    }

    private fun trackGroupFetch(
        trace: Trace,
        durationMs: Long,
        groupCount: Int
    ) {
        trace.recordMetric("group_firestore_fetch_time_ms", durationMs)
        trace.recordMetric("group_count", groupCount.toLong())
    }

    private suspend fun fallbackApiFetchCustomer(customerIds: List<String>) {
        try {
            val response = syncRemoteDataSource.getListCustomer(customerIds)
            val data = response.data
            if (data == null) {
                Timber.i("CustomerData is null, sending all missing IDs to CleverTap")
                reportMissingData(customerIds, "customers")
                return
            }

            val customers = data.customers
            val notFound = data.notFound
            val summary = data.summary
            Timber.w("Found ${customers.size} customers")
            for (customer in customers) {
                Timber.w("Customer found: ${customer.name} (${customer.customerNumber})")
            }
            if (notFound != null) {
                Timber.w("Not found customers: ${notFound.joinToString(", ")}")
                reportMissingData(notFound, "customersFirestore")
            }
            Timber.w("Summary - Total: ${summary.total}, Found: ${summary.found}, Not Found: ${summary.notFound}")

            val customerEntities = customers.map { with(CustomerMapper) { it.toEntity() } }
            val processedCustomers = customerEntities.map { entity ->
                entity.name = entity.name?.unescapeHtml()
                entity
            }
            withContext(Dispatchers.IO) {
                customerDao.insertAll(processedCustomers)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching API customers: ${e.message}")
            reportMissingData(customerIds, "customers")
        }
    }

    // Clears the old misc data first and then writes the new set. Clearing happens even when the
    // response has no miscellaneous block, and in that case nothing is written back.
    private fun saveMiscGroup(
        response: SyncResponse
    ): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving misc group ...")))
        deletedDataMisc()
        response.miscellaneous?.let {
            miscLocalDataSource.insertMiscellaneous(it)
            // blurThreshold is truncated to an Int and stored as the user status, with 50 used
            // when the image configuration or threshold is missing.
            userManagerPreferences.setUserStatus(it.imageConfiguration?.blurThreshold?.toInt() ?: 50)
            // The priority object is round-tripped through Gson into an org.json object so
            // updateLoanTypes can match its keys against the loan types stored locally.
            updateLoanTypes(loanDao.getLoanTypes(), JSONObject(gson.toJson(it.loanTypePriority)))
        }
    }

    // Clears misc data, blanks the session and device ids, refreshes FAQs and deletes all forms,
    // in that order, before the new misc data is saved.
    private suspend fun deletedDataMisc() {
        miscLocalDataSource.clearMisc()
        commonPreferences.setSessionId("")
        commonPreferences.setDeviceId("")
        faqRepository.syncFaqs()
        formRepository.deleteAllForms()
    }

    // Emits no progress of its own; its work runs in child traces of the run trace. Document forms
    // are converted before the quiz assets, and the survey fetch always runs after both.
    private fun saveLendingGroup(
        response: SyncResponse,
        trace: Trace
    ): Flow<Either.Right<SyncProgress.LoadingProgress>> =
        flow {
            // The config flag skips only the asset-to-database conversions. The survey list is
            // fetched either way.
            // enable_default_misc_data: the default-misc worker converts the assets instead.
            if (!configManager.isVideoEnabled) {
                performanceTracer.withTracer(
                    traceName = "sync_convert_document",
                    notify = false,
                    parent = trace,
                ) {
                    convertDocumentFormJson()
                }
                performanceTracer.withTracer(
                    traceName = "sync_convert_uk_val_quiz",
                    notify = false,
                    parent = trace,
                ) {
                    convertUkValQuizJson()
                }
            }

            performanceTracer.withTracer(
                traceName = "sync_get_list_survey",
                notify = false,
                parent = trace,
            ) { surveyTrace ->
                getListSurvey(surveyTrace)
            }
        }

    // Times the fetch and mapping as API time and the saving as local time. A null or empty list
    // returns before any local work, so only api_duration_ms is recorded.
    private suspend fun getListSurvey(trace: Trace) {
        val apiStartTime = System.currentTimeMillis()
        val response = ukRemoteDataSource.syncSurveys()
        val surveys = response.toDomain().data
        val apiDuration = System.currentTimeMillis() - apiStartTime
        trace.recordMetric("api_duration_ms", apiDuration)
        if (surveys.isNullOrEmpty()) return

        val mobileStartTime = System.currentTimeMillis()
        try {
            processSurveysInBatch(surveys)
        } catch (e: Exception) {
            // A failing batch is retried survey by survey.
            processSurveysIndividually(surveys)
        }

        // Same API and local split as in syncMonitoring, plus the number of surveys fetched.
        val mobileDuration = System.currentTimeMillis() - mobileStartTime
        trace.recordMetric("mobile_duration_ms", mobileDuration)
        val totalDuration = mobileDuration + apiDuration
        val apiPercentage = if (totalDuration > 0) (apiDuration * 100) / totalDuration else 0L
        trace.recordMetric("total_duration_ms", totalDuration)
        trace.addAttribute("api_percentage", "$apiPercentage%")
        trace.addAttribute("mobile_percentage", "${100 - apiPercentage}%")
        trace.addAttribute("survey_count", surveys.size.toString())
    }

    // Builds all writes in memory, then applies them on the IO dispatcher in order: merged
    // surveys, id updates keyed by uuid, then FPPM updates. One updatedAt timestamp serves the
    // whole batch.
    private suspend fun processSurveysInBatch(surveyResponses: List<SurveyResponse>) {
        val surveys = surveyResponses.map { it.toEntity() }
        val uuids = surveys.map { it.uuid }
        val localSurveys = surveyDao.getSurveysByUuids(uuids).associateBy { it.uuid }

        val mergedSurveys = ArrayList<Survey>()
        val surveyIdUpdates = ArrayList<SurveyIdUpdate>()
        val fppmUpdates = ArrayList<SurveyFPPMUpdate>()
        val formatter = DateTimeFormatter.ISO_DATE_TIME
        val updatedAt = dateHelperWrapper.getCurrentDateTime().toString()

        for (survey in surveys) {
            val localSurvey = localSurveys[survey.uuid]
            mergedSurveys.add(mergeSurvey(survey, localSurvey, formatter))
            // An id update is queued whenever the local id differs, including when no local survey
            // exists. Example: server id 5 against local id 3 gives SurveyIdUpdate(uuid, 5, true,
            // updatedAt); a missing server id is written as 0.
            if (localSurvey?.id != survey.id) {
                surveyIdUpdates.add(SurveyIdUpdate(survey.uuid, survey.id ?: 0, true, updatedAt))
            }
            // FPPM values are queued only when the local survey's sign flag is null or false, per
            // isNullOrFalse, so a survey already signed locally keeps its signature data.
            if (localSurvey?.isSppjSigned.isNullOrFalse()) {
                fppmUpdates.add(
                    SurveyFPPMUpdate(survey.id ?: 0, survey.isSppjSigned ?: false, survey.sppjUrl ?: "")
                )
            }
        }

        withContext(Dispatchers.IO) {
            insertSurveys(mergedSurveys)
            surveyDao.updateSurveyIds(surveyIdUpdates)
            surveyDao.updateSurveysFppm(fppmUpdates)
        }
    }

    // Fallback path with one lookup and write sequence per survey. A survey that throws again ends
    // this loop, so the surveys after it are not processed.
    private suspend fun processSurveysIndividually(surveyResponses: List<SurveyResponse>) {
        for (response in surveyResponses) {
            val survey = response.toEntity()
            val localSurvey = surveyDao.getSurveyByUuid(survey.uuid)
            updateSurveyIndividual(survey, localSurvey, DateTimeFormatter.ISO_DATE_TIME)
        }
    }

    private fun insertSurveys(surveys: List<Survey>) {
        surveyDao.insertAll(surveys)
    }

    // Combines the server raw JSON with the local one through merge, using an empty object for
    // whichever is missing. It then fills defaults: the current time in ISO format when updatedAt
    // is empty, and PENDING when there is no status. The survey is changed in place and returned.
    private fun mergeSurvey(survey: Survey, localSurvey: Survey?, formatter: DateTimeFormatter): Survey {
        val serverRaw = survey.raw?.toOrgJsonObject() ?: JSONObject()
        val localRaw = localSurvey?.raw?.toOrgJsonObject() ?: JSONObject()
        survey.raw = serverRaw.merge(localRaw).toJsonObject()
        if (survey.updatedAt.isNullOrEmpty()) {
            survey.updatedAt = LocalDateTime.now().format(formatter)
        }
        if (survey.taskStatus == null) {
            survey.taskStatus = TaskStatus.PENDING
        }
        survey.isUseServerSurveyId = true
        return survey
    }

    // Applies the batch rules to a single survey. Here the id update is keyed by the local id,
    // which is 0 when there is no local survey. The id and SPPJ updates are written before the
    // survey itself is inserted.
    private suspend fun updateSurveyIndividual(
        survey: Survey,
        localSurvey: Survey?,
        formatter: DateTimeFormatter
    ) {
        val serverRaw = survey.raw?.toOrgJsonObject() ?: JSONObject()
        val localRaw = localSurvey?.raw?.toOrgJsonObject() ?: JSONObject()
        val mergedRaw = serverRaw.merge(localRaw)
        survey.raw = mergedRaw.toJsonObject()

        if (localSurvey?.id != survey.id) {
            surveyDao.updateSurveyIdById(
                localSurvey?.id.toIntOrZero(),
                survey.id.toIntOrZero(),
                true,
                dateHelperWrapper.getCurrentDateTime().toString()
            )
        }

        if (localSurvey?.isSppjSigned.isNullOrFalse()) {
            surveyDao.updateSppjSigned(
                survey.id.toIntOrZero(),
                survey.isSppjSigned.toBooleanOrFalse(),
                survey.sppjUrl ?: ""
            )
        }

        if (survey.updatedAt.isNullOrEmpty()) {
            survey.updatedAt = LocalDateTime.now().format(formatter)
        }
        if (survey.taskStatus == null) {
            survey.taskStatus = TaskStatus.PENDING
        }
        survey.isUseServerSurveyId = true
        surveyDao.insert(survey)
    }

    // A missing or blank asset saves nothing; otherwise the whole file is parsed as one quiz list
    // and saved in a single call.
    private suspend fun convertUkValQuizJson() {
        val json = readUkValQuestionJson(context)
        if (!json.isNullOrBlank()) {
            val uk = Gson().fromJson<List<UkValQuizDomain>>(json, UkValQuizListTypeToken().type)
            ukValRevampRepository.saveQuizzes(uk)
        }
    }

    private suspend fun convertSvQuestionJson() {
        val svQuestionJsonList = listOf(
            readSvPelayananQuestionJson(context),
            readSvDisbursementQuestionJson(context),
            readSvUkQuestionJson(context),
            readSvUpkQuestionJson(context),
            readSvPostDisbursementQuestionJson(context),
        )
        svQuestionJsonList.forEach { item ->
            if (!item.isNullOrBlank()) {
                val type = object : TypeToken<SurpriseVisitQuestionEntity>() {}.type
                val svQuestion = Gson().fromJson<SurpriseVisitQuestionEntity>(item, type)
                surpriseVisitRepository.insertQuestion(svQuestion)
            }
        }
    }

    // Parses the whole document form asset as a list with the injected Gson and inserts it through
    // the local data source.
    private suspend fun convertDocumentFormJson() {
        val input = readDocumentFormJson(context)
        val documents = gson.fromJson<List<DocumentForm>>(input, DocumentFormListTypeToken().type)
        documentFormLocalDataSource.insertDocumentForms(documents)
    }

    // Reads a whole asset file as text, closing the reader through use. An IOException, such as a
    // missing file, is printed and turned into null, which convertUkValQuizJson checks before
    // parsing.
    private fun readAssetJson(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun readSvDisbursementQuestionJson(context: Context): String? =
        readAssetJson(context, "sv_disbursement_question.json")

    private fun readDocumentFormJson(context: Context): String? =
        readAssetJson(context, "document_form.json")

    private fun readSvPostDisbursementQuestionJson(context: Context): String? =
        readAssetJson(context, "sv_post_disbursement_question.json")

    private fun readSvPelayananQuestionJson(context: Context): String? =
        readAssetJson(context, "sv_pelayanan_question.json")

    private fun readSvUkQuestionJson(context: Context): String? =
        readAssetJson(context, "sv_uk_question.json")

    private fun readSvUpkQuestionJson(context: Context): String? =
        readAssetJson(context, "sv_upk_question.json")

    private fun readUkValQuestionJson(context: Context): String? =
        readAssetJson(context, "uk_val_question.json")
}
