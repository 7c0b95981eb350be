/*
 * Room DAO for rows of the item_survey_visit table, almost all addressed by taskId, with observe
 * queries that return Flows and suspend updates that each rewrite one or a few columns. The
 * check-in, location, task type, visit times, payload and sync flag are changed one at a time
 * rather than by rewriting the whole entity. Both updateCheckInTime and updatePayload write the
 * payload column, so whichever runs later decides its value.
 */
package com.elnera.surprisevisit.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemSurpriseVisitDao : BaseDao<ItemSurpriseVisitEntity> {

    /**
     * LIMIT 1 makes the Flow emit at most one row, and null while no row has this visitId.
     */
    @Query("SELECT * FROM item_survey_visit WHERE visitId  = :visitId LIMIT 1")
    fun observeByVisitId(visitId: String): Flow<ItemSurpriseVisitEntity?>

    /**
     * Room fills SurpriseVisitCheckIn by matching the selected column names to its fields, and
     * emits null while no row matches.
     */
    @Query("SELECT * FROM item_survey_visit WHERE taskId = :taskId Limit 1")
    fun getCheckIn(taskId: String): Flow<SurpriseVisitCheckIn?>


    @Query("SELECT * FROM item_survey_visit WHERE taskId = :taskId")
    fun observeAllForTask(taskId: Int): Flow<List<ItemSurpriseVisitEntity>>


    /**
     * Changes every row with this taskId and puts imgPath into the payload column, the same column
     * updatePayload writes.
     */
    @Query("UPDATE item_survey_visit SET checkInTime = :time, checkInAddress = :address, payload = :imgPath WHERE taskId = :taskId")
    suspend fun updateCheckInTime(taskId: String, time: Long?, address: String, imgPath: String?)

    @Query("UPDATE item_survey_visit SET isCheckedIn = :checkedIn WHERE taskId = :taskId")
    suspend fun updateCheckedIn(taskId: String, checkedIn: Boolean)

    @Query("UPDATE item_survey_visit SET locationData = :location WHERE taskId = :taskId")
    suspend fun updateLocation(taskId: String, location: LocationData)

    @Query("UPDATE item_survey_visit SET taskType = :taskType WHERE taskId = :taskId")
    suspend fun updateTaskType(taskId: String, taskType: TaskType)

    @Query("UPDATE item_survey_visit SET startTime = :startTime,  endTime = :endTime WHERE taskId = :taskId")
    suspend fun updateVisitTimes(taskId: String, startTime: String, endTime: String)

    /**
     * Payload and sync flag change in one statement, so no reader sees a new payload with an old
     * flag; Room needs type converters to bind JsonObject and LocationData.
     */
    @Query("UPDATE item_survey_visit SET payload = :payload, payloardSynced = :synced WHERE taskId = :taskId")
    suspend fun updatePayload(taskId: String, payload: JsonObject, synced: Boolean)

    @Query("SELECT payload FROM item_survey_visit WHERE taskId = :taskId LIMIT 1")
    suspend fun getPayload(taskId: String): JsonObject?


    @Query("DELETE FROM item_survey_visit WHERE taskId = :taskId")
    suspend fun deleteByTaskId(taskId: String)

    /**
     * Changes only the sync flag and leaves the stored payload as it is.
     */
    @Query("UPDATE item_survey_visit SET payloardSynced = :synced WHERE taskId = :taskId")
    suspend fun updateSyncFlag(taskId: String, synced: Boolean)
}
