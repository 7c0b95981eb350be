/*
 * Mutable task record linking participant, target, status and actual time with actual and
 * scheduled locations and the isLocationMatched flag.
 */
package com.elnera.superapppublic.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Both location fields have no defaults, so every construction must pass them, even as null.
 */
@Instrumented
data class TaskUpk(
    var taskId: Int? = 0,
    var participantId : Int? = 0,
    var targetType: String? = "",
    var targetId: Int? = 0,
    var status: TaskStatus? = null,
    var actualDateTime : String? = "",
    var actualLocation: LocationData?,
    var scheduledLocation: LocationData?,
    var isLocationMatched: Boolean? = false,
)
