/*
 * Converts Firestore task and schedule-plan records into one HomeVisitTask domain model so both
 * can be handled the same way downstream. Tasks supply their own start and end strings,
 * coordinates, tags and validation stage. Schedule plans have none of these and get nulls instead,
 * with their schedule times formatted as ISO offset strings in the device's default zone.
 * isSchedulePlan records which source produced each result.
 */
package com.elnera.homevisit.domain.mapper

import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.homevisit.domain.model.HomeVisitTask
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * A missing documentId becomes an empty string and a missing targetType becomes NONE, so the model
 * never holds null for either; finalStatus is copied unchanged.
 */
fun TaskFirestore<HomeVisitPayload, JsonObject>.fromTask(): HomeVisitTask {
    return HomeVisitTask(
        documentId = documentId ?: "",
        id = id,
        targetId = targetId,
        type = type,
        targetType = targetType ?: TargetType.NONE,
        status = workingStatus,
        payload = payload,
        title = title,
        startDateTime = startDateTime,
        endDateTime = endDateTime,
        scheduledLat = scheduledLat,
        scheduledLong = scheduledLong,
        tags = tags,
        isSchedulePlan = false,
        validationStage = validationStage,
        assigneeId = assigneeId.toIntOrZero(),
        finalStatus = finalStatus
    )
}

/**
 * A missing start or end schedule becomes an empty string rather than null, and finalStatus is
 * derived from workingStatus instead of being read from the record.
 */
fun SchedulePlanFirestore<HomeVisitPayload>.fromSchedulePlan(): HomeVisitTask {
    return HomeVisitTask(
        documentId = documentId ?: "",
        id = id,
        targetId = targetId,
        type = type,
        targetType = targetType ?: TargetType.NONE,
        status = workingStatus,
        payload = payload,
        title = title,
        startDateTime = startSchedule?.toDate()?.formatIsoDateTime() ?: "",
        endDateTime = endSchedule?.toDate()?.formatIsoDateTime() ?: "",
        scheduledLat = null,
        scheduledLong = null,
        tags = null,
        isSchedulePlan = true,
        validationStage = null,
        assigneeId = assigneeId.toIntOrZero(),
        finalStatus = workingStatus.orPendingStatus()
    )
}

/**
 * Uses the system default zone, so the offset in the output string depends on the device's time
 * zone setting.
 */
private fun Date.formatIsoDateTime(): String {
    val instant = this.toInstant().atZone(ZoneId.systemDefault())
    val dateWithTime = instant.toOffsetDateTime()
    return dateWithTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
