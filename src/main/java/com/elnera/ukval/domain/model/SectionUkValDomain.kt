/*
 * Mutable section record that needs only a key; icon, title, type and validation status default to
 * null and the survey owner id defaults to zero.
 */
package com.elnera.ukval.domain.model

import com.elnera.ukval.domain.enums.ValidationStatus

data class SectionUkValDomain
    constructor(
        var icon: String? = null,
        var key: String,
        var surveyOwnerId: Int = 0,
        var title: String? = null,
        var type: String? = null,
        var validationStatus: ValidationStatus? = null,
    ) {
        // Returns an empty string instead of the generated representation.
        override fun toString(): String = ""

        companion object {
            /**
             * Sample section marked MATCHED, with no icon, title or type.
             */
            val dummy =
                SectionUkValDomain(
                    null,
                    "phasellus",
                    7955,
                    null,
                    null,
                    ValidationStatus.MATCHED,
                )

            /**
             * Three copies of dummy keyed "1", "2" and "3", with other fields unchanged.
             */
            val dummies =
                (1..3).map { index ->
                    dummy.copy(key = index.toString())
                }
        }
    }
