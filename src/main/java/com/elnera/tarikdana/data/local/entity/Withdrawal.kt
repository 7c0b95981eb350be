/*
 * Room table of withdrawal records, one row per task, pairing the scheduled location with the
 * actual one, plus cash handover, slip URL, reason and status.
 */
package com.elnera.tarikdana.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus

/**
 * The taskId key defaults to 0, and every other column stays null until it is set.
 */
@Entity
data class Withdrawal (
    @PrimaryKey
    var taskId : Int = 0,
    var actualDateTime : String? = null,
    var actualLocation : LocationData? = null,
    var scheduledLocation : LocationData? = null,
    var isLocationMatched : Boolean? = null,
    var cashHandover : Int? = null,
    var urlSlip : String? = null,
    var reason : String? = null,
    var status : TaskStatus? = null,
    var updatedAt : String? = null
)
