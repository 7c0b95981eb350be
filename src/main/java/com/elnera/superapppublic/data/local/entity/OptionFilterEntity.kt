/*
 * Stores option filter rows in a Room table, keyed by index rather than by the nullable id.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.superapppublic.data.local.enums.OptionFilterType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every column has a default, so OptionFilterEntity() gives a row with index 0 and every other
 * field null.
 */
@Entity
@Instrumented
data class OptionFilterEntity constructor(
    @PrimaryKey val index: Int = 0,
    val id: Int? = null,
    val name: String? = null,
    val parentId: Int? = null,
    val type: OptionFilterType? = null,
    val bmId: Int? = null
)
