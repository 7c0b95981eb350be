/*
 * Serves the revamped validation feature's data needs by sending nearly every read and write to
 * one local data source, converting between domain models and storage entities where the types
 * differ. Reads are either suspend one-shot lookups or Flows that emit again when the local source
 * emits, and task lists are mapped to TaskView on each emission. The remote source is used only
 * when an FPPM form PDF is not already readable locally. The date helper is used only to turn a
 * task schedule into a date range for filtering. Apart from its three injected collaborators, the
 * class holds no state of its own.
 */
package com.elnera.ukval.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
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
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class UkValRevampRepositoryImpl(
    private val ukValidationLocalDataSource: UkValRevampLocalDataSource,
    private val remoteSource: UkValRemoteDataSource,
    private val dateHelperWrapper: DateHelperWrapper
) : UkValRevampRepository {

    // ── UkValDomain ──────────────────────────────────────────────────────────

    override suspend fun getUkValDomain(id: Int): UkValDomainRevamp? =
        ukValidationLocalDataSource.getUkVal(id)

    /**
     * Yields whatever the local source returns, null included, and tries no remote fallback.
     */
    override suspend fun getDetailUkVal(id: Int): DetailUkValModel? =
        ukValidationLocalDataSource.getDetail(id)

    /**
     * Unlike most writes here this is not a suspend function, so the entity conversion and the
     * insert run on whichever thread calls it.
     */
    override fun saveUkValDomain(ukValidation: UkValDomainRevamp) {
        ukValidationLocalDataSource.insertRevamp(ukValidation.toEntity())
    }

    /**
     * Finds the record by its string reference rather than by the numeric id used by the
     * neighbouring methods.
     */
    override suspend fun updateValidationStatus(reference: String, status: ValidationStatus) =
        ukValidationLocalDataSource.updateStatus(reference, status)

    /**
     * Both flags are required on every call and are forwarded together in a single local update.
     */
    override suspend fun updateSubmitFlags(id: Int, isExternalSubmit: Boolean, isInternalSubmit: Boolean) =
        ukValidationLocalDataSource.updateFormUkVal(id, isExternalSubmit, isInternalSubmit)

    /**
     * A quiz item's answer and its answered flag are written in one call.
     */
    override suspend fun updateSectionFlags(id: Int, one: Boolean, two: Boolean) =
        ukValidationLocalDataSource.updateQuizFlags(id, two, one)

    // ── Home ─────────────────────────────────────────────────────────────────

    override fun observeHome(id: Int): Flow<UkValHomeRevamp> =
        ukValidationLocalDataSource.observeHome(id)

    override suspend fun updateLocationType(id: Int, type: UkValLocationType) =
        ukValidationLocalDataSource.updateLocationType(id, type)

    // ── Sections ─────────────────────────────────────────────────────────────

    override fun observeSections(id: Int): Flow<List<UkValSections>> =
        ukValidationLocalDataSource.observeSections(id)

    /**
     * Each domain section is converted to its entity before one batch insert, so an empty list is
     * forwarded as an empty batch.
     */
    override suspend fun saveSections(sections: List<SectionUkValDomain>) =
        ukValidationLocalDataSource.insertSections(sections.map { it.toEntity() })

    /**
     * The completed flag is written through the local source's updateSubmitted call.
     */
    override suspend fun setSurveyCompleted(id: Int, surveyCompleted: Boolean) =
        ukValidationLocalDataSource.updateSubmitted(id, surveyCompleted)

    /**
     * Keyed by answer id, not by the validation id the surrounding methods take.
     */
    override suspend fun saveAnswerText(answerId: Int, answerText: String) =
        ukValidationLocalDataSource.updateNote(answerId, answerText)

    // ── Task ─────────────────────────────────────────────────────────────────

    override suspend fun getTaskStatus(ukValId: Int): TaskStatus? =
        ukValidationLocalDataSource.getTaskStatus(ukValId)

    override suspend fun updateTaskStatus(ukValId: Int, status: TaskStatus) =
        ukValidationLocalDataSource.updateTaskStatus(ukValId, status)

    override suspend fun setAcknowledged(ukValId: Int, isAcknowledged: Boolean) =
        ukValidationLocalDataSource.updateSectionFlag(ukValId, isAcknowledged)

    override suspend fun setDeclarationAccepted(ukValId: Int, isDeclarationAccepted: Boolean) =
        ukValidationLocalDataSource.updateCompleted(ukValId, isDeclarationAccepted)

    override suspend fun updateTaskNote(ukValId: Int, taskNote: String?) =
        ukValidationLocalDataSource.updateDetail(ukValId, taskNote)

    /**
     * idUkVal may be null and is handed to the local queries unchanged; the statuses list filters
     * in both branches.
     */
    override fun getUkValFilteredTask(
        idUkVal: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<TaskView>> {
        // The range is built before branching, so it is computed even for WITHOUT_SCHEDULE, where
        // only its startDate is used.
        val range = taskSchedule.toDateRange(dateHelperWrapper)
        val query: Flow<List<TaskModel>> = when {
            // Without a schedule, only a start bound and the statuses reach the query; every other
            // schedule queries between startDate and endDate.
            taskSchedule == TaskSchedule.WITHOUT_SCHEDULE ->
                ukValidationLocalDataSource.observeTasksByStatus(range.startDate, idUkVal, listTaskStatus)
            else ->
                ukValidationLocalDataSource.observeTasksByFilter(range.startDate, range.endDate, idUkVal, listTaskStatus)
        }
        return query.map { entities -> entities.map { it.toDomain() } }
    }

    /**
     * Applies the same per-item conversion as the filtered query, but over observeTasks with no
     * status or date filter.
     */
    override fun getTaskViewDataPrio(idUkVal: Int): Flow<List<TaskView>> =
        ukValidationLocalDataSource.observeTasks(idUkVal).map { it.map { entity -> entity.toDomain() } }

    /**
     * Reads the local history stream instead of observeTasks, with the same per-item conversion.
     */
    override fun getTaskViewData(ukValId: Int): Flow<List<TaskView>> =
        ukValidationLocalDataSource.observeTaskHistory(ukValId).map { entities -> entities.map { it.toDomain() } }

    /**
     * Always Right, holding the id of the record whose path was saved.
     */
    override suspend fun saveFppmSignatureFilePath(ukValId: Int, filePath: String): Either<SuperAppFailure, Int> =
        Either.Right(ukValidationLocalDataSource.getCountByText(ukValId, filePath)).map { ukValId }

    /**
     * Wraps the count from getCountByName in Right and then replaces it with ukValId, so the
     * result is Right(ukValId) whenever the call returns; an exception from that call propagates
     * instead of becoming Left.
     */
    override suspend fun saveFppmPjSignatureFilePath(ukValId: Int, filePath: String): Either<SuperAppFailure, Int> =
        Either.Right(ukValidationLocalDataSource.getCountByName(ukValId, filePath)).map { ukValId }

    /**
     * The working status's time lands in actualDateTime, as the Firestore path writes it.
     */
    override suspend fun saveTaskComment(ukValId: Int, comment: String) =
        ukValidationLocalDataSource.updateName(ukValId, comment)

    // ── CheckIn ──────────────────────────────────────────────────────────────

    override fun observeCheckIn(ukValId: Int): Flow<UkValCheckInRevamp?> =
        ukValidationLocalDataSource.observeCheckIn(ukValId)

    override suspend fun updateRemarkText(ukValId: Int, remarkText: String) =
        ukValidationLocalDataSource.updateText(ukValId, remarkText)

    /**
     * Writes through updateName, the same local call saveTaskComment makes, so a reference and a
     * comment for one ukValId go through one method.
     */
    override suspend fun saveTaskReference(ukValId: Int, reference: String) =
        ukValidationLocalDataSource.updateName(ukValId, reference)

    // ── Location ─────────────────────────────────────────────────────────────

    override suspend fun saveLocationData(ukValId: Int, locationData: LocationData) =
        ukValidationLocalDataSource.saveCheckInLocation(ukValId, locationData)

    override suspend fun setLocationSubmitted(ukValId: Int, isLocationSubmitted: Boolean) =
        ukValidationLocalDataSource.updateFlag(ukValId, isLocationSubmitted)

    /**
     * Unlike saveLocationData, which calls saveCheckInLocation, this writes through the local
     * source's saveLocation.
     */
    override suspend fun updateLocation(ukValId: Int, locationData: LocationData) =
        ukValidationLocalDataSource.saveLocation(ukValId, locationData)

    // ── FPPM ─────────────────────────────────────────────────────────────────

    override fun observeFppm(ukValId: Int): Flow<UkValFppmRevamp?> =
        ukValidationLocalDataSource.observeFppm(ukValId)

    override suspend fun updateFppmReference(ukValId: Int, fppmReference: String) =
        ukValidationLocalDataSource.updateReference(ukValId, fppmReference)

    /**
     * Hands the whole FormFPPM to the local source in a single call keyed by ukValId.
     */
    override suspend fun saveFppmForm(ukValId: Int, form: FormFPPM) =
        ukValidationLocalDataSource.saveFppm(ukValId, form)

    /**
     * Yields Right with the stored or downloaded file, and Left when the download gives no file.
     */
    override suspend fun downloadFppmFormPdf(
        pdfUrl: String,
        folderName: String,
        fileName: String
    ): Either<SuperAppFailure, File> {
        // The local lookup uses only folderName and fileName; pdfUrl matters only if a download is
        // needed.
        val cached = ukValidationLocalDataSource.getLivePhotoFile(folderName, fileName)
        // A null result, or a file that exists but cannot be read, falls through to a fresh
        // download rather than being returned.
        if (cached != null && cached.canRead()) return Either.Right(cached)
        // A null from downloadFile becomes Left with a fixed failure message, while exceptions
        // thrown by the download are not caught here and reach the caller.
        return remoteSource.downloadFile(pdfUrl, folderName, fileName)?.let { Either.Right(it) }
            ?: Either.Left(SuperAppFailure(message = "Gagal mengunduh formulir FPPM"))
    }

    // ── Form TR ──────────────────────────────────────────────────────────────

    override suspend fun saveFormTr(ukValId: Int, formTr: FormTR) =
        ukValidationLocalDataSource.updateTrForm(ukValId, formTr)

    // ── Quiz ─────────────────────────────────────────────────────────────────

    override fun getQuestion(): Flow<List<UkValQuizDomain>> =
        ukValidationLocalDataSource.observeQuizzes().map { it.map { entity -> entity.toDomain() } }

    /**
     * Each quiz is converted to its entity and the whole list is inserted in one batch call.
     */
    override suspend fun saveQuizzes(quizzes: List<UkValQuizDomain>) =
        ukValidationLocalDataSource.insertQuizzes(quizzes.map { it.toEntity() })

    /**
     * The completed flag is written through the local source's updateBoolean call, keyed by the
     * validation id.
     */
    override suspend fun setQuizCompleted(ukValId: Int, isQuizCompleted: Boolean) =
        ukValidationLocalDataSource.updateBoolean(ukValId, isQuizCompleted)
}
