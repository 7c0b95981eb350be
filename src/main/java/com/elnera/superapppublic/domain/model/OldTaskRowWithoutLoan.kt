/*
 * Holds a reduced task row with the same field types and defaults as OldTaskRow, minus
 * majelisName, pengajuan, warning and progress.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Deprecated("")
data class OldTaskRowWithoutLoan(
    var id: Int? = 0,
    var type: TaskType? = null,
    var addressName: String? = "",
    var jumlahParticipant: Int? = 0,
    var startDateTime: String? = "",
    var endDateTime: String? = "",
    var status: TaskStatus? = null,
    var assigneeId: Int = 0
)
