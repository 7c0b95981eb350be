/*
 * Member statuses, each able to report an Android color resource for display.
 */
package com.elnera.borrowerGroup.domain.enums.group

import com.elnera.borrowerGroup.R

enum class MemberGroupStatus {
    ACTIVE,
    NEED_COMPLETION,
    PROCESSING,
    REJECTED,
    APPROVED, EMPTY;

    /**
     * Gives a color for three statuses and null for ACTIVE, APPROVED and EMPTY; the when has no
     * else, so any new constant must be added here before it compiles.
     */
    fun getColorId(): Int? {
        return when (this) {
            NEED_COMPLETION -> R.color.d
            PROCESSING -> R.color.e
            REJECTED -> R.color.f
            ACTIVE, APPROVED, EMPTY -> null
        }
    }
}
