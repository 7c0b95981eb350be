/*
 * Defines a Room table whose rows are each keyed by an integer id and hold two optional text
 * fields.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class Faq (
    @PrimaryKey
    var id: Int = 0,
    var faq: String? = null,
    var faqHelp: String? = null
)
