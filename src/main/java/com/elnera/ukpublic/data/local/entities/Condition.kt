/*
 * Room entity keyed by an integer id that stores an optional string value and an optional
 * Operation, with defaults allowing no-argument construction.
 */
package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class Condition(
    @PrimaryKey var id: Int = 0,
    var value: String?= "",
    var operations: Operation?= null ,
)
