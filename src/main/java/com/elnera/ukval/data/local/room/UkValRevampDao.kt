/*
 * Reads and updates UkValRevampEntity rows that hold a task's check-in, home, FPPM and UkVal
 * flags, locations, form, comment and status. The Flow queries are re-run by Room on each table
 * change, and the suspend reads are one-shot lookups. Almost every write is one UPDATE matched on
 * id; updateTaskName and updateTaskStatus match on taskId instead. A flag and its location value
 * are set by separate calls, so setting both takes two writes. deleteAll removes every row of
 * every routine.
 */
package com.elnera.ukval.data.local.room

import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukpublic.domain.model.FormUkVal
import com.elnera.ukval.data.local.entities.UkValRevampEntity
import com.elnera.ukval.data.local.model.DetailUkValModel
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.model.UkValCheckInRevamp
import com.elnera.ukval.domain.model.UkValFppmRevamp
import com.elnera.ukval.domain.model.UkValHomeRevamp

import kotlinx.coroutines.flow.Flow

@Dao
interface UkValRevampDao : BaseDao<UkValRevampEntity> {

    @Query("SELECT * FROM UkValRevampEntity WHERE id = :id")
    fun getTodayValidTasks(id: Int): Flow<List<TaskModel>>

    @Query("SELECT * FROM UkValRevampEntity WHERE id = :id AND flagFppm = 1")
    fun getTasksByRevamp(id: Int): Flow<List<TaskModel>>

    /**
     * A null routineId makes "id = NULL" false in SQL, so the Flow emits an empty list. An empty
     * status list matches no row.
     */
    @Query("SELECT * FROM UkValRevampEntity WHERE status IN (:status) AND id=:routineId AND taskType=:taskType")
    fun getTasksByStatus(status: List<TaskStatus>, routineId: Int?, taskType: String): Flow<List<TaskModel>>

    @Query("SELECT * FROM UkValRevampEntity WHERE flagCheckIn=1 AND id=:id")
    fun getCheckIn(id: Int): Flow<UkValCheckInRevamp>

    /**
     * updateCheckInValue and updateCheckInLocation write the same locationCheckIn column, so
     * whichever runs last wins.
     */
    @Query("UPDATE UkValRevampEntity SET locationCheckIn=:value WHERE id=:id")
    suspend fun updateCheckInValue(id: Int, value: String)

    @Query("UPDATE UkValRevampEntity SET locationCheckIn=:location WHERE id=:id")
    suspend fun updateCheckInLocation(id: Int, location: LocationData)

    @Query("UPDATE UkValRevampEntity SET flagCheckIn=:value WHERE id=:id")
    suspend fun updateFlagF(id: Int, value: Boolean)

    @Query("SELECT * FROM UkValRevampEntity WHERE flagHome=1 AND id=:id")
    fun getHome(id: Int): Flow<UkValHomeRevamp>

    @Query("UPDATE UkValRevampEntity SET locationHome=:value WHERE id=:id")
    suspend fun updateHomeValue(id: Int, value: String?)

    @Query("UPDATE UkValRevampEntity SET flagHome=:value WHERE id=:id")
    suspend fun updateHomeFlag(id: Int, value: Boolean)

    /**
     * This matches on taskId, not id, so every row sharing that taskId is renamed.
     */
    @Query("UPDATE UkValRevampEntity SET taskName=:name WHERE taskId=:id")
    suspend fun updateTaskName(id: Int, name: String)

    @Query("SELECT * FROM UkValRevampEntity WHERE flagFppm=1 AND id=:id")
    fun getFppm(id: Int): Flow<UkValFppmRevamp>

    @Query("UPDATE UkValRevampEntity SET locationFppm=:value WHERE id=:id")
    suspend fun updateFppmValue(id: Int, value: String)

    @Query("UPDATE UkValRevampEntity SET flagFppm=:value WHERE id=:id")
    suspend fun updateFppmFlag(id: Int, value: Boolean)

