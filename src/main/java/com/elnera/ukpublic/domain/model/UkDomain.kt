/*
 * Holds one task record as typed fields next to a raw Gson JsonObject, and offers a placeholder
 * factory. Most fields are vars, so holders can update status, location or network flags in place,
 * while isUseServerSurveyId and isOcr are fixed at construction.
 */
package com.elnera.ukpublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkDomain(
    var id: Int,
    var branchId: Int,
    var actualDateTime: String?,
    var groupId: Int,
    var agentId: Int,
    var uuid: String,
    var fullname: String,
    var workingStatus: TaskStatus,
    var cstripChanged: Boolean?,
    var creditScoreGrade: String,
    var creditScoreValue: Double,
    var actualLocation: LocationData?,
    var loanCycle: Int,
    var isTaskNew: Boolean,
    var raw: JsonObject,
    var isNetworkAvailable: Boolean,
    val isUseServerSurveyId: Boolean,
    val isOcr: Boolean,
    var updatedAt: String,
    var documentId: String
) {

    @Instrumented
    companion object {
        /**
         * Returns a new placeholder on each call: zero numbers, empty strings, null optionals,
         * IN_PROGRESS status and its own empty JsonObject, so changing one dummy never alters
         * another.
         */
        fun getDummy() = UkDomain(
            id = 0,
            branchId = 0,
            actualDateTime = null,
            groupId = 0,
            agentId = 0,
            uuid = "",
            fullname = "",
            workingStatus = TaskStatus.IN_PROGRESS,
            cstripChanged = null,
            creditScoreGrade = "",
            creditScoreValue = 0.0,
            actualLocation = null,
            loanCycle = 0,
            isTaskNew = false,
            raw = JsonObject(),
            isNetworkAvailable = false,
            isUseServerSurveyId = false,
            isOcr = false,
            updatedAt = "",
            documentId = ""
        )
    }
}
