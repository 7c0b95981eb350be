/*
 * Holds task, group, moderator and participant data where every field is nullable and defaults to
 * null, so a partial instance can be built step by step.
 */
package com.elnera.disbursement.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.local.entity.Participants
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The last four properties are var, so start time, location and address can be assigned after
 * construction while the rest stay fixed.
 */
@Instrumented
data class DisbursementHomeModel(
    val taskId: Int? = null,
    val groupId: Int? = null,
    val groupName: String? = null,
    val moderatorId: Int? = null,
    val moderatorName: String? = null,
    val participants: List<Participants>? = null,
    var startDateTime: String? = null,
    var scheduledLocation: LocationData? = null,
    var address: String? = null
)
