/*
 * Carries the submission of a completed UK validation task on a survey target: when it happened,
 * whether the actual location matched the schedule within a radius, a live photo, both locations,
 * and three form payloads. The companion object holds one prebuilt instance.
 */
package com.elnera.ukpublic.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukpublic.domain.model.FormUkVal
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The task type, target type and status have fixed defaults, so callers normally pass only the
 * task-specific fields.
 */
@Instrumented
data class UkValRevampRequest(
    val taskType: TaskType = TaskType.UK_VALIDATION,
    val targetType: TargetType = TargetType.SURVEY,
    val status: TaskStatus = TaskStatus.COMPLETED,
    val taskId: Int,
    val targetId: Int,
    val actualDateTime: String,
    val isLocationMatched: Boolean,
    val reason: String,
    val livePhoto: String,
    val radius: Int,
    val actualLocation: LocationData,
    val scheduleLocation: LocationData,
    val formUkVal: FormUkVal,
    val formTr: FormTR,
    val formFPPM: FormFPPMRequest
) {

    companion object {

        /**
         * Built once with the companion object and shared by every reference: zero ids and radius,
         * empty strings, zero coordinates, and forms with null contents.
         */
        val dummy = UkValRevampRequest(
            taskId = 0,
            targetId = 0,
            actualDateTime = "",
            isLocationMatched = false,
            reason = "",
            livePhoto = "",
            radius = 0,
            actualLocation = LocationData(0.0, 0.0, null),
            scheduleLocation = LocationData(0.0, 0.0, null),
            formUkVal = FormUkVal(null),
            formTr = FormTR(null),
            formFPPM = FormFPPMRequest(null, null, null)
        )
    }
}
