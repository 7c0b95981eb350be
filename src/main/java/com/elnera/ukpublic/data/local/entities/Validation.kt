/*
 * Room entity, also filled by Gson, holding input validation rules: length limits, a minimum
 * value, a default (JSON key "default" maps to _default) and a list of conditions.
 */
package com.elnera.ukpublic.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Validation(
    @PrimaryKey
    var id: Int = 0,
    var required: Boolean? = false,
    var exactLength: Int? = 0,
    var minLength: Int? = 0,
    var maxLength: Int? = 0,
    @SerializedName("default")
    var _default: String? = "",
    var conditions: List<Condition>,
    var minValue: Int? = 0
) {
    companion object {
        /**
         * A getter, so each access builds a new instance with every nullable rule null and no
         * conditions.
         */
        val dummy: Validation
            get() = Validation(0, null, null, null, null, null, listOf<Condition>(), null)
    }
}
