/*
 * Groups the data for one task event: branch, task and target, actual and scheduled locations with
 * a match flag, participants, assignee, status, send time and app version. Every property is a
 * nullable var, so an instance can be built first and adjusted before it is sent.
 */
package com.elnera.majelisVisitPublic.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only isLocationMatched has a default, which is false, so every other argument must be passed,
 * even as null; unlike its sibling request classes, it has no SerializedName annotations.
 */
@Instrumented
data class MvFirestoreRequest(
    var branchId: Int?,
    var taskType: TaskType?,
    var taskId: Int?,
    var targetType: String?,
    var targetId: Int?,
    var actualDateTime: String?,
    var actualLocation: LocationData?,
    var scheduledLocation: LocationData?,
    var isLocationMatched: Boolean? = false,
    var participants: List<MvParticipantRequest>?,
    var assigneeId: Int?,
    var status: TaskStatus?,
    var sendAt: String?,
    var appVersion: String?
)
