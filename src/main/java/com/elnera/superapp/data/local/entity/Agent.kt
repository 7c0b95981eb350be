/*
 * Room entity for an agent, also filled by Gson through the SerializedName keys, where the JSON
 * keys longitude and latitude map to the fields lng and lat.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class Agent(
    @PrimaryKey @SerializedName("id")var id: Int,
    @SerializedName("picUrl")var picUrl: String? = null,
    @SerializedName("role")var role: String? = null,
    @SerializedName("longitude")var lng: Double? = null,
    @SerializedName("hasFingerprint")var hasFingerprint: Boolean? = null,
    @SerializedName("fullname")var fullname: String? = null,
    @SerializedName("latitude")var lat: Double? = null
) {
    companion object {
        val dummy = Agent(1)
        /**
         * Gives three copies of dummy with ids 1, 2 and 3, every other field left null.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
