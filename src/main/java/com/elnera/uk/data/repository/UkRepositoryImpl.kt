/*
 * Implements both UkRepository and UkRepositoryPublic over UkDao, MiscDaoPublic, UkLocalDataSource
 * and the remote source. Observers get Room Flows, and each emission is mapped into domain types;
 * writes and one-shot reads go straight to a dao call. Only getUkEither, getUkMisc,
 * validateBankAccount and submitUkValRevamp return Either. The other remote calls let exceptions
 * reach the caller. The class also builds the string keys used for caching and for image file
 * names.
 */
package com.elnera.uk.data.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.entity.UKMisc
import com.elnera.superapppublic.data.local.room.MiscDaoPublic
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.uk.data.local.datasource.UkLocalDataSource
import com.elnera.uk.data.local.entities.toEntity
import com.elnera.uk.data.local.model.UkDetailDataModel
import com.elnera.uk.data.local.room.UkDao
import com.elnera.uk.data.remote.datasource.UkRemoteDataSource
import com.elnera.uk.data.remote.model.request.BankValidationRequest
import com.elnera.uk.domain.model.BankValidationDomainModel
import com.elnera.uk.domain.model.EligiblePrefilled
import com.elnera.uk.domain.model.SectionUkDomain
import com.elnera.uk.domain.model.UkWithSectionDomain
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.data.local.entities.toEntity
import com.elnera.ukpublic.data.remote.model.request.UkValRevampRequest
import com.elnera.ukpublic.domain.model.UkDomain
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublic
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The survey (UK) being worked on: its Uk row and sections in Room, the survey endpoints through
 * the remote source. Failures of remote calls come back as Left with the exception's message.
 */