    /**
     * updateTr, updateFppmForm and updateUkVal all write taskForm, so each call replaces any form
     * stored by the others.
     */
    @Query("UPDATE UkValRevampEntity SET taskForm=:form WHERE id=:id")
    suspend fun updateTr(id: Int, form: FormTR)

    /**
     * This is keyed by taskId like updateTaskName, unlike the id-keyed updates around it.
     */
    @Query("UPDATE UkValRevampEntity SET status=:status WHERE taskId=:id")
    suspend fun updateTaskStatus(id: Int, status: TaskStatus)

    @Query("UPDATE UkValRevampEntity SET locationType=:type WHERE id=:id")
    suspend fun updateLocationType(id: Int, type: UkValLocationType)

    @Query("UPDATE UkValRevampEntity SET locationUkVal=:location WHERE id=:id")
    suspend fun updateLocation(id: Int, location: LocationData)

    @Query("DELETE FROM UkValRevampEntity")
    suspend fun deleteAll()

    /**
     * Room returns null here when no row has this id with flagFppm set.
     */
    @Query("SELECT status FROM UkValRevampEntity WHERE flagFppm=1 and id=:id")
    suspend fun getTaskStatus(id: Int): TaskStatus?

    @Query("SELECT * FROM UkValRevampEntity WHERE id=:id")
    suspend fun getRevampEntity(id: Int): UkValRevampEntity?

    @Query("UPDATE UkValRevampEntity SET isCompleted=:completed WHERE id=:id")
    suspend fun updateCompletedFlag(id: Int, completed: Boolean)

    @Query("UPDATE UkValRevampEntity SET syncCompleted=:synced WHERE id=:id")
    suspend fun updateSyncFlag(id: Int, synced: Boolean)

    /**
     * The filter is bound unchanged into LIKE, so the caller must add wildcards. For example,
     * "%12%" matches taskName "Route 12" or taskId 312, while "12" matches only an exact 12. The
     * null routineId and empty status rules of getTasksByStatus hold here too.
     */
    @Query("SELECT * FROM UkValRevampEntity WHERE status IN (:status) AND id=:routineId AND taskType=:taskType AND (taskName LIKE :filter OR taskId LIKE :filter)")
    fun getFilteredTasks(status: List<TaskStatus>, routineId: Int?, taskType: String, filter: String): Flow<List<TaskModel>>

    /**
     * count(*) gives 0 when nothing matches. getCountByName and getCountByValue can serve as
     * duplicate checks before writing a name or taskId.
     */
    @Query("SELECT count(*) FROM UkValRevampEntity WHERE id=:id AND taskName=:name")
    suspend fun getCountByName(id: Int, name: String): Int?

    @Query("SELECT count(*) FROM UkValRevampEntity WHERE id=:id AND taskId=:value")
    suspend fun getCountByValue(id: Int, value: String): Int?

    @Query("SELECT * FROM UkValRevampEntity WHERE id=:id")
    suspend fun getDetail(id: Int): DetailUkValModel?

    @Query("UPDATE UkValRevampEntity SET taskComment=:comment WHERE id=:id")
    suspend fun updateComment(id: Int, comment: String)

    @Query("UPDATE UkValRevampEntity SET taskRemarks=:remarks WHERE id=:id")
    suspend fun updateRemarks(id: Int, remarks: String)

    @Query("UPDATE UkValRevampEntity SET taskForm=:form WHERE id=:id")
    suspend fun updateFppmForm(id: Int, form: FormFPPM)

    /**
     * The flag and the form change in one statement, so no observer sees one updated without the
     * other.
     */
    @Query("UPDATE UkValRevampEntity SET flagUkVal=:flag, taskForm=:form WHERE id=:id")
    suspend fun updateUkVal(id: Int, flag: Boolean, form: FormUkVal)
}
