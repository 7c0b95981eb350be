/*
 * Room entity storing one tip and its help text per integer id.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Tips (
    @PrimaryKey
    var id: Int = 0,
    var tips: String? = null,
    var tipsHelp: String? = null
)
