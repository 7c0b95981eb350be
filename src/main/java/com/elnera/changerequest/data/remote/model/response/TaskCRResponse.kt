/*
 * Describes one change-request task with a generic payload type T, along with its assignee,
 * target, timestamps and status. Each task can be serialized and is diffed by its identifier. The
 * companion object builds pending placeholder lists around a supplied payload.
 */
package com.elnera.changerequest.data.remote.model.response

import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.extensions.toIntOrZero
import java.io.Serializable

data class TaskCRResponse<T>(
    val id: Int? = 0,
    val taskType: String? = null,
    val assigneeType: String? = "",
    val assigneeId: Int? = 0,
    val targetType: String? = "",
    val targetId: Int? = 0,
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val status: ChangeRequestStatus? = null,
    val taskInformation: T? = null,
) : Serializable, IdentifiableDiffCallback {

    /**
     * Set once at construction from id and used as the diff key, so the dummy ids 1 to 3 keep
     * their items distinct.
     */
    override val identifier: Int = id.toIntOrZero()

    companion object {
        // Three pending placeholder tasks with ids 1 to 3 and every other field left null
        fun <T> getDummies(dummyTaskInformation: T?) =
            (1..3).map {
                // All three dummies hold the same dummyTaskInformation reference rather than
                // separate copies of it.
                TaskCRResponse(
                    id = it,
                    taskType = null,
                    assigneeType = null,
                    assigneeId = null,
                    targetType = null,
                    targetId = null,
                    createdAt = null,
                    updatedAt = null,
                    status = ChangeRequestStatus.PENDING,
                    taskInformation = dummyTaskInformation
                )
            }
    }

}
