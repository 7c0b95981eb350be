package com.elnera.surprisevisit.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.orEmptyJsonObject
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toLongOrZero
import com.elnera.surprisevisit.domain.model.SurpriseVisitDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * visitId is the primary key, so a second row with the same visitId collides with the first.
 */
@Entity
@Instrumented
data class ItemSurpriseVisitEntity(
    @PrimaryKey
    val visitId: String,
    val taskId: Long? = null,
    val taskType: TaskType? = null,
    val targetName: String? = null,
    val groupId: Long? = null,
    val isQuestionDone: Boolean? = false,
    val isLocationMatched: Boolean? = false,
    val isCheckInDone: Boolean? = false,
    val raw: JsonObject? = null,
    val location: LocationData? = null,
    val imgPath: String? = null,
    val address: String? = null,
    val reason: String? = null
) {
    /**
     * A null location becomes LocationData(0.0, 0.0), and null strings become "" through orEmpty.
     * The flags default to false only when built without them, so a stored null still goes through
     * toBooleanOrFalse.
     */
    fun toDomain() = SurpriseVisitDomain(
        visitId = visitId,
        taskId = taskId.toLongOrZero(),
        taskType = taskType,
        targetName = targetName.orEmpty(),
        groupId = groupId.toLongOrZero(),
        isQuestionDone = isQuestionDone.toBooleanOrFalse(),
        isLocationMatched = isLocationMatched.toBooleanOrFalse(),
        isCheckInDone = isCheckInDone.toBooleanOrFalse(),
        raw = raw.orEmptyJsonObject(),
        location = location ?: LocationData(0.0, 0.0),
        imgPath = imgPath.orEmpty(),
        address = address.orEmpty(),
        reason = reason.orEmpty()
    )
}
