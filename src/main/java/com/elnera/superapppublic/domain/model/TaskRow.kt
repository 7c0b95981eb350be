/*
 * Mutable data class carrying one task's row values; only type lacks a default, so it is the one
 * required constructor argument.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType

/**
 * Nullable strings default to empty rather than null, and numbers default to zero.
 */
data class TaskRow(
    var id: Int? = 0,
    var type: TaskType,
    var majelisName: String? = "",
    var addressName: String? = "",
    var pengajuan: Int? = 0,
    var jumlahParticipant: Int? = 0,
    var startDateTime: String? = "",
    var endDateTime: String? = "",
    var status: TaskStatus = TaskStatus.PENDING,
    var sentStatus: SentStatus = SentStatus.NOT_SENT,
    var warning: String? = "",
    var progress: TaskRowProgress? = TaskRowProgress(0, 0, 8),
    var assigneeId: Int = 0
)
