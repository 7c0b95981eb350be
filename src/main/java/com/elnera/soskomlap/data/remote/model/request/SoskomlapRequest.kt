/*
 * Carries one task submission: task and agent ids, a group name, date and time strings, a
 * LocationData position, a base64 string, a TaskStatus and a message.
 */
package com.elnera.soskomlap.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SoskomlapRequest(
    val taskId: Int,
    val agentId: Int,
    val groupName: String,
    val startDate:String,
    val startTime:String,
    val endTime:String,
    val actualLocation: LocationData,
    val base64: String,
    val status: TaskStatus,
    val message: String
) {
    /**
     * The companion holds one fixed instance with taskId 1 and status TaskStatus.REJECT, so code
     * reading it gets a rejected task.
     */
    companion object {
        /**
         * The location takes LocationData.getDummy().
         */
        val dummy = SoskomlapRequest(
            taskId = 1,
            agentId = 8076,
            groupName = "Sam Sample",
            startDate = "aliquid",
            startTime = "aliquet",
            endTime = "a",
            actualLocation = LocationData.getDummy(),
            base64 = "maecenas",
            status = TaskStatus.REJECT,
            message = "inceptos"
        )
    }
}
