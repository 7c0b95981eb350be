package com.elnera.superapp.data.repository

import android.content.Context
import arrow.core.Either
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.utils.DailyCacheHelper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Instrumented
class SyncRepositoryImpl: SyncRepository {

    private val syncRemoteDataSource: SyncRemoteDataSource
    private val performanceTracer: PerformanceTracer
    private val taskDao: TaskDao
    private val loaDataDao: LoaDataDao
    private val loanDao: LoanDao
    private val surveyDao: SurveyDao
    private val agentDao: AgentDao
    private val disbursementDeductionDao: DisbursementDeductionDao
    private val authLocalDataSource: AuthLocalDataSource
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource
    private val surpriseVisitRepository: SurpriseVisitRepository
    private val groupDao: GroupDao
    private val miscLocalDataSource: MiscLocalDataSource
    private val commonPreferences2: CommonPreferences
    private val formRepository: FormRepository
    private val context: Context
    private val configManager: ConfigManager
    private val commonPreferences: CommonPreferences
    private val loanFirestoreDataSource: LoanFirestoreDataSource
    private val groupFirestoreDataSource: GroupFirestoreDataSource
    private val faqRepository: FaqRepository
    private val customerFirestoreDataSource: CustomerFirestoreDataSource
    private val branchDao: BranchDao
    private val syncFlagPreferences: SyncFlagPreferences
    private val documentFormLocalDataSource: DocumentFormLocalDataSource
    private val firestoreCollectionTracker: FirestoreCollectionTracker
    private val gson: Gson
    private val ukValRevampRepository: UkValRevampRepository
    private val syncStatusEventTracker: SyncStatusEventTracker
    private var customerIds: ArrayList<Int>
    private var loanIds: ArrayList<Int>

