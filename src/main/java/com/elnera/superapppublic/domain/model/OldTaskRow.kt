/*
 * Holds one task row's display data as a mutable data class whose fields are all nullable with
 * defaults, except assigneeId.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * New rows start with a progress of TaskRowProgress(0, 0, 8) and an assigneeId of 0 unless the
 * caller sets them.
 */
@Instrumented
@Deprecated("")
data class OldTaskRow(
        var id: Int? = 0,
        var type: TaskType? = null,
        var majelisName: String? = "",
        var addressName: String? = "",
        var pengajuan: Int? = 0,
        var jumlahParticipant: Int? = 0,
        var startDateTime: String? = "",
        var endDateTime: String? = "",
        var status: TaskStatus? = null,
        var warning: String? = "",
        var progress: TaskRowProgress? = TaskRowProgress(0, 0, 8),
        var assigneeId: Int = 0)
