/*
 * Bundles one task's survey detail: ids, time window, incoming and working JSON with update times,
 * and a new-task flag.
 */
package com.elnera.uk.data.local.model

import com.elnera.common.data.local.enums.TaskType
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkDetailDataModel(
    val taskId: Int,
    val taskType: TaskType,
    val surveyId: Int,
    val startDateTime: String,
    val endDateTime: String,
    val incomingRaw: JsonObject?,
    val workingRaw: JsonObject?,
    val uuid: String,
    val incomingUpdatedAt: String,
    val workingUpdatedAt: String?,
    val isTaskNew: Boolean,
) {
    /**
     * Empty, so companion extensions can hang off it.
     */
    companion object
}
