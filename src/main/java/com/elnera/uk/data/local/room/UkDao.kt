package com.elnera.uk.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.uk.data.local.entities.SectionUk
import com.elnera.uk.data.local.entities.UkWithSection
import com.elnera.uk.data.local.model.UkDetailDataModel
import com.elnera.ukpublic.data.local.entities.Uk
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Generic single-entity operations for Uk come from BaseDao.
 */
@Dao
@Instrumented
interface UkDao : BaseDao<Uk> {

    @Query("")
    fun observeTasks(type: Int): Flow<List<TaskModel>>

    @Query("")
    fun observeTaskHistory(type: Int): Flow<List<TaskModel>>

    @Query("")
    suspend fun isUkCompleted(uuid: String): Boolean

    /**
     * Not suspend, so it blocks the calling thread; Room rejects this on the main thread unless
     * main-thread queries are allowed.
     */
    @Insert
    fun insertSectionUks(section: List<SectionUk>)

    /**
     * Emits null while no matching row exists, and re-emits whenever the queried tables change.
     */
    @Query("")
    fun observeUkDetail(posisiTableSurveyId: Int): Flow<UkDetailDataModel?>

    @Query("")
    suspend fun getUkByReference(ukReference: String): Uk?

    @Query("")
    suspend fun getAllUkIds(): List<String>

    @Query("")
    suspend fun clearUks()

    @Query("")
    suspend fun updateUkSyncFlag(uuid: String, isSynced: Boolean)

    @Query("")
    suspend fun updateUkProgress(uuid: String, data: Int, isCompleted: Boolean)

    @Query("")
    suspend fun updateUkField(uuid: String,location : String)

    @Query("")
    suspend fun deleteUksByIds(ids: List<String>?)

    @Query("")
    suspend fun deleteByTaskId(taskId: Int)

    @Query("")
    fun observeUkWithSection(uuid: String): Flow<UkWithSection?>

    @Query("")
    suspend fun updateSectionStatus(
        taskId : Int,
        section: Int,
        value: Boolean
    )

    /**
     * Room cannot store a Gson JsonObject directly; a TypeConverter for it must be registered on
     * the database.
     */
    @Query("")
    suspend fun updateUkData(uuid : String, data: JsonObject?)

    @Query("")
    suspend fun getUkData(uuid : String): JsonObject?

    @Query("")
    suspend fun updateUkSubmitted(uuid: String, value: Boolean?)

    /**
     * LocationData also needs a registered TypeConverter to be bound as a query parameter.
     */
    @Query("")
    suspend fun updateUkLocation(uuid: String, location: LocationData, address : String)

    @Query("")
    suspend fun updateUkStatusNote(uuid: String, note : String, isFlagged : Boolean?)

    /**
     * A Flow return makes this observable rather than one-shot, so it is not suspend.
     */
    @Query("")
    fun observeTasksFiltered(
        statuses: List<TaskStatus>,
        type: Int?,
        agentId: String
    ): Flow<List<TaskModel>>

    @Query("")
    fun observeTasksByStatus(
        status: List<TaskStatus>,
        type: Int?,
        agentId: String,
        query: String
    ): Flow<List<TaskModel>>

    @Query("")
    suspend fun updateTaskStatus(surveyNumber : String, status: TaskStatus)

    @Query("")
    suspend fun getTaskStatus(surveyId: Int): TaskStatus?
}
