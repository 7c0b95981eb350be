/*
 * Pairs a group id with its schedule day and time, both kept as plain strings.
 */
package com.elnera.borrowerGroup.domain.model

data class UpdateScheduleGroup(
    val groupId: Int,
    val scheduleDay: String,
    val scheduleTime: String,
) {
    companion object {
        /**
         * Fixed sample instance with placeholder values.
         */
        val dummy = UpdateScheduleGroup(5139, "parturient", "arcu")
    }
}
