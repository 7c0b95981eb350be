/*
 * Pairs a start and end date kept as unparsed strings.
 */
package com.elnera.common.data.local.model

data class DateRange(
    val startDate: String,
    val endDate: String
)
