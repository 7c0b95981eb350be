package com.elnera.superapp.data.repository

import android.content.Context
import arrow.core.Either
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.ScheduleResponse
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.helper.FirestoreSyncErrorHandler
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.firebase.firestore.Source
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Sync repository. These helpers save borrowers, groups, schedule planners,
 * disbursement deductions and the related Firestore data during sync.
 */
@Instrumented
class SyncRepositoryImpl @Inject constructor(
    private val context: Context,
    private val commonPreferences: CommonPreferences,
    private val groupDao: GroupDao,
    private val customerDao: CustomerDao,
    private val loanDao: LoanDao,
    private val agentDao: AgentDao,
    private val loaDataDao: LoaDataDao,
    private val surveyDao: SurveyDao,
    private val taskDao: TaskDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val gradLoanDisbRepository: GradLoanDisbRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val gson: Gson,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val ukValRevampRepository: UkValRevampRepository,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val crossSellingRemoteDataSource: CrossSellingRemotePublicDataSource,
    private val performanceTracer: com.elnera.common.utils.PerformanceTracer,
    private val loanFirestoreDataSource: LoanFirestoreDataSource,
    private val syncStatusEventTracker: SyncStatusEventTracker,
    private val syncFlagPreferences: SyncFlagPreferences,

    ) : SyncRepository {

    private var syncFlag: Boolean = false
    // lateinit, so reading it before the first assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var syncCursoe: String

    /**
     * Saves customer data including Firestore sync
     */
    private suspend fun saveBorrower(
        syncResponse: SyncResponse,
        trace: com.elnera.common.utils.Trace
    ) {
        val completedIds = extractLoanIds(syncResponse)
        // Reads through the Firestore local cache source, with no server round trip for these
        // loans.
        val firestoreLoans = loanFirestoreDataSource.getByIds(completedIds, Source.CACHE)
        // Blank customer numbers are dropped; if none remain, saveCustomerFirestore returns
        // without saving or tracing.
        saveCustomerFirestore(
            filterNonBlank(firestoreLoans.map { it.customerNumber }),
            trace
        )
        // Reached only if the Firestore save did not throw, so a failure never gets a success
        // event here.
        syncStatusEventTracker.trackCustomerSync(true, true, "")
    }

    /**
     * Saves completed schedule planner data
     */
    private fun saveCompletedSchedulePlanner(
        scheduleResponse: ScheduleResponse,
        trace: com.elnera.common.utils.Trace
    ): Flow<Either.Right<SyncProgress.LoadingProgress>> = flow {
        // Emitted before processing, so the progress message appears even if processing later
        // throws.
        emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving schedule task ...")))
        // Null schedules are treated as an empty list.
        val schedules = scheduleResponse.schedules.orEmpty()
        processSchedulePlanners(schedules, trace)
    }

    /**
     * Saves groups with Firestore sync if needed
     */
    private suspend fun saveGroups(syncResponse: SyncResponse) {
        saveGroupWithFirestore()
    }

    /**
     * Handles group save to Firestore with caching logic
     */
    private suspend fun saveGroupWithFirestore(): List<Group> {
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
            // A cache hit returns an empty list rather than stored groups, so callers cannot tell
            // a hit from an empty fetch by the result alone.
            return emptyList()
        }

        val startTime = System.currentTimeMillis()
        // Set to false only in the catch, so the finally block reports the real outcome of the
        // fetch.
        var isSuccess = true
        return try {
            val result = performGroupFirestoreSync()
            // Reached only when performGroupFirestoreSync returns without throwing, so only a full
            // group sync marks the daily cache.
            refreshDailyCache(true)
            trackSyncEvent("", "groupsFirestore", true, "")
            Timber.d("GROUP_CACHE: Successfully synced groups, daily cache enabled")
            result
        } catch (e: Exception) {
            isSuccess = false
            val errorMessage = FirestoreSyncErrorHandler.getErrorMessage(e)
            trackSyncEvent(errorMessage, "groupsFirestore", false, e.message ?: "")
            refreshDailyCache(false)
            Timber.w("GROUP_CACHE: Group sync failed, cache disabled for next sync. Error: ${e.message}")
            // Rethrown after the cache flag is cleared, so the caller still sees the failure and
            // the finally block records it with isSuccess false.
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


    private suspend fun saveCustomerFirestore(
        customerNumbers: List<String>,
        trace: com.elnera.common.utils.Trace
    ) {
        // An empty list returns before any trace or duration tracking starts, so no event is
        // recorded for it.
        if (customerNumbers.isEmpty()) return

        // When the refresh check is false, nothing is saved and no trace or duration event is
        // recorded.
        if (shouldRefreshCustomerCache()) {
            performanceTracer.withTracer(
                traceName = "sync_save_borrower_firestore",
                parentTrace = trace
            ) { innerTrace ->
                syncStatusEventTracker.withDurationTracking(
                    operationName = "Sub-Sync Save Borrower Firestore",
                    cacheStatus = SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE
                ) {
                    // Runs inside both the performance trace and the duration tracking, so one
                    // batch is measured by both.
                    saveCustomerFirestoreBatch(customerNumbers, innerTrace)
                }
            }
        }
    }

    private fun saveDisbursementDeduction(
        trace: com.elnera.common.utils.Trace
    ): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        // Assigned when the flow is collected, not when it is built.
        syncCursoe = "Disbursement deduction data ..."

        emit(Either.Right(SyncProgress.LoadingProgress(message = "Disbursement deduction data ...")))
        val apiStartTime = System.currentTimeMillis()
        val response = crossSellingRemoteDataSource.getDisbursementDeductions()
        val apiDuration = System.currentTimeMillis() - apiStartTime
        // Timed around the remote call only; if getDisbursementDeductions throws, no metric is
        // recorded.
        trace.recordMetric("api_duration_ms", apiDuration)

        // Null data skips the insert and the mobile metrics, but api_duration_ms is still
        // recorded.
        response.data?.let { list ->
            val mobileStartTime = System.currentTimeMillis()
            Timber.d("DISBURSEMENT_DEDUCTION: Mobile insert started (${list.size} items)")
            disbursementDeductionDao.insertAll(list)
            val mobileDuration = System.currentTimeMillis() - mobileStartTime
            trace.recordMetric("mobile_duration_ms", mobileDuration)
            trace.addAttribute("item_count", list.size.toString())
        }
    }

}