    private fun syncGraduationLoan(tracer: Trace): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        setStatusMessage("Saving graduation loan data ...")
        val startTime = System.currentTimeMillis()
        val result = gradLoanRemoteDataSource.getAgreementList(
            userManagerPreferences.getUserId()
        )
        // api_duration_ms covers only the remote call. The local save is timed separately as
        // mobile_duration_ms.
        val responseTime = System.currentTimeMillis() - startTime
        tracer.recordMetric("api_duration_ms", responseTime)
        // Only a non-200 code emits a failure. A 200 with null data still emits progress but saves
        // nothing and sets no agreement_count.
        if (result.code == 200) {
            val data = result.data
            if (data != null) {
                val startTime = System.currentTimeMillis()
                saveGraduationDisbursements(data)
                val localSaveTime = System.currentTimeMillis() - startTime
                tracer.recordMetric("mobile_duration_ms", localSaveTime)
                tracer.addAttribute("agreement_count", data.size.toString())
            }
            emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving graduation loan data ...")))
        } else {
            emit(Either.Left(SuperAppFailure(
                message = result.message.valueOrDefault(
                    defaultValue = "Terjadi kesalahan, silakan coba beberapa saat lagi"
                ),
                statusMessage = "Saving graduation loan data ..."
            )))
        }
    }


    private fun deleteOldTask(trace: Trace) = flow<Either.Right<SyncProgress.LoadingProgress>> {

    }

    /**
     * Reads the UKVAL quiz JSON file and saves its questions.
     */
    private suspend fun convertUkValQuizJson() {
        val ukValJson = readUkValQuestionFile(context)
        // A missing or blank file skips the save and leaves stored quizzes as they are.
        if (!ukValJson.isNullOrBlank()) {
            val gson = Gson()
            val questionType = object : TypeToken<List<QuizQuestionRequest>>() {}.type
            // Gson throws on malformed JSON, and the exception leaves this function before
            // saveQuizzes runs.
            val fromJson: List<QuizQuestionRequest> = gson.fromJson(ukValJson, questionType)
            ukValRevampRepository.saveQuizzes(fromJson)
        }
    }

    private fun deleteOldParticipants(trace: Trace) = flow<Either.Right<SyncProgress>> {

    }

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
        // A null loanType is not equal to the MODAL value, so it also takes the planner's values.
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
        // A local task is kept only if its id is a key in serverData. An empty server map deletes
        // every local task.
        val diff = localData.filter { local ->
            !serverData.containsKey(local.id)
        }

        diff.forEach { loa ->
            taskDao.deleteTask(loa.id)
        }
    }




    private fun shouldRefreshCustomerCache(): Boolean {
        val customerCacheState = createCustomerCacheState()

        return isCustomerCacheStale(customerCacheState)
    }

    private fun isCustomerCacheStale(
        customerCacheState: CustomerFirestoreCacheState
    ): Boolean {
        // With the feature disabled the cache is never reused, whatever the stored state.
        if (!configManager.isPinFeatureEnabled()) {
            Timber.d("CUSTOMER_CACHE: Cache disabled via config, fetching fresh data")
            return true
        }

        // The first sync after login always refreshes, even if a same-day success is stored.
        if (customerCacheState.afterLogin) return true

        if (customerCacheState.lastSyncDate.isEmpty()) return true

        // A cache synced on an earlier day counts as stale even if that sync succeeded.
        if (!DailyCacheHelper.isSameDate(customerCacheState.lastSyncDate, customerCacheState.today)) {
            return true
        }

        // The cache is reused only when every check above passes and the last sync on the same day
        // succeeded.
        if (!customerCacheState.lastSyncSuccess) return true

        return false
    }

    private fun shouldRefreshLoanCache(): Boolean {
        val loanCacheState = createLoanCacheState()

        return isLoanCacheStale(loanCacheState)
    }

    private fun isLoanCacheStale(
        loanCacheState: LoanFirestoreCacheState
    ): Boolean {
        if (!configManager.isInvestorFeatureEnabled()) {
            Timber.d("LOAN_CACHE: Cache disabled via config, fetching fresh data")
            return true
        }

        if (loanCacheState.afterLogin) return true

        if (loanCacheState.lastSyncDate.isEmpty()) return true

        if (!DailyCacheHelper.isSameDate(loanCacheState.lastSyncDate, loanCacheState.today)) {
            return true
        }

        if (!loanCacheState.lastSyncSuccess) return true

        return false
    }

    private fun shouldRefreshGroupCache(): Boolean {
        if (!configManager.isInvestorFeatureEnabled()) {
            Timber.d("GROUP_CACHE: Cache disabled via config, fetching fresh data")
            return true
        }

        val groupCacheState = createGroupCacheState()

        return isGroupCacheStale(groupCacheState)
    }

    private fun isGroupCacheStale(groupCacheState: GroupFirestoreCacheState): Boolean {
        // This repeats the config check in shouldRefreshGroupCache, so this method gives the same
        // answer when called on its own.
        if (!configManager.isInvestorFeatureEnabled()) {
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
    private suspend fun deleteTasksByIds(taskIds: List<Int>) {
        // An empty list returns here, so removeTasks is never called with no ids.
        if (taskIds.isEmpty()) return
        val size = taskIds.size
        // Each removeTasks call gets at most VARIABLE_BATCH_LIMIT ids. For 2500 ids the chunks are
        // [0, 999), [999, 1998) and [1998, 2500), sized 999, 999 and 502.
        for (i in 0 until size step VARIABLE_BATCH_LIMIT) {
            val end = minOf(i + VARIABLE_BATCH_LIMIT, size)
            val chunk = taskIds.subList(i, end)
            taskDao.removeTasks(chunk)
        }
    }


    private suspend fun deletedDataMisc() {
        miscLocalDataSource.clearMisc()
        // The session id and FCM token are cleared by setting them to empty strings, not by
        // removing the keys.
        commonPreferences.setSessionId("")
        commonPreferences.setFcmToken("")
        faqRepository.syncFaqs()
        formRepository.deleteAllForms()
    }

    private fun removeBlankValues(values: List<String?>?): List<String> {
        // Drops null, empty and whitespace-only entries, and a null list gives an empty list. For
        // example, [null, "", " ", "a"] becomes ["a"].
        return values?.mapNotNull { value ->
            if (value.isNullOrBlank()) null else value
        } ?: emptyList()
    }

    companion object {
        private const val VARIABLE_BATCH_LIMIT = 999
    }
}
