/*
 * Room entity for the HomeVisitTaskSession table, where each row pairs an id with a nullable
 * isSchedule flag.
 */
package com.elnera.homevisit.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity(tableName = "HomeVisitTaskSession")
data class HomeVisitTaskSessionEntity(
    @PrimaryKey
    val id: Int,
    val isSchedule: Boolean?
)
