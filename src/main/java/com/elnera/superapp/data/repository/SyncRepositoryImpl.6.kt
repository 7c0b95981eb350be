package com.elnera.superapp.data.repository

import android.content.Context
import arrow.core.Either
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.analytics.utils.NewRelicFirestoreDataTracker
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.DailyCacheHelper
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSource
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.data.mapper.GroupMapper
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Instrumented
class SyncRepositoryImpl(
    private val context: Context,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val commonPreferences: CommonPreferences,
    private val groupDao: GroupDao,
    private val customerDao: CustomerDao,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val branchDao: BranchDao,
    private val loaDataDao: LoaDataDao,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val userManagerPreferences: UserManagerPreferences,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val appGeneralEventTracker: AppGeneralEventTracker,
    private val performanceTracer: PerformanceTracer,
    private val mvLocalDataSource: MvLocalDataSource,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
    private val groupFirestoreDataSource: GroupFirestoreDataSource,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val authLocalDataSource: AuthLocalDataSource,
    private val loanRepository: LoanRepository,
    private val newRelicFirestoreDataTracker: NewRelicFirestoreDataTracker,
    private val participantRepository: ParticipantRepositoryPublic,
    private val customerRepository: CustomerRepositoryPublic,
) : SyncRepository {

    // Copied into each cache state as fetchInProgress when that state is built.
    private var syncInProgress: Boolean = false

    private var groupCacheEnabled = false
    private var loanIds: ArrayList<Int> = arrayListOf()

    private var pendingIds: ArrayList<Int> = arrayListOf()
    // Sent with missing-document reports. It is an empty string until assigned.
    private var syncCursor: String = ""

    /**
     * Data class representing the cache state for customer Firestore operations.
     */
    private data class CustomerFirestoreCacheState(
        val sugarCursor: String?,        // Last sync cursor for customer data
        val isSuccess: Boolean,         // Whether last customer sync was successful
        val lastFetchDate: String,      // Current date
        val fetchInProgress: Boolean    // Whether customer sync is currently in progress
    )

    private data class LoanFirestoreCacheState(
        val sugarCursor: String?,        // Last sync cursor for loan data
        val isSuccess: Boolean,         // Whether last loan sync was successful
        val lastFetchDate: String,      // Current date
        val fetchInProgress: Boolean    // Whether loan sync is currently in progress
    )

    private data class GroupFirestoreCacheState(
        val sugarCursor: String?,        // Last sync cursor for group data
        val isSuccess: Boolean,         // Whether last group sync was successful
        val lastFetchDate: String,      // Current date
        val fetchInProgress: Boolean    // Whether group sync is currently in progress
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
         * Values are read fresh from preferences on every call, so the state reflects flags
         * written earlier in the same sync.
         */
        return CustomerFirestoreCacheState(
            sugarCursor = syncFlagPreferences.getSyncCursor(),
            isSuccess = syncFlagPreferences.getIsLoanSyncSuccess(),
            lastFetchDate = DailyCacheHelper.getCurrentDate(),
            fetchInProgress = syncInProgress
        )
    }

    private fun createLoanCacheState(): LoanFirestoreCacheState {
        return LoanFirestoreCacheState(
            sugarCursor = syncFlagPreferences.getLoanSyncCursor(),
            isSuccess = syncFlagPreferences.getIsLoanSyncFailed(),
            lastFetchDate = DailyCacheHelper.getCurrentDate(),
            fetchInProgress = syncInProgress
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
        // Reads the same token and flag that markLoanCacheSuccess and resetLoanCacheFlags write.
        // Those setters therefore decide whether syncTask treats groups as cached for today.
        return GroupFirestoreCacheState(
            sugarCursor = syncFlagPreferences.getSyncToken(),
            isSuccess = syncFlagPreferences.getLoanSyncScheduled(),
            lastFetchDate = DailyCacheHelper.getCurrentDate(),
            fetchInProgress = syncInProgress
        )
    }

    /**
     * Marks the loan cache as successful for the given date.
     */
    private fun markLoanCacheSuccess(todaysDate: String) {
        // The token holds a date, not a server cursor, and isCacheValidForToday compares it with
        // today's date.
        syncFlagPreferences.setSyncToken(todaysDate)
        syncFlagPreferences.setLoanSyncScheduled(true)
        Timber.d("LOAN_CACHE: Daily cache flags updated - Success: true, Date: $todaysDate")
    }

    /**
     * Marks the loan cache as failed so it is retried on the next sync.
     */
    private fun resetLoanCacheFlags() {
        // Only the success flag is cleared and the stored date is kept. A false flag is enough for
        // the cache check in syncTask to fail on the next run.
        syncFlagPreferences.setLoanSyncScheduled(false)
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
        // The date is stored in the cursor slot, so the cache expires when the day changes.
        syncFlagPreferences.setSyncCursor(todaysDate)
        syncFlagPreferences.setIsLoanSyncSuccess(true)
        Timber.d("CUSTOMER_CACHE: Daily cache flags updated - Success: true, Date: $todaysDate")
    }

    /**
     * Marks the customer cache as failed so it is retried on the next sync.
     */
    private fun resetCustomerCacheFlags() {
        // Only the success flag is cleared. The stored date is left as it was.
        syncFlagPreferences.setIsLoanSyncSuccess(false)
        Timber.w("CUSTOMER_CACHE: Daily cache flags updated - Success: false, will retry next sync")
    }

    private suspend fun fetchGroups(): List<Group> {
        val staffId = userManagerPreferences.getUserId()
        val branchId = authLocalDataSource.getBranchIdForUser()

        // Field officers load their own groups; other roles load the whole branch
        val groups = if (userManagerPreferences.getRole() != "FO") {
            // Source.SERVER makes Firestore skip its local cache. A read without connectivity
            // fails instead of returning stale groups.
            groupFirestoreDataSource.getByGroupBranchId(branchId, Source.SERVER)
        } else {
            groupFirestoreDataSource.getByGroupAgentId(staffId, Source.SERVER)
        }

        // Firestore documents are converted to Room entities here so that callers only deal with
        // local types.
        return GroupMapper.toEntityList(groups)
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
        // Tracking errors are swallowed so that monitoring can never abort a sync.
        try {
            // Track in Firestore collection monitoring
            firestoreCollectionTracker.trackDataNotExist(
                participantType,
                namePack.toTypedArray(),
                ""
            )

            // Report to New Relic
            newRelicFirestoreDataTracker.trackMissingDocuments(
                participantType = participantType,
                missingIds = namePack,
                syncCursor = syncCursor
            )

        } catch (e: Exception) {
            Timber.e("Error tracking missing data")
        }
    }


    private fun syncSchedule(trace: Trace): Flow<Either<SuperAppFailure, SyncProgress>> =
        flow {
            try {
                // The inner catch handles failures inside the traced block. The outer catch covers
                // failures raised by withTracer itself. Both mark the trace and emit a Left whose
                // message is empty when the exception has none.
                performanceTracer.withTracer("sync_schedule", stopTrace = false, trace = trace) {
                    try {
                        emit(Either.Right(SyncProgress.Loading))

                        // Roles other than MO or DA finish at Success without reading Firestore.
                        // Returning from withTracer ends the flow because nothing follows the
                        // block.
                        if (!userManagerPreferences.isMOorDA()) {
                            emit(Either.Right(SyncProgress.Success))
                            return@withTracer
                        }


                    fetchHVDataFirestore(trace).collect {
                        // Metrics are recalculated before every item is forwarded, not once at the
                        // end.
                        metricsCalculation(trace)
                        emit(it)
                    }

                    } catch (ex: Exception) {
                        trace.addAttribute(key = "status", value = "exception")
                        emit(
                            Either.Left(
                                SuperAppFailure(
                                    msg = ex.message.orEmpty(),
                                    dateTime = todaysDateEEE_dd_MMM_yy(),
                                )
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                trace.addAttribute(key = "status", value = "exception")
                emit(
                    Either.Left(
                        SuperAppFailure(
                            msg = e.message.orEmpty(),
                            dateTime = todaysDateEEE_dd_MMM_yy(),
                        )
                    )
                )
            }
        }

    private fun syncTask(
        todaysDate: String,
        groupTrace: Trace,
        loanTrace: Trace,
    ): Flow<Either<SuperAppFailure, SyncProgress>> {
        return flow {
            try {
                performanceTracer.withTracer("sync_task", trace = groupTrace) {
                    try {
                        // Other roles get an empty flow, with the trace marked as failure, not a
                        // Success.
                        if (!userManagerPreferences.isMOorDA()) {
                            groupTrace.addAttribute(key = "status", value = "failure")
                            return@withTracer
                        }
                        emit(Either.Right(SyncProgress.Loading as SyncProgress))
                        groupTrace.addAttribute(key = "status", value = "success")

                    val groupCacheState = createGroupCacheState()

                    // Firestore sync flow
                    if (ToggleChecker.Companion.getInstance().isGroupFirebaseCallEnable()) {
                        val remoteGroups =
                            fetchGroups()
                        groupDao.deleteAndInsertGroupsData(remoteGroups)
                        emit(Either.Right(SyncProgress.Success as SyncProgress))
                        return@withTracer
                    }

                    // Sugar sync flow
                    if (groupCacheState.isSuccess && DailyCacheHelper.isCacheValidForToday(groupCacheState.sugarCursor)) {
                        emit(Either.Right(SyncProgress.Fetched("Groups")))
                    } else if (groupCacheState.fetchInProgress) {
                        emit(Either.Right(SyncProgress.Loading))
                    } else {
                        groupCacheEnabled = true

                            // Prepare request params
                            val userId = userManagerPreferences.getUserId()
                            val branchId: Int = authLocalDataSource.getBranchIdForUser()

                        // The cursor is saved only for successful results. Failures are still
                        // forwarded downstream as Left.
                        subscribeGroups(userId, branchId).collect { it ->
                            it.onRight { data ->
                                saveSugarCursor(data.updateTS)
                            }
                            emit(it.mapRight { SyncProgress.Success })
                        }
                    }
                    // Runs after all three Sugar branches, including the cached and in-progress
                    // ones, so schedules are synced whenever the toggle is off.
                    syncSchedule(todaysDate, loanTrace = loanTrace).collect {
                        emit(it)
                    }
                    } catch (ex: Exception) {
                        groupTrace.addAttribute(key = "status", value = "exception")
                        emit(
                            Either.Left(
                                SuperAppFailure(
                                    msg = ex.message.orEmpty(),
                                    dateTime = todaysDateEEE_dd_MMM_yy(),
                                )
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                groupTrace.addAttribute(key = "status", value = "exception")
                emit(
                    Either.Left(
                        SuperAppFailure(
                            msg = e.message.orEmpty(),
                            dateTime = todaysDateEEE_dd_MMM_yy(),
                        )
                    )
                )
            }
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


    private suspend fun fetchSurveys(trace: Trace) {

        // This window times only the remote call. Local processing is measured separately below.
        val apiStart = System.currentTimeMillis()
        val response = ukRemoteDataSource.syncSurveys()
        val apiDuration = System.currentTimeMillis() - apiStart
        trace.recordMetric("api_duration_ms", apiDuration)

        val surveys = response.toDomain().data
        // With null or empty data the method returns before mobile_duration_ms and survey_count
        // are recorded. Only the API duration is kept.
        if (surveys.isNullOrEmpty()) return

        val start = System.currentTimeMillis()



        // If the batch fails, every survey is reprocessed one by one, including any the batch may
        // already have written. Errors from the individual pass propagate to the caller.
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

    // Returns an empty list when tasks is null. Only LOAN participants with a non-null id above
    // zero are kept, and duplicates collapse. The HashSet gives no ordering guarantee for the
    // result.
    private fun extractLoanIds(response: SyncResponse): List<Int> {
        val tasks = response.tasks ?: return emptyList()

        // Direct iteration into a pre-sized set instead of flatMap + filter
        val loanIds = HashSet<Int>(tasks.size * 5)
        // loanParticipants counts every valid loan entry, duplicates included. If two tasks both
        // list loan 7, it ends at 2 while the unique count is 1.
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


    // Returns null when the asset is missing or unreadable. The use block closes the reader in
    // both cases.
    private fun readDisbursementQuestionsAsset(context: Context): String? {
        return try {
            context.assets.open("sv_disbursement_question.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    // Returns null when the asset is missing or unreadable. The use block closes the reader in
    // both cases.
    private fun readDocumentFormAsset(context: Context): String? {
        return try {
            context.assets.open("document_form.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }


}
