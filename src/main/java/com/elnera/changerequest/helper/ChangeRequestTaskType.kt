package com.elnera.changerequest.helper

enum class ChangeRequestTaskType {
    MAJELIS_RESTRUCTURE, NONE
}

/**
 * Null, unknown or differently cased names make valueOf throw, and the result falls back to NONE.
 */
fun parseTaskType(value: String?): ChangeRequestTaskType {
    return try {
        ChangeRequestTaskType.valueOf(value.orEmpty())
    } catch (_: Exception) {
        ChangeRequestTaskType.NONE
    }
}
