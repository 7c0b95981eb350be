/*
 * Room entity for a selectable option keyed by key; options can nest child options, and
 * parentValue can link a child to its parent.
 */
package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
class FormOptions(
    var label: String,
    var value: String,
    var labelSecond: String?,
    val valueSecond: String?,
    @PrimaryKey
    var key: String,
    var parentValue: String? = null,
    var options: List<FormOptions>? = null
)
