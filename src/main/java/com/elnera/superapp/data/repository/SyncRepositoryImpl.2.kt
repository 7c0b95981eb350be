package com.elnera.superapp.data.repository

import android.content.Context
import arrow.core.Either
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Instrumented
class SyncRepositoryImpl @Inject constructor(

    private val context: Context,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val assessmentLocalDataSource: AssessmentLocalDataSource,
    private val assessmentQuestionDao: AssessmentQuestionDao,
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val taskDao: TaskDao,
    private val groupDao: GroupDao,
    private val customerDao: CustomerDao,
    private val bankAccountConfigDao: BankAccountConfigDao,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val radiusLocalDataSource: RadiusLocalDataSource,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val userManagerPreferences: UserManagerPreferences,
    private val crossSellingRemoteDataSource: CrossSellingRemotePublicDataSource,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val attendanceStatusLocalDataSource: AttendanceStatusLocalDataSource,
    private val dashboardRemoteDataSource: DashboardRemoteDataSource,
    private val dashboardLocalDataSource: DashboardLocalDataSource,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val performanceTracer: PerformanceTracer,
    private val mvLocalDataSource: MvLocalDataSource,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val radiusEventTracker: RadiusEventTracker,
    private val syncStatusEventTracker: SyncStatusEventTracker,
    private val configManager: ConfigManager,
    private val loanRepository: LoanRepository,
    private val loanMetaBillLocalDataSource: LoanMetaBillLocalDataSource
) : SyncRepository {

    private var lastFirestoreRefreshTime: Long = 0L
    private var firestoreRefreshDone = false
    private var syncCursor = ""

    // Returning true also records this call as the refresh, so only call it right before actually
    // reloading. Until the loan sync flag is set it always returns false and leaves the timer
    // untouched.
    private fun shouldRefreshLoanCache(): Boolean {
        if (!syncFlagPreferences.isLoanSyncDone()) return false

        val now = System.currentTimeMillis()
        // The config value is in minutes; for example, 5 becomes 5 * 60 * 1000 = 300000 ms.
        val refreshIntervalMs = configManager.syncLoanCacheInterval().toLong() * 60 * 1000

        val elapsed = now - lastFirestoreRefreshTime
        // The first call after loan sync is done always refreshes, whatever the elapsed time.
        // After that, a refresh is allowed once the interval has passed. The timer lives only in
        // this instance, so a new instance starts unrefreshed.
        return if (!firestoreRefreshDone || elapsed >= refreshIntervalMs) {
            firestoreRefreshDone = true
            lastFirestoreRefreshTime = now
            true
        } else {
            Timber.Forest.a("LOAN_FIRESTORE: Skipping refresh, last refreshed ${elapsed / 1000}s ago")
            false
        }
    }

    private fun saveLendingGroup(
        data: SyncResponse,
        syncTrace: Trace?,
    ): Flow<Either.Right<SyncProgress.LoadingProgress>> = flow {

        // Steps run one after another in this fixed order, each emitting its progress into the
        // same flow. Each one is wrapped in its own sub-trace under syncTrace.
        performanceTracer.withTracer("sync_save_task", trace = syncTrace) {
            saveTask(data, this@flow)
        }

        performanceTracer.withTracer("sync_save_loan", trace = syncTrace) {
            saveLoan(data, this@flow, syncTrace)
        }

        performanceTracer.withTracer("sync_save_borrower", trace = syncTrace) {
            saveBorrower(data, this@flow, syncTrace)
        }

        performanceTracer.withTracer("sync_save_group", trace = syncTrace) {
            saveGroup(data, this@flow)
        }

        performanceTracer.withTracer("sync_save_agent", trace = syncTrace) {
            saveAgent(data, this@flow)
        }

        performanceTracer.withTracer("sync_save_branch", trace = syncTrace) {
            saveBranch(data, this@flow)
        }

        // Document conversion runs only when config does not disable it; the other steps always
        // run.
        if (!configManager.isConvertDocumentDisabled()) {
            performanceTracer.withTracer("sync_convert_document", trace = syncTrace) {
                convertDocument()
            }
        }

        performanceTracer.withTracer("sync_convert_uk_val_quiz", trace = syncTrace) {
            convertUkValQuiz()
        }

        performanceTracer.withTracer("sync_get_list_survey", trace = syncTrace) {
            getListSurvey(this@flow)
        }

        performanceTracer.withTracer("sync_save_mv", trace = syncTrace) {
            saveMv(data, this@flow, syncTrace)
        }
    }

    //Sync firestore data model for loan
    private suspend fun saveLoanFromFirestore(loanIds: List<Int>, syncTrace: Trace?) {
        // This check must stay before shouldRefreshLoanCache(). Otherwise an empty list would use
        // up the refresh window without loading anything.
        if (loanIds.isEmpty()) {
            Timber.Forest.a("LOAN_FIRESTORE: No loan IDs to fetch from Firestore")
            return
        }

        if (!shouldRefreshLoanCache()) return

        // The cursor is updated before the load starts, so the status shows this step while it
        // runs.
        syncCursor = "Saving loan Firestore..."
        performanceTracer.withTracer("sync_save_loan_firestore", trace = syncTrace) { trace ->
            syncStatusEventTracker.withDurationTracking(
                operation = "Sub-Sync Save Loan Firestore",
                cacheStatus = SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE
            ) {
                loadLoanFirestoreIntoDb(loanIds, trace)
            }
        }
    }

    private suspend fun saveLoans(data: SyncResponse) {
        // A null or empty loan list skips the insert entirely, so existing meta bills are kept.
        data.loans?.takeIf { it.isNotEmpty() }?.let {
            loanMetaBillLocalDataSource.insertLoanMetaBills(data.loans ?: emptyList())
        }
    }

    // The flow is cold, so nothing is saved until it is collected.
    private fun saveMiscGroup(data: SyncResponse): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        saveMiscGroupData(data, this@SyncRepositoryImpl)
    }
}
