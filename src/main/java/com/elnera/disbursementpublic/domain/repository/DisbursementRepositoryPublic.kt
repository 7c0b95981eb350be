/*
 * Declares suspend operations on a disbursement task keyed by integer id: set its task status,
 * comment or reference, and load it with detail. updateReference takes the reference before the
 * id, unlike updateComment.
 */
package com.elnera.disbursementpublic.domain.repository

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail

interface DisbursementRepositoryPublic {

    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)
    suspend fun updateComment(id: Int, comment: String)
    suspend fun updateReference(reference: String, id: Int)
    suspend fun getDisbursementWithDetail(taskId: Int): DisbursementWithDetail
}
