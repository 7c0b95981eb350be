/*
 * Stores provinces in Room by id and name.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Province constructor(@PrimaryKey val id: Int, val name: String) {
    companion object {
        /**
         * This is a getter, so each read builds a new Province with id 0 and an empty name, never
         * a shared one.
         */
        val dummy: Province
            get() = Province(id = 0, name = "")
    }
}
