/*
 * Converts Firestore task records and domain payloads into the types used locally. Both task
 * mappers read the same TaskFirestore and build a SosialisasiTugasDomain. The first takes
 * participant count, schedule date and location from the payload. The second keeps only area name,
 * assignee, times, status and rejection cause, and fills the rest with fixed empty values. The
 * other two mappers copy domain objects into local entities field by field, and since no state is
 * shared they can be called in any order.
 */
package com.elnera.sosialisasi.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.domain.model.PayloadSosialisasiDomain
import com.elnera.sosialisasi.domain.model.PicInfo
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject

/**
 * Every payload field is read through a safe call, so a null payload still yields a complete
 * object. A null rejectedCause becomes an empty list and any other value a one-element list, and
 * tags is passed through, unlike in the mapper below.
 */
fun TaskFirestore<PayloadSosialisasi, JsonObject>.toSosialisasiTugasDomain(): SosialisasiTugasDomain {
    // taskId is always 0 here; the task is identified by documentId.
    return SosialisasiTugasDomain(
        taskId = 0,
        areaName = payload?.areaName.nonEmptyOrDash(),
        agentId = assigneeId.toIntOrZero(),
        numberParticipant = payload?.numberParticipant.toIntOrZero(),
        scheduleDate = payload?.scheduleDate.orEmpty(),
        startTime = startDateTime.orEmpty(),
        endTime = endDateTime.orEmpty(),
        actualLocation = payload?.actualLocation.orEmptyLocation(),
        workingStatus = status.orPendingStatus(),
        message = listOfNotNull(rejectedCause),
        documentId = documentId,
        tags = tags,
    )
}

/**
 * Unlike the mapper above, a null area name becomes an empty string rather than going through
 * nonEmptyOrDash. Participant count, schedule date and location are fixed empty values whatever
 * the payload holds, and tags is not passed.
 */
fun TaskFirestore<PayloadSosialisasi, JsonObject>.toFirestoreSosialisasiTugasDomain(): SosialisasiTugasDomain {
    return SosialisasiTugasDomain(
        taskId = 0,
        areaName = payload?.areaName.orEmpty(),
        agentId = assigneeId.toIntOrZero(),
        numberParticipant = 0,
        scheduleDate = "",
        startTime = startDateTime.orEmpty(),
        endTime = endDateTime.orEmpty(),
        actualLocation = LocationData.emptyLocation(),
        workingStatus = status.orPendingStatus(),
        message = listOfNotNull(rejectedCause),
        documentId = documentId,
    )
}

/**
 * Copies all four fields, including taskId, without change.
 */
fun PicInfo.toSosialisasiPicInfo(): SosialisasiPicInfo {
    return SosialisasiPicInfo(
        taskId = this.taskId,
        picNumber = this.picNumber,
        picName = this.picName,
        picPhone = this.picPhone
    )
}

/**
 * The payload's id becomes the entity's taskId; an id that is not a number gives a null taskId.
 */
fun PayloadSosialisasiDomain.toSosialisasiEntity(): Sosialisasi {
    // A null id also gives a null taskId, so "42" gives 42 while "abc" or null gives null; every
    // other field is copied unchanged.
    return Sosialisasi(
        taskId = this.id?.toIntOrNull(),
        areaName = this.areaName,
        numberParticipant = this.numberParticipant,
        scheduleDate = this.scheduleDate,
        startTime = this.startTime,
        endTime = this.endTime,
        actualLocation = this.actualLocation,
        actualDateTime = this.actualDateTime,
        photoPath = this.photoPath,
        komLapParticipant = this.komLapParticipant,
        komLapDate = this.komLapDate,
        komLapTime = this.komLapTime,
        status = this.status,
        message = this.message,
        updatedAt = this.updatedAt
    )
}
