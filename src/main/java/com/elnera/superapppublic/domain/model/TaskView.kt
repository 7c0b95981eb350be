/*
 * Holds one task as shown in lists and passed between screens as a Parcelable, compared in diffs
 * only by its taskId. The companion supplies sample instances, a fallback for a null task and a
 * mapping into SendingTaskRow. Most optional fields default to null, and documentId is the only
 * mutable property, so it can be set after construction.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskView constructor(
    var documentId: String = "",
    val taskId: Int,
    val type: TaskType?,
    val startDateTime: String,
    val endDateTime: String,
    val title: String,
    val status: TaskStatus,
    val targetId: Int? = null,
    val rejectedCause: String? = null,
    val targetType: TargetType? = null,
    val assigneeId: Int? = null,
    val beingProcessed: Boolean = false,
    val metadata: String? = null,
    @Deprecated("") val majelisName: String? = null,
    @Deprecated("") val expiryDateTime: String? = null,
    @Deprecated("") val participantsCount: Int? = 1,
    @Deprecated("") val isCashless: Boolean? = null,
    @Deprecated("") val branchName: String? = null,
    @Deprecated("") val branchId: Int? = null,
    @Deprecated("") val address: String? = null,
    @Deprecated("") val plafond: Int? = null,
    @Deprecated("") val nik: String? = null,
    val tags: List<TaskTagWithMeta>? = null,
    val score: Int? = null,
    val isSchedulePlan: Boolean? = null,
    val isFromCache: Boolean? = null,
    val hasPendingWrites: Boolean? = null
) : IdentifiableDiffCallback, Parcelable {

    /**
     * Two views with the same taskId count as the same item even when documentId, status or title
     * differ, so diff updates match rows by task number alone.
     */
    override val identifier: Any
        get() = taskId

    companion object {
        /**
         * Sample builder: targetId and assigneeId are fixed at 1 and documentId keeps its default,
         * so several samples differ only in the parameters passed here.
         */
        fun getDummyData(
            taskId: Int = 1,
            targetType: TargetType? = TargetType.LOAN,
            name: String = "test name",
            status: TaskStatus = TaskStatus.IN_PROGRESS,
            type: TaskType? = TaskType.DOCUMENT_INSURANCE,
            startDateTime: String = "2022-02-23T10:00:30+01:00",
            endDateTime: String = "2022-02-23T10:30:30+01:00",
        ) = TaskView(
            taskId = taskId,
            type = type,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            title = name,
            status = status,
            targetId = 1,
            targetType = targetType,
            assigneeId = 1,
            majelisName = "KRJ_Gunung Sarik_Lolo 01",
            isCashless = false,
            address = "",
            plafond = 5000000
        )

        /**
         * The let binds PENDING once, so both sample tasks share that status and differ by name
         * and type.
         */
        fun getDummyDatas() = TaskStatus.PENDING.let {
            listOf(
                getDummyData(name = "Sinta", status = it, type = TaskType.UK),
                getDummyData(name = "058_Lubuk_Sikarah", status = it, type = TaskType.LWK)
            )
        }

        /**
         * A non-null receiver is returned unchanged; null becomes a placeholder with taskId 0,
         * targetId 0, empty strings and NOT_ELIGIBLE status.
         */
        fun TaskView?.orEmpty(): TaskView {
            return this ?: TaskView(taskId = 0, type = null, startDateTime = "", endDateTime = "", title = "", status = TaskStatus.NOT_ELIGIBLE, targetId = 0)
        }

        fun TaskView.toSendingTaskRow(): SendingTaskRow {
            // The status is turned into a pair: the first element fills titleTask and the second
            // fills sentStatus.
            val (titleTask, sentStatus) = TaskStatusHelper.toStatusPair(status)

            // Arguments are positional, so they must follow SendingTaskRow's parameter order; the
            // two false flags and the empty string are constants, and documentId goes last.
            return SendingTaskRow(
                taskId,
                type,
                targetType,
                title,
                startDateTime,
                endDateTime,
                titleTask,
                sentStatus,
                false,
                "",
                false,
                documentId
            )
        }
    }
}
