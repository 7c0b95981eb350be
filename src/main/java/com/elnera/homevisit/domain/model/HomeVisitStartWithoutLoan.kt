/*
 * Carries the borrower, time window, address, scheduled location and tags for starting a home
 * visit; every field has a default, so callers can name only the values they have.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitStartWithoutLoan(
    val loanId: Int? = 0,
    val borrowerName: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val address: String? = null,
    val scheduleLocation: LocationData? = null,
    val tags: List<TaskTag>? = null
)
