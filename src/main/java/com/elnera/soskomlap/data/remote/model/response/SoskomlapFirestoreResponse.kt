/*
 * Holds a task record read through Gson field names, carrying an agent id and one message string,
 * with all fields nullable and defaulting to null.
 */
package com.elnera.soskomlap.data.remote.model.response

import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SoskomlapFirestoreResponse(
    @SerializedName("taskId") var taskId: Int? = null,
    @SerializedName("agentId") var agentId: Int? = null,
    @SerializedName("status") var status: TaskStatus? = null,
    @SerializedName("message") var message: String? = null
){
    companion object {
        val dummy = SoskomlapFirestoreResponse()

        /**
         * Gives three copies of the all-null dummy that differ only in taskId, which is 1, 2 and
         * 3.
         */
        val dummies = (1..3).map {
            dummy.copy(taskId = it)
        }
    }
}
