/*
 * Room table row for one quality metric keyed by index; every other column is nullable, and the
 * mapper fills in defaults.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class MitraQualityEntity(
    @PrimaryKey
    val index: Int,
    val label: String? = null,
    val currentNumber: Double? = null,
    val isPercentage: Boolean? = null
)
