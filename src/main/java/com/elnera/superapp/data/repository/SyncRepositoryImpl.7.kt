package com.elnera.superapp.data.repository

import android.content.Context
import arrow.core.Either
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.DailyCacheHelper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.majelisVisitPublic.domain.model.MvTaskDomain
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Instrumented
class SyncRepositoryImpl(
    private val context: Context,
    private val userManagerPreferences: UserManagerPreferences,
    private val groupFirestoreDataSource: GroupFirestoreDataSource,
    private val groupDao: GroupDao,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val performanceTracer: PerformanceTracer,
    private val commonPreferences: CommonPreferences,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val mvRemoteDataSource: MvRemoteDataSource,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val crossSellingRemoteDataSource: CrossSellingRemotePublicDataSource,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val mvLocalDataSource: MvLocalDataSource,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val faqRepository: FaqRepository,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val surpriseVisitRepository: SurpriseVisitRepository
) : SyncRepository {

    private var syncFlag: Boolean = false

    /*START GET MAJELIS VISIT*/
    private suspend fun getMajelisVisit(
        response: SyncResponse,
        trace: Trace,
        mobileTrace: Trace
    ) {
        val startMs = System.currentTimeMillis()
        // 1. Fetch data from API
        val userId = userManagerPreferences.getUserId()
        // A null response body or task list makes this null and skips the upsert loop. An empty
        // list skips it too.
        val data: List<MvTaskDomain>? = mvRemoteDataSource.getTasks(TaskType.MAJELIS_VISIT, userId)
            .toDomain()
            .data
            ?.tasks
            ?.map { it.toDomainV2() }

        // Covers the remote fetch and the domain mapping together.
        val duration = System.currentTimeMillis() - startMs
        mobileTrace.recordMetric("api_duration_ms", duration)

        // 2. Optimized Upsert: Only write if the server data is newer than the local data
        val startTime = System.currentTimeMillis()
        data?.forEach { remote ->
            val localStartDateStr = mvLocalDataSource.getTaskTitle(remote.id)
            // The value stored for this task id is compared as a date-time against the remote
            // updatedAt. With nothing stored it stays null and the task is saved.
            val localStart = localStartDateStr?.let { parseOffsetDateTime(it) }
            val remoteUpdatedAt = parseOffsetDateTime(remote.updatedAt)

            // Only save if local data is missing OR server data is newer
            if (localStart == null || (remoteUpdatedAt != null && remoteUpdatedAt.isAfter(localStart))) {
                // Equal timestamps skip the write. So does a local value with a remote updatedAt
                // that parses to null.
                mvLocalDataSource.saveTask(remote)
            }
        }

        // 3. Sync Customer Cache
        if (response.featureFlag?.syncFirestore?.isCustomerEnabled == true) {
            // This is null when there are no participants, which skips the Firestore customer
            // save.
            val customerRefs = mvLocalDataSource.getAllParticipants()
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { it.customerNumber }
                ?.let { filterNonBlank(it) }
            if (customerRefs != null) {
                saveCustomerFirestore(customerRefs, trace)
            }
        }
        // Measured from startTime, so this covers the local upsert and customer sync but not the
        // API call recorded above.
        val duration2 = System.currentTimeMillis() - startTime
        mobileTrace.recordMetric("mobile_duration_ms", duration2)

    }
    /*END GET MAJELIS VISIT*/

    // Marks or resets the daily customer cache flags for today
    /*START REFRESH CUSTOMER CACHE*/
    private fun refreshCustomerCache(success: Boolean) {
        val todayDate = DailyCacheHelper.getToday()
        if (success) {
            markCustomerCacheSuccess(todayDate)
        } else {
            // On failure the flags are reset instead of recording today's date, so today's cache
            // is not treated as done.
            resetCustomerCacheFlags()
        }
    }
    /*END REFRESH CUSTOMER CACHE*/

    private fun markGroupCacheFailed() {
        // Only the success flag is cleared and the stored cache date is kept, so the next sync
        // sees a failed cache and retries.
        syncFlagPreferences.setGroupCacheSuccess(false)
        Timber.a.n("GROUP_CACHE: Daily cache flags updated - Success: false, will retry next sync")
    }

    /**
     * The date is written before the success flag, so a success flag never comes with a missing
     * date.
     */
    private fun markGroupCacheSuccess(date: String) {
        val preferences = syncFlagPreferences
        preferences.setGroupCacheDate(date)
        preferences.setGroupCacheSuccess(true)
        Timber.a.a("GROUP_CACHE: Daily cache flags updated - Success: true, Date: $date")
    }

    /*START SYNC TASKPRIO*/
    private fun getTaskPrio(): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        setStatusMessage("Saving task prioritization ...")
        // Progress 0 goes out before the network call, so collectors see the start even if the
        // request is slow or fails.
        emit(Either.Right(SyncProgress.LoadingProgress(0, getSyncStamp())))
        val response = syncRemoteDataSource.getTaskPrio()
        response.data?.let { processPendingIds(it) }
    }
    /*END SYNC TASKPRIO*/

    // Shared helper for Group Cache
    /*START REFRESH GROUP CACHE*/
    private fun refreshGroupCache(success: Boolean) {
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
        val fileName = "sv_pelayanan_question.json"
        // A missing asset or read error returns null instead of throwing. use closes the reader on
        // both paths.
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
        // Same rule as the pelayanan file: a missing asset or read error gives null, and the
        // reader is always closed.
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
    /*END READ POST DISBURSEMENT QUESTION FILE*/


}
