/*
 * Defines a Room table row for one disbursement task, keyed by taskId, with every other column
 * nullable and null by default.
 */
package com.elnera.disbursementpublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Because taskId is the primary key, no two rows can share one. Calling Disbursement() with no
 * arguments gives taskId 0 and every other field null. DisbursementWithDetail matches detail rows
 * to this row on the taskId column.
 */
@Entity
@Instrumented
data class Disbursement(
    @PrimaryKey
    var taskId: Int = 0,
    var groupName: String? = null,
    var numberOfParticipants: Int? = null,
    var totalPlafond: Int? = null,
    var status: TaskStatus? = null,
    var actualLocation: LocationData? = null,
    var scheduledLocation: LocationData? = null,
    var isLocationMatched: Boolean? = null,
    var actualDateTime: String? = null,
    var address: String? = null,
    var cashHandover: Int? = null,
    var reason: String? = null,
    var isHandover: Boolean? = null,
    var isDisbursementDone: Boolean? = null,
    var handoverReason: String? = null,
    var branchName: String? = null,
    var agentName: String? = null,
    var radius: Int? = null,
    var totalPlafondDeducted: Int? = null,
    var updatedAt: String? = null
)
