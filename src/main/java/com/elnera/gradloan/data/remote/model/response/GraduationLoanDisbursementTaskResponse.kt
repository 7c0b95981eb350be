/*
 * Models one disbursement task as it arrives in a JSON response, with the Gson key for each field
 * given by its SerializedName annotation. Every field is nullable and defaults to null, so a key
 * the response leaves out stays null. The companion object builds empty instances from the same
 * defaults.
 */
package com.elnera.gradloan.data.remote.model.response

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Two fields take a different name from their JSON key: "mitraName" fills fullName and "location"
 * fills address. Only status is a var, so it alone can change after parsing; the other fields need
 * copy.
 */
@Instrumented
data class GraduationLoanDisbursementTaskResponse(
    @SerializedName("type")
    val type: TaskType? = null,

    @SerializedName("targetId")
    val targetId: Int? = null,

    @SerializedName("targetType")
    val targetType: TargetType? = null,

    @SerializedName("assigneeType")
    val assigneeType: String? = null,

    @SerializedName("assigneeId")
    val assigneeId: Int? = null,

    @SerializedName("startDateTime")
    val startDateTime: String? = null,

    @SerializedName("endDateTime")
    val endDateTime: String? = null,

    @SerializedName("scheduledLocation")
    val scheduledLocation: LocationData? = null,

    @SerializedName("status")
    var status: TaskStatus? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("taskId")
    val taskId: Int? = null,

    @SerializedName("participantId")
    val participantId: Int? = null,

    @SerializedName("mitraName")
    val fullName: String? = null,

    @SerializedName("assigneeName")
    val assigneeName: String? = null,

    @SerializedName("radius")
    val radius: Int? = null,

    @SerializedName("validationStage")
    val validationStage: String? = null,

    @SerializedName("plafond")
    val plafond: Long? = null,

    @SerializedName("location")
    val address: String? = null,

    @SerializedName("pendingAttemptsRemaining")
    val pendingAttemptsRemaining: Int? = null,

    @SerializedName("pendingAttemptsMax")
    val pendingAttemptsMax: Int? = null,

    @SerializedName("isPendingable")
    val isPendingable: Boolean? = null,

    @SerializedName("branchName")
    val branchName: String? = null,

    @SerializedName("suppFileUrl")
    val suppFileUrl: String? = null
) {
    // Each placeholder is built from the default constructor, so its only set value is the one
    // passed to copy.
    companion object {
        /**
         * Every field of this instance is null.
         */
        val dummy = GraduationLoanDisbursementTaskResponse()

        // Three placeholder tasks with target ids 1 to 3
        val dummies = (1..3).map { dummy.copy(targetId = it) }
    }

}
