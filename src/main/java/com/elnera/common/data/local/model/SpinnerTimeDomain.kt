/*
 * Holds required time text; start and end times are optional and default to null.
 */
package com.elnera.common.data.local.model

data class SpinnerTimeDomain(
    val startTime: String? = null,
    val endTime: String? = null,
    val textTime: String
)
