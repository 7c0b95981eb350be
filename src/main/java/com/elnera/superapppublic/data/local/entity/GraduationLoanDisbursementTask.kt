/*
 * Defines a Room table with one row per task, keyed by taskId. Every other column is nullable and
 * defaults to null, so a row can be built from an id alone. The rows carry the task's loan and
 * participant ids, status, a scheduled location with a radius, and attempt counters (remaining and
 * max). A companion getter supplies a fully filled sample instance.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class GraduationLoanDisbursementTask(
    @PrimaryKey
    var taskId: Int,

    var loanId: Int? = null,
    var participantId: Int? = null,
    var fullName: String? = null,
    var plafond: Long? = null,
    var taskStatus: TaskStatus? = null,
    var scheduledLocation: LocationData? = null,
    var assigneeName: String? = null,
    var radius: Int? = null,
    var validationStage: String? = null,
    var address: String? = null,
    var pendingAttemptsRemaining: Int? = null,
    var pendingAttemptsMax: Int? = null,
    var isPendingable: Boolean? = null,
    var branchName: String? = null,
    var suppFileUrl: String? = null
) {
    companion object {
        /**
         * This is a getter, so each access builds a new instance, and changing one copy never
         * affects the next. Its strings are the literal text "null" rather than null, and its
         * numeric fields are all 1.
         */
        val dummy: GraduationLoanDisbursementTask
            get() = GraduationLoanDisbursementTask(
                taskId = 1,
                loanId = 1,
                participantId = 1,
                fullName = "null",
                plafond = 1,
                taskStatus = TaskStatus.PENDING,
                scheduledLocation = LocationData.getDummy(),
                assigneeName = "null",
                radius = 1,
                validationStage = "null",
                address = "null",
                pendingAttemptsRemaining = 1,
                pendingAttemptsMax = 1,
                isPendingable = false,
                branchName = "null",
                suppFileUrl = "null"
            )
    }
}
