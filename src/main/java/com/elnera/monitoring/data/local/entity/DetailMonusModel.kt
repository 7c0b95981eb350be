/*
 * Holds one monitoring task's details for display. Every field is nullable and defaults to null,
 * except parCount, which defaults to 0.
 */
package com.elnera.monitoring.data.local.entity

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * As a data class, its equality and copy cover all eleven constructor fields.
 */
@Instrumented
data class DetailMonusModel(
    val taskId: Int? = null,
    val type:TaskType? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val plafond: String? = null,
    val homeAddress: String? = null,
    val bussinessAddress: String? = null,
    val borrowerName: String? = null,
    val groupName: String? = null,
    val parCount: Int? = 0,
    val loanId: Int? = null,
)
