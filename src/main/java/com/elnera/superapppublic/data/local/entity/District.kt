/*
 * Room table of districts, each linked to a city by cityId, with a zero-valued placeholder
 * instance.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class District(
    @PrimaryKey val id: Int,
    val cityId: Int,
    val name: String,
) {
    companion object {
        /**
         * This is a getter, so each read builds a new District with id and cityId set to 0.
         */
        val dummy: District
            get() = District(
                id = 0,
                cityId = 0,
                name = "",
            )
    }
}
