/*
 * Room entity storing a country as an integer primary key and a name.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Country(
    @PrimaryKey
    val id: Int,
    val name: String
)
