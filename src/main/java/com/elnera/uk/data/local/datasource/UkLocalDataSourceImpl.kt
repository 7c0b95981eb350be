/*
 * Reads and writes Uk, survey and task records by passing each call to UkDao, SurveyDao or
 * TaskDaoPublic, adding little logic of its own. Flow-returning methods hand back the DAO streams
 * unchanged, while suspend methods run one or more writes in sequence. Progress updates write the
 * Uk, survey and task rows in that order, stamping the survey and task rows with a time from
 * DateHelperWrapper. Photo file names come from a fixed key-to-label table.
 */
package com.elnera.uk.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.room.TaskDaoPublic
import com.elnera.uk.data.local.entities.SectionUk
import com.elnera.uk.data.local.entities.UkWithSection
import com.elnera.uk.data.local.model.UkDetailDataModel
import com.elnera.uk.data.local.room.SurveyDao
import com.elnera.uk.data.local.room.UkDao
import com.elnera.ukpublic.data.local.entities.Uk
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
class UkLocalDataSourceImpl(
    private val ukDao: UkDao,
    private val surveyDao: SurveyDao,
    private val taskDaoPublic: TaskDaoPublic,
    private val dateHelperWrapper: DateHelperWrapper
) : UkLocalDataSource {

    /**
     * Gives the label used in file names built by buildTaskKey; any unlisted key, including an
     * empty one, falls back to "Foto".
     */
    private fun photoKeyToLabel(key: String): String = when (key) {
        "photo_kk" -> "FotoKartuKeluargaMitra"
        "photo_ktp_penanggung_jawab" -> "KTPPJ"
        "photo_ktp" -> "KTP"
        "biometric_mitra_with_disability" -> "FotoMitraDenganKekurangan"
        "photo_client_selfie" -> "FotoSelfieBPdenganMitra"
        "photo_client_square" -> "FotoMitra"
        "client_pj_digital_signature" -> "TandaTanganPJ"
        "client_digital_signature" -> "TandaTanganMitra"
        "photo_penanggung_jawab" -> "FotoPJ"
        "photo_client" -> "FotoUsahaMitra"
        "photo_kk_pj" -> "FotoKartuKeluargaPJ"
        "photo_client_house" -> "FotoRumahMitra"
        else -> "Foto"
    }

    override suspend fun updateTaskStatus(uuid: String, status: TaskStatus) {
        ukDao.updateTaskStatus(uuid, status)
    }

    override suspend fun insertSurveyRecord(survey: Survey): Long = surveyDao.insert(survey)

    override suspend fun updateUk(uk: Uk) {
        ukDao.insert(uk)
    }

    override fun observeUkWithSection(uuid: String): Flow<UkWithSection?> = ukDao.observeUkWithSection(uuid)

    override fun observeTasks(
        start: String,
        regionId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>> = ukDao.observeTasksFiltered(listStatus, regionId, start)

    override suspend fun saveUkJson(uuid: String, json: JsonObject) {
        ukDao.updateUkData(uuid, json)
    }

    override suspend fun setUkCompleted(uuid: String, completed: Boolean) {
        ukDao.updateUkSyncFlag(uuid, completed)
    }

    override suspend fun getUkJson(uuid: String): JsonObject? = ukDao.getUkRaw(uuid)

    /**
     * Writes the survey id and sync flag to the Uk row, then to the survey row with a formatted
     * time, then the survey id and a time to the task row. Each dated write gets its own
     * formatEpoch call.
     */
    suspend fun updateSurveyIdByUuid(uuid: String, surveyId: Int, isSynced: Boolean) {
        ukDao.updateUkProgress(uuid, surveyId, isSynced)
        val updateDate = dateHelperWrapper.formatEpoch()
        surveyDao.updateSurveyIdByUuid(uuid, surveyId, isSynced, updateDate)
        val taskUpdateDate = dateHelperWrapper.formatEpoch()
        taskDaoPublic.updateTaskStatus(uuid, surveyId, taskUpdateDate)
    }

    override fun observeTasksByUkId(ukId: Int): Flow<List<TaskModel>> = ukDao.observeTasks(ukId)

    override suspend fun getUkByCode(code: String): Uk? = ukDao.getUkByReference(code)

    override fun observeTasksBySection(sectionId: Int): Flow<List<TaskModel>> = ukDao.observeUks(sectionId)

    override suspend fun setUkSubmitted(uuid: String, submitted: Boolean?) {
        ukDao.updateUkSubmitted(uuid, submitted)
    }

    /**
     * Follows the same three-step order as updateSurveyIdByUuid, keyed by an Int id and a section
     * id. isComplete reaches only the Uk and survey writes.
     */
    override suspend fun updateSurveyId(uuid: Int, sectionId: Int, isComplete: Boolean) {
        ukDao.updateSectionStatus(uuid, sectionId, isComplete)
        val updateDate = dateHelperWrapper.formatEpoch()
        surveyDao.updateSurveyIdById(uuid, sectionId, isComplete, updateDate)
        val taskUpdateDate = dateHelperWrapper.formatEpoch()
        taskDaoPublic.updateTaskState(uuid, sectionId, taskUpdateDate)
    }

    override suspend fun isUkSynced(ukId: String): Boolean = ukDao.isUkCompleted(ukId)

    override suspend fun insertSections(sections: List<SectionUk>) {
        ukDao.insertSectionUks(sections)
    }

    override suspend fun updateTaskCompletion(ukCode: String, subCode: String, done: Boolean) {
        ukDao.updateUkStatusNote(ukCode, subCode, done)
    }

    override suspend fun getTaskStatus(ukId: Int): TaskStatus? = ukDao.getTaskStatus(ukId)

    /** Builds the photo file name from the date prefix, the photo label, the branch name and the index. */
    override fun buildTaskKey(photoKey: String, branchName: String, taskId: Int): String {
        val timestamp = dateHelperWrapper.getEndOfDayMillis()
        val label = photoKeyToLabel(photoKey)
        // Spaces in the branch name become hyphens, so "North Hub" becomes "North-Hub".
        val ukPart = branchName.replace(" ", "-")
        // For example, photoKey "photo_ktp", branch "North Hub" and taskId 7 give
        // "<timestamp>_KTP_North-Hub_7.jpeg". Branch spaces are already gone, so this replace only
        // affects spaces in the timestamp or label.
        return "${timestamp}_${label}_${ukPart}_${taskId}.jpeg".replace(" ", "_")
    }

    /**
     * Each of these eleven keys has its own label in photoKeyToLabel.
     * "biometric_mitra_with_disability" is mapped there but is not listed here.
     */
    override fun getUkCodes(): List<String> = listOf(
        "photo_ktp", "photo_ktp_penanggung_jawab", "photo_client",
        "photo_client_house", "photo_penanggung_jawab", "photo_client_square",
        "photo_client_selfie", "client_digital_signature", "client_pj_digital_signature",
        "photo_kk", "photo_kk_pj"
    )

    /**
     * The same surveyedAt value goes to both writes, location first.
     */
    override suspend fun updateActualDateTimeAndLocation(uuid: String, location: LocationData, surveyedAt: String) {
        ukDao.updateUkLocation(uuid, location, surveyedAt)
        ukDao.updateUkField(uuid, surveyedAt)
    }

    override suspend fun saveSurvey(survey: Survey) {
        surveyDao.update(survey)
    }

    /**
     * A null query reaches the DAO as an empty string.
     */
    override fun observeFilteredTasks(
        start: String,
        query: String?,
        regionId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<TaskModel>> = ukDao.observeTasksByStatus(listStatus, regionId, start, query ?: "")

    override suspend fun updateTask(task: Task) {
        taskDaoPublic.update(task)
    }

    /**
     * One surveyId keys all three deletes, run Uk, then survey, then task. With no transaction
     * here, a failure partway skips the later deletes.
     */
    override suspend fun deleteUkBySurveyId(surveyId: Int) {
        ukDao.deleteByTaskId(surveyId)
        surveyDao.deleteById(surveyId)
        taskDaoPublic.deleteTaskById(surveyId)
    }

    /**
     * Sets updatedAt on the caller's object itself, so the caller sees the new time after the
     * write.
     */
    override suspend fun saveUk(uk: Uk) {
        uk.updatedAt = dateHelperWrapper.formatEpoch()
        ukDao.update(uk)
    }

    override fun observeUkDetail(taskId: Int): Flow<UkDetailDataModel?> = ukDao.observeUkDetail(taskId)

    override suspend fun insertTask(task: Task): Long = taskDaoPublic.insert(task)
}
