package com.elnera.ukval.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.data.local.entities.UkValQuizEntity
import com.elnera.ukval.data.local.entities.UkValRevampEntity
import com.elnera.ukval.data.local.model.DetailUkValModel
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.UkValCheckInRevamp
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.model.UkValFppmRevamp
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.model.UkValSections
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

import kotlinx.coroutines.flow.Flow

/**
 * Reads are exposed as Flows and writes as suspend calls, with insertRevamp and getLivePhotoFile
 * as the non-suspending exceptions.
 */
@Instrumented
interface UkValRevampLocalDataSource {

    /**
     * Nullable element type, so collectors must handle a null emission.
     */
    fun observeHome(taskId: Int): Flow<UkValHomeRevamp?>

    fun observeCheckIn(taskId: Int): Flow<UkValCheckInRevamp?>

    fun observeFppm(taskId: Int): Flow<UkValFppmRevamp?>

    fun observeSections(taskId: Int): Flow<List<UkValSections>>

    suspend fun setScheduleLocation(taskId: Int, location: LocationData)

    suspend fun clearAll()

    suspend fun updateTaskStatus(id: Int, status: TaskStatus)

    /**
     * This is not suspend, so it runs synchronously on the caller's thread.
     */
    fun insertRevamp(revamp: UkValRevampEntity)

    suspend fun getTaskStatus(id: Int): TaskStatus?

    suspend fun setCheckInResult(taskId: Int, locationMatched: Boolean, isCheckInDone: Boolean)

    /**
     * Sets both flags in a single call.
     */
    suspend fun setValidationFlags(
        taskId: Int,
        isValidationDone: Boolean,
        isQuestionUpkDone: Boolean
    )

    suspend fun setFormSigned(taskId: Int, isFormSigned: Boolean)

    /**
     * Takes a String id, while the other task methods take an Int.
     */
    suspend fun updateValidationStatus(id: String, status: ValidationStatus)

    fun observeTasksByStatus(
        type: String,
        checkIn: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>>

    fun observeTasksByFilter(
        type: String,
        byVisitDate: String?,
        checkIn: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>>

    fun observeTasks(userId: Int): Flow<List<TaskModel>>

    fun getLivePhotoFile(unid: String, filter: String): File?

    suspend fun setReason(taskId: Int, reason: String)

    suspend fun setActualLocation(taskId: Int, actualLocation: LocationData)

    suspend fun setValidationInProgress(taskId: Int, validationInProgress: Boolean)

    suspend fun setChosenLocationType(taskId: Int, locationType: UkValLocationType)

    /**
     * Accepts null, unlike the other path and URL setters.
     */
    suspend fun setFppmSignatureFilePath(taskId: Int, filePath: String?)

    suspend fun setFormTR(taskId: Int, formTR: FormTR)

    suspend fun setFppmTemplateUrl(taskId: Int, templateUrl: String)

    suspend fun setFormFPPM(taskId: Int, formFppm: FormFPPM)

    suspend fun setEligible(taskId: Int, isEligible: Boolean)

    suspend fun setQuestionUpkDone(taskId: Int, questionUpkDone: Boolean)

    suspend fun setLivePhoto(taskId: Int, livePhoto: String)

    suspend fun setSignedFormUrl(taskId: Int, signedFormUrl: String)

    suspend fun getUkValDomain(taskId: Int): UkValDomainRevamp?

    fun observeTaskHistory(taskId: Int): Flow<List<TaskModel?>>

    suspend fun insertQuizzes(quizzes: List<UkValQuizEntity>)

    fun observeQuizzes(): Flow<List<UkValQuizEntity>>

    suspend fun setHasDigiSignPj(taskId: Int, hasDigiSignPj: Boolean)

    suspend fun getDetail(taskId: Int): DetailUkValModel?

    suspend fun getFormUkValId(formUkValId: Int, groupName: String): Int?

    suspend fun getFppmId(fppmId: Int, groupName: String): Int?

    suspend fun insertSections(sections: List<SectionUkVal>)

    /**
     * surveyId is stored as a String here, and the home mapping converts it with toIntOrZero.
     */
    suspend fun setSurveyId(taskId: Int, surveyId: String)
}
