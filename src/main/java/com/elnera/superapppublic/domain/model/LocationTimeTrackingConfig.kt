/*
 * Holds location time-tracking settings, which are enabled by default from hour 8 to hour 22 on
 * the Calendar constants for Monday through Friday.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Calendar

@Instrumented
data class LocationTimeTrackingConfig(
    val isDisabled: Boolean = false,
    val startHour: Int = 8,
    val endHour: Int = 22,
    val activeDays: List<Int> = listOf(Calendar.MONDAY,Calendar.TUESDAY,Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY)
)
