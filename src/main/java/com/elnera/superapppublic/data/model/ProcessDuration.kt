/*
 * Records when a named process started and, once set later, when it ended.
 */
package com.elnera.superapppublic.data.model

data class ProcessDuration(
    val processName: String,
    val startTime: Long,
    var endTime: Long? = null
) {
    /**
     * For example, a start of 1000 and an end of 1500 give 500, and a null endTime gives 0.
     */
    val duration: Long
        get() = endTime?.let { it - startTime } ?: 0L
}
