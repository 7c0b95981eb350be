/*
 * Three working-hours states, one of them two hours before work ends.
 */
package com.elnera.common.domain.model

enum class WorkingHoursStatus {
    WITHIN_WORKING_HOURS,
    OUTSIDE_WORKING_HOURS,
    TWO_HOURS_BEFORE_END_OF_WORK
}
