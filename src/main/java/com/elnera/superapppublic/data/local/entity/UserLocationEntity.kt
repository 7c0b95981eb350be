/*
 * Room row holding one location fix, with nullable coordinates and timestamp text.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserLocationEntity(
    @PrimaryKey
    val id: Long = 0,
    val latitude: Double?,
    val longitude: Double?,
    val timestamp: String?,
)
