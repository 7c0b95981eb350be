package com.elnera.superapp.data.repository

import android.content.Context
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.merge
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.superapp.data.local.datasource.AuthLocalDataSource
import com.elnera.superapp.data.local.room.BranchDao
import com.elnera.superapp.data.local.room.ParticipantsDao
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.data.local.room.CustomerDao
import com.elnera.superapppublic.data.local.room.GroupDao
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.model.SurveyFPPMUpdate
import com.elnera.uk.data.local.model.SurveyIdUpdate
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.elnera.ukpublic.data.remote.model.response.SurveyResponse
import com.elnera.ukpublic.data.remote.model.response.toEntity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class SyncRepositoryImpl (
    private val context: Context,
    private val authLocalDataSource: AuthLocalDataSource,
    private val taskDao: TaskDao,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val surveyDao: SurveyDao,
    private val customerDao: CustomerDao,
    private val participantsDao: ParticipantsDao,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val branchDao: BranchDao,
    private val groupDao: GroupDao,
    private val customerFirestoreDataSource: CustomerFirestoreDataSource,
    private val formRepository: FormRepository,
    private val gradLoanDisbRepository: GradLoanDisbRepository,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val crossSellingRemoteDataSource: CrossSellingRemotePublicDataSource,
    private val disbursementDeductionDao: DisbursementDeductionDao,
    private val gradLoanRemoteDataSource: GradLoanRemoteDataSource,
    private val faqRepository: FaqRepository,
    private val ukRemoteDataSource: UkRemoteDataSource,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val configManager: ConfigManager,
    private val dateHelperWrapper: DateHelperWrapper,
    private val performanceTracer: PerformanceTracer,
    private val commonPreferences: CommonPreferences,
    private val syncFlagPreferences: SyncFlagPreferences,
) : SyncRepository {

    private var pendingIds = arrayListOf<Int>()
    private var syncCursor = ""
    private var groupCacheEnabled = false

    private suspend fun updateScheduleHomeVisitStatus(
        schedulePlannerDomain: LoanDomain?,
        schedulePlannerEntity: SchedulePlanner
    ) {
        val task = taskDao.getTaskByStatus(
            true,
            schedulePlannerEntity.id,
            TaskStatus.NOT_ELIGIBLE,
        )

        // Modal loans carry their own home visit eligibility; other loans use the schedule's.
        val isEligibleHomeVisit: Boolean? = if (schedulePlannerDomain?.loanType != LoanType.MODAL.value) schedulePlannerEntity.isEligibleHomeVisit else schedulePlannerDomain?.isEligibleHomeVisit
        val ineligibleHomeVisitReason: String? = if (schedulePlannerDomain?.loanType != LoanType.MODAL.value) schedulePlannerEntity.ineligibleHomeVisitReason else schedulePlannerDomain?.ineligibleHomeVisitReason
        // A NOT_ELIGIBLE task first resets the schedule to pending with an empty reason. The
        // schedule is marked not eligible again below only if that still applies.
        if (task != null) {
            markSchedulePending(schedulePlannerEntity, "")
        }

        // Returns early unless isFalse() holds for the eligibility, so null eligibility leaves the
        // schedule as set above.
        val isNotEligibleHomeVisit = isEligibleHomeVisit.isFalse()
        if (!isNotEligibleHomeVisit) return
        markScheduleNotEligible(schedulePlannerEntity, ineligibleHomeVisitReason.orEmpty())
    }

    /**
     * Mutates and returns source. A missing raw on either side merges as an empty JSON object.
     * Blank updatedAt is filled with the current time, a null status becomes PENDING, and
     * useServerSurveyId is always set.
     */
    private fun mergeSurvey(
        source: Survey,
        target: Survey?,
        formatter: DateTimeFormatter
    ): Survey {
        val sourceDetailRaw = source.raw
        val targetDetailRaw = target?.raw

        val first = sourceDetailRaw?.toOrgJsonObject() ?: JSONObject()
        val second = targetDetailRaw?.toOrgJsonObject() ?: JSONObject()
        val result = merge(first, second)
        source.raw = result.toJsonObject()
        if (source.updatedAt.isNullOrEmpty()) source.updatedAt = LocalDateTime.now().format(formatter)
        if (source.taskStatus == null) source.taskStatus = TaskStatus.PENDING
        source.useServerSurveyId = true
        return source
    }

    /**
     * Null input and any Throwable from parsing both give null, so a bad date never stops the
     * caller.
     */
    private fun parseOffsetDateTime(dateStr: String?): OffsetDateTime? {
        return try {
            dateStr?.let { dateHelperWrapper.parseOffsetDateTime(it) }
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun performGroupFirestoreSync(): List<Group> {
        // Starts empty, is reassigned inside the traced block, and is read only after both
        // wrappers return.
        var result = emptyList<Group>()

        performanceTracer.withTracer("sync_save_group_firestore") { trace ->
            syncStatusEventTracker.withDurationTracking(
                "Sub-Sync Save Group Firestore",
                SyncStatusEventTracker.CacheStatus.NOT_APPLICABLE,
            ) {
                result = saveGroupFirestoreStep(result, trace)
            }
        }

        return result
    }

    private suspend fun processSurveysInBatch(surveys: List<SurveyResponse>) {
        val surveyEntities = surveys.map { it.toEntity() }
        // One lookup by uuid covers the whole batch instead of one query per survey.
        val existingSurveys = surveyDao.getSurveysByUuids(surveyEntities.map { it.uuid }).associateBy { it.uuid }
        val updateList = ArrayList<Survey>()
        val surveyIdForUpdates = ArrayList<SurveyIdUpdate>()
        val surveyFPPMForUpdates = ArrayList<SurveyFPPMUpdate>()
        val formatter = DateTimeFormatter.q
        val currentDate = dateHelperWrapper.getCurrentDate()

        surveyEntities.forEach { entity ->
            val existingSurvey = existingSurveys[entity.uuid]

            // A survey with no local row also gets an id update, since null never equals a
            // non-null server id. A null server id is stored as 0.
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
            // FPPM signing data is queued only when no local survey exists or the local survey is
            // not yet signed, so a signed local survey keeps its signing data.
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

        // Only the database writes move to the IO dispatcher. The mapping and merging above run on
        // the caller's context.
        withContext(Dispatchers.IO) {
            processSurveyEntities(updateList, surveyIdForUpdates, surveyFPPMForUpdates)
        }
    }

    private fun saveSurveys(surveys: List<Survey>) {
        surveyDao.insertAll(surveys)
    }

}
