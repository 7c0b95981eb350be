/*
 * Describes one surprise-visit task with its target, progress flags, raw JSON, location, photo
 * path, address and reason, and maps it to the local ItemSurpriseVisitEntity through toEntity. All
 * fields are read-only; documentId and isLoansPostDisbNotNull default to an empty string and
 * false.
 */
package com.elnera.surprisevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.surprisevisit.data.local.entity.ItemSurpriseVisitEntity
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SurpriseVisitDomain(
    val visitId: String,
    val taskId: Long,
    val taskType: TaskType?,
    val groupId: Long,
    val targetName: String,
    val isQuestionDone: Boolean,
    val isLocationMatched: Boolean,
    val isCheckInDone: Boolean,
    val raw: JsonObject,
    val location: LocationData,
    val imgPath: String,
    val address: String,
    val reason: String,
    val documentId: String = "",
    val isLoansPostDisbNotNull: Boolean = false,
) {

    companion object {
        /**
         * Fixed example built from placeholder strings, an empty JsonObject and
         * LocationData.getDummy().
         */
        val SAMPLE = SurpriseVisitDomain(
            visitId = "123",
            taskId = 6348L,
            taskType = TaskType.DISBURSEMENT,
            groupId = 0L,
            targetName = "Jamie Sample",
            isQuestionDone = false,
            isLocationMatched = false,
            isCheckInDone = false,
            raw = JsonObject(),
            location = LocationData.getDummy(),
            imgPath = "porro",
            address = "dicit",
            reason = "hinc",
        )

        /**
         * Copies the fields one by one, but documentId and isLoansPostDisbNotNull are not passed,
         * so those values are dropped in the entity. Because it is declared inside the companion,
         * callers need the companion in scope or an import of it.
         */
        fun SurpriseVisitDomain.toEntity() = ItemSurpriseVisitEntity(
            visitId = visitId,
            taskId = taskId,
            taskType = taskType,
            targetName = targetName,
            groupId = groupId,
            isQuestionDone = isQuestionDone,
            isLocationMatched = isLocationMatched,
            isCheckInDone = isCheckInDone,
            raw = raw,
            location = location,
            imgPath = imgPath,
            address = address,
            reason = reason
        )
    }
}
