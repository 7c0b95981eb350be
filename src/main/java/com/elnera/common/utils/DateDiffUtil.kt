package com.elnera.common.utils

/**
 * A time difference (start minus end) in whole seconds, minutes, hours and days, each truncated
 * towards zero. [isUnknown] marks the zero difference given for a date that could not be read.
 * [value] is the difference in seconds; its sign tells whether the start is later than the end.
 */
data class DateDiffUtil(
    val seconds: Long,
    val minutes: Long,
    val hours: Long,
    val days: Long,
    val isUnknown: Boolean = false,
) {
    val value: Long get() = seconds
}
