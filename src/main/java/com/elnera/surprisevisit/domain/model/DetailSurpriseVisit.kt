/*
 * Holds one surprise visit's details: task, agent, branch, area and region ids and names, plus
 * start and end times as strings.
 */
package com.elnera.surprisevisit.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

/**
 * Being Serializable, it can be passed in an Intent or Bundle, and with every field defaulting to
 * null, DetailSurpriseVisit() is valid.
 */
@Instrumented
data class DetailSurpriseVisit(
    val documentId: String? = null,
    val taskId: Int? = null,
    val agentId: Int? = null,
    val agentName: String? = null,
    val branchId: Int? = null,
    val branchName: String? = null,
    val areaId: Int? = null,
    val areaName: String? = null,
    val regionId: Int? = null,
    val regionName: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
) : Serializable
