/*
 * Room entity for one stored segment, keyed by id, which defaults to 0L when not supplied.
 */
package com.elnera.segmentation.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class SegmentEntity(
    @PrimaryKey
    val id: Long = 0L,
    val slug:String,
    val name:String,
    val type:String,
    val updatedAt:String
)
