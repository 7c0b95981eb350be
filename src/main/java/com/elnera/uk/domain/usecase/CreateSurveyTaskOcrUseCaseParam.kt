/*
 * Holds the task, branch id, full name, OCR JSON and network flag, all mutable, for the OCR create
 * use case.
 */
package com.elnera.uk.domain.usecase

import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
data class CreateSurveyTaskOcrUseCaseParam(
    var task: Task,
    var branchId: Int,
    var fullName: String,
    var ocrJson: JSONObject,
    var isNetworkAvailable: Boolean
)
