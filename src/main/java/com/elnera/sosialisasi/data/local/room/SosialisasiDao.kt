package com.elnera.sosialisasi.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface SosialisasiDao : BaseDao<Sosialisasi> {

    /**
     * Room emits again whenever the tables behind this query change.
     */
    @Query("SELECT * FROM ${RoomConfig.SOSIALISASI_TABLE} WHERE ${RoomConfig.Column.ID} = :id")
    fun observeWithPicInfoById(id: Int): Flow<SosialisasiWithPicInfo>

    @Query("SELECT * FROM ${RoomConfig.SOSIALISASI_TABLE} WHERE ${RoomConfig.Column.ID} = :id")
    suspend fun getWithPicInfoById(id: Int): SosialisasiWithPicInfo

    /**
     * The selected columns must match the fields of SosialisasiTugasDomain. Rows come newest first
     * by ID.
     */
    @Query(
        "SELECT ${RoomConfig.Column.NAME}, ${RoomConfig.Column.DATE}, " +
                "${RoomConfig.Column.ADDRESS}, " +
                "${RoomConfig.Column.REMARKS}, ${RoomConfig.Column.CACTUAL}, " +
                "${RoomConfig.Column.STATUS}, " +
                "${RoomConfig.Column.TITLE},  ${RoomConfig.Column.TYPE},${RoomConfig.Column.ASSIGNEE}," +
                " ${RoomConfig.Column.ASSIGNEE_NAME}, ${RoomConfig.Column.ID}, " +
                "${RoomConfig.Column.ONE_CIF_ID} " +
                "FROM ${RoomConfig.SOSIALISASI_TABLE} " +
                "WHERE ${RoomConfig.Column.ASSIGNEE} = :assignee " +
                "ORDER BY ${RoomConfig.Column.ID} DESC "
    )
    fun getTasksByAssignee(assignee: String): Flow<List<SosialisasiTugasDomain>>

    /**
     * Columns are prefixed with the table name while the WHERE clause uses bare names. Room
     * expands statuses into an IN list, so an empty list matches no row.
     */
    @Query(
        "SELECT ${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.NAME}, ${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.DATE}, " +
                "${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.ADDRESS}, " +
                "${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.REMARKS}, ${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.CACTUAL}, " +
                "${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.STATUS}, " +
                "${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.TITLE},  ${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.TYPE},${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.ASSIGNEE}," +
                " ${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.ASSIGNEE_NAME}, ${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.ID}, " +
                "${RoomConfig.SOSIALISASI_TABLE}.${RoomConfig.Column.ONE_CIF_ID} " +
                "FROM ${RoomConfig.SOSIALISASI_TABLE} " +
                "WHERE status IN (:statuses) AND assignee = :agentId AND name LIKE :keyword"
    )
    /**
     * keyword is used as a raw LIKE pattern, so callers add any % wildcards. A null agentId
     * compares as NULL and matches no row.
     */
    fun observeTasksByStatus(
        statuses: List<TaskStatus>,
        agentId: Int?,
        keyword: String
    ): Flow<List<SosialisasiTugasDomain>>

    /**
     * One-shot read for the same assignee as getTasksByAssignee, with no ORDER BY, so row order is
     * not fixed.
     */
    @Query(
        "SELECT ${RoomConfig.Column.NAME}, ${RoomConfig.Column.DATE}, " +
                "${RoomConfig.Column.ADDRESS}, " +
                "${RoomConfig.Column.REMARKS}, ${RoomConfig.Column.CACTUAL}, " +
                "${RoomConfig.Column.STATUS}, " +
                "${RoomConfig.Column.TITLE},  ${RoomConfig.Column.TYPE},${RoomConfig.Column.ASSIGNEE}," +
                " ${RoomConfig.Column.ASSIGNEE_NAME}, ${RoomConfig.Column.ID}, " +
                "${RoomConfig.Column.ONE_CIF_ID} " +
                "FROM ${RoomConfig.SOSIALISASI_TABLE} " +
                "WHERE ${RoomConfig.Column.ASSIGNEE} = :assignee"
    )
    suspend fun getTasksByAssigneeOnce(assignee: String): List<SosialisasiTugasDomain>

    /**
     * keyword is wrapped in % on both sides, so an empty keyword matches every row with a non-null
     * status, name or notes. No assignee filter is applied.
     */
    @Query(
        "SELECT ${RoomConfig.Column.NAME}, ${RoomConfig.Column.DATE}, " +
                "${RoomConfig.Column.ADDRESS}, " +
                "${RoomConfig.Column.REMARKS}, ${RoomConfig.Column.CACTUAL}, " +
                "${RoomConfig.Column.STATUS}, " +
                "${RoomConfig.Column.TITLE},  ${RoomConfig.Column.TYPE},${RoomConfig.Column.ASSIGNEE}," +
                " ${RoomConfig.Column.ASSIGNEE_NAME}, ${RoomConfig.Column.ID}, " +
                "${RoomConfig.Column.ONE_CIF_ID} " +
                "FROM ${RoomConfig.SOSIALISASI_TABLE} " +
                "WHERE status LIKE '%'||:keyword||'%' OR name LIKE '%'||:keyword||'%' OR notes LIKE '%'||:keyword||'%'"
    )
    fun observeTasksByQuery(keyword: String): Flow<List<SosialisasiTugasDomain>>


    /**
     * Same filter as observeTasksByStatus, but with unqualified column names.
     */
    @Query(
        "SELECT ${RoomConfig.Column.NAME}, ${RoomConfig.Column.DATE}, " +
                "${RoomConfig.Column.ADDRESS}, " +
                "${RoomConfig.Column.REMARKS}, ${RoomConfig.Column.CACTUAL}, " +
                "${RoomConfig.Column.STATUS}, " +
                "${RoomConfig.Column.TITLE},  ${RoomConfig.Column.TYPE},${RoomConfig.Column.ASSIGNEE}," +
                " ${RoomConfig.Column.ASSIGNEE_NAME}, ${RoomConfig.Column.ID}, " +
                "${RoomConfig.Column.ONE_CIF_ID} " +
                "FROM ${RoomConfig.SOSIALISASI_TABLE} " +
                "WHERE status IN (:statuses) AND assignee = :agentId AND name LIKE :keyword"
    )
    fun observeTasksByAgentStatus(
        statuses: List<TaskStatus>,
        agentId: Int?,
        keyword: String
    ): Flow<List<SosialisasiTugasDomain>>

    @Query(
        "SELECT ${RoomConfig.Column.NAME}, ${RoomConfig.Column.DATE}, " +
                "${RoomConfig.Column.ADDRESS}, " +
                "${RoomConfig.Column.REMARKS}, ${RoomConfig.Column.CACTUAL}, " +
                "${RoomConfig.Column.STATUS}, " +
                "${RoomConfig.Column.TITLE},  ${RoomConfig.Column.TYPE},${RoomConfig.Column.ASSIGNEE}," +
                " ${RoomConfig.Column.ASSIGNEE_NAME}, ${RoomConfig.Column.ID}, " +
                "${RoomConfig.Column.ONE_CIF_ID} " +
                "FROM ${RoomConfig.SOSIALISASI_TABLE} " +
                "WHERE id = :id "
    )
    fun observeTaskById(id: Int): Flow<SosialisasiTugasDomain>

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a duplicate key throws.
     */
    @Insert
    suspend fun insertPicInfo(entity: SosialisasiPicInfo)

    @Query("SELECT ${RoomConfig.Column.IMAGE} FROM ${RoomConfig.SOSIALISASI_TABLE} WHERE ${RoomConfig.Column.ID} = :id")
    suspend fun getImagePath(id: Int): String

    /**
     * Changes only the status code and leaves the sync flag untouched.
     */
    @Query(
        "UPDATE ${RoomConfig.SOSIALISASI_TABLE} SET ${RoomConfig.Column.STATUS_CODE} = :code " +
                "WHERE ${RoomConfig.Column.ID} = :id"
    )
    suspend fun updateStatusCode(id: Int, code: Int)

    @Query(
        "UPDATE ${RoomConfig.SOSIALISASI_TABLE} " +
                "SET ${RoomConfig.Column.STATUS} = :status, ${RoomConfig.Column.ASSIGNEE} = :assigneeIds " +
                "WHERE ${RoomConfig.Column.ID} = :id"
    )
    suspend fun updateStatusAndAssignees(id: Int, status: TaskStatus, assigneeIds: List<String>)

    @Query(
        "UPDATE ${RoomConfig.SOSIALISASI_TABLE} " +
                "SET ${RoomConfig.Column.REMARKS} = :remarks " +
                "WHERE ${RoomConfig.Column.ID} = :id"
    )
    suspend fun updateRemarks(id: Int, remarks: String)

    /**
     * notes is written to the REMARKS column. IS_SYNCED is reset to 0 so the edited row counts as
     * unsynced until markAsSynced runs.
     */
    @Query(
        "UPDATE ${RoomConfig.SOSIALISASI_TABLE} " +
                "SET ${RoomConfig.Column.ADDRESS} = :address, ${RoomConfig.Column.TITLE} = :title, " +
                "${RoomConfig.Column.REMARKS} = :notes, ${RoomConfig.Column.MAPS} = :maps, " +
                "${RoomConfig.Column.IS_SYNCED} = 0 " +
                "WHERE ${RoomConfig.Column.ID} = :id"
    )
    suspend fun updateTaskDetails(
        id: Int,
        address: String,
        title: String,
        notes: String,
        maps: String
    )

    @Query(
        "UPDATE ${RoomConfig.SOSIALISASI_TABLE} " +
                "SET ${RoomConfig.Column.REJECT_REASON} = :reason, ${RoomConfig.Column.REJECT_NOTE} = :note " +
                "WHERE ${RoomConfig.Column.ID} = :id"
    )
    suspend fun updateRejectInfo(id: Int, reason: String, note: String)

    /**
     * Counterpart of the IS_SYNCED reset in updateTaskDetails.
     */
    @Query(
        "UPDATE ${RoomConfig.SOSIALISASI_TABLE} " +
                "SET ${RoomConfig.Column.IS_SYNCED} = 1 " +
                "WHERE ${RoomConfig.Column.ID} = :id"
    )
    suspend fun markAsSynced(id: Int)

    @Query(
        "UPDATE ${RoomConfig.SOSIALISASI_TABLE} " +
                "SET ${RoomConfig.Column.ASSIGNEE_NAME} = :name WHERE ${RoomConfig.Column.ID} = :id"
    )
    suspend fun updateAssigneeName(id: Int, name: String)


    @Query("SELECT ${RoomConfig.Column.FILENAME} FROM ${RoomConfig.SOSIALISASI_TABLE} WHERE ${RoomConfig.Column.ID} = :id")
    suspend fun getFileName(id: Int): String

    @Query("DELETE FROM ${RoomConfig.SOSIALISASI_TABLE}")
    suspend fun deleteAll()


    /**
     * Runs the same statement as deleteAll.
     */
    @Query("DELETE FROM ${RoomConfig.SOSIALISASI_TABLE}")
    suspend fun clearTable()


}
