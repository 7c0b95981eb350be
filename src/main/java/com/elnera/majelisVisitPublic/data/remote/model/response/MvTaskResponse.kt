package com.elnera.majelisVisitPublic.data.remote.model.response

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.CustomException
import com.elnera.majelisVisitPublic.domain.model.MvTaskDomain
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvTaskResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: TaskType? = TaskType.MAJELIS_VISIT,
    @SerializedName("assigneeId") val assigneeId: Int? = null,
    @SerializedName("assigneeType") val assigneeType: String? = null,
    @SerializedName("targetId") val targetId: Int? = null,
    @SerializedName("targetType") val targetType: TargetType? = TargetType.GROUP,
    @SerializedName("status") val incomingStatus: TaskStatus? = null,
    @SerializedName("startDateTime") val startDateTime: String? = null,
    @SerializedName("endDateTime") val endDateTime: String? = null,
    @SerializedName("scheduledLocation") val scheduledLocation: LocationData? = null,
    @SerializedName("updatedAt") val incomingUpdatedAt: String? = null,
    @SerializedName("participants") val participants: List<MvParticipantResponse>? = null,
    @SerializedName("taskParticipants") val taskParticipants: List<MvParticipantResponse>? = null,
    @SerializedName("tags") val tags: List<TaskTag>? = null,
    @SerializedName("score") val score: Int? = null,
) {
    /**
     * Missing ids, assignee, target and score become 0, missing strings become empty, and a
     * missing status becomes pending. Type and target type fall back to the same values as the
     * constructor defaults, so a field that ends up null is still given a value here. Missing tags
     * become a single MODAL tag, and missing taskParticipants become an empty list.
     */
    @Throws(CustomException::class)
    fun toDomain() = MvTaskDomain(
        id = id.toIntOrZero(),
        type = type ?: TaskType.MAJELIS_VISIT,
        assigneeId = assigneeId.toIntOrZero(),
        assigneeType = assigneeType ?: "",
        targetId = targetId.toIntOrZero(),
        targetType = targetType ?: TargetType.GROUP,
        status = incomingStatus.orPendingStatus(),
        startDateTime = startDateTime ?: "",
        endDateTime = endDateTime ?: "",
        scheduledLocation = scheduledLocation.orEmptyLocation(),
        updatedAt = incomingUpdatedAt ?: "",
        participants = taskParticipants?.map { it.toDomain() } ?: emptyList(),
        tags = tags ?: listOf(TaskTag.MODAL),
        score = score.toIntOrZero()
    )

    fun toDomainV2() = MvTaskDomain(
        id = id.toIntOrZero(),
        type = type ?: TaskType.MAJELIS_VISIT,
        assigneeId = assigneeId.toIntOrZero(),
        assigneeType = assigneeType ?: "",
        targetId = targetId.toIntOrZero(),
        targetType = targetType ?: TargetType.GROUP,
        status = incomingStatus.orPendingStatus(),
        startDateTime = startDateTime ?: "",
        endDateTime = endDateTime ?: "",
        scheduledLocation = scheduledLocation.orEmptyLocation(),
        updatedAt = incomingUpdatedAt ?: "",
        participants = participants?.map { it.toDomainV2() } ?: emptyList(),
        tags = tags ?: listOf(TaskTag.MODAL),
        score = score.toIntOrZero()
    )

    companion object {
        val dummy = MvTaskResponse(
            participants = MvParticipantResponse.dummies
        )
        // Builds three copies of dummy with ids 1, 2 and 3, and every copy shares dummy's
        // participants list.
        val dummies = (1..3).map {
            dummy.copy(id = it)
        }
    }
}
