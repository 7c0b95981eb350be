/*
 * Holds one task document read from Firestore, generic over its payload and metadata types, and
 * derives display state from it. The participants, pending-writes and cache flags are excluded
 * from Firestore mapping and must be set after reading. finalStatus and beingProcessed combine
 * type, status and workingStatus, and toTaskView copies everything into a TaskView with empty or
 * zero defaults for nulls.
 */
package com.elnera.superapppublic.data.model

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.Exclude
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TaskFirestore<Payload, MetaData>(
    var documentId: String? = null,
    val id: Int? = null,
    val targetId: Int? = null,
    val type: TaskType? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val status: TaskStatus? = null,
    val workingStatus: TaskStatus? = null,
    val updatedAt: String? = null,
    val rejectedCause: String? = null,
    val rejectedReason: RejectedReason? = null,
    val assigneeId: Int? = null,
    val assigneeType: String? = null,
    val targetType: TargetType? = null,
    val tags: List<TaskTagWithMeta>? = null,
    val scheduledLat: Double? = null,
    val scheduledLong: Double? = null,
    val score: Int? = null,
    var payload: Payload? = null,
    val metadata: MetaData? = null,
    val title: String? = null,
    val deletedAt: String? = null,
    val validationStage: String? = null,
    @get:Exclude
    @set:Exclude
    @Transient var participants: TaskParticipants? = null,
    @get:Exclude
    @set:Exclude
    @Transient var hasPendingWrites: Boolean = false,
    @get:Exclude
    @set:Exclude
    @Transient var isFromCache: Boolean = false,
) {
    /**
     * True only for repayment, home-visit or majelis-visit tasks whose workingStatus is SENT and
     * whose status is not yet COMPLETED. A null type gives false.
     */
    @get:Exclude
    val beingProcessed: Boolean
        get() = type.let {
            it == TaskType.REPAYMENT ||
                    it == TaskType.HOME_VISIT ||
                    it == TaskType.MAJELIS_VISIT
        }.and(workingStatus == TaskStatus.SENT).and(status != TaskStatus.COMPLETED)

    @get:Exclude
    val finalStatus: TaskStatus get() {
        // These two types skip workingStatus entirely, and a null status goes through the
        // orPendingStatus fallback.
        return if (type == TaskType.SOSIALISASI || type == TaskType.KOMITE_LAPANG)
            status.orPendingStatus()
        else {
            val statusResult = when (status.orPendingStatus()) {
                // For UK types the completed status defers to workingStatus. If that is null, the
                // final orPendingStatus fallback applies.
                TaskStatus.COMPLETED -> if (type?.isUkType().isTrue()) workingStatus else TaskStatus.COMPLETED
                // An in-progress task shows workingStatus unless that is COMPLETED. For example,
                // IN_PROGRESS with COMPLETED gives IN_PROGRESS, while IN_PROGRESS with SENT gives
                // SENT.
                TaskStatus.IN_PROGRESS -> if (workingStatus == TaskStatus.COMPLETED) status else workingStatus
                else -> workingStatus ?: status
            }
            (statusResult ?: workingStatus).orPendingStatus()
        }
    }

    /**
     * Null participants count as no data, giving false through toBooleanOrFalse.
     */
    @Exclude
    fun hasParticipants() = participants?.hasData().toBooleanOrFalse()

    @Exclude
    fun participantCount() = participants?.size().toIntOrZero()

    /**
     * The title argument is used instead of the stored title.
     */
    fun toTaskView(title: String) = TaskView(
        documentId = documentId.orEmpty(),
        taskId = id.toIntOrZero(),
        type = type,
        startDateTime = startDateTime.orEmpty(),
        endDateTime = endDateTime.orEmpty(),
        title = title,
        status = finalStatus.orPendingStatus(),
        targetId = targetId.toIntOrZero(),
        rejectedCause = rejectedCause,
        targetType = targetType,
        assigneeId = assigneeId,
        beingProcessed = beingProcessed,
        tags = tags,
        score = score,
        isFromCache = isFromCache,
        hasPendingWrites = hasPendingWrites
    )
}
