package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.utils.DailyCacheHelper
import com.elnera.common.utils.Trace
import com.elnera.common.utils.merge
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.local.room.LoanDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.SurveyDao
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.qualifiers.ApplicationContext
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

// Schedule task updates, survey merging, loan fetch logging and the readers for the bundled question files. Members used here but declared elsewhere:
// private fun buildTaskEntity(planner: SchedulePlanner, customer: CustomerDomain, loan: LoanDomain): Task
// private fun trackMissingData(ids: List<String>, source: String)
// private fun markLoanCacheSuccess(today: String)
// private fun resetLoanCacheFlags()
// private suspend fun updateScheduleHomeVisitStatus(domain: LoanDomain?, planner: SchedulePlanner)
@Instrumented
class SyncRepositoryImpl @Inject constructor(
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val branchDao: BranchDao,
    private val agentDao: AgentDao,
    private val loanDao: LoanDao,
    private val loaDataDao: LoaDataDao,
    private val surveyDao: SurveyDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    private val crashlytics: FirebaseCrashlytics,
    private val groupDao: GroupDao,
    private val participantRepository: ParticipantRepositoryPublic,
    private val customerDao: CustomerDao,
    private val customerRepository: CustomerRepositoryPublic,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val taskDao: TaskDao,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val commonPreferences: CommonPreferences,
    @ApplicationContext private val context: Context
) : SyncRepository {

    /**
     * A missing or unreadable asset returns null instead of throwing, so callers must handle null.
     * use closes the reader either way.
     */
    private fun readUkQuestions(context: Context): String? {
        return try {
            context.assets.open("sv_uk_question.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun updateLoanCacheState(isSuccess: Boolean) {
        // Today's date is fetched even on failure, but only the success path uses it.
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
        loanTrace.apply {
            incrementMetric("loan_firestore_fetch_time_ms", fetchTimeMs)
            incrementMetric("loan_count", loanCount.toLong())
            incrementMetric("fetched_loan_count", fetchedLoanCount.toLong())
            incrementMetric("missing_loan_count", missingLoanCount.toLong())
        }
    }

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
        // A null exception message is stored as "unknown", so the attribute is always set.
        loanTrace.putAttribute("error", e.message ?: "unknown")
    }

    private suspend fun updateScheduleStatus(
        planner: SchedulePlanner,
        status: TaskStatus,
        note: String,
    ) {
        val updatedRows = taskDao.updateScheduleTaskStatus(
            status,
            planner.id,
            note,
            planner.targetId.toIntOrZero()
        )
        // Zero rows means no task matched the schedule id and target. This is only logged, and the
        // caller goes on.
        if (updatedRows <= 0) {
            Timber.e("Failed to update status for schedule with ID ${planner.id}")
        }
    }

    private suspend fun handleLocalInsertion(planner: SchedulePlanner, domain: LoanDomain?) {
        // Without a loan there is nothing to build a task from, so the schedule is left without a
        // task.
        if (domain == null) return

        val identifier = CustomerIdentifier(
            domain.customerNumber ?: "",
            domain.borrowerId ?: 0L
        )
        // The customer is looked up if either the number or the borrower id is present. An empty
        // string and 0 count as absent, so only both missing aborts.
        if (identifier.customerNumber.isEmpty() && identifier.borrowerId == 0L) {
            Timber.e("Failed to insert, Borrower ID is null/empty for Loan ID: ${domain.id}")
            return
        }

        val customer = customerRepository.getCustomer(identifier)
        if (customer == null) {
            Timber.e("Failed to insert, Borrower not found for Loan ID: ${domain.id}")
            return
        }
        val task = buildTaskEntity(planner, customer, domain)
        taskDao.insert(task)
    }

    private suspend fun markScheduleNotEligible(planner: SchedulePlanner, note: String) {
        updateScheduleStatus(planner, TaskStatus.NOT_ELIGIBLE, note)
    }

    private fun logMissingLoans(missingLoanIds: List<Int>) {
        Timber.w("LOAN_FIRESTORE: ${missingLoanIds.size} loans not found in Firestore")
        Timber.d("Missing loanIds: $missingLoanIds")
        // The ids are tracked as strings under the source "loansFirestore".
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
        // A null map counts as empty, so every schedule then takes the insertion path.
        if ((existingTasks ?: emptyMap()).containsKey(planner.id)) {
            updateScheduleHomeVisitStatus(domain, planner)
            return
        }
        handleLocalInsertion(planner, domain)
    }

    private suspend fun updateSurveyIndividual(
        survey: Survey,
        localSurvey: Survey?,
        commonFormatter: DateTimeFormatter
    ) {
        survey.apply {
            // A missing raw on either side becomes an empty JSON object, so merge always receives
            // two objects.
            val serverJson = raw?.let { toOrgJsonObject(it) } ?: JSONObject()
            val localJson = localSurvey?.raw?.let { toOrgJsonObject(it) } ?: JSONObject()
            raw = toJsonObject(merge(serverJson, localJson))
            // This runs whenever the ids differ, including when there is no local survey. In that
            // case the old id passed is 0.
            if (localSurvey?.id != id) {
                surveyDao.updateSurveyId(
                    localSurvey?.id.toIntOrZero(),
                    id.toIntOrZero(),
                    true,
                    dateHelperWrapper.formatEpoch()
                )
            }
            // This is true when there is no local survey or it is not signed locally. A survey
            // already signed locally keeps its flag, and the server value is written only
            // otherwise.
            if (localSurvey?.isSppjSigned.isNullOrFalse()) {
                surveyDao.updateSppjSigned(
                    id.toIntOrZero(),
                    isSppjSigned.toBooleanOrFalse(),
                    sppjUrl ?: ""
                )
            }
            // Only an absent or empty timestamp is filled, with the current local time in the
            // caller's format.
            if (updatedAt.isNullOrEmpty()) {
                updatedAt = LocalDateTime.now().format(commonFormatter)
            }
            // A survey without a status is stored as PENDING.
            if (taskStatus == null) {
                taskStatus = TaskStatus.PENDING
            }
            // This is set just before the insert, so the stored row always carries it.
            useServerSurveyId = true
            surveyDao.insert(
                this
            )
        }
    }
}
