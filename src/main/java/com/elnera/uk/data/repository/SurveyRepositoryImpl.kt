/*
 * Moves survey data between local storage and the remote API behind two repository interfaces.
 * Reads look a survey up by UK id, task id or survey id and map it to a domain model. Each create
 * method inserts a task first, builds a Survey from the task's generated id, then writes back
 * links so the task and survey point at each other through targetId, uuid and localTaskId.
 * Submission calls the remote source and turns either its result or a thrown exception into an
 * Either.
 */
package com.elnera.uk.data.repository

import arrow.core.Either

import com.elnera.common.base.BaseDomain
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.uk.data.local.datasource.SurveyLocalDataSource
import com.elnera.uk.data.local.datasource.UkLocalDataSource
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.elnera.uk.data.remote.model.request.UkRequest
import com.elnera.uk.domain.model.PreFilledSurvey
import com.elnera.uk.domain.model.SubmitUk
import com.elnera.uk.domain.repository.SurveyRepository
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.google.gson.JsonObject

import java.util.UUID

import org.json.JSONObject

class SurveyRepositoryImpl(
    private val remoteDataSource: UkRemoteDataSource,
    private val ukLocalDataSource: UkLocalDataSource,
    private val surveyLocalDataSource: SurveyLocalDataSource,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val dateHelperWrapper: DateHelperWrapper
) : SurveyRepository, SurveyRepositoryPublic {
    override suspend fun getLocalSurvey(id: Int): Survey? {
        return surveyLocalDataSource.getSurveyByUkId(id)
    }

    /**
     * The same id is tried first as a UK id and then as a task id, so Left comes back only when
     * both lookups miss.
     */
    override suspend fun getSurvey(id: Int): Either<SuperAppFailure, SurveyDomain> {
        // Falls back to the survey record when no local survey is found
        return (surveyLocalDataSource.getSurveyByUkId(
            id
        ) ?: surveyLocalDataSource.getSurveyByTaskId(id))?.toDomain()
            ?.let { Either.Right(it) }
            ?: Either.Left(SuperAppFailure(message = "Survey for task $id not found"))
    }

    override suspend fun createPreFilledSurveyTask(
        task: Task,
        surveyId: Int,
        survey: PreFilledSurvey
    ): Int {
        // The task goes in first so that its generated row id, narrowed to Int, can fill the
        // survey's localTaskId.
        val taskId = taskLocalDataSource.insertTask(task).toInt()
        val uuid = if (survey.isUseExistingUUID) survey.uuid else UUID.randomUUID().toString()
        val rawJson = survey.raw.toOrgJsonObject()

        // Overwrites any data_ke already in raw with the loan cycle, so loanCycle 3 stores
        // "data_ke": 3; the manual and OCR paths always write 1.
        rawJson.put("data_ke", survey.loanCycle)

        // Keeps the server-side survey.id, unlike the manual paths, which take the id from the
        // insert, so no second survey write is needed here.
        val surveyModel = Survey(
            id = survey.id,
            branchId = surveyId,
            groupId = survey.groupId,
            agentId = task.assigneeId,
            uuid = uuid,
            fullname = survey.fullName,
            creditScoreGrade = survey.creditScoreGrade,
            creditScoreValue = survey.creditScoreValue,
            raw = rawJson.toJsonObject(),
            isMigrate = survey.isMigrate,
            isApprove = survey.isApprove,
            createdAt = task.createdAt,
            updatedAt = task.updatedAt,
            deletedAt = task.deletedAt,
            highRiskId = survey.highRiskId,
            stage = survey.stage,
            borrowerConsent = survey.borrowerConsent,
            localTaskId = taskId,
            taskStatus = TaskStatus.IN_PROGRESS,
            isOcr = survey.isOcr,
            isSppjSigned = survey.isSppjSigned,
            sppjUrl = survey.sppjUrl,
            isUseExistingUUID = survey.isUseExistingUUID,
            loanCycle = survey.loanCycle,
            isNetworkAvailable = true,
            isUseServerSurveyId = true
        )

        task.apply {
            id = taskId
            targetId = surveyModel.id
            this.uuid = surveyModel.uuid
            updatedAt = dateHelperWrapper.formatEpoch()
        }

        surveyLocalDataSource.insertSurvey(surveyModel)
        taskLocalDataSource.updateTask(task)
        return taskId
    }

    override suspend fun submitSurvey(
        surveyId: String,
        groupId: Int,
        submitSurveyRequest: UkRequest
    ): Either<SuperAppFailure, BaseDomain<SubmitUk>> {
        // Any exception from the remote call becomes a Left whose message is empty when the
        // exception has none.
        return try {
            val result =
                remoteDataSource.submitSurvey(surveyId, groupId, submitSurveyRequest)

            Either.Right(
                result.toDomain(result.data?.toDomain())
            )
        } catch (e: Exception) {
            Either.Left(
                SuperAppFailure(
                    message = e.message.orEmpty()
                )
            )
        }
    }

    override suspend fun clearSurveys() {
        surveyLocalDataSource.clearSurveys()
    }

    override suspend fun getRawSurvey(surveyId: Int): JsonObject {
        // Falls back to an empty JsonObject, so callers never get null.
        return surveyLocalDataSource.getSurveyJson(surveyId) ?: JsonObject()
    }

    override suspend fun createManualSurveyTask(
        task: Task,
        surveyId: Int,
        fullname: String,
        ktp: String,
        isValidKtp: Boolean
    ): Int {
        val taskId = taskLocalDataSource.insertTask(task).toInt()

        val manual = Survey(
            branchId = surveyId,
            uuid = UUID.randomUUID().toString(),
            taskStatus = TaskStatus.PENDING,
            localTaskId = taskId,
            isOcr = false,
            loanCycle = 1,
            isNetworkAvailable = isValidKtp
        )

        // Holds the typed name and KTP, and data_ke 1 as the first loan cycle.
        val rawJson = JSONObject().apply {
            put("client_fullname_id_card", fullname)
            put("client_ktp", ktp)
            put("data_ke", 1)
        }

        val surveyResultId = surveyLocalDataSource.insertSurvey(manual)

        manual.fullname = fullname
        task.id = taskId
        task.targetId = surveyResultId.toInt()
        // If the insert returns 42, task.targetId and manual.id both become 42.
        manual.id = surveyResultId.toInt()
        manual.localTaskId = task.id
        manual.raw = rawJson.toJsonObject()
        task.uuid = manual.uuid
        task.updatedAt = dateHelperWrapper.formatEpoch()

        taskLocalDataSource.updateTask(task)
        surveyLocalDataSource.updateSurvey(manual)
        return taskId
    }

    override suspend fun createOcrSurveyTask(
        task: Task,
        surveyId: Int,
        fullname: String,
        ocrData: JSONObject,
        isValidKtp: Boolean
    ): Int {
        // Unlike the manual path, this one reads and writes task and survey through
        // ukLocalDataSource.
        val taskId = ukLocalDataSource.insertTask(task).toInt()

        val manual = Survey(
            branchId = surveyId,
            uuid = UUID.randomUUID().toString(),
            taskStatus = TaskStatus.PENDING,
            localTaskId = taskId,
            loanCycle = 1,
            isNetworkAvailable = isValidKtp
        )

        val surveyResultId = ukLocalDataSource.insertSurveyRecord(manual).toLong()

        // Changes the caller's ocrData object, which then also becomes the survey's raw data.
        ocrData.put("data_ke", 1)

        manual.fullname = fullname
        task.id = taskId
        task.targetId = surveyResultId.toInt()
        manual.id = surveyResultId.toInt()
        manual.localTaskId = task.id
        manual.raw = ocrData.toJsonObject()
        manual.isOcr = true
        task.uuid = manual.uuid
        task.updatedAt = dateHelperWrapper.formatEpoch()

        ukLocalDataSource.updateTask(task)
        ukLocalDataSource.saveSurvey(manual)
        return taskId
    }

    override suspend fun getSurveyDomain(surveyId: Int): SurveyDomain? {
        return surveyLocalDataSource.getSurveyById(surveyId)?.toDomain()
    }

    override suspend fun getSurveyRecord(surveyId: Int): Survey? {
        // The argument is passed as a task id, not a survey id.
        return surveyLocalDataSource.getSurveyByTaskId(surveyId)
    }

}