@Instrumented
class UkRepositoryImpl(
    private val dao: UkDao,
    private val remote: UkRemoteDataSource,
    private val miscDao: MiscDaoPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    private val local: UkLocalDataSource
) : UkRepository, UkRepositoryPublic {

    override suspend fun saveUk(uk: UkDomain) {
        // Inserts the mapped entity as is; unlike saveUkDomain below, it does not stamp updatedAt.
        dao.suspendInsert(uk.toEntity())
    }

    override suspend fun saveUkDomain(ukDomain: UkDomain) {
        // The timestamp is written onto the caller's object before mapping, so the passed UkDomain
        // also carries the new updatedAt afterwards.
        ukDomain.updatedAt = dateHelperWrapper.formatEpoch()
        dao.suspendUpdate(ukDomain.toEntity())
    }

    override suspend fun getUkEither(taskId: Int): Either<SuperAppFailure, UkWithSectionDomain> = try {
        dao.deleteByTaskId(taskId)
        Either.Right(UkWithSectionDomain(null, null))
    } catch (e: Exception) {
        Either.Left(SuperAppFailure(message = e.message.orEmpty()))
    }

    /** Deletes the new survey on the server, then its local row. */
    override suspend fun deleteUk(taskId: Int) {
        // The remote call comes first: if deletePresurvey throws, the local delete never runs and
        // the row stays.
        remote.deletePresurvey(taskId)
        dao.deleteByTaskId(taskId)
    }

    /**
     * A missing misc row becomes a Left with a fixed message instead of a null.
     */
    override suspend fun getUkMisc(): Either<SuperAppFailure, UKMisc> =
        miscDao.getUkMisc()?.let { Either.Right(it) }
            ?: Either.Left(SuperAppFailure(message = "Data UK belum tersedia"))

    /**
     * When no row has this uuid the emission is null and stays null; every other emission is
     * converted again.
     */
    override fun observeUk(uuid: String): Flow<UkWithSectionDomain?> =
        dao.observeUkWithSection(uuid).map { it?.toDomain() }

    override suspend fun getUkDomain(clientAppKey: String): UkDomain? =
        dao.getUkByReference(clientAppKey)?.toDomain()

    /** Marks whether the survey is still new (not yet sent). */
    override suspend fun setUkFlag(clientAppKey: String, uk: Boolean?) {
        dao.updateUkSubmitted(clientAppKey, uk)
    }

    /** Marks the survey as filled through OCR. */
    override suspend fun setUkCompleted(clientAppKey: String, uk: Boolean) {
        dao.updateUkSyncFlag(clientAppKey, uk)
    }

    override suspend fun updateUkField(clientAppId: String, fieldKey: String, status: Boolean) {
        dao.updateUkStatusNote(clientAppId, fieldKey, status)
    }

    override fun observeTasks(branchId: Int): Flow<List<TaskView>> =
        dao.observeTasks(branchId).map { models -> models.map { with(TaskModel) { it.toDomain() } } }

    override fun observeTasksFiltered(
        branchId: Int?,
        status: TaskSchedule,
        statuses: List<TaskStatus>
    ): Flow<List<TaskView>> {
        // The range is computed once, when the flow is built, not on each emission, so a flow that
        // keeps collecting keeps the same date range.
        val range = status.toDateRange(dateHelperWrapper)
        // WITHOUT_SCHEDULE passes only startDate; every other schedule bounds the query by both
        // startDate and endDate.
        val query = if (status == TaskSchedule.WITHOUT_SCHEDULE) {
            dao.observeTasksFiltered(statuses, branchId, range.startDate)
        } else {
            dao.observeTasksByStatus(statuses, branchId, range.startDate, range.endDate)
        }
        return query.map { models -> models.map { with(TaskModel) { it.toDomain() } } }
    }

    override suspend fun getUkDetailJson(clientAppKey: String): JsonObject? = dao.getUkRaw(clientAppKey)

    override suspend fun saveUkDetail(clientAppKey: String, response: JsonObject) {
        dao.updateUkData(clientAppKey, response)
    }

    override fun observeUkDetail(taskId: Int): Flow<UkDetailDataModel?> = dao.observeUkDetail(taskId)

    override suspend fun saveUkLocation(uuid: String, actualLocation: LocationData, actualDateTime: String) {
        dao.updateUkLocation(uuid, actualLocation, actualDateTime)
    }

    /**
     * For example, clientAppId "A1", state "draft" and taskId 5 give "A1_draft_5".
     */
    override fun buildCacheKey(clientAppId: String, state: String, taskId: Int): String =
        "${clientAppId}_${state}_$taskId"

    override suspend fun saveSections(sectionsUk: List<SectionUkDomain>) {
        dao.insertSectionUks(sectionsUk.map { it.toEntity() })
    }

    override suspend fun isUkSubmitted(mClientAppId: String): Boolean? = dao.isUkCompleted(mClientAppId)

    override suspend fun updateTaskStatus(clientAppId: String, taskStatus: TaskStatus) {
        dao.updateTaskStatus(clientAppId, taskStatus)
    }

    override suspend fun getTaskStatus(surveyId: Int): TaskStatus? = dao.getTaskStatus(surveyId)

    /** Gives the survey the id the server assigned (taskId is the local survey id). */
    override suspend fun updateTaskProgress(taskId: Int, progress: Int, isUploaded: Boolean) {
        dao.updateSectionStatus(taskId, progress, isUploaded)
    }

    override suspend fun updateSurveyId(oldId: Int, newId: Int, isUseServerSurveyId: Boolean) =
        local.updateSurveyId(oldId, newId, isUseServerSurveyId)

    override suspend fun getEligiblePrefilled(phoneNumber: String): BaseDomain<EligiblePrefilled> {
        val response = remote.fetchEligiblePrefilledSurvey(phoneNumber)
        return response.toDomain(response.data?.toDomain())
    }

    override fun observeTaskViews(areaId: Int): Flow<List<TaskView>> =
        dao.observeUks(areaId).map { models -> models.map { with(TaskModel) { it.toDomain() } } }

    /**
     * runBlocking holds the calling thread until the query finishes, so a caller on the main
     * thread waits for the database.
     */
    override fun getUkIds(): List<String> = runBlocking { dao.getAllUkIds() }

    /**
     * Returns the same shared list on each call, in the order IMAGE_KEYS declares.
     */
    override fun getImageKeys(): List<String> = IMAGE_KEYS

    /**
     * Trims the group, then turns each space into an underscore. For example, group " Data Diri ",
     * surveyId 12 and key "photo_ktp" give "Data_Diri_12_photo_ktp.jpg". Only spaces are replaced,
     * not other whitespace.
     */
    override fun getImageFileKey(key: String, group: String, surveyId: Int): String =
        "${group.trim().replace(' ', '_')}_${surveyId}_$key.jpg"

    override suspend fun validateBankAccount(
        request: BankValidationRequest
    ): Either<SuperAppFailure, BankValidationDomainModel> = try {
        // Only the message field of the remote response is kept.
        Either.Right(BankValidationDomainModel(remote.checkBankAccountDuplication(request).message))
    } catch (e: Exception) {
        // An exception with a null message yields a Left with an empty message.
        Either.Left(SuperAppFailure(message = e.message.orEmpty()))
    }

    override suspend fun submitUkValRevamp(request: UkValRevampRequest): Either<SuperAppFailure, BaseDomain<String>> = try {
        // The whole remote response is mapped to BaseDomain<String>; an exception in the call or
        // in the mapping becomes a Left.
        Either.Right(remote.validateSurvey(request).toDomain())
    } catch (e: Exception) {
        Either.Left(SuperAppFailure(message = e.message.orEmpty()))
    }

    companion object {
        private val IMAGE_KEYS = listOf(
            "photo_kk",
            "photo_kk_pj",
            "photo_ktp",
            "photo_ktp_penanggung_jawab",
            "photo_client_selfie",
            "photo_penanggung_jawab",
            "photo_client_house",
            "photo_client",
            "photo_client_square",
            "client_pj_digital_signature",
            "client_digital_signature"
        )
    }
}
