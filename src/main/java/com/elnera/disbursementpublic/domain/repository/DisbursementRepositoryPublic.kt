package com.elnera.disbursementpublic.domain.repository

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail

interface DisbursementRepositoryPublic {

    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)
    suspend fun updateTaskField(taskId: Int, field: String)
    suspend fun updateByKey(key: String, taskId: Int)
    /**
     * The result is non-null, so implementations must return a value or throw.
     */
    suspend fun getDisbursementWithDetail(taskId: Int): DisbursementWithDetail
}
