/*
 * Room entity keyed by an integer id, holding operand, operator and comparator strings, each
 * defaulting to empty.
 */
package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Operation(
    @PrimaryKey
    var id: Int = 0,
    var operand: String? = "",
    var operator: String? = "",
    var comparator: String? = ""
)
