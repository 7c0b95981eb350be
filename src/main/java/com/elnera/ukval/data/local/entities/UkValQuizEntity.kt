/*
 * Room entity for one quiz item keyed by id, where answer and isAnswered stay null until set.
 */
package com.elnera.ukval.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UkValQuizEntity(
    @PrimaryKey
    var id: Int,
    var title: String,
    var description: String,
    var answer: Boolean? = null,
    var isAnswered: Boolean? = null
) {
    companion object {
        /**
         * Placeholder with id 0, empty title and description, and both answer flags null.
         */
        val dummy = UkValQuizEntity(0, "", "")
    }
}
