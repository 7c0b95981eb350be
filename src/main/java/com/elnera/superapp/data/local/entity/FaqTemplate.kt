/*
 * Room entity storing an FAQ template string with its FaqType and version; every field is nullable
 * and defaults to null, so an empty instance can be built.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.superapppublic.data.local.enums.FaqType
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class FaqTemplate(
        @PrimaryKey var id: Int? = null,
        var type: FaqType? = null,
        var version: String? = null,
        var template: String? = null,
)
