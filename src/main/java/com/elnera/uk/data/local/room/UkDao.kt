/*
 * Keeps the locally stored Uk records and lets screen and sync code read and change them by uuid
 * or task id. Reads that return Flow are observed streams: Room emits a fresh result whenever the
 * tables behind the query change, so lists and detail views stay current without polling. The
 * suspend calls do single reads and targeted updates of progress, sync flags, raw JSON data,
 * location and status. They also delete by task id or delete every uuid outside a kept list.
 */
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

@Dao
@Instrumented
interface UkDao : BaseDao<Uk> {

    /**
     * observeTasks and observeUks both map rows to TaskModel for one assignee, and neither
     * suspends, because collecting the Flow is what runs the query.
     */
    @Query("")
    fun observeTasks(assignee: Int): Flow<List<TaskModel>>

    @Query("")
    fun observeUks(assigneeId: Int): Flow<List<TaskModel>>

    @Query("")
    suspend fun isUkCompleted(uuid: String): Boolean

    /**
     * This is the only write that does not suspend, so the insert runs on the caller's thread.
     * Room rejects that on the main thread unless the database allows main-thread queries.
     */
    @Insert
    fun insertSectionUks(section: List<SectionUk>)

    /**
     * The element type is nullable, so when no row matches the task id the stream emits null
     * rather than failing.
     */
    @Query("")
    fun observeUkDetail(taskId: Int): Flow<UkDetailDataModel?>

    @Query("")
    suspend fun getUkByReference(uuid: String): Uk?

    @Query("")
    suspend fun getAllUkIds(): List<String>

    @Query("")
    suspend fun clearUks()

    @Query("")
    suspend fun updateUkSyncFlag(uuid: String, isOcr: Boolean)

    @Query("")
    suspend fun updateUkProgress(uuid: String, id: Int, isUseServer: Boolean)

    @Query("")
    suspend fun updateUkField(uuid: String, value: String)

    @Query("")
    suspend fun deleteUksNotIn(uuids: List<String>)

    @Query("")
    suspend fun deleteByTaskId(taskId: Int)

    @Query("")
    fun observeUkWithSection(uuid: String): Flow<UkWithSection?>

    @Query("")
    suspend fun updateSectionStatus(
        oldId: Int,
        newId: Int,
        isUseServer: Boolean
    )

    /**
     * Room cannot bind a Gson JsonObject by itself, so this call and getUkRaw depend on a type
     * converter registered on the database.
     */
    @Query("")
    suspend fun updateUkData(uuid: String, raw: JsonObject?)

    @Query("")
    suspend fun getUkRaw(uuid: String): JsonObject?

    @Query("")
    suspend fun updateUkSubmitted(uuid: String, flag: Boolean?)

    @Query("")
    suspend fun updateUkLocation(uuid: String, location: LocationData, updatedAt: String)

    @Query("")
    suspend fun updateUkStatusNote(uuid: String, key: String, completed: Boolean?)

    @Query("")
    fun observeTasksFiltered(
        statuses: List<@JvmWildcard TaskStatus>,
        assigneeId: Int?,
        startDateTime: String
    ): Flow<List<TaskModel>>

    @Query("")
    fun observeTasksByStatus(
        statuses: List<@JvmWildcard TaskStatus>,
        assigneeId: Int?,
        startDateTime: String,
        endDateTime: String
    ): Flow<List<TaskModel>>

    @Query("")
    suspend fun updateTaskStatus(uuid: String, status: TaskStatus)

    @Query("")
    suspend fun getTaskStatus(id: Int): TaskStatus?
}
