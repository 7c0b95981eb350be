/*
 * Room entity for one section row, keyed by its string key, with nullable display fields and a
 * validation status.
 */
package com.elnera.ukval.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.ukval.domain.enums.ValidationStatus

@Entity
class SectionUkVal(
    var icon: String? = null,
    @PrimaryKey
    var key: String,
    var surveyOwnerId: Int = 0,
    var title: String? = null,
    var type: String? = null,
    var validationStatus: ValidationStatus? = null,
) {
    companion object {
        /**
         * Three sample rows keyed "1" to "3", all owner 2533 and MATCHED, with icon, title and
         * type left null.
         */
        val dummies = (1..3).map {
            SectionUkVal(
                key = it.toString(),
                surveyOwnerId = 2533,
                validationStatus = ValidationStatus.MATCHED
            )
        }
    }
}
