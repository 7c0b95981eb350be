/*
 * Contract for locally tracked upload files: they are keyed by loan id for listing, observing and
 * deleting, and by system path for single lookups and path changes.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import kotlinx.coroutines.flow.Flow

interface UploadLocalDataSource {
    suspend fun updateUploadStatus(status: Int, systemTime: String)
    /**
     * Unlike getUploadFiles, this returns a non-null Flow of lists that callers collect to receive
     * changes.
     */
    fun observeUploadFiles(loanId: String): Flow<List<UploadFileEntity>>
    suspend fun updateUploadPath(oldPath: String, newPath: String?)
    suspend fun getUploadFilesByStatus(status: Int): List<UploadFileEntity>
    suspend fun updateUploadFile(uploadFileEntity: UploadFileEntity)
    suspend fun insertUploadFile(uploadFileEntity: UploadFileEntity)
    suspend fun getUploadFile(systemPath: String): UploadFileEntity?
    suspend fun getUploadFiles(loanId: String): List<UploadFileEntity>?
    suspend fun deleteUploadFiles(loanId: String)
}
