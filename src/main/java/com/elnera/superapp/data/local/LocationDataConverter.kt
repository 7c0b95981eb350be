/*
 * Converts a LocationData to Gson JSON text for Room and parses it back by class.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.common.connection.model.LocationData
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LocationDataConverter {
    @TypeConverter
    fun serializeLocationData(data: LocationData?): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun deserializeLocationData(str:String?):LocationData?{
        // There is no try/catch here, so malformed JSON text throws out of the converter. The text
        // null gives a null LocationData.
        return Gson().fromJson(str,LocationData::class.java)
    }
}
