/*
 * Declares the data access for Uk surveys: the Uk record with its sections, misc data, per-client
 * flags and fields, task lists, detail JSON, location, task status and progress, image keys, and
 * two remote checks. Records are reached by task id, survey id, client app key or uuid. Suspend
 * methods answer once, while the observe methods return Flows that a caller collects for ongoing
 * updates. Only getUkEither, getUkMisc and validateBankAccount report failure as an Either Left;
 * the other reads return plain or nullable values.
 */
package com.elnera.uk.domain.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.UKMisc
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.uk.data.local.model.UkDetailDataModel
import com.elnera.uk.data.remote.model.request.BankValidationRequest
import com.elnera.uk.domain.model.BankValidationDomainModel
import com.elnera.uk.domain.model.EligiblePrefilled
import com.elnera.uk.domain.model.SectionUkDomain
import com.elnera.uk.domain.model.UkWithSectionDomain
import com.elnera.ukpublic.domain.model.UkDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface UkRepository {
    suspend fun saveUk(uk: UkDomain)
    suspend fun getUkEither(taskId: Int): Either<SuperAppFailure, UkWithSectionDomain>
    suspend fun deleteUk(taskId: Int)
    suspend fun getUkMisc(): Either<SuperAppFailure, UKMisc>
    /**
     * Keyed by uuid rather than task id; the element type allows null, so collectors must handle a
     * missing record.
     */
    fun observeUk(uuid: String): Flow<UkWithSectionDomain?>
    suspend fun getUkDomain(clientAppKey: String): UkDomain?
    suspend fun setUkFlag(clientAppKey: String, uk: Boolean?)
    suspend fun setUkCompleted(clientAppKey: String, uk: Boolean)
    suspend fun updateUkField(clientAppId: String, fieldKey: String, status: Boolean)

    fun observeTasks(branchId: Int): Flow<List<TaskView>>
    /**
     * branchId is nullable here, unlike observeTasks, and the list is narrowed by a TaskSchedule
     * plus a list of TaskStatus values.
     */
    fun observeTasksFiltered(
        branchId: Int?,
        status: TaskSchedule,
        statuses: List<TaskStatus>
    ) : Flow<List<TaskView>>

    // UK Detail
    suspend fun getUkDetailJson(clientAppKey: String): JsonObject?
    suspend fun saveUkDetail(clientAppKey: String, response: JsonObject)
    fun observeUkDetail(taskId: Int): Flow<UkDetailDataModel?>

    suspend fun saveUkLocation(uuid: String, actualLocation: LocationData, actualDateTime: String)

    /**
     * A plain non-suspend call that combines client app id, state and task id into one String.
     */
    fun buildCacheKey(clientAppId: String, state: String, taskId: Int): String

    suspend fun saveSections(sectionsUk: List<SectionUkDomain>)

    /**
     * Nullable Boolean gives three outcomes, so callers must treat null apart from false.
     */
    suspend fun isUkSubmitted(mClientAppId: String): Boolean?

    suspend fun updateTaskStatus(clientAppId: String, taskStatus: TaskStatus)

    suspend fun getTaskStatus(surveyId: Int): TaskStatus?

    suspend fun updateTaskProgress(taskId: Int, progress: Int, isUploaded: Boolean)

    /** Moves the survey's Uk, Survey and Task rows from [oldId] to the id the server gave it. */
    suspend fun updateSurveyId(oldId: Int, newId: Int, isUseServerSurveyId: Boolean)

    /**
     * Returns BaseDomain directly rather than an Either, so a failure here is not a Left.
     */
    suspend fun getEligiblePrefilled(phoneNumber: String): BaseDomain<EligiblePrefilled>

    fun observeTaskViews(areaId: Int): Flow<List<TaskView>>

    /**
     * Not suspend, so it returns on the caller's thread.
     */
    fun getUkIds(): List<String>

    /**
     * The raw keys that hold the survey's photos and signatures, uploaded before the survey is
     * sent.
     */
    fun getImageKeys(): List<String>

    /**
     * The file name an image is uploaded under, unique per survey, group and key.
     */
    fun getImageFileKey(key: String, group: String, surveyId: Int): String

    suspend fun validateBankAccount(request: BankValidationRequest): Either<SuperAppFailure, BankValidationDomainModel>
}
