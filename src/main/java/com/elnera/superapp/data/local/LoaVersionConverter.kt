/*
 * Serializes a LoaVersion to JSON text with Gson for Room. A null version becomes the text null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.LoaVersion
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoaVersionConverter {
    @TypeConverter
    fun serializeLoaVersion(kos: LoaVersion?): String {
        return Gson().toJson(kos)
    }
}
