/*
 * Reads and writes validation tasks stored in Firestore and resolves the survey each task points
 * at. Surveys come from the Firestore-backed survey repository when
 * configManager.isTransferFeatureEnabled is true, and from the other survey repository otherwise.
 * The fetched survey is then rebuilt as a SurveyDomain with isUseServerSurveyId set to true. Every
 * task read, whether one-shot or streamed, passes startDateTime and endDateTime through
 * dateHelperWrapper.trimDate before returning. Writes go straight to the data source, and the
 * class keeps no state beyond its injected collaborators.
 */
package com.elnera.ukval.data.repository

import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukpublic.domain.repositories.SurveyFirestoreRepositoryPublic
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.elnera.ukval.data.firestore.datasource.UkValFirestoreDataSource
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UkValRepositoryV2Impl(
    private val firestoreDataSource: UkValFirestoreDataSource,
    private val surveyRepository: SurveyRepositoryPublic,
    private val surveyFirestoreRepository: SurveyFirestoreRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
):UkValRepositoryV2 {
    override suspend fun getSurveyById(
        surveyId: Int,
        source: Source
    ): SurveyDomain? {
        // The flag is read on every call rather than cached, so the survey origin is decided per
        // lookup.
        val survey = if (configManager.isTransferFeatureEnabled){
            surveyFirestoreRepository.getSurveyById(surveyId)
        }else{
            surveyRepository.getSurveyDomain(surveyId)
        }
        // Copies each field into a fresh SurveyDomain rather than returning the fetched object.
        // localTaskId is filled from the survey's own id, taskStatus passes through
        // orPendingStatus, and isUseServerSurveyId is always true whatever the source held. A null
        // from either repository gives null.
        return survey?.run {
            SurveyDomain(
                id = id,
                branchId = branchId,
                groupId = groupId,
                agentId = agentId,
                uuid = uuid,
                fullname = fullname,
                creditScoreGrade = creditScoreGrade,
                creditScoreValue = creditScoreValue,
                raw = raw,
                isMigrate = isMigrate,
                isApprove = isApprove,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                highRiskId = highRiskId,
                stage = stage,
                borrowerConsent = borrowerConsent,
                actualLocation = actualLocation,
                localTaskId = id,
                taskStatus = taskStatus.orPendingStatus(),
                progress = progress,
                validationRaw = validationRaw,
                isOcr = isOcr,
                isLoadNik = isLoadNik,
                isSppjSigned = isSppjSigned,
                sppjUrl = sppjUrl,
                isUseExistingUUID = isUseExistingUUID,
                loanCycle = loanCycle,
                isNetworkAvailable = isNetworkAvailable,
                isUseServerSurveyId = true,
                isHaveDigiSign = isHaveDigiSign,
                branchImplementDigiSign = branchImplementDigiSign,
                isHasDigiSignPj = isHasDigiSignPj
            )
        }
    }

    override fun getFlowTaskByDocumentId(id: String, source: ListenSource): Flow<TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?> {
        // Maps every emission of the data source's flow. A null task stays null; otherwise a copy
        // is emitted with both date times trimmed, so listeners never see the untrimmed values.
        return firestoreDataSource.getFlowTaskByDocumentId(id, source).map {
            it?.copy(startDateTime = dateHelperWrapper.trimDate(it.startDateTime), endDateTime = dateHelperWrapper.trimDate(it.endDateTime))
        }
    }

    override fun saveTask(taskFirestore: TaskFirestore<PayloadUkValFirestoreModel, JsonObject>) {
        // Passes the task to updateTask unchanged. Unlike the read paths, no date trimming is
        // applied on the way out.
        firestoreDataSource.updateTask(taskFirestore)
    }

    override suspend fun getTaskByDocumentId(
        documentId: String,
        source: Source
    ): TaskFirestore<PayloadUkValFirestoreModel, JsonObject>? {
        // Fetches with the caller's Source, then returns a trimmed copy, matching the flow version
        // in getFlowTaskByDocumentId.
        val task = firestoreDataSource.getTaskByDocumentId(documentId, source)
        return task?.copy(
            startDateTime = dateHelperWrapper.trimDate(task.startDateTime),
            endDateTime = dateHelperWrapper.trimDate(task.endDateTime)
        )
    }

    override suspend fun getSurveyByTaskId(
        documentId: String,
        source: Source
    ): SurveyDomain? {
        // A missing task stops here with null, before any survey lookup.
        val taskFirestore = firestoreDataSource.getTaskByDocumentId(documentId, source) ?: return null
        // The task's targetId, converted with toInt, is the survey id. A null targetId also
        // returns null. For example, a targetId of 42 looks up survey 42.
        val surveyId = taskFirestore.targetId?.toInt() ?: return null
        // Uses the same origin switch as getSurveyById, so both lookups read from the same
        // repository for a given flag value.
        val survey = if (configManager.isTransferFeatureEnabled){
            surveyFirestoreRepository.getSurveyById(surveyId)
        }else{
            surveyRepository.getSurveyDomain(surveyId)
        }
        // Built like getSurveyById except for taskStatus, which is taken from the task's
        // finalStatus instead of the survey's own status. The result therefore carries the
        // Firestore task's state. The task's dates are not trimmed here because only targetId and
        // finalStatus are used.
        return survey?.run {
            SurveyDomain(
                id = id,
                branchId = branchId,
                groupId = groupId,
                agentId = agentId,
                uuid = uuid,
                fullname = fullname,
                creditScoreGrade = creditScoreGrade,
                creditScoreValue = creditScoreValue,
                raw = raw,
                isMigrate = isMigrate,
                isApprove = isApprove,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                highRiskId = highRiskId,
                stage = stage,
                borrowerConsent = borrowerConsent,
                actualLocation = actualLocation,
                localTaskId = id,
                taskStatus = taskFirestore.finalStatus,
                progress = progress,
                validationRaw = validationRaw,
                isOcr = isOcr,
                isLoadNik = isLoadNik,
                isSppjSigned = isSppjSigned,
                sppjUrl = sppjUrl,
                isUseExistingUUID = isUseExistingUUID,
                loanCycle = loanCycle,
                isNetworkAvailable = isNetworkAvailable,
                isUseServerSurveyId = true,
                isHaveDigiSign = isHaveDigiSign,
                branchImplementDigiSign = branchImplementDigiSign,
                isHasDigiSignPj = isHasDigiSignPj
            )
        }
    }

    /**
     * Not an override of UkValRepositoryV2. It looks a task up by its numeric id instead of its
     * document id and trims both date times like the other reads.
     */
    suspend fun getTaskById(
        taskId: Int,
        source: Source
    ): TaskFirestore<PayloadUkValFirestoreModel, JsonObject>? {
        val taskFirestore = firestoreDataSource.getTaskById(taskId, source)
        return taskFirestore?.copy(
            startDateTime = dateHelperWrapper.trimDate(taskFirestore.startDateTime),
            endDateTime = dateHelperWrapper.trimDate(taskFirestore.endDateTime)
        )
    }
}
