/*
 * Maps stage codes to enum values and gives each one a readable label for display.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PartialStage(val value: String) {
    EMPTY(""),
    IN_REVIEW("IN-REVIEW"),
    AGENT("AGENT"),
    TELLER("TELLER"),
    AM("AM"),
    PENDING("PENDING"),
    APPROVE("APPROVE"),
    SUCCESS("SUCCESS");

    override fun toString(): String {
        return when (this) {
            EMPTY -> "-"
            IN_REVIEW -> "In Review"
            AGENT -> "Agent"
            TELLER -> "Teller"
            AM -> "AM"
            PENDING -> "Pending"
            APPROVE -> "Approve"
            SUCCESS -> "Success"
        }
    }

    companion object {
        /**
         * Matches on the code string, not on the toString label; first throws
         * NoSuchElementException when nothing matches, so "IN-REVIEW" yields IN_REVIEW while "In
         * Review" fails.
         */
        fun fromString(value: String): PartialStage {
            return entries.first { it.value == value }
        }
    }
}
