/*
 * Reads task documents through the Firestore data source and returns copies whose start and end
 * times have gone through the date helper's trimDate; saves, updates and deletes are passed
 * straight through. getSurveyByTaskId joins a task with the survey its targetId points to and
 * settles which uuid the survey carries, writing a generated one back to the task when needed. It
 * then shifts the data_ke and loan cycle counters by stage and builds a new SurveyDomain from
 * survey fields and task payload fields.
 */
package com.elnera.uk.data.repository

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.mapToJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.uk.data.firestore.datasource.UkFirestoreDataSource
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.SurveyFirestoreRepositoryPublic
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * Both survey repositories are injected, but each lookup uses only one, chosen by
 * configManager.isTransferFeatureEnabled.
 */
@Instrumented
class UkRepositoryPublicV2Impl(
    private val firestoreDataSource: UkFirestoreDataSource,
    private val surveyRepository: SurveyRepositoryPublic,
    private val surveyFirestoreRepository: SurveyFirestoreRepositoryPublic,
    private val dateHelper: DateHelperWrapper,
    private val configManager: ConfigManager
) : UkRepositoryPublicV2 {

    /**
     * Null when the data source finds no task; otherwise a copy with both dates trimmed, so the
     * stored document itself is never changed by this read.
     */
    override suspend fun getTaskById(
        id: Int,
        source: Source
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>? =
        firestoreDataSource.getTaskById(id, source)?.run {
            copy(
                startDateTime = dateHelper.trimDate(startDateTime),
                endDateTime = dateHelper.trimDate(endDateTime)
            )
        }

    /**
     * Each emission is trimmed like the suspend getters, and a null emission stays null, so
     * collectors see a missing document as null.
     */
    override fun getFlowTaskByDocumentId(
        id: String,
        source: ListenSource
    ): Flow<TaskFirestore<PayloadUkFirestoreModel, JsonObject>?> =
        firestoreDataSource.getFlowTaskByDocumentId(id, source).map {
            it?.copy(
                startDateTime = dateHelper.trimDate(it.startDateTime),
                endDateTime = dateHelper.trimDate(it.endDateTime)
            )
        }

    /**
     * Dates are not trimmed on the way in; only the readers apply trimDate.
     */
    override fun saveTask(taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>) {
        firestoreDataSource.createTask(taskFirestore)
    }

    override suspend fun getTaskByDocumentId(
        id: String,
        source: Source
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>? =
        firestoreDataSource.getTaskByDocumentId(id, source)?.run {
            copy(
                startDateTime = dateHelper.trimDate(startDateTime),
                endDateTime = dateHelper.trimDate(endDateTime)
            )
        }

    override fun deleteTaskByDocumentId(id: String) {
        firestoreDataSource.deleteTask(id)
    }

    override fun updateTask(taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>) {
        firestoreDataSource.updateTask(taskFirestore)
    }

    /**
     * Same trimming as getTaskById, but the lookup key is the string passed as id.
     */
    override suspend fun getTaskByNik(
        id: String,
        source: Source
    ): TaskFirestore<PayloadUkFirestoreModel, JsonObject>? {
        return firestoreDataSource.getTaskByNik(id, source)?.run {
            copy(
                startDateTime = dateHelper.trimDate(startDateTime),
                endDateTime = dateHelper.trimDate(endDateTime)
            )
        }
    }

    /**
     * The task is read without date trimming; a missing task, a null targetId or no matching
     * survey ends the call with null.
     */
    override suspend fun getSurveyByTaskId(id: String, source: Source): SurveyDomain? {
        val taskFirestore = firestoreDataSource.getTaskByDocumentId(id, source) ?: return null

        val surveyDomain =
            taskFirestore.targetId?.toInt()?.let {
                // With the flag off the survey comes from surveyRepository, with it on from
                // surveyFirestoreRepository.
                if (!configManager.isTransferFeatureEnabled) {
                    surveyRepository.getSurveyDomain(it)
                } else {
                    surveyFirestoreRepository.getSurveyById(it)
                }
            } ?: return null

        // Uuid order: the survey's own uuid when isUseExistingUUID is true, else a non-blank
        // payload uuid, else a freshly generated one.
        val newUUID = if (surveyDomain.isUseExistingUUID.toBooleanOrFalse()) {
            surveyDomain.uuid
        } else {
            val payloadUuid = taskFirestore.payload?.uuid
            if (payloadUuid == null || payloadUuid.isBlank()) {
                val newUUID = UUID.randomUUID().toString()
                // Only the document id and the new uuid are written back
                val updatedTaskFirestore = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
                    documentId = taskFirestore.documentId,
                    payload = PayloadUkFirestoreModel(uuid = newUUID)
                )
                // Persisting the generated uuid lets a later call find it in the payload and
                // return the same value instead of generating another.
                firestoreDataSource.createTask(updatedTaskFirestore)
                newUUID
            } else {
                payloadUuid
            }
        }

        // Example: raw data_ke 3 and stage neither RESURVEY nor IN_SURVEY gives 3 with the flag
        // off and 4 with it on; a missing data_ke starts from 0.
        val baseDataKe = if (!configManager.isTransferFeatureEnabled) {
            surveyDomain.raw?.get("data_ke")?.asInt ?: 0
        } else {
            (surveyDomain.raw?.get("data_ke")?.asInt ?: 0) + if (surveyDomain.stage != SurveyStage.RESURVEY && surveyDomain.stage != SurveyStage.IN_SURVEY) 1 else 0
        }

        // Same stage rule as data_ke: loanCycle "2" becomes 3 only when the flag is on and the
        // stage is not RESURVEY or IN_SURVEY, otherwise 2.
        val baseDataKeHelper =
            surveyDomain.loanCycle.toIntOrZero() + if (configManager.isTransferFeatureEnabled && (surveyDomain.stage != SurveyStage.RESURVEY && surveyDomain.stage != SurveyStage.IN_SURVEY)) 1 else 0

        // A new top-level JsonObject receives every raw entry and then the adjusted data_ke, so
        // surveyDomain.raw keeps its old value; a null raw stays null.
        val rawObject = surveyDomain.raw?.let {
            JsonObject().apply {
                it.entrySet().forEach { entry ->
                    add(entry.key, entry.value)
                }
                addProperty("data_ke", baseDataKe)
            }
        }

        // Survey fields are copied unchanged except uuid, raw and loanCycle; actualLocation,
        // progress, validationRaw, isLoadNik, isNetworkAvailable and taskStatus come from the
        // task, localTaskId reuses the survey id, and isUseServerSurveyId is always true.
        return SurveyDomain(
            id = surveyDomain.id,
            branchId = surveyDomain.branchId,
            groupId = surveyDomain.groupId,
            agentId = surveyDomain.agentId,
            uuid = newUUID,
            fullname = surveyDomain.fullname,
            creditScoreGrade = surveyDomain.creditScoreGrade,
            creditScoreValue = surveyDomain.creditScoreValue,
            raw = rawObject,
            isMigrate = surveyDomain.isMigrate,
            isApprove = surveyDomain.isApprove,
            createdAt = surveyDomain.createdAt,
            updatedAt = surveyDomain.updatedAt,
            deletedAt = surveyDomain.deletedAt,
            highRiskId = surveyDomain.highRiskId,
            stage = surveyDomain.stage,
            borrowerConsent = surveyDomain.borrowerConsent,
            actualLocation = taskFirestore.payload?.actualLocation,
            localTaskId = surveyDomain.id,
            taskStatus = taskFirestore.finalStatus,
            progress = taskFirestore.payload?.progress,
            validationRaw = taskFirestore.payload?.validationRaw.mapToJsonObject(),
            isOcr = surveyDomain.isOcr,
            isLoadNik = taskFirestore.payload?.isLoadNik,
            isSppjSigned = surveyDomain.isSppjSigned,
            sppjUrl = surveyDomain.sppjUrl,
            isUseExistingUUID = surveyDomain.isUseExistingUUID,
            loanCycle = baseDataKeHelper,
            isNetworkAvailable = taskFirestore.payload?.isNetworkAvailable,
            isUseServerSurveyId = true,
            isHaveDigiSign = surveyDomain.isHaveDigiSign,
            branchImplementDigiSign = surveyDomain.branchImplementDigiSign,
            isHasDigiSignPj = surveyDomain.isHasDigiSignPj
        )
    }
}
