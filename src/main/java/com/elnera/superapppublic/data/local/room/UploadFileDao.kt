/*
 * Tracks upload files in the uploadFiles table by inserting them, moving them between status
 * values, repointing their paths and querying them by task, name or status. Files can be polled
 * once through suspend calls or observed as a Flow that Room refreshes on every table change.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UploadFileDao {

    @Insert
    suspend fun insertUploadFile(file: UploadFileEntity)

    @Insert
    suspend fun insertFile(file: UploadFileEntity): Unit

    /**
     * Matches on the row id; an unknown id updates nothing.
     */
    @Query("UPDATE uploadFiles SET status = :status WHERE id = :id")
    @Transaction
    suspend fun updateFileStatus(id: Int, status: String)

    /**
     * Matches by file_name, so every row sharing that name gets the new path, and a null clears
     * it.
     */
    @Query("UPDATE uploadFiles SET file_path = :filePath WHERE file_name = :fileName")
    suspend fun updateFilePath(fileName: String, filePath: String?)

    @Query("SELECT * FROM uploadFiles WHERE task_id = :taskId")
    suspend fun getFilesByTaskId(taskId: Int): List<UploadFileEntity>


    /**
     * If several rows share the name, Room returns the first row the query yields; null when none
     * match.
     */
    @Query("SELECT * FROM uploadFiles WHERE file_name = :name")
    suspend fun getFileByName(name: String): UploadFileEntity?

    @Query("DELETE FROM uploadFiles")
    suspend fun deleteAllFiles()


    @Transaction
    suspend fun getAndDeleteTasks(taskId: Int): List<UploadFileEntity> {

        deleteAllFiles()
        return getFilesByTaskId(taskId)
    }


    @Query("SELECT * FROM uploadFiles WHERE status = :status")
    suspend fun getFilesByStatus(status: String): List<UploadFileEntity>

    /**
     * Emits the current list on collection and again after each write to uploadFiles.
     */
    @Query("SELECT * FROM uploadFiles WHERE status = :status")
    fun observeFilesByStatus(status: String): Flow<List<UploadFileEntity>>

    /**
     * Deletes every row whose status equals the given value exactly.
     */
    @Query("DELETE FROM uploadFiles WHERE status = :status")
    @Transaction
    suspend fun deleteFilesByStatus(status: String): Unit


}
