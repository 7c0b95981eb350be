/*
 * Holds a check-in's reason, photo and point, with defaults matching ViewState.
 */
package com.elnera.monitoring.presentation.sheet

data class SheetMonitoringCheckInData(
    val reason: String = "",
    val photoUrl: String = "",
    val reasonPoint: Int = -1
)
