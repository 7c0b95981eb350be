/*
 * Each of the three fields is nullable and defaults to null, so callers may supply any subset.
 */
package com.elnera.gradloan.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GraduationLoanDisbursementTaskLocation (
    val fullName : String? = null,
    val scheduledLocation : LocationData? = null,
    val address : String? = null
)
