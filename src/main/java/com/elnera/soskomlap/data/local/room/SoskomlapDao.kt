package com.elnera.soskomlap.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants

import kotlinx.coroutines.flow.Flow

@Deprecated("")
@Dao
interface SoskomlapDao : BaseDao<Soskomlap> {
    @Query("")
    fun getTasksByUserId(userId: String): Flow<List<SoskomlapTugasDomain>>

    @Query("")
    fun observeFilteredTasks(
        statuses: List<TaskStatus>,
        userId: Int?,
        query: String
    ): Flow<List<SoskomlapTugasDomain>>


    @Insert
    suspend fun insertParticipant(participant: SoskomlapParticipant)

    @Query("")
    fun observeTasksByStatus(
        statuses: List<TaskStatus>,
        userId: Int?,
        query: String
    ): Flow<List<SoskomlapTugasDomain>>

    @Query("")
    suspend fun getSoskomlapWithParticipants(id: Int): SoskomlapWithParticipants?


    @Query("")
    fun observeSoskomlapWithParticipants(soskomlapId: Int): Flow<SoskomlapWithParticipants?>

    @Query("")
    suspend fun deleteSoskomlapById(soskomlapId: Long)

    @Query("")
    suspend fun getSoskomlapsWithParticipants(userId: String): List<SoskomlapWithParticipants>


    /**
     * Clears every participant row across all soskomlaps.
     */
    @Query("DELETE FROM komlap_participants")
    suspend fun deleteAllParticipants()

    @Query("DELETE FROM soskomlap")
    suspend fun deleteAllSoskomlaps()


    /**
     * Reads only the title column instead of loading the whole entity.
     */
    @Query("SELECT title FROM soskomlap WHERE id = :id LIMIT 1")
    suspend fun getSoskomlapTitle(id: Int): String

    @Query("SELECT code FROM soskomlap WHERE id = :id LIMIT 1")
    suspend fun getSoskomlapCode(id: Int): String


    /**
     * Changes only the role column; an unknown participantId updates nothing.
     */
    @Query(
        """
        UPDATE komlap_participants
        SET role = :role
        WHERE id = :participantId
    """
    )
    suspend fun updateParticipantRole(participantId: Int, role: String)

    @Query(
        """
        SELECT * FROM komlap_participants WHERE id = :id LIMIT 1
    """
    )
    /**
     * Null when no participant has this id.
     */
    suspend fun getParticipantById(id: Long): SoskomlapParticipant?

    @Update
    suspend fun updateParticipant(participant: SoskomlapParticipant)

    @Query(
        """
        UPDATE komlap_participants
        SET name = :name
        WHERE id = :participantId
    """
    )
    suspend fun updateParticipantName(participantId: Int, name: String)

    @Query(
        """
        UPDATE participant_task
        SET status = :status
        WHERE id = :id
    """
    )
    suspend fun updateTaskStatus(
        id: Int,
        status: TaskStatus,
        taskCodes: List<String>
    )

    /**
     * Yields 0 while any task of this soskomlap is not 'COMPLETED', and 1 otherwise, including
     * when it has no tasks at all.
     */
    @Query("""
    SELECT 
        CASE 
            WHEN EXISTS(
                SELECT 1 FROM participant_task 
                WHERE soskomlapId = soskomlap.id 
                AND status != 'COMPLETED'
            ) THEN 0  -- if any task is NOT completed
            ELSE 1    -- if all tasks completed or no tasks
        END
    FROM soskomlap
    WHERE id = :soskomlapId
""")
    /**
     * The list is empty when no soskomlap has this id and holds one flag otherwise; the match
     * needs TaskStatus stored as the text 'COMPLETED'.
     */
    fun observeCompletionFlags(soskomlapId: Int): Flow<List<Boolean?>>


}
