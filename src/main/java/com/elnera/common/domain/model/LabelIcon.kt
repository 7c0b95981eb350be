/*
 * Enum of label icons, parsed case-insensitively from strings.
 */
package com.elnera.common.domain.model

enum class LabelIcon {
    MODAL, ALERT, RESTRUCTURE, DPD, NEXT_LOAN, UNKNOWN;

    companion object {
        /**
         * Lowercases the input first, so "NextLoan" gives NEXT_LOAN; null or unmatched input gives
         * UNKNOWN.
         */
        fun fromString(value: String?): LabelIcon = when (value?.lowercase()) {
            "modal" -> MODAL
            "alert" -> ALERT
            "restructure" -> RESTRUCTURE
            "nextloan" -> NEXT_LOAN
            "dpd" -> DPD
            else -> UNKNOWN
        }
    }
}
