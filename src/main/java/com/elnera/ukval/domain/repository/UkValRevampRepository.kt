/*
 * Declares the store behind a validation visit whose record is keyed by an Int id. saveUkValDomain
 * saves the whole record. Single fields such as status, submit flags, location, signatures, notes,
 * reference, FPPM and TR forms and quiz state are then updated one by one. Screens read parts of
 * the record as Flows: home, sections, check-in, FPPM and the task lists. Only saveUkValDomain and
 * the Flow getters are plain calls; every other method suspends and must be called from a
 * coroutine.
 */
package com.elnera.ukval.domain.repository

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukval.data.local.datasource.UkValRevampLocalDataSource
import com.elnera.ukval.data.local.entities.toDomain
import com.elnera.ukval.data.local.entities.toEntity
import com.elnera.ukval.data.local.model.DetailUkValModel
import com.elnera.ukval.data.remote.UkValRemoteDataSource
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.SectionUkValDomain
import com.elnera.ukval.domain.model.UkValCheckInRevamp
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.model.UkValFppmRevamp
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.elnera.ukval.domain.model.UkValSections
import com.elnera.ukval.domain.model.toEntity
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface UkValRevampRepository {
    suspend fun getUkValDomain(id: Int): UkValDomainRevamp?
    suspend fun getDetailUkVal(id: Int): DetailUkValModel?
    fun saveUkValDomain(ukValidation: UkValDomainRevamp)
    /**
     * This update picks the record by its reference string, while the other updates take the Int
     * id.
     */
    suspend fun updateValidationStatus(reference: String, status: ValidationStatus)
    suspend fun updateSubmitFlags(id: Int, isExternalSubmit: Boolean, isInternalSubmit: Boolean)
    suspend fun updateSectionFlags(id: Int, one: Boolean, two: Boolean)
    fun observeHome(id: Int): Flow<UkValHomeRevamp>
    suspend fun updateLocationType(id: Int, type: UkValLocationType)
    fun observeSections(id: Int): Flow<List<UkValSections>>
    suspend fun saveSections(sections: List<SectionUkValDomain>)
    suspend fun setSurveyCompleted(id: Int, surveyCompleted: Boolean)
    /**
     * The answer is keyed by its own id rather than by the validation id.
     */
    suspend fun saveAnswerText(answerId: Int, answerText: String)
    suspend fun getTaskStatus(ukValId: Int): TaskStatus?
    suspend fun updateTaskStatus(ukValId: Int, status: TaskStatus)
    suspend fun setAcknowledged(ukValId: Int, isAcknowledged: Boolean)
    suspend fun setDeclarationAccepted(ukValId: Int, isDeclarationAccepted: Boolean)
    suspend fun updateTaskNote(ukValId: Int, taskNote: String?)
    /**
     * idUkVal may be null here, while getTaskViewData and getTaskViewDataPrio both require an id.
     */
    fun getUkValFilteredTask(idUkVal: Int?, taskSchedule: TaskSchedule, listTaskStatus: List<TaskStatus>): Flow<List<TaskView>>
    fun getTaskViewDataPrio(idUkVal: Int): Flow<List<TaskView>>
    fun getTaskViewData(ukValId: Int): Flow<List<TaskView>>
    /**
     * A SuperAppFailure comes back as Either.Left, so callers must handle both sides of the
     * result; the same holds for the PJ variant below.
     */
    suspend fun saveFppmSignatureFilePath(ukValId: Int, filePath: String): Either<SuperAppFailure, Int>
    suspend fun saveFppmPjSignatureFilePath(ukValId: Int, filePath: String): Either<SuperAppFailure, Int>
    suspend fun saveTaskComment(ukValId: Int, comment: String)
    /**
     * Unlike observeHome, this Flow's element type is nullable, so collectors must handle a null
     * check-in; observeFppm below is the same.
     */
    fun observeCheckIn(ukValId: Int): Flow<UkValCheckInRevamp?>
    suspend fun updateRemarkText(ukValId: Int, remarkText: String)
    suspend fun saveTaskReference(ukValId: Int, reference: String)
    suspend fun saveLocationData(ukValId: Int, locationData: LocationData)
    suspend fun setLocationSubmitted(ukValId: Int, isLocationSubmitted: Boolean)
    suspend fun updateLocation(ukValId: Int, locationData: LocationData)
    fun observeFppm(ukValId: Int): Flow<UkValFppmRevamp?>
    suspend fun updateFppmReference(ukValId: Int, fppmReference: String)
    suspend fun saveFppmForm(ukValId: Int, form: FormFPPM)
    /**
     * DownloadFppmFormPdfUseCase calls this with folder "FPPM" and file name
     * "FPPM_TEMPLATE_<cacheKey>.pdf", so cacheKey 42 gives FPPM_TEMPLATE_42.pdf. A failed download
     * comes back as Either.Left.
     */
    suspend fun downloadFppmFormPdf(pdfUrl: String, folderName: String, fileName: String): Either<SuperAppFailure, File>
    suspend fun saveFormTr(ukValId: Int, formTr: FormTR)
    /**
     * Takes no id, so its arguments do not tie the returned questions to any one validation
     * record.
     */
    fun getQuestion(): Flow<List<UkValQuizDomain>>
    suspend fun saveQuizzes(quizzes: List<UkValQuizDomain>)
    suspend fun setQuizCompleted(ukValId: Int, isQuizCompleted: Boolean)
}
