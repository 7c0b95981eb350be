/*
 * Stores and reads upload file records by handing each call to an UploadFileDao. Every method
 * passes its arguments unchanged to exactly one DAO method and returns that method's result. The
 * class keeps no state of its own, so the queries, the write rules and the meaning of each key
 * live in the DAO.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.local.room.UploadFileDao
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
class UploadLocalDataSourceImpl(
    private val uploadFileDao: UploadFileDao
) : UploadLocalDataSource {
    override suspend fun insertUploadFile(file: UploadFileEntity) =
        uploadFileDao.insertFile(file)

    /**
     * Null when no file has that key.
     */
    override suspend fun getUploadFile(key: String): UploadFileEntity? =
        uploadFileDao.getFileByName(key)

    /**
     * The Flow comes straight from the DAO, with the taskId passed as its only argument.
     */
    override fun observeUploadFiles(taskId: String): Flow<List<UploadFileEntity>> =
        uploadFileDao.observeFilesByStatus(taskId)

    override suspend fun deleteUploadFiles(filterKey: String) =
        uploadFileDao.deleteFilesByStatus(filterKey)

    override suspend fun updateUploadStatus(status: Int, taskId: String) =
        uploadFileDao.updateFileStatus(status, taskId)

    override suspend fun getUploadFiles(key: String): List<UploadFileEntity> =
        uploadFileDao.getFilesByStatus(key)

    /**
     * Returns the list from the DAO's getAndDeleteTasks for this status.
     */
    override suspend fun getUploadFilesByStatus(status: Int): List<UploadFileEntity> =
        uploadFileDao.getAndDeleteTasks(status)

    override suspend fun updateUploadPath(taskId: String, path: String?) =
        uploadFileDao.updateFilePath(taskId, path)

    /**
     * Writes through the DAO's insertUploadFile, which is a different DAO method from the
     * insertFile used by insertUploadFile above.
     */
    override suspend fun updateUploadFile(file: UploadFileEntity) {
        uploadFileDao.insertUploadFile(file)
    }
}
