/*
 * Serves the UK validation feature's local data by forwarding each read and write to one of three
 * Room DAOs, with a file lookup for live photos. Reads of tasks, home, check-in, FPPM, quizzes and
 * sections are returned as Flows that the DAOs supply, so callers see later writes without
 * querying again. Writes are suspend calls keyed by the row id the caller passes in, and most hand
 * their arguments straight to a single DAO update. No state is kept here beyond the injected DAOs
 * and helper, so methods can be called in any order except that deleteAll clears all three stores.
 */
package com.elnera.ukval.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.FileHelper
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukpublic.domain.model.FormUkVal
import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.data.local.entities.UkValQuizEntity
import com.elnera.ukval.data.local.entities.UkValRevampEntity
import com.elnera.ukval.data.local.entities.toDomain
import com.elnera.ukval.data.local.model.DetailUkValModel
import com.elnera.ukval.data.local.room.SectionUkValDao
import com.elnera.ukval.data.local.room.UkValQuizDao
import com.elnera.ukval.data.local.room.UkValRevampDao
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

@Instrumented
class UkValRevampLocalDataSourceImpl(
    private val ukValDao: UkValRevampDao,
    private val ukValQuizDao: UkValQuizDao,
    private val sectionUkValDao: SectionUkValDao,
    private val fileHelper: FileHelper
) : UkValRevampLocalDataSource {
    override fun observeTasks(revampId: Int): Flow<List<TaskModel>> =
        ukValDao.getTodayValidTasks(revampId)

    /**
     * A null assign is sent to the DAO as an empty string, and the arguments are reordered to the
     * DAO's order of statuses, latest, start and assign.
     */
    override fun observeTasksByFilter(
        start: String,
        assign: String?,
        latest: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>> = ukValDao.getFilteredTasks(listStatus, latest, start, assign ?: "")

    /**
     * Works like observeTasksByFilter but without the assign filter; a null latest is passed
     * through unchanged.
     */
    override fun observeTasksByStatus(
        start: String,
        latest: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>> {
        return ukValDao.getTasksByStatus(listStatus, latest, start)
    }

    override suspend fun getTaskStatus(taskId: Int): TaskStatus? {
        return ukValDao.getTaskStatus(taskId)
    }

    override suspend fun updateTaskStatus(taskId: Int, status: TaskStatus) {
        ukValDao.updateTaskStatus(taskId, status)
    }

    override fun observeTaskHistory(ukvalId: Int): Flow<List<TaskModel>> =
        ukValDao.getTasksByRevamp(ukvalId)

    override suspend fun getUkVal(ukvalId: Int): UkValDomainRevamp? =
        ukValDao.getRevampEntity(ukvalId)?.toDomain()

    override fun insertRevamp(ukValidation: UkValRevampEntity) {
        ukValDao.insert(ukValidation)
    }

    /**
     * The new name is written through the DAO's updateComment, so it lands wherever that query
     * stores comments.
     */
    override suspend fun updateName(revampId: Int, name: String) {
        ukValDao.updateComment(revampId, name)
    }

    /**
     * The text is stored through updateTaskName, keyed by the task id.
     */
    override suspend fun updateText(taskId: Int, text: String) {
        ukValDao.updateTaskName(taskId, text)
    }

    override fun observeHome(ukvalId: Int): Flow<UkValHomeRevamp> =
        ukValDao.getHome(ukvalId)

    override suspend fun saveLocation(homeId: Int, location: LocationData) {
        ukValDao.updateLocation(homeId, location)
    }

    override suspend fun updateFlag(ukvalId: Int, value: Boolean) {
        ukValDao.updateFppmFlag(ukvalId, value)
    }

    /**
     * Only the filled state reaches the form column, wrapped as FormUkVal(ukFormFilled); homeValue
     * is passed separately.
     */
    override suspend fun updateFormUkVal(homeId: Int, homeValue: Boolean, ukFormFilled: Boolean) {
        ukValDao.updateUkVal(homeId, homeValue, FormUkVal(ukFormFilled))
    }

    /**
     * A null value is stored as an empty string, so the column never receives null from this
     * method.
     */
    override suspend fun updateTimestamp(homeId: Int, value: String?) {
        ukValDao.updateRemarks(homeId, value.orEmpty())
    }

    /**
     * Unlike updateTimestamp, a null timestamp is passed through as null.
     */
    override suspend fun updateDetail(homeId: Int, timestamp: String?) {
        ukValDao.updateHomeValue(homeId, timestamp)
    }

    override suspend fun updateSubmitted(homeId: Int, value: Boolean) {
        ukValDao.updateHomeFlag(homeId, value)
    }

    /**
     * Returns the DAO's count for the name within the home; it may be null.
     */
    override suspend fun getCountByName(homeId: Int, name: String): Int? {
        return ukValDao.getCountByName(homeId, name)
    }

    override suspend fun getCountByText(homeId: Int, name: String): Int? {
        return ukValDao.getCountByValue(homeId, name)
    }

    override fun observeCheckIn(fppmId: Int): Flow<UkValCheckInRevamp?> {
        return ukValDao.getCheckIn(fppmId)
    }

    override suspend fun updateNote(fppmId: Int, note: String) {
        ukValDao.updateCheckInValue(fppmId, note)
    }

    override suspend fun updateLocationType(fppmId: Int, locationType: UkValLocationType) {
        ukValDao.updateLocationType(fppmId, locationType)
    }

    override suspend fun saveFppm(fppmId: Int, fppmReference: FormFPPM) {
        ukValDao.updateFppmForm(fppmId, fppmReference)
    }

    override suspend fun saveCheckInLocation(fppmId: Int, locationData: LocationData) {
        ukValDao.updateCheckInLocation(fppmId, locationData)
    }

    override fun observeFppm(fppmId: Int): Flow<UkValFppmRevamp> {
        return ukValDao.getFppm(fppmId)
    }

    override suspend fun updateReference(fppmId: Int, value: String) {
        ukValDao.updateFppmValue(fppmId, value)
    }

    override suspend fun updateBoolean(trId: Int, value: Boolean) {
        ukValDao.updateFlagF(trId, value)
    }

    override suspend fun updateTrForm(trId: Int, formTR: FormTR) {
        ukValDao.updateTr(trId, formTR)
    }

    /**
     * The list is copied to an array because the DAO's insert takes an array.
     */
    override suspend fun insertQuizzes(quiz: List<UkValQuizEntity>) {
        // Sync and the default-data step both save the questions: ones already stored keep their
        // answers.
        ukValQuizDao.insertAllWithIgnore(quiz.toTypedArray())
    }

    override fun observeQuizzes(): Flow<List<UkValQuizEntity>> =
        ukValQuizDao.getQuizzes()

    override suspend fun updateQuizFlags(quizId: Int, isCompleted: Boolean, isCorrect: Boolean) {
        ukValQuizDao.setQuizCompleted(quizId, isCompleted, isCorrect)
    }


    /**
     * Sections are addressed here by a String id, while updateSectionFlag and updateCompleted take
     * an Int.
     */
    override suspend fun updateStatus(sectionId: String, status: ValidationStatus) {
        sectionUkValDao.updateStatus(sectionId, status)
    }

    /**
     * The three stores are cleared one after another, tasks first, then quizzes, then sections; if
     * one call throws, the stores after it are not cleared.
     */
    override suspend fun deleteAll() {
        ukValDao.deleteAll()
        ukValQuizDao.deleteAll()
        sectionUkValDao.deleteAll()
    }

    /**
     * The DAO's detail model is returned as is, without mapping to a domain type.
     */
    override suspend fun getDetail(ukvalId: Int): DetailUkValModel? = ukValDao.getDetail(ukvalId)

    override fun observeSections(ukvalId: Int): Flow<List<UkValSections>> =
        sectionUkValDao.getSections(ukvalId)

    /**
     * Despite the section id, this writes through ukValDao.updateSyncFlag, not the section DAO.
     */
    override suspend fun updateSectionFlag(sectionId: Int, isCompleted: Boolean) {
        ukValDao.updateSyncFlag(sectionId, isCompleted)
    }

    override suspend fun updateCompleted(sectionId: Int, isCompleted: Boolean) {
        ukValDao.updateCompletedFlag(sectionId, isCompleted)
    }

    override suspend fun insertSections(sections: List<SectionUkVal>) {
        sectionUkValDao.suspendInsertAll(sections)
    }

    /**
     * The path is built by joining with a slash, so dirPath "photos" and fileName "a.jpg" give
     * "photos/a.jpg"; any exception from the helper is swallowed and reported as null, the same
     * result as a missing file.
     */
    override fun getLivePhotoFile(fileName: String, dirPath: String): File? {
        return try {
            val path = "$dirPath/$fileName"
            fileHelper.toFile(path)
        } catch (_: Exception) {
            null
        }
    }

}
