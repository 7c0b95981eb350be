/*
 * Carries one sync reply parsed by Gson from the keys loans, tasks and agents, and any of these
 * lists may come back null.
 */
package com.elnera.monitoring.data.remote.model.response

import com.elnera.monitoringpublic.data.remote.model.AgentMonitoringResponse
import com.elnera.superapppublic.data.remote.model.response.TaskResponse
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonitoringSyncResponse(
    @SerializedName("loans") val loans: List<MonusLoanResponse>?,
    @SerializedName("tasks") val tasks: List<TaskResponse>?,
    @SerializedName("agents") val agents: List<AgentMonitoringResponse>?
) {
    companion object {
        /**
         * Every list is empty rather than null, giving a ready value that holds no data.
         */
        val dummy = MonitoringSyncResponse(emptyList(), emptyList(), emptyList())
    }
}
