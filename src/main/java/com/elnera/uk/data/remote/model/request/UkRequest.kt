/*
 * Payload for a task request carrying branch, group and agent ids, borrower name and consent, task
 * status, credit score grade and value, OCR flag, and actual time and location. Every field except
 * uuid is nullable and defaults to null.
 */
package com.elnera.uk.data.remote.model.request

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * raw is the only var, so a Gson JsonObject can be attached after the request is built.
 */
@Instrumented
data class UkRequest(
        val id: Int? = null,
        val branchId: Int? = null,
        val actualDateTime: String? = null,
        val groupId: Int? = null,
        val agentId: Int? = null,
        val uuid: String = "",
        val taskStatus: TaskStatus? = null,
        val borrowerConsent: Boolean? = null,
        val fullname: String? = null,
        val cstripChanged: Boolean? = null,
        val creditScoreGrade: String? = null,
        val creditScoreValue: Double? = null,
        val actualLocation: LocationData? = null,
        val isOcr: Boolean? = null,
        var raw: JsonObject? = null)
