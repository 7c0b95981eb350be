/*
 * Holds one repayment task status update parsed from JSON, with each SerializedName key bound to
 * the task, its type, assignee, status and message.
 */
package com.elnera.repayment.data.remote.model.response

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is nullable, so a missing key leaves it null; sendAt stays an unparsed string and,
 * unlike the others, cannot be reassigned.
 */
@Instrumented
data class RepaymentFirestoreStatusResponse(
    @SerializedName("taskId") var taskId: Int? = null,
    @SerializedName("taskType") var taskType: TaskType? = null,
    @SerializedName("assigneeId") var assigneeId: Int? = null,
    @SerializedName("status") var status: TaskStatus? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("sendAt") val sendAt: String? = null
)
