package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids come from the caller, not auto-generation; provinceId ties each city to a province.
 */
@Entity
data class City(
    @PrimaryKey
    val id: Int,
    val provinceId: Int,
    val name: String
) {
    companion object {
        // A fresh placeholder instance on every access
        val dummy: City
            get() = City(0, 0, "")
    }
}
