/*
 * Room entity for a sub-district with its parent district id, name and zip code, all non-null.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class SubDistrict(
    @PrimaryKey
    val id: Int,

    val districtId: Int,

    val name: String,

    val zipCode: String,

    ) {
    companion object {
        /**
         * A getter, so each access builds a new zeroed instance rather than sharing one.
         */
        val dummy
            get() = SubDistrict(
                id = 0,
                districtId = 0,
                name = "",
                zipCode = ""
            )
    }
}
